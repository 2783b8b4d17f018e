/*
 * Holds constants shared across the player: preference and key names, action strings, two search
 * page URLs and a result code.
 */
package com.fenberen.iplayer.forphonex.utils_phonex;

public class ConstantIPlayerPhoneX {
    public static final String PREFERENCES = "preferences";
    public static final String RATE = "rate";
    public static final String KEY_PLAYLIST = "key_playlist";
    public static final String KEY_FIST = "key_fist";
    public static final String KEY_PLAY = "key_play";
    public static final String KEY_PRE = "key_pre";
    public static final String KEY_NEXT = "key_next";
    public static final String KEY_CLOSE = "key_close";
    public static final String KEY_SEEK = "key_seek";
    public static final String KEY_WAVE = "key_wave";
    public static final String KEY_SHUFFLE = "key_shuffle";
    public static final String ACTION_UPDATE = "action_update";
    public static final String ACTION_UPDATE_PLAY = "action_update_play";
    public static final String ACTION_UPDATE_SEEK = "action_update_seek";
    public static final String ACTION_UPDATE_WAVE = "action_update_wave";
    public static final String KEY_UPDATE_PLAYLIST = "key_update_playlist";
    /**
     * Base page for search results; LINK_SEARCH_LYRICS below is the search page of the same site.
     */
    public static final String LINK_RESULT_SEARCH = "https://www.musixmatch.com/";
    public static final String LINK_SEARCH_LYRICS = "https://www.musixmatch.com/search/";
    /**
     * The only int here, usable as a request code; every other constant is a String.
     */
    public static final int KEY_RESULT_NEW_PLAYLIST = 1;
    public static final String KEY_RESULT_ITEM_LIST = "key_result_item_list";
}
