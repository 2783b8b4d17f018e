/*
 * Shows the songs of one album or artist as numbered rows and sends taps and long presses to a
 * shared song-click callback. The adapter never changes its song list and reads rows straight from
 * it. On a tap it passes the whole list along with the tapped song, so the receiver can work on
 * the songs around it.
 */
package com.fenberen.iplayer.forphonex.adapter_phonex;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.DetailAlbumArtistViewHolderIPlayerPhoneX;

import java.util.ArrayList;

public class DetailAlbumArtistAdapterIPlayerPhoneX extends RecyclerView.Adapter<DetailAlbumArtistViewHolderIPlayerPhoneX> {

    private ArrayList<SongIPlayerPhoneX> items;
    private OnClickItemSongRecyclerViewIPlayerPhoneX onClickSongPlay;
    /**
     * This value is passed through untouched as the type argument of both callbacks.
     */
    private int type;

    public DetailAlbumArtistAdapterIPlayerPhoneX(ArrayList<SongIPlayerPhoneX> items, int type) {
        this.items = items;
        this.type = type;
    }

    @NonNull
    @Override
    public DetailAlbumArtistViewHolderIPlayerPhoneX onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewArtist =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_detail_album_artist_iplayer_phonex,parent,false);
        return new DetailAlbumArtistViewHolderIPlayerPhoneX(viewArtist);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailAlbumArtistViewHolderIPlayerPhoneX holder, int position) {
        final SongIPlayerPhoneX song = items.get(position);
        holder.getTxtNameSong().setText(song.getNameSong());
        // Numbering starts at 1, so position 0 shows "1" and position 4 shows "5". Adding an empty
        // string turns the int into text.
        holder.getTxtNumber().setText((position + 1) +"");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This adapter always sends -1 as the fourth argument. The full items list goes
                // with the song, so the receiver gets the tapped song at index position within it.
                onClickSongPlay.onClickItemSong(song, position, type,  -1, items);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onClickSongPlay.onLongClickItemSong(song, position,type);
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This must be called before rows are tapped, since both handlers use onClickSongPlay without
     * a null check.
     */
    public void setOnClickSongPlay (OnClickItemSongRecyclerViewIPlayerPhoneX onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }
}
