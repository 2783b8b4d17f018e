package com.fenberen.iplayer.forphonex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenberen.iplayer.forphonex.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * The start: `mvn -B test -Dtest=AppStart -Dmusic.dir=FOLDER` scans the folder, launches the app as
 * from its launcher icon, prints the texts on screen and saves screenshot-start.png in the build
 * directory (target/ by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The decor view covers the whole window, so the texts and the screenshot include
        // everything on screen.
        View screen = new Device().launch().getWindow().getDecorView();
        System.out.println("Texts on screen:");
        for (String text : Device.texts(screen)) {
            System.out.println("  " + text);
        }
        // createBitmap throws on a zero width or height, so the window has to be laid out by the
        // time launch() returns.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The filtered Robolectric config names a file in the build directory.
        Properties config = new Properties();
        // A missing resource makes getResourceAsStream return null, and load then throws.
        config.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
        // The screenshot goes next to the resource APK that the config names.
        File png = new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "screenshot-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
