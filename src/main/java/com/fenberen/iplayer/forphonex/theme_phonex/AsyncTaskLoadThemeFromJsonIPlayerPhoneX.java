/*
 * Reads the current theme's JSON description from external storage on a background thread, parses
 * it with Gson into a ThemeMusicIPlayerPhoneX and hands it to the caller's ITFLoadThemeCallback on
 * the main thread. The folder path comes in through the constructor, while the file name is read
 * again from the stored theme name, so both must name the same theme.
 */
package com.fenberen.iplayer.forphonex.theme_phonex;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.fenberen.iplayer.forphonex.model_phonex.ThemeMusicIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.FileControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;

import java.io.FileInputStream;
import java.io.InputStream;

public class AsyncTaskLoadThemeFromJsonIPlayerPhoneX extends AsyncTask<String, Void, ThemeMusicIPlayerPhoneX> {
    private ITFLoadThemeCallback itfLoadThemeCallback;
    private Context context;
    private String pathTheme;

    public AsyncTaskLoadThemeFromJsonIPlayerPhoneX(ITFLoadThemeCallback itfLoadThemeCallback, Context context, String pathTheme) {
        this.itfLoadThemeCallback = itfLoadThemeCallback;
        this.context = context;
        this.pathTheme = pathTheme;
    }

    @Override
    protected ThemeMusicIPlayerPhoneX doInBackground(String... params) {
        /**
         * read the theme json file "<theme name>.txt" from the theme folder, null if it can't be loaded
         */
        ThemeMusicIPlayerPhoneX themeMusic = null;
        try {
            // With the stored name theme_default and a folder ending in .theme/theme_default/,
            // this opens .theme/theme_default/theme_default.txt.
            InputStream inputStream = new FileInputStream(pathTheme + SharePreThemeManagerIPlayerPhoneX.getInstance().getPathTheme(context) + ".txt");
            String jsonTheme = FileControllerIPlayerPhoneX.convertStreamToString(inputStream);
            themeMusic = new Gson().fromJson(jsonTheme, ThemeMusicIPlayerPhoneX.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return themeMusic;
    }

    @Override
    protected void onPostExecute(ThemeMusicIPlayerPhoneX themeMusic) {
        super.onPostExecute(themeMusic);
        // Any failure to open, read or parse yields null, and then the callback is simply not
        // called, so the caller gets no signal.
        if (themeMusic != null) {
            itfLoadThemeCallback.callBack(themeMusic);
        }
    }

    public interface ITFLoadThemeCallback {
        void callBack(ThemeMusicIPlayerPhoneX themeMusic);
    }
}
