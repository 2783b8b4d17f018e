/*
 * Artist record with an id, name, image link, album count and song count that Android can pass
 * between components as a Parcel. The Parcel constructor and writeToParcel must agree on field
 * order. CREATOR is the entry the framework uses to call that constructor when unparceling. Only
 * Parcelable is implemented, not Serializable, so this record cannot go through Java
 * serialization.
 */
package com.fenberen.iplayer.forphonex.model_phonex;

import android.os.Parcel;
import android.os.Parcelable;

public class ArtistIPlayerPhoneX implements Parcelable {
    private int idArtist;
    private String nameArtist;
    private String linkImage;

    public String getLinkImage() {
        return linkImage;
    }

    private int numberAlbum;
    private int numberSong;

    public ArtistIPlayerPhoneX(int idArtist, String nameArtist, String linkImage, int numberAlbum, int numberSong) {
        this.idArtist = idArtist;
        this.nameArtist = nameArtist;
        this.linkImage = linkImage;
        this.numberAlbum = numberAlbum;
        this.numberSong = numberSong;
    }

    /**
     * Reads int, string, string, int, int, mirroring writeToParcel.
     */
    protected ArtistIPlayerPhoneX(Parcel in) {
        idArtist = in.readInt();
        nameArtist = in.readString();
        linkImage = in.readString();
        numberAlbum = in.readInt();
        numberSong = in.readInt();
    }

    /**
     * Looked up by name when unparceling. createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<ArtistIPlayerPhoneX> CREATOR = new Creator<ArtistIPlayerPhoneX>() {
        @Override
        public ArtistIPlayerPhoneX createFromParcel(Parcel in) {
            return new ArtistIPlayerPhoneX(in);
        }

        @Override
        public ArtistIPlayerPhoneX[] newArray(int size) {
            return new ArtistIPlayerPhoneX[size];
        }
    };

    public int getIdArtist() {
        return idArtist;
    }

    public String getNameArtist() {
        return nameArtist;
    }

    public int getNumberAlbum() {
        return numberAlbum;
    }

    public int getNumberSong() {
        return numberSong;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(idArtist);
        parcel.writeString(nameArtist);
        parcel.writeString(linkImage);
        parcel.writeInt(numberAlbum);
        parcel.writeInt(numberSong);
    }
}
