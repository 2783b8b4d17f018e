package com.fenberen.iplayer.forphonex.adapter_phonex;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.fragment_phonex.SearchFragmentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.SongAddPlaylistViewHolderIPlayerPhoneX;

import java.util.ArrayList;

/**
 * Lists the songs found by a search: cover, title and artist; a tap plays the song with the found
 * songs as the queue.
 */
public class SongAdapterIPlayerPhoneX extends RecyclerView.Adapter<SongAddPlaylistViewHolderIPlayerPhoneX> {
    private ArrayList<SongIPlayerPhoneX> items;
    private OnClickItemSongRecyclerViewIPlayerPhoneX onClickSongPlay;

    public SongAdapterIPlayerPhoneX(ArrayList<SongIPlayerPhoneX> items) {
        // The list is kept by reference, not copied. The same list is passed on as the queue when
        // a row is tapped, and changes to it need a notify call.
        this.items = items;
    }

    @NonNull
    @Override
    public SongAddPlaylistViewHolderIPlayerPhoneX onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_add_playlist_iplayer_phonex, parent, false);
        return new SongAddPlaylistViewHolderIPlayerPhoneX(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SongAddPlaylistViewHolderIPlayerPhoneX holder, final int position) {
        // position is captured at bind time, and the click sends that value, not
        // getAdapterPosition.
        final SongIPlayerPhoneX song = items.get(position);
        holder.setupViewHolder(song);
        // The row layout is shared with the playlist editor; its remove and drag icons have no use
        // here.
        holder.getImgRemove().setVisibility(View.GONE);
        holder.getImgDrag().setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 is a list without a header row, so position is the queue index; search
                // type TYPE_SEARCH makes the listener save the search text to the recent searches.
                onClickSongPlay.onClickItemSong(song, position, 0, SearchFragmentIPlayerPhoneX.TYPE_SEARCH, items);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // kindOfView is 0 again, and position goes into the listener's idSong parameter.
                onClickSongPlay.onLongClickItemSong(song, position, 0);
                // Consumed, so the long press opens the song menu without also playing the song.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Must be set before any row is tapped or long-pressed, because both listeners call it with no
     * null check.
     */
    public void setOnClickSongPlay(OnClickItemSongRecyclerViewIPlayerPhoneX onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }
}
