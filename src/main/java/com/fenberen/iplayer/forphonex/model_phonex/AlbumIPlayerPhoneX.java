/*
 * Album record with no setters, holding an id, name, artist name, image string and song count. It
 * can pass between Android components either as a Parcel or through Java serialization. The Parcel
 * constructor, CREATOR and writeToParcel make one round trip: writeToParcel writes the five fields
 * in a fixed order and the constructor reads them back in that same order.
 */
package com.fenberen.iplayer.forphonex.model_phonex;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AlbumIPlayerPhoneX implements Serializable, Parcelable {
    private int idAlbum;
    private String nameAlbum, nameArtistAlbum, imageAlbum;
    private int numberSong;

    public AlbumIPlayerPhoneX(int idAlbum, String nameAlbum, String nameArtistAlbum, String imageAlbum, int numberSong) {
        this.idAlbum = idAlbum;
        this.nameAlbum = nameAlbum;
        this.nameArtistAlbum = nameArtistAlbum;
        this.imageAlbum = imageAlbum;
        this.numberSong = numberSong;
    }

    /**
     * Reads int, string, string, string, int. Any change to field order or types must be made the
     * same way here and in writeToParcel, or later reads pick up the wrong values.
     */
    protected AlbumIPlayerPhoneX(Parcel in) {
        idAlbum = in.readInt();
        nameAlbum = in.readString();
        nameArtistAlbum = in.readString();
        imageAlbum = in.readString();
        numberSong = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, and
     * createFromParcel hands off to the protected constructor. newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<AlbumIPlayerPhoneX> CREATOR = new Creator<AlbumIPlayerPhoneX>() {
        @Override
        public AlbumIPlayerPhoneX createFromParcel(Parcel in) {
            return new AlbumIPlayerPhoneX(in);
        }

        @Override
        public AlbumIPlayerPhoneX[] newArray(int size) {
            return new AlbumIPlayerPhoneX[size];
        }
    };

    public int getIdAlbum() {
        return idAlbum;
    }

    public String getNameAlbum() {
        return nameAlbum;
    }

    public String getNameArtistAlbum() {
        return nameArtistAlbum;
    }

    public String getImageAlbum() {
        return imageAlbum;
    }

    public int getNumberSong() {
        return numberSong;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idAlbum);
        dest.writeString(this.nameAlbum);
        dest.writeString(this.nameArtistAlbum);
        dest.writeString(this.imageAlbum);
        dest.writeInt(this.numberSong);
    }
}
