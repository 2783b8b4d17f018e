/*
 * Keeps the list of background themes in one shared instance and persists it as a Gson JSON string
 * in a private SharedPreferences file. getArrayBackgroundTheme loads the stored JSON and replaces
 * the in-memory list, while saveArrayBackgroundTheme writes the whole current list back, so
 * marking one item paid rewrites every entry.
 */
package com.fenberen.iplayer.forphonex.theme_phonex.controler;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenberen.iplayer.forphonex.AppControllerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.BackgroundThemePhoneX;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharePreBackgroundThemeIPlayerPhoneX {
    public static final String KEY_BACKGROUND_THEME = "KEY_BACKGROUND_THEME";
    public static final String KEY_JSON_BACKGROUND_THEME = "KEY_JSON_BACKGROUND_THEME";
    public static SharePreBackgroundThemeIPlayerPhoneX instance;
    private SharedPreferences pref;
    private ArrayList<BackgroundThemePhoneX> arrayList = new ArrayList<>();

    public void setArrayList(ArrayList<BackgroundThemePhoneX> arrayList) {
        this.arrayList = arrayList;
    }

    public static SharePreBackgroundThemeIPlayerPhoneX getInstance() {
        if (instance == null) {
            instance = new SharePreBackgroundThemeIPlayerPhoneX();
        }
        return instance;
    }

    public void hasPayItemBackgroundTheme(int position) {
        // Throws IndexOutOfBoundsException when position is outside the current list, before
        // anything is saved.
        arrayList.get(position).setHasPay(true);
        saveArrayBackgroundTheme();
    }

    public ArrayList<BackgroundThemePhoneX> getArrayList() {
        return arrayList;
    }

    public void saveArrayBackgroundTheme() {
        String json = new Gson().toJson(getArrayList());
        pref = AppControllerPhoneX.getContext().getSharedPreferences(KEY_BACKGROUND_THEME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_JSON_BACKGROUND_THEME, json);
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so a following getArrayBackgroundTheme already sees this JSON.
        editor.apply();
    }

    public ArrayList<BackgroundThemePhoneX> getArrayBackgroundTheme() {
        pref = AppControllerPhoneX.getContext().getSharedPreferences(KEY_BACKGROUND_THEME, Context.MODE_PRIVATE);
        if (pref.getString(KEY_JSON_BACKGROUND_THEME, null) == null || pref.getString(KEY_JSON_BACKGROUND_THEME, null).equals("")) {
            // Returns null for a missing or empty entry and leaves the current in-memory list
            // untouched.
            return null;
        } else {
            String json = pref.getString(KEY_JSON_BACKGROUND_THEME, null);
            Type type = new TypeToken<ArrayList<BackgroundThemePhoneX>>() {
            }.getType();
            arrayList = new Gson().fromJson(json, type);
        }
        return arrayList;
    }
}
