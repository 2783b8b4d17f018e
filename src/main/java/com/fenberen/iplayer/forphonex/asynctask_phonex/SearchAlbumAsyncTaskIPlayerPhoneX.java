/*
 * Filters a given album list on a background thread, keeping the albums whose name contains the
 * keyword, ignoring case. It then passes the matches to the listener on the main thread.
 */
package com.fenberen.iplayer.forphonex.asynctask_phonex;

import android.content.Context;
import android.os.AsyncTask;

import com.fenberen.iplayer.forphonex.model_phonex.AlbumIPlayerPhoneX;

import java.util.ArrayList;

public class SearchAlbumAsyncTaskIPlayerPhoneX extends AsyncTask<Void, Void, ArrayList<AlbumIPlayerPhoneX>> {

    private Context context;
    private ArrayList<AlbumIPlayerPhoneX> albums;
    private CharSequence keyWord;
    private OnGetDetailSongListener onGetDetailSongListener;

    public SearchAlbumAsyncTaskIPlayerPhoneX(CharSequence keyWord, ArrayList<AlbumIPlayerPhoneX> arrayList, Context context, OnGetDetailSongListener onGetDetailSongListener) {
        this.keyWord = keyWord;
        this.albums = arrayList;
        this.context = context;
        this.onGetDetailSongListener = onGetDetailSongListener;
    }

    @Override
    protected ArrayList<AlbumIPlayerPhoneX> doInBackground(Void... backgrounds) {
        ArrayList<AlbumIPlayerPhoneX> arrayList = new ArrayList<>();
        for (int i = 0; i < albums.size(); i++) {
            // Both sides are lowercased, so "Ro" matches "Rock Hits". An empty keyword matches
            // every album, because every string contains "".
            if (albums.get(i).getNameAlbum().toLowerCase().contains(keyWord.toString().toLowerCase())) {
                arrayList.add(albums.get(i));
            }
        }
        // Matches keep the order they had in the input list.
        return arrayList;
    }

    @Override
    protected void onPostExecute(ArrayList<AlbumIPlayerPhoneX> recommends) {
        super.onPostExecute(recommends);
        // With no listener set, the result is dropped. This task only ever calls completed, never
        // error.
        if (onGetDetailSongListener != null) {
            onGetDetailSongListener.completed(recommends);
        }
    }

    public interface OnGetDetailSongListener {
        void completed(ArrayList<AlbumIPlayerPhoneX> albums);

        void error(Exception exception);
    }


}
