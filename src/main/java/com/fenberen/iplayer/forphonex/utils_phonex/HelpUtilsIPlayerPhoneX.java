package com.fenberen.iplayer.forphonex.utils_phonex;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;
import com.lib.common.lockscreen.BlurringView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Small shared helpers: keyboard, status bar, theme images, sharing and deleting songs, time text,
 * and the wallpaper bitmaps of the lock screen.
 */
public class HelpUtilsIPlayerPhoneX {
    /**
     * The blurred wallpaper is made at 1/BLUR_SCALE of its size and box-blurred there BLUR_PASSES
     * times.
     */
    private static final int BLUR_SCALE = 8;
    private static final int BLUR_PASSES = 3;

    public static void closeSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view's window token still lets the keyboard be
            // hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openSoftKeyboard(Context context, View view) {
        // showSoftInput acts only on a focused view, so focus is asked for first.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Colours the status bar; it can only be coloured from Lollipop on.
     */
    public static void setColorNotibar(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag would cover the colour, and setStatusBarColor takes effect only
            // with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Drawable id for a resource name from the theme file; 0 when no drawable has that name.
     */
    public static int getImageId(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * With a custom theme (KEY_VALUE_CUSTOM 1) shows the background image named by the theme
     * preferences, read from the assets; otherwise the ImageView is left as it is.
     */
    public static void setImageFromAsset(Context context, ImageView imageView) {
        if (SharePreThemeManagerIPlayerPhoneX.getInstance().getValueThemeCustom(context) != 1) {
            return;
        }
        try {
            InputStream inputStream = context.getAssets().open(SharePreThemeManagerIPlayerPhoneX.getInstance().getBackground(context));
            // An asset that does not decode gives null, which clears the image.
            imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the song file to an app the user picks; title heads the chooser.
     */
    public static void shareAudio(Context context, String path, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Deletes the songs with these media store ids: each row's file path is read first, then the
     * row and the file are deleted.
     */
    public static void deleteTracks(Context context, long[] ids) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Audio.Media._ID + " = ?";
        for (long id : ids) {
            String[] selectionArgs = {String.valueOf(id)};
            String path = null;
            // The path is read before the row is deleted; afterwards it can no longer be looked
            // up.
            Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.Audio.Media.DATA}, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            // The row is deleted even when no path was read. The file's delete result is not
            // checked.
            contentResolver.delete(uri, selection, selectionArgs);
            if (path != null) {
                new File(path).delete();
            }
        }
    }

    /**
     * Time text for a position in ms: "m:ss" below an hour, "h:mm:ss" from an hour on. For example
     * 65000 gives "1:05" and 3723000 gives "1:02:03".
     */
    public static String milliSecondsToTimer(long milliseconds) {
        long hours = milliseconds / 3600000;
        long minutes = (milliseconds % 3600000) / 60000;
        long seconds = (milliseconds % 60000) / 1000;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        // Minutes are not padded below an hour, so 5000 gives "0:05" and 600000 gives "10:00".
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /**
     * The device wallpaper as a bitmap.
     */
    public static Bitmap getWallpaper(Context context) {
        Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are drawn at their own size, or at the screen size when they have none.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : displayMetrics.widthPixels;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : displayMetrics.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A blurred copy of the wallpaper, of the same size: scaled down, box-blurred, scaled back up.
     */
    public static Bitmap getWallpaperBlur(Context context) {
        Bitmap wallpaper = getWallpaper(context);
        // For example, 1080 x 1920 is blurred at 135 x 240. max(1) keeps a tiny wallpaper at least
        // 1 px.
        int width = Math.max(1, wallpaper.getWidth() / BLUR_SCALE);
        int height = Math.max(1, wallpaper.getHeight() / BLUR_SCALE);
        Bitmap small = Bitmap.createScaledBitmap(wallpaper, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int i = 0; i < BLUR_PASSES; i++) {
            // Each round goes from pixels into buffer and back, so the result is in pixels once
            // the loop ends.
            BlurringView.boxBlur(pixels, buffer, width, height, true);
            BlurringView.boxBlur(buffer, pixels, width, height, false);
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        // Scaling back up with filtering smooths the result further and restores the wallpaper's
        // size.
        return Bitmap.createScaledBitmap(blurred, wallpaper.getWidth(), wallpaper.getHeight(), true);
    }

    /**
     * The part of the wallpaper bitmap that lies behind the lock screen's popup, so the popup shows
     * the blurred wallpaper as if it were see-through. The wallpaper fills the screen as centerCrop
     * shows it (scaled by the larger ratio, centred). top is the popup's top edge as the lock screen
     * gives it, in px divided by (xdpi / 160); the popup is @dimen/height_popup tall and is taken
     * across the screen's width.
     */
    public static Bitmap getBitmapToPopup(Context context, Bitmap bitmap, int top) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // For example, top 100 at xdpi 480 gives 300 px.
        int topPx = Math.round(top * displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
        int heightPopup = context.getResources().getDimensionPixelSize(R.dimen.height_popup);
        // The larger ratio is what centerCrop uses, so the bitmap covers the screen on both axes.
        float scale = Math.max((float) displayMetrics.widthPixels / bitmap.getWidth(),
                (float) displayMetrics.heightPixels / bitmap.getHeight());
        // Screen pixels to bitmap pixels: the part of the bitmap cut off by centerCrop is added back.
        int x = Math.max(0, Math.round((bitmap.getWidth() - displayMetrics.widthPixels / scale) / 2));
        int y = Math.round((bitmap.getHeight() - displayMetrics.heightPixels / scale) / 2 + topPx / scale);
        // Keeps the first row inside the bitmap when the popup lies beyond the visible part.
        y = Math.min(bitmap.getHeight() - 1, Math.max(0, y));
        // Clipped to what is left of the bitmap past x and y, and at least 1, since createBitmap
        // rejects a size of 0.
        int width = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(displayMetrics.widthPixels / scale)));
        int height = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(heightPopup / scale)));
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }
}
