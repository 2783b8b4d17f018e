/*
 * Keeps the app's playlists in memory and persists them as one JSON string, and stores playback
 * and display settings as separate preference values. getInstanceFavorite hands out one shared
 * instance. The playlist methods edit its in-memory list, which reaches storage only when
 * savePlaylist serializes it with Gson into the "KeyPlaylist" preferences file; getArrayPlaylist
 * reads that JSON back and replaces the list. Playlists are looked up by their dateAdded string,
 * and each lookup acts on the first match only. The setting put/get pairs instead use the default
 * shared preferences of the Context passed to each call, and each setting getter supplies its own
 * default.
 */
package com.fenberen.iplayer.forphonex.manager_phonex;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenberen.iplayer.forphonex.model_phonex.PlaylistSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Playlist edits made through this class are lost unless savePlaylist runs before the process ends
 * or before getArrayPlaylist reloads the stored copy.
 */
public class SharePreSongManagerIPlayerPhoneX {

    public static final String KEY_JSON_SONG = "json_data_song";
    public static final String KEY_JSON_PLAYLIST = "json_data_playlist";
    /**
     * Starts empty for each new instance and is replaced wholesale by getArrayPlaylist when stored
     * JSON exists; every playlist method reads or edits this list.
     */
    private ArrayList<PlaylistSongIPlayerPhoneX> arrayStringAddPlaylist;
    public static final String KEY_SHARE_SONG = "SharePreSong";
    public static final String KEY_PLAYLIST = "KeyPlaylist";
    /**
     * Filled lazily by getInstanceFavorite and keeps the Context of the first caller.
     */
    public static SharePreSongManagerIPlayerPhoneX sharePreSong;
    private static final String KEY_VALUE_HEADSET =  "KEY_VALUE_HEADSET";
    private static final String KEY_VALUE_VOLUME = "KEY_VALUE_VOLUME";
    private static final String KEY_VALUE_LOCK_SCREEN = "KEY_VALUE_LOCK_SCREEN";
    private static final String KEY_VALUE_DISCONNECT = "KEY_VALUE_DISCONNECT";
    private static final String KEY_VALUE_CONNECT = "KEY_VALUE_CONNECT";
    private static final String KEY_SORT_TITLE_ARTIST = "KEY_SORT_TITLE_ARTIST";
    private static final String KEY_SORT_TITLE_ARTIST_SONG = "KEY_SORT_TITLE_ARTIST_SONG";
    private static final String KEY_BASS = "KEY_BASS";
    private static final String KEY_REVERB = "KEY_REVERB";
    private static final String KEY_SHUFLLE = "KEY_SHUFLLE";
    private static final String KEY_REPEAT = "KEY_REPEAT";
    private static final String KEY_SLEEP_MODE = "KEY_SLEEP_MODE";
    private static final String KEY_SORT_TITLE_DATE_PLAYLIST = "KEY_SORT_TITLE_DATE_PLAYLIST";



    /**
     * Used only by savePlaylist and getArrayPlaylist; the setting methods use their own Context
     * argument instead.
     */
    public Context context;
    /**
     * Reassigned to the "KeyPlaylist" preferences on every save or load, so it carries no state
     * between those calls.
     */
    private SharedPreferences pref;

    public SharePreSongManagerIPlayerPhoneX(Context context) {
        this.context = context;
        arrayStringAddPlaylist = new ArrayList<>();
    }

    /**
     * Builds the instance on the first call only; later calls return it unchanged and ignore their
     * context argument, so playlist storage stays tied to the first Context.
     */
    public static SharePreSongManagerIPlayerPhoneX getInstanceFavorite(Context context) {
        if (sharePreSong == null) {
            sharePreSong = new SharePreSongManagerIPlayerPhoneX(context);
        }
        return sharePreSong;
    }

    /**
     * Appends without checking for an existing playlist with the same dateAdded; later lookups by
     * that key find only the earliest one.
     */
    public void addNamePlayList(PlaylistSongIPlayerPhoneX playlistSong) {
        arrayStringAddPlaylist.add(playlistSong);
    }

    public ArrayList<PlaylistSongIPlayerPhoneX> getArrayStringAddPlaylist() {
        return arrayStringAddPlaylist;
    }

    /**
     * Replaces the whole entry at the first index whose dateAdded equals dateAdd, keeping its
     * position; if nothing matches, the list is unchanged.
     */
    public void editPlaylist(PlaylistSongIPlayerPhoneX playlistSong, String dateAdd) {
        for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
            if (arrayStringAddPlaylist.get(i).getDateAdded().equals(dateAdd)) {
                arrayStringAddPlaylist.set(i, playlistSong);
                break;
            }
        }
    }

    /**
     * Appends the song to the first playlist whose dateAdded matches and returns that playlist's
     * name. If nothing matches, nothing is added and "No name" is returned. The same song can be
     * added more than once.
     */
    public String addSongToPlaylist(SongIPlayerPhoneX songIPlayerPhoneX, String dateAdded) {
        String nameSongInPlaylist = "No name";
        for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
            if (arrayStringAddPlaylist.get(i).getDateAdded().equals(dateAdded)) {
                arrayStringAddPlaylist.get(i).getArrayList().add(songIPlayerPhoneX);
                nameSongInPlaylist = arrayStringAddPlaylist.get(i).getNamePlaylist();
                break;
            }
        }
        return nameSongInPlaylist;
    }

    /**
     * Returns the stored object itself, so changes to it alter the in-memory list; null when no
     * dateAdded matches.
     */
    public PlaylistSongIPlayerPhoneX getPlaylistSong(String dateAdded) {
        for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
            if (arrayStringAddPlaylist.get(i).getDateAdded().equals(dateAdded)) {
                return arrayStringAddPlaylist.get(i);
            }
        }
        return null;
    }

    /**
     * Removes only the first match, and the break ends the loop before the shifted indexes could
     * be read.
     */
    public void deleteItemPlaylist(String dateAdded) {
        for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
            if (arrayStringAddPlaylist.get(i).getDateAdded().equals(dateAdded)) {
                arrayStringAddPlaylist.remove(i);
                break;
            }
        }
    }


    /**
     * Renames the first match in place; no match is a silent no-op. It is not persisted until
     * savePlaylist.
     */
    public void renamePlaylist(String dateAddPlaylist, String namePlaylist) {
        for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
            if (arrayStringAddPlaylist.get(i).getDateAdded().equals(dateAddPlaylist)) {
                arrayStringAddPlaylist.get(i).setNamePlaylist(namePlaylist);
                break;
            }
        }
    }

    /**
     * Serializes the whole current list and overwrites the previous JSON. apply() updates the
     * in-memory preferences at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    public void savePlaylist() {
        Gson gson = new Gson();
        String json = gson.toJson(getArrayStringAddPlaylist());
        pref = context.getSharedPreferences(KEY_PLAYLIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_JSON_PLAYLIST, json);
        editor.apply();
    }

    // Returns null when nothing has been saved yet.
    public ArrayList<PlaylistSongIPlayerPhoneX> getArrayPlaylist() {
        // Stays null unless stored JSON is found; in that case the field arrayStringAddPlaylist
        // also keeps what it held before.
        ArrayList<PlaylistSongIPlayerPhoneX> list = null;
        pref = context.getSharedPreferences(KEY_PLAYLIST, Context.MODE_PRIVATE);
        // An empty string counts as a missing key, so both leave the list untouched and return
        // null.
        if(pref.getString(KEY_JSON_PLAYLIST, null) != null && ! pref.getString(KEY_JSON_PLAYLIST, null).equals("")){
            String json = pref.getString(KEY_JSON_PLAYLIST, null);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // PlaylistSongIPlayerPhoneX objects rather than generic maps.
            Type type = new TypeToken<ArrayList<PlaylistSongIPlayerPhoneX>>() {
            }.getType();
            Gson gson = new Gson();
            // Discards any edits not yet saved. The returned list is this same object, so a caller
            // changing it also changes what later lookups and saves see.
            arrayStringAddPlaylist = gson.fromJson(json, type);
            list = arrayStringAddPlaylist;
        }
        return list;
    }


    /**
     * The setting pairs from here on use the default shared preferences, which are a separate file
     * from the "KeyPlaylist" one.
     */
    public void putBass(Context context, int s_data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_BASS, s_data);
        editor.apply();
    }

    public int getBass(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 is returned when no value has been stored; getReverb does the same.
        return preferences.getInt(KEY_BASS, -1);
    }

    public void putReverb(Context context, int s_data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_REVERB, s_data);
        editor.apply();
    }

    public int getReverb(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(KEY_REVERB, -1);
    }


    /**
     * Shuffle is kept as an int code, and getShuffle's default comes from
     * ServiceMediaIPlayerPhoneX.
     */
    public void putShuffle(Context context, int s_data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_SHUFLLE, s_data);
        editor.apply();
    }

    public int getShuffle(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Shuffle defaults to off when nothing has been stored.
        return preferences.getInt(KEY_SHUFLLE, ServiceMediaIPlayerPhoneX.NOT_SHUFFLE);
    }

    public void putLockScreen(Context context, boolean s_data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_VALUE_LOCK_SCREEN, s_data);
        editor.apply();
    }

    /**
     * The four boolean flags (lock screen, disconnect, connect, headset) all default to true when
     * never set.
     */
    public boolean getLockScreen(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(KEY_VALUE_LOCK_SCREEN, true);
    }

    public void putDisConnect(Context context, boolean s_data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_VALUE_DISCONNECT, s_data);
        editor.apply();
    }

    public boolean getDisConnect(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(KEY_VALUE_DISCONNECT, true);
    }

    public void putConnect(Context context, boolean s_data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_VALUE_CONNECT, s_data);
        editor.apply();
    }

    public boolean getConnect(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(KEY_VALUE_CONNECT, true);
    }

    public void putHeadset(Context context, boolean s_data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_VALUE_HEADSET, s_data);
        editor.apply();
    }

    public boolean getHeadset(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(KEY_VALUE_HEADSET, true);
    }

    public void putRepeat(Context context, int s_data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_REPEAT, s_data);
        editor.apply();
    }

    public int getRepeat(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to ServiceMediaIPlayerPhoneX.NOT_REPEAT when nothing has been stored.
        return preferences.getInt(KEY_REPEAT, ServiceMediaIPlayerPhoneX.NOT_REPEAT);
    }

    public void putValueVolume(Context context, int s_data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_VALUE_VOLUME, s_data);
        editor.apply();
    }

    public int getValueVolume(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to 50 when nothing has been stored.
        return preferences.getInt(KEY_VALUE_VOLUME, 50);
    }

    public void putTitleOrArtistOfAlbum(Context context, int s_data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_SORT_TITLE_ARTIST, s_data);
        editor.apply();
    }

    public int getTitleOrArtistOfAlbum(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(KEY_SORT_TITLE_ARTIST, 0);
    }

    public void putTitleOrArtistOfSong(Context context, int s_data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_SORT_TITLE_ARTIST_SONG, s_data);
        editor.apply();
    }

    /**
     * Read by SongManagerIPlayerPhoneX.arrSong to choose its query order. The default is 0, which
     * sorts by title, and 1 sorts by artist.
     */
    public int getTitleOrArtistOfSong(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(KEY_SORT_TITLE_ARTIST_SONG, 0);
    }

    public void putTitleOrDateOfPlaylist(Context context, int s_data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_SORT_TITLE_DATE_PLAYLIST, s_data);
        editor.apply();
    }

    public void putSleepMode(Context context, int s_data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_SLEEP_MODE, s_data);
        editor.apply();
    }

    public int getSleepMode(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to 0 when unset; the two sort getters for albums and playlists do the same.
        return preferences.getInt(KEY_SLEEP_MODE, 0);
    }

    public int getTitleOrDateOfPlaylist(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(KEY_SORT_TITLE_DATE_PLAYLIST, 0);
    }
}
