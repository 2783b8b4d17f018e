package com.fenberen.iplayer.forphonex.theme_phonex.controler;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the theme files where the theme loader reads them, and reads a file's text.
 */
public class FileControllerIPlayerPhoneX {

    /**
     * path is the theme folder ".../.theme/<name>/"; when "<path><name>.txt" is not there yet, the
     * folder is made and the asset "theme/<name>.txt" is copied into it. A failure is only logged:
     * the loader then finds no file and reports nothing.
     */
    public static void createFile(Context context, String path) {
        File folder = new File(path);
        // The name is the last path segment; File ignores a trailing slash. ".../.theme/dark/"
        // gives "dark" and ".../.theme/dark/dark.txt".
        String name = folder.getName();
        File file = new File(folder, name + ".txt");
        // An existing file is never overwritten, so a changed asset does not replace a copy
        // already made.
        if (file.exists()) {
            return;
        }
        // The result is not checked. A folder that could not be made shows up as the IOException
        // from FileOutputStream.
        folder.mkdirs();
        try {
            InputStream inputStream = context.getAssets().open("theme/" + name + ".txt");
            OutputStream outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                // Only length bytes are written, since the last read can fill less than the
                // buffer.
                outputStream.write(buffer, 0, length);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String convertStreamToString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        inputStream.close();
        // All bytes are decoded at once, so a multi-byte character split across two reads stays
        // whole.
        return outputStream.toString("UTF-8");
    }
}
