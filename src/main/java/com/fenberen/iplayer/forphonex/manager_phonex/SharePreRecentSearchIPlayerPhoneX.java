/*
 * Keeps recent search entries in a singleton list, newest first, mirrored as JSON in a private
 * preferences file. Each change rewrites the whole list with Gson. getArrayRecent reloads the list
 * from storage and replaces the in-memory one, so it should run before saveRecently; otherwise the
 * next save overwrites stored entries with only what this session added.
 */
package com.fenberen.iplayer.forphonex.manager_phonex;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenberen.iplayer.forphonex.AppControllerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.RecentIPlayerPhoneX;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharePreRecentSearchIPlayerPhoneX {
    private SharedPreferences pref;

    public static final String KEY_RECENT = "KEY_RECENT";
    public static final String KEY_JSON_RECENT = "KEY_JSON_RECENT";

    private ArrayList<RecentIPlayerPhoneX> arrayList = new ArrayList<>();

    public static SharePreRecentSearchIPlayerPhoneX sharePreSong;
    public static SharePreRecentSearchIPlayerPhoneX getInstance() {
        if (sharePreSong == null) {
            sharePreSong = new SharePreRecentSearchIPlayerPhoneX();
        }
        return sharePreSong;
    }

    public ArrayList<RecentIPlayerPhoneX> getArrayStringAddRecent() {
        return arrayList;
    }


    /**
     * Empties the list and stores it, which writes an empty JSON array rather than removing the
     * key.
     */
    public void clearRecent(){
        arrayList.clear();
        String json = new Gson().toJson(getArrayStringAddRecent());
        pref = AppControllerPhoneX.getContext().getSharedPreferences(KEY_RECENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_JSON_RECENT, json);
        editor.apply();
    }

    public void saveRecently(RecentIPlayerPhoneX recent) {

        // Entries match by name; only the first match is removed, and the new entry goes back in
        // at index 0.
        for (int i = 0; i < arrayList.size(); i++) {
            if (recent.getNameRecent().equals(arrayList.get(i).getNameRecent())) {
                arrayList.remove(i);
                break;
            }
        }
        // Trimming comes after the duplicate check, so a repeat costs no other entry: with 8
        // stored and no repeat, the oldest is dropped, then the new one is added.
        if (arrayList.size() > 7) {
            arrayList.remove(arrayList.size() - 1);
        }

        // Inserting at index 0 keeps the list newest first and capped at eight entries.
        arrayList.add(0, recent);


        String json = new Gson().toJson(getArrayStringAddRecent());
        pref = AppControllerPhoneX.getContext().getSharedPreferences(KEY_RECENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_JSON_RECENT, json);
        editor.apply();
    }

    public ArrayList<RecentIPlayerPhoneX> getArrayRecent() {
        ArrayList<RecentIPlayerPhoneX> list = null;
        pref = AppControllerPhoneX.getContext().getSharedPreferences(KEY_RECENT, Context.MODE_PRIVATE);
        // Returns null when the key is absent or holds an empty string. Otherwise the parsed list
        // becomes the shared one and that same object is returned, so callers that change it
        // change the stored state.
        if (pref.getString(KEY_JSON_RECENT, null) != null) {
            if (!pref.getString(KEY_JSON_RECENT, null).equals("")) {
                String json = pref.getString(KEY_JSON_RECENT, null);
                Type type = new TypeToken<ArrayList<RecentIPlayerPhoneX>>() {
                }.getType();
                arrayList = new Gson().fromJson(json, type);
                list = arrayList;
            }
        }
        return list;
    }

}
