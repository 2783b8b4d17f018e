/*
 * Serializable playlist holding an image path, a name, a date string and a list of songs, all
 * replaceable through setters. The song list is kept by reference: the constructor and
 * setArrayList store the given list, and getArrayList returns that same object. Edits through any
 * holder of the list are therefore shared.
 */
package com.fenberen.iplayer.forphonex.model_phonex;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaylistSongIPlayerPhoneX implements Serializable {
    private String pathImage, namePlaylist;

    public void setNamePlaylist(String namePlaylist) {
        this.namePlaylist = namePlaylist;
    }

    public String getNamePlaylist() {
        return namePlaylist;
    }

    /**
     * Date is kept as a plain String; nothing in this class parses or checks it.
     */
    private String dateAdded;
    private ArrayList<SongIPlayerPhoneX> arrayList;

    public PlaylistSongIPlayerPhoneX(String pathImage, String namePlaylist, ArrayList<SongIPlayerPhoneX> arrayList, String dateAdded) {
        this.pathImage = pathImage;
        this.namePlaylist = namePlaylist;
        this.arrayList = arrayList;
        this.dateAdded = dateAdded;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setPathImage(String pathImage) {
        this.pathImage = pathImage;
    }

    public void setArrayList(ArrayList<SongIPlayerPhoneX> arrayList) {
        this.arrayList = arrayList;
    }

    public String getPathImage() {
        return pathImage;
    }

    public ArrayList<SongIPlayerPhoneX> getArrayList() {
        return arrayList;
    }

    public int getId() {
        return android.R.attr.id;
    }
}
