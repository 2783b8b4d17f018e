/*
 * Pairs a song with a date string, both fixed at construction and returned unchanged. The song is
 * held by reference, so changes made to it elsewhere, such as setChoose, show through here.
 */
package com.fenberen.iplayer.forphonex.model_phonex;

public class RecentlyIPlayerPhoneX {
    private String date;
    private SongIPlayerPhoneX song;


    public RecentlyIPlayerPhoneX(String date, SongIPlayerPhoneX song) {
        this.date = date;
        this.song = song;
    }

    public String getDate() {
        return date;
    }

    public SongIPlayerPhoneX getSong() {
        return song;
    }
}
