/*
 * Builds the folder of the selected theme on external storage and starts
 * AsyncTaskLoadThemeFromJsonIPlayerPhoneX to parse its JSON, and separately keeps the current
 * ThemeMusicIPlayerPhoneX in a single shared instance. The loaded theme only reaches the getters
 * once a caller passes it to setThemeModel, for example from the load callback; until then each
 * getter throws NullPointerException. Int getters parse the theme's color strings, while the
 * String getters return them unparsed.
 */
package com.fenberen.iplayer.forphonex.theme_phonex.controler;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;

import com.fenberen.iplayer.forphonex.model_phonex.ThemeMusicIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.AsyncTaskLoadThemeFromJsonIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;

public class ThemeControllerIPlayerPhoneX {
    private static ThemeControllerIPlayerPhoneX instance;
    private ThemeMusicIPlayerPhoneX themeMusic;

    public static void loadThemeFromJson(final Context mContext, AsyncTaskLoadThemeFromJsonIPlayerPhoneX.ITFLoadThemeCallback itfLoadThemeCallback) {
        // With the stored name theme_default this gives <external
        // storage>/Android/data/<package>/.theme/theme_default/, and the trailing slash lets the
        // task append the file name directly.
        String pathTheme = Environment.getExternalStorageDirectory() + "/" + "Android/data/" + mContext.getPackageName() + "/" + ".theme/" + SharePreThemeManagerIPlayerPhoneX.getInstance().getPathTheme(mContext) + "/";
        FileControllerIPlayerPhoneX.createFile(mContext, pathTheme);
        new AsyncTaskLoadThemeFromJsonIPlayerPhoneX(itfLoadThemeCallback, mContext, pathTheme).execute();
    }

    public static ThemeControllerIPlayerPhoneX getInstance() {
        if (instance == null) {
            instance = new ThemeControllerIPlayerPhoneX();
        }
        return instance;
    }

    public void setThemeModel(ThemeMusicIPlayerPhoneX themeMusic) {
        this.themeMusic = themeMusic;
    }

    public ThemeMusicIPlayerPhoneX getThemeModel() {
        return themeMusic;
    }

    public int getColorBackground() {
        return getColor(themeMusic.getBg_app());
    }

    public int getColorTitle() {
        return getColor(themeMusic.getColor_title());
    }

    public int getColorRadioGroup() {
        return getColor(themeMusic.getColorRadioGroup());
    }

    public int getColorLine() {
        return getColor(themeMusic.getColorLine());
    }
    public String getColorButton() {
        return themeMusic.getColorButton();
    }

    public String getBackgroundDialogBlur() {
        return themeMusic.getBackgroundDialogBlur();
    }

    public String getBackgroundDialog() {
        return themeMusic.getBackgroundDialog();
    }
    public String getColorBelowMusic() {
        return themeMusic.getColorBelowMusic();
    }

    public int getColorMusic() {
        return getColor(themeMusic.getColorMusic());
    }

    public String getColorMusicString() {
        return themeMusic.getColorMusic();
    }

    public String getBackgroundButton() {
        return themeMusic.getBackgroundButton();
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, so #FF0000 becomes 0xFFFF0000;
     * an unknown format throws IllegalArgumentException.
     */
    private int getColor(String color) {
        return Color.parseColor(color);
    }
}
