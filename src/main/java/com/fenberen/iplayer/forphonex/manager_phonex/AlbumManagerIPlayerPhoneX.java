/*
 * Loads every album row from the device's external audio media store on a background thread and
 * hands the list to a listener on the UI thread. The sort order comes from a saved preference read
 * at load time. doInBackground runs getItemsAlbums, and AsyncTask passes its result to
 * onPostExecute, which forwards it to the OnListenerLoadAlbum given in the constructor. As with
 * any AsyncTask, one instance can be executed only once.
 */
package com.fenberen.iplayer.forphonex.manager_phonex;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.fenberen.iplayer.forphonex.model_phonex.AlbumIPlayerPhoneX;

import java.util.ArrayList;

public class AlbumManagerIPlayerPhoneX extends AsyncTask<Void,AlbumIPlayerPhoneX,ArrayList<AlbumIPlayerPhoneX>> {

    private Context context;
    private OnListenerLoadAlbum onListenerLoadAlbum;

    public AlbumManagerIPlayerPhoneX(Context context,OnListenerLoadAlbum onListenerLoadAlbum){
        this.context = context;
        this.onListenerLoadAlbum = onListenerLoadAlbum;

    }

    /**
     * Queries the albums table sorted by the saved preference: 0 sorts by album title, 1 by
     * artist, and any other value falls back to album title. A null cursor yields an empty list
     * rather than null.
     */
    public ArrayList<AlbumIPlayerPhoneX> getItemsAlbums() {
        int sort = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(context).getTitleOrArtistOfAlbum(context);
        Cursor cursorAlbum;
       switch (sort) {

           case 0:
               cursorAlbum = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null, null ,"album ASC" );
               break;
           case 1:
               cursorAlbum = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null, null , "artist ASC");
               break;
           default:
               cursorAlbum = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null, null, "album ASC");
               break;
       }
       ArrayList<AlbumIPlayerPhoneX> arrAlbum = new ArrayList<>();
       if (cursorAlbum != null) {
           // Column positions are looked up once before the loop, then reused for every row.
           int indexIdAlbum = cursorAlbum.getColumnIndex(MediaStore.Audio.Albums._ID);
           int indexTitle = cursorAlbum.getColumnIndex(MediaStore.Audio.Albums.ALBUM);
           int indexArtist = cursorAlbum.getColumnIndex(MediaStore.Audio.Albums.ARTIST);
           int indexImage = cursorAlbum.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART);
           int indexNumberSong =cursorAlbum.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS);
           while (cursorAlbum.moveToNext()) {
               int id = cursorAlbum.getInt(indexIdAlbum);
               String name = cursorAlbum.getString(indexTitle);
               String artist = cursorAlbum.getString(indexArtist);
               String image = cursorAlbum.getString(indexImage);
               int numberSong =cursorAlbum.getInt(indexNumberSong);
               AlbumIPlayerPhoneX album = new AlbumIPlayerPhoneX(id, name, artist, image, numberSong);
               arrAlbum.add(album);
           }
           // Closing here releases the cursor once all rows have been copied into model objects.
           cursorAlbum.close();
       }
        return arrAlbum;
    }



    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<AlbumIPlayerPhoneX> doInBackground(Void...params) {

        return getItemsAlbums();
    }

    @Override
    protected void onPostExecute(ArrayList<AlbumIPlayerPhoneX> alba) {
        super.onPostExecute(alba);
        // Runs on the UI thread; the listener must be non-null, since it is called without a
        // check.
        onListenerLoadAlbum.onComplete(alba);
    }

    public interface OnListenerLoadAlbum {
        void onComplete(ArrayList<AlbumIPlayerPhoneX> alba);
    }
}
