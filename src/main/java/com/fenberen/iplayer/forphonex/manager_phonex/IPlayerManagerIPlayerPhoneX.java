/*
 * Static builders for two fixed lists: the library menu entries, with labels from string
 * resources, and the two built-in background themes.
 */
package com.fenberen.iplayer.forphonex.manager_phonex;

import android.content.Context;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.model_phonex.BackgroundThemePhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.LibraryModelIPlayerPhoneX;

import java.util.ArrayList;

public class IPlayerManagerIPlayerPhoneX {
    public static ArrayList<LibraryModelIPlayerPhoneX> getListLibrary(Context context) {
        // Entries are added in a fixed order (play lists, artists, albums, songs), so index 0 is
        // play lists and index 3 is songs.
        ArrayList<LibraryModelIPlayerPhoneX> library = new ArrayList<>();
        library.add(new LibraryModelIPlayerPhoneX(context.getString(R.string.item_library_play_lists)));
        library.add(new LibraryModelIPlayerPhoneX(context.getString(R.string.item_library_artists)));
        library.add(new LibraryModelIPlayerPhoneX(context.getString(R.string.item_library_albums)));
        library.add(new LibraryModelIPlayerPhoneX(context.getString(R.string.item_library_song)));
        return library;
    }
    public static ArrayList<BackgroundThemePhoneX> getListBackgroundTheme() {
        // Both themes are hard-coded with the same argument layout and false as the last argument;
        // adding a theme means adding another entry here.
        ArrayList<BackgroundThemePhoneX> list = new ArrayList<>();
        list.add(new BackgroundThemePhoneX("theme_white_os_phonex",
                "", "Default", "theme_default", "Free", 4.3f, "5232", "com.fenberen.iplayer.forphonex.default", false));
        list.add(new BackgroundThemePhoneX("theme_black_os_phonex",
                "", "Black", "theme_black", "Free", 4.3f, "4021", "com.fenberen.iplayer.forphonex.black", false));
        return list;
    }
}
