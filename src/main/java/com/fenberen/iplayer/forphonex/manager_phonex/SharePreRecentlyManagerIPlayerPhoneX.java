/*
 * Stores recently played songs in a singleton list, oldest first, persisted as JSON in a private
 * preferences file. saveRecently drops duplicates by song path and then saves. getArrayRecently
 * loads the stored list into memory and should come first, since saves write only the in-memory
 * list.
 */
package com.fenberen.iplayer.forphonex.manager_phonex;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenberen.iplayer.forphonex.AppControllerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.RecentlyIPlayerPhoneX;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharePreRecentlyManagerIPlayerPhoneX {
    private SharedPreferences pref;

    public static final String KEY_RECENTLY = "KEY_RECENTLY";
    public static final String KEY_JSON_RECENTLY = "KEY_JSON_RECENTLY";

    private ArrayList<RecentlyIPlayerPhoneX> arrayList = new ArrayList<>();

    public static SharePreRecentlyManagerIPlayerPhoneX sharePreSong;

    public static SharePreRecentlyManagerIPlayerPhoneX getInstance() {
        if (sharePreSong == null) {
            sharePreSong = new SharePreRecentlyManagerIPlayerPhoneX();
        }
        return sharePreSong;
    }

    public ArrayList<RecentlyIPlayerPhoneX> getArrayStringAddRecently() {
        return arrayList;
    }

    public void saveRecently(RecentlyIPlayerPhoneX recently) {
        // The trim runs before the duplicate check: with 11 stored, index 0 (the oldest) is
        // removed and then the new entry is appended, so the list tops out at 11.
        if (arrayList.size() > 10) {
            arrayList.remove(0);
        }
        for (int i = 0; i < arrayList.size(); i++) {
            // Songs match on getDataSong, so the same file added again moves to the end instead of
            // appearing twice.
            if (recently.getSong().getDataSong().equals(arrayList.get(i).getSong().getDataSong())) {
                arrayList.remove(i);
                break;
            }
        }
        arrayList.add(recently);
        String json = new Gson().toJson(getArrayStringAddRecently());
        pref = AppControllerPhoneX.getContext().getSharedPreferences(KEY_RECENTLY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_JSON_RECENTLY, json);
        editor.apply();
    }


    /**
     * Persists the current list as it stands, for callers that changed the list returned by
     * getArrayStringAddRecently.
     */
    public void saveArrayListRecently(){
        String json = new Gson().toJson(getArrayStringAddRecently());
        pref = AppControllerPhoneX.getContext().getSharedPreferences(KEY_RECENTLY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_JSON_RECENTLY, json);
        editor.apply();
    }


    public ArrayList<RecentlyIPlayerPhoneX> getArrayRecently() {
        ArrayList<RecentlyIPlayerPhoneX> list = null;
        pref = AppControllerPhoneX.getContext().getSharedPreferences(KEY_RECENTLY, Context.MODE_PRIVATE);
        if (pref.getString(KEY_JSON_RECENTLY, null) != null) {
            if (!pref.getString(KEY_JSON_RECENTLY, null).equals("")) {
                String json = pref.getString(KEY_JSON_RECENTLY, null);
                Type type = new TypeToken<ArrayList<RecentlyIPlayerPhoneX>>() {
                }.getType();
                // The parsed list replaces the in-memory one and is itself returned; an absent key
                // or empty string returns null and leaves memory unchanged.
                arrayList = new Gson().fromJson(json, type);
                list = arrayList;
            }
        }
        return list;
    }
}
