/*
 * Filters a given song list on a background thread, keeping the songs whose name contains the
 * keyword, ignoring case. It then passes the matches to the listener on the main thread.
 */
package com.fenberen.iplayer.forphonex.asynctask_phonex;

import android.content.Context;
import android.os.AsyncTask;

import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;

import java.util.ArrayList;

public class SearchSongAsyncTaskIPlayerPhoneX extends AsyncTask<Void, Void, ArrayList<SongIPlayerPhoneX>> {

    private Context context;
    private ArrayList<SongIPlayerPhoneX> songs;
    private CharSequence keyWord;
    private OnGetDetailSongListener onGetDetailSongListener;

    public SearchSongAsyncTaskIPlayerPhoneX(CharSequence keyWord, ArrayList<SongIPlayerPhoneX> arrayList, Context context, OnGetDetailSongListener onGetDetailSongListener) {
        this.keyWord = keyWord;
        this.songs = arrayList;
        this.context = context;
        this.onGetDetailSongListener = onGetDetailSongListener;
    }

    @Override
    protected ArrayList<SongIPlayerPhoneX> doInBackground(Void... backgrounds) {
        ArrayList<SongIPlayerPhoneX> arrayList = new ArrayList<>();
        for (int i = 0; i < songs.size(); i++) {
            // Both the song name and the keyword are lowercased first, so "LOVE" matches "Endless
            // love". An empty keyword returns all songs.
            if (songs.get(i).getNameSong().toLowerCase().contains(keyWord.toString().toLowerCase())) {
                arrayList.add(songs.get(i));
            }
        }
        // A fresh list, in the input order. The input list itself is left untouched.
        return arrayList;
    }

    @Override
    protected void onPostExecute(ArrayList<SongIPlayerPhoneX> recommends) {
        super.onPostExecute(recommends);
        // Skipped when no listener was given. error is never called by this task.
        if (onGetDetailSongListener != null) {
            onGetDetailSongListener.completed(recommends);
        }
    }

    public interface OnGetDetailSongListener {
        void completed(ArrayList<SongIPlayerPhoneX> songs);

        void error(Exception exception);
    }


}
