/*
 * Stores four theme settings in the app's default SharedPreferences: the theme folder name, a
 * custom theme int, a background file name and a theme in use. Each getter falls back to a fixed
 * default when its key was never written, and each setter writes through apply, so a later getter
 * on the same preferences sees the new value at once. The shared instance keeps no state; every
 * call takes its own Context.
 */
package com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreThemeManagerIPlayerPhoneX {
    private static final String KEY_PATH_THEME = "KEY_PATH_THEME";
    /**
     * Public, unlike the other keys, so code outside this class can refer to the same preference
     * entry.
     */
    public static final String KEY_PATH_THEME_USE = "KEY_PATH_THEME_USE";
    private static final String KEY_VALUE_CUSTOM = "KEY_VALUE_CUSTOM";
    private static final String KEY_BACKGROUND = "KEY_BACKGROUND";
    public static final String DEFAULT_BACKGROUND = "theme_0.jpg";

    public static SharePreThemeManagerIPlayerPhoneX sharePreThemeManager;

    public static SharePreThemeManagerIPlayerPhoneX getInstance() {
        if (sharePreThemeManager == null)
            sharePreThemeManager = new SharePreThemeManagerIPlayerPhoneX();
        return sharePreThemeManager;
    }

    public void putValuePathTheme(Context context, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_PATH_THEME, value);
        editor.apply();
    }

    public String getPathTheme(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // This name is used twice in a theme load, once as the folder and once as the file name,
        // so changing it between loadThemeFromJson and the task's file read would mix two themes.
        return sharedPreferences.getString(KEY_PATH_THEME, "theme_default");
    }

    public void putValueThemeCustom(Context context, int value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_VALUE_CUSTOM, value);
        editor.apply();
    }

    public int getValueThemeCustom(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 is returned when no custom value has been stored.
        return sharedPreferences.getInt(KEY_VALUE_CUSTOM, -1);
    }
    public void putBackground(Context context, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_BACKGROUND, value);
        editor.apply();
    }

    public String getBackground(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(KEY_BACKGROUND, DEFAULT_BACKGROUND);
    }


    public void putValuePathThemeUse(Context context, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_PATH_THEME_USE, value);
        editor.apply();
    }

    public String getPathThemeUse(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Default theme in use when nothing is stored, separate from the folder default
        // theme_default.
        return sharedPreferences.getString(KEY_PATH_THEME_USE, "theme_white_os_phonex");
    }
}
