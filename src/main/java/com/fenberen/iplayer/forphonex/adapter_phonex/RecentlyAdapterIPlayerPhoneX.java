package com.fenberen.iplayer.forphonex.adapter_phonex;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.RecentlyIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.RecentlyViewHolderIPlayerPhoneX;

import java.util.ArrayList;

/**
 * Shows recently played entries using the album row layout, with each entry's song as the data.
 */
public class RecentlyAdapterIPlayerPhoneX extends RecyclerView.Adapter<RecentlyViewHolderIPlayerPhoneX> {
    private ArrayList<RecentlyIPlayerPhoneX> recentlyList;
    private OnClickItemSongRecyclerViewIPlayerPhoneX onClickSongPlay;
    private ArrayList<SongIPlayerPhoneX> arrayList;

    public void setOnClickSongPlay (OnClickItemSongRecyclerViewIPlayerPhoneX onClickSongPlay) {
            this.onClickSongPlay = onClickSongPlay;
        }
    /**
     * Builds a separate song list in the same order as recentlyList, so index i in both lists refers
     * to the same entry.
     */
    public RecentlyAdapterIPlayerPhoneX(ArrayList<RecentlyIPlayerPhoneX> recentlyList) {
        this.recentlyList = recentlyList;
        arrayList = new ArrayList<>();
        for (int i = 0; i < recentlyList.size(); i++) {
            arrayList.add(recentlyList.get(i).getSong());
        }
    }

    @NonNull
    @Override
    public RecentlyViewHolderIPlayerPhoneX onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_iplayer_phonex,parent,false);
        return new RecentlyViewHolderIPlayerPhoneX(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentlyViewHolderIPlayerPhoneX holder, final int position) {
        final SongIPlayerPhoneX song = recentlyList.get(position).getSong();
        holder.getTxtName().setText(song.getNameSong());
        holder.getTxtArtist().setText(song.getArtistSong());
        // Glide loads the cover for this row's view; a failed load shows the album error drawable.
        Glide.with(holder.itemView.getContext()).load(song.getImageSong()).error(R.drawable.ic_error_album_iplayer_phonex).into(holder.getImgAlbum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TYPE_SONG_RECENTLY marks the source; the whole song list is passed so playback can
                // move on from the tapped song.
                onClickSongPlay.onClickItemSong(song, position, MainActivityIPlayerPhoneX.TYPE_SONG_RECENTLY,-1, arrayList);
            }
        });
    }
        @Override
        public int getItemCount() {
            return recentlyList.size();
        }

    /**
     * Replaces only the song list handed to clicks; the rows still come from recentlyList, so both
     * must stay the same length and order.
     */
    public void updateData(ArrayList<SongIPlayerPhoneX> arraySong) {
        this.arrayList.clear();
        this.arrayList.addAll(arraySong);
        notifyDataSetChanged();
    }
}
