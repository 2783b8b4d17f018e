/*
 * Serializable song record with ids, display strings, a data string, a duration and a mutable
 * selection flag. It can be built from all ten values or read from a Parcel. Afterwards only
 * choose, nameAlbum and imageSong can change, through their setters.
 */
package com.fenberen.iplayer.forphonex.model_phonex;

import android.os.Parcel;

import java.io.Serializable;

public class SongIPlayerPhoneX implements Serializable {
    private int id;
    private int idAlbum;
    private String imageSong;
    /**
     * Selection flag, the one field here that acts as UI state; it is toggled through setChoose.
     */
    private boolean choose;

    public long getDuration() {
        return duration;
    }

    private  long duration;

    public String getNameSong() {
        return nameSong;
    }

    private String nameSong;
    private String artistSong;
    private String dataSong;
    private int idArtist;
    private String nameAlbum;

    /**
     * In this parameter order, artistSong comes before dataSong, while the Parcel constructor
     * reads dataSong before artistSong.
     */
    public SongIPlayerPhoneX(int id, int idAlbum, String imageSong, String nameSong, String artistSong, String dataSong, int idArtist, String nameAlbum, boolean choose, long duration) {
        this.id = id;
        this.idAlbum = idAlbum;
        this.imageSong = imageSong;
        this.nameSong = nameSong;
        this.artistSong = artistSong;
        this.dataSong = dataSong;
        this.idArtist = idArtist;
        this.nameAlbum = nameAlbum;
        this.choose = choose;
        this.duration = duration;
    }

    /**
     * Reads int id and int idAlbum, then imageSong, nameSong and dataSong as strings, then int
     * idArtist, then artistSong and nameAlbum as strings; a writer must use exactly this order.
     * choose and duration are not read, so they stay false and 0.
     */
    public SongIPlayerPhoneX(Parcel in) {
        id = in.readInt();
        idAlbum = in.readInt();
        imageSong = in.readString();
        nameSong = in.readString();
        dataSong = in.readString();
        idArtist = in.readInt();
        artistSong = in.readString();
        nameAlbum = in.readString();
    }


    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getId() {
        return id;
    }

    public int getIdAlbum() {
        return idAlbum;
    }

    public String getImageSong() {
        return imageSong;
    }

    public String getArtistSong() {
        return artistSong;
    }

    public String getDataSong() {
        return dataSong;
    }

    public int getIdArtist() {
        return idArtist;
    }

    public String getNameAlbum() {
        return nameAlbum;
    }

    public void setNameAlbum(String nameAlbum) {
        this.nameAlbum = nameAlbum;
    }

    public void setImageSong(String imageSong) {
        this.imageSong = imageSong;
    }
}
