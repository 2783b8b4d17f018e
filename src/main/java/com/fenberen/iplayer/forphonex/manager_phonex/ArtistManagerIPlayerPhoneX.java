/*
 * Builds the artist list from the external media store on a background thread and delivers it to
 * an OnListenerLoadArtist on the UI thread. Each artist's image is taken from the first song in
 * SongManagerIPlayerPhoneX.listAllSong that shares the artist's id and has an image. That song
 * list should therefore be loaded before this task runs, or every image comes back null.
 */
package com.fenberen.iplayer.forphonex.manager_phonex;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.fenberen.iplayer.forphonex.model_phonex.ArtistIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;

import java.util.ArrayList;

public class ArtistManagerIPlayerPhoneX extends AsyncTask<Void, ArtistIPlayerPhoneX, ArrayList<ArtistIPlayerPhoneX>> {
    private Context context;
    private OnListenerLoadArtist onListenerLoadArtist;

    public ArtistManagerIPlayerPhoneX(Context context, OnListenerLoadArtist onListenerLoadArtist) {
        this.context = context;
        this.onListenerLoadArtist = onListenerLoadArtist;

    }

    /**
     * Rows come sorted by artist name; column indexes are resolved again for every row.
     */
    public ArrayList<ArtistIPlayerPhoneX> arrArtist() {
        Cursor cursorArtist = context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                null, null, null, "artist ASC");
        ArrayList<ArtistIPlayerPhoneX> arrArtists = new ArrayList<>();
        // The null check sits in the loop condition, so a null cursor gives an empty list.
        while (cursorArtist != null && cursorArtist.moveToNext()) {
            int idArtist = cursorArtist.getInt(cursorArtist.getColumnIndex(MediaStore.Audio.Artists._ID));
            String linkImage = getImageArtist(idArtist);
            String nameArtist = cursorArtist.getString(cursorArtist.getColumnIndex(MediaStore.Audio.Artists.ARTIST));
            int numberSong = cursorArtist.getInt(cursorArtist.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_TRACKS));
            int numberAlbums = cursorArtist.getInt(cursorArtist.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS));
            // The model takes the album count before the track count, the reverse of the order
            // they are read above.
            arrArtists.add(new ArtistIPlayerPhoneX(idArtist, nameArtist,  linkImage, numberAlbums, numberSong));
        }
        if (cursorArtist != null) {
            cursorArtist.close();
        }

        return arrArtists;
    }

    /**
     * Does a linear scan of the shared song list and returns the first non-null image among songs
     * whose artist id equals the argument. A null or empty list, or no match, gives null. Loading
     * n artists over m songs costs about n times m comparisons.
     */
    public String getImageArtist(int artist) {
        ArrayList<SongIPlayerPhoneX> arrayList = SongManagerIPlayerPhoneX.listAllSong;
        if (arrayList != null) {
            if (arrayList.size() != 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (artist == arrayList.get(i).getIdArtist()) {
                        String uri = arrayList.get(i).getImageSong();
                        if (uri != null) {
                            return uri;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected ArrayList<ArtistIPlayerPhoneX> doInBackground(Void... voids) {
        return arrArtist();
    }

    @Override
    protected void onPostExecute(ArrayList<ArtistIPlayerPhoneX> artists) {
        super.onPostExecute(artists);
        onListenerLoadArtist.onComplete(artists);
    }

    public interface OnListenerLoadArtist {
        void onComplete(ArrayList<ArtistIPlayerPhoneX> artists);
    }

}
