/*
 * Queries the external audio media table for rows flagged as music. For each row it reads the
 * name, id, path, album and artist fields and logs the display name.
 */
package com.fenberen.iplayer.forphonex.manager_phonex;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;

import java.util.ArrayList;

public class FolderManagerPhoneX extends AsyncTask<Void, Void, ArrayList<SongIPlayerPhoneX>> {
    private Context context;

    public FolderManagerPhoneX(Context context) {
        this.context = context;

    }

    @Override
    protected ArrayList<SongIPlayerPhoneX> doInBackground(Void... voids) {


        return null;
    }

    public void getAllSongsFromSDCARD() {
        String selection;
        String[] STAR;

        // A projection of "*" asks the provider for every column of each row.
        STAR = new String[]{"*"};
        Uri allsongsuri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Only rows whose IS_MUSIC column is non-zero pass; no sort order is given, so rows arrive
        // in the provider's default order.
        selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
        Cursor cursor = context.getContentResolver().query(allsongsuri, STAR, selection, null, null);

        if (cursor != null) {
            // moveToFirst guards the do-while, so an empty result skips the body, and the cursor
            // is still closed below.
            if (cursor.moveToFirst()) {
                do {

                    // Each column index is looked up again on every row.
                    String song_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));

                    int song_id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID));

                    String fullpath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));

                    String album_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                    int album_id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));

                    String artist_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));

                    int artist_id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));

                    Log.e("hai",song_name);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    @Override
    protected void onPostExecute(ArrayList<SongIPlayerPhoneX> arrayList) {
        super.onPostExecute(arrayList);

    }
}
