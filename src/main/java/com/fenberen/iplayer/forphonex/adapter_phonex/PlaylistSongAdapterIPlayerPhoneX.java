/*
 * Shows playlists as rows, each with a separate "more" button. Each row sends taps to one of three
 * listener methods. The type given at construction decides what a row tap reports: either the
 * playlist entry with its index, or only the entry's date-added value. A tap on the "more" button
 * always sends the entry, whatever the type.
 */
package com.fenberen.iplayer.forphonex.adapter_phonex;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.model_phonex.PlaylistSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.PlaylistViewHolderIPlayerPhoneX;

import java.util.ArrayList;

/**
 * Playlist rows; what a tap does depends on the type of the playlist screen that made the adapter.
 */
public class PlaylistSongAdapterIPlayerPhoneX extends RecyclerView.Adapter<PlaylistViewHolderIPlayerPhoneX> {
    private ArrayList<PlaylistSongIPlayerPhoneX> arrayList;
    private OnClickPlaylistItem onClickPlaylistItem;
    /**
     * Only the value 1 is tested, so every other value, such as 0 or 2, behaves the same.
     */
    private int type;

    public interface OnClickPlaylistItem {
        void onClickItemPlaylist(PlaylistSongIPlayerPhoneX playlistSong, int position);
        void onClickItemPlaylistSongNull(String dateAdded);
        void onClickMorePlaylist(PlaylistSongIPlayerPhoneX playlistSong);
    }

    public void setOnClickPlaylistItem(OnClickPlaylistItem onClickPlaylistItem) {
        this.onClickPlaylistItem = onClickPlaylistItem;
    }

    public PlaylistSongAdapterIPlayerPhoneX(ArrayList<PlaylistSongIPlayerPhoneX> arrayList, int type) {
        this.arrayList = arrayList;
        this.type = type;
    }

    @NonNull
    @Override
    public PlaylistViewHolderIPlayerPhoneX onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist_iplayer_phonex,parent,false);
        return new PlaylistViewHolderIPlayerPhoneX(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistViewHolderIPlayerPhoneX holder, final int position) {
        holder.setupViewHolder(arrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With type 1, tapping row 2 calls onClickItemPlaylist(arrayList.get(2), 2). With
                // type 0, the same tap calls onClickItemPlaylistSongNull with that entry's
                // getDateAdded() string.
                if (type == 1) {
                    // The entry is read from the list when the tap happens, not when the row is
                    // bound, so the tap picks up whatever is at that index at that moment.
                    onClickPlaylistItem.onClickItemPlaylist(arrayList.get(position), position);
                } else {
                    onClickPlaylistItem.onClickItemPlaylistSongNull(arrayList.get(position).getDateAdded());
                }
            }
        });
        // The "more" button has its own listener, separate from the row tap, and fires for every
        // type.
        holder.getImgMorePlayList().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onClickPlaylistItem.onClickMorePlaylist(arrayList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }




}
