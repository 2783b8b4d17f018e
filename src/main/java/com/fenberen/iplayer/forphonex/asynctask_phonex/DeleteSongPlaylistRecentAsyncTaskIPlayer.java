/*
 * On a background thread, removes the song with a given file path from the recently-played list
 * and from every stored playlist, saving after each removal. On the main thread, it then tells the
 * listener whether a recently-played entry was removed. Playlist removals do not affect the
 * reported result.
 */
package com.fenberen.iplayer.forphonex.asynctask_phonex;

import android.content.Context;
import android.os.AsyncTask;

import com.fenberen.iplayer.forphonex.manager_phonex.SharePreRecentlyManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.PlaylistSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.RecentlyIPlayerPhoneX;

import java.util.ArrayList;

public class DeleteSongPlaylistRecentAsyncTaskIPlayer extends AsyncTask<Void, Void, Boolean> {
    private String pathSong;
    private Context context;
    private OnListenerDeleteRecently onListenerDeleteRecently;

    public DeleteSongPlaylistRecentAsyncTaskIPlayer(String pathSong, Context context, OnListenerDeleteRecently onListenerDeleteRecently) {
        this.pathSong = pathSong;
        this.context = context;
        this.onListenerDeleteRecently = onListenerDeleteRecently;
    }

    @Override
    protected Boolean doInBackground(Void... backgrounds) {
        // Only the recently-played step sets this to true.
        boolean checkDelete = false;
        try {
            ArrayList<RecentlyIPlayerPhoneX> listRecently = SharePreRecentlyManagerIPlayerPhoneX.getInstance().getArrayRecently();
            if (listRecently != null && listRecently.size() != 0) {
                for (int j = 0; j < listRecently.size(); j++) {
                    if (listRecently.get(j).getSong().getDataSong().equals(pathSong)) {
                        // Removes index j from the list the manager returns, then saves at once.
                        SharePreRecentlyManagerIPlayerPhoneX.getInstance().getArrayRecently().remove(j);
                        SharePreRecentlyManagerIPlayerPhoneX.getInstance().saveArrayListRecently();
                        checkDelete = true;
                        // Stops after the first match, so only one recently-played entry with this
                        // path is removed.
                        break;
                    }
                }
            }
            ArrayList<PlaylistSongIPlayerPhoneX> arrayPlaylist = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(context).getArrayPlaylist();
            if (arrayPlaylist != null && arrayPlaylist.size() != 0) {
                // Each playlist is scanned. The inner break leaves only that playlist's loop, so
                // at most one matching song is removed per playlist, and scanning goes on with the
                // next one.
                for (int i = 0; i < arrayPlaylist.size(); i++) {
                    for (int j = 0; j < arrayPlaylist.get(i).getArrayList().size(); j++) {
                        if (arrayPlaylist.get(i).getArrayList().get(j).getDataSong().equals(pathSong)) {
                            SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(context).getArrayPlaylist().get(i).getArrayList().remove(j);
                            SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(context).savePlaylist();
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception is printed and ignored. The value reached so far is still returned: if
            // the recent entry was removed and the playlist step then threw, the result is true.
            ex.printStackTrace();
        }
        return checkDelete;
    }

    @Override
    protected void onPostExecute(Boolean isDelete) {
        super.onPostExecute(isDelete);
        // Runs on the main thread. The listener is called without a null check.
        onListenerDeleteRecently.onDeleteRecently(isDelete);
    }

    public interface OnListenerDeleteRecently {
        void onDeleteRecently(boolean isDelete);
    }
}
