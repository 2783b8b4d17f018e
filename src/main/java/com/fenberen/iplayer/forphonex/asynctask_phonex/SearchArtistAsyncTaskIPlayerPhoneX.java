/*
 * Filters a given artist list on a background thread, keeping the artists whose name contains the
 * keyword, ignoring case. It then passes the matches to the listener on the main thread.
 */
package com.fenberen.iplayer.forphonex.asynctask_phonex;

import android.content.Context;
import android.os.AsyncTask;

import com.fenberen.iplayer.forphonex.model_phonex.ArtistIPlayerPhoneX;

import java.util.ArrayList;

public class SearchArtistAsyncTaskIPlayerPhoneX extends AsyncTask<Void, Void, ArrayList<ArtistIPlayerPhoneX>> {

    private Context context;
    private ArrayList<ArtistIPlayerPhoneX> artists;
    private CharSequence keyWord;
    private OnGetDetailSongListener onGetDetailSongListener;

    public SearchArtistAsyncTaskIPlayerPhoneX(CharSequence keyWord, ArrayList<ArtistIPlayerPhoneX> arrayList, Context context, OnGetDetailSongListener onGetDetailSongListener) {
        this.keyWord = keyWord;
        this.artists = arrayList;
        this.context = context;
        this.onGetDetailSongListener = onGetDetailSongListener;
    }

    @Override
    protected ArrayList<ArtistIPlayerPhoneX> doInBackground(Void... backgrounds) {
        ArrayList<ArtistIPlayerPhoneX> arrayList = new ArrayList<>();
        for (int i = 0; i < artists.size(); i++) {
            // Lowercasing both strings makes the match ignore case, so "ad" finds "Adele". An
            // empty keyword keeps every artist.
            if (artists.get(i).getNameArtist().toLowerCase().contains(keyWord.toString().toLowerCase())) {
                arrayList.add(artists.get(i));
            }
        }
        // The result list is new and in input order. The input list is not changed.
        return arrayList;
    }

    @Override
    protected void onPostExecute(ArrayList<ArtistIPlayerPhoneX> recommends) {
        super.onPostExecute(recommends);
        // A null listener means the result is dropped. Only completed is called from this task,
        // never error.
        if (onGetDetailSongListener != null) {
            onGetDetailSongListener.completed(recommends);
        }
    }

    public interface OnGetDetailSongListener {
        void completed(ArrayList<ArtistIPlayerPhoneX> artists);

        void error(Exception exception);
    }


}
