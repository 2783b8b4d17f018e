/*
 * Shows albums in a RecyclerView, one inflated album row per list entry, and sends taps and long
 * presses on a row to one listener that the caller sets. The adapter keeps a reference to the
 * caller's list rather than a copy, so changes the caller makes to that list appear after the
 * RecyclerView rebinds. The typeSearch value fixed at construction is passed back unchanged with
 * every tap, so the listener can tell which kind of list the album came from.
 */
package com.fenberen.iplayer.forphonex.adapter_phonex;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.model_phonex.AlbumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.AlbumViewHolderIPlayerPhoneX;

import java.util.ArrayList;

public class AlbumAdapterIPlayerPhoneX extends RecyclerView.Adapter<AlbumViewHolderIPlayerPhoneX> {
    private ArrayList<AlbumIPlayerPhoneX> arrAlbums;

    /**
     * This must be set through setOnListenerItemAlbum before any row can be tapped, because both
     * row handlers call it directly.
     */
    private OnListenerItemAlbum onListenerItemAlbum;
    private int typeSearch;

        public interface OnListenerItemAlbum {
            void onClickItemAlbum(AlbumIPlayerPhoneX album, int position, int typeSearch);
            void onLongClickItemAlbum(AlbumIPlayerPhoneX album, int position);
        }

        public void setOnListenerItemAlbum(OnListenerItemAlbum onListenerItemAlbum) {
            this.onListenerItemAlbum = onListenerItemAlbum;
        }

        public AlbumAdapterIPlayerPhoneX(ArrayList<AlbumIPlayerPhoneX> arrAlbums, int typeSearch) {
            this.arrAlbums = arrAlbums;
            this.typeSearch = typeSearch;
        }

        @NonNull
        @Override
        public AlbumViewHolderIPlayerPhoneX onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_iplayer_phonex,parent,false);
            return new AlbumViewHolderIPlayerPhoneX(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AlbumViewHolderIPlayerPhoneX holder, int position) {
            // The album and position are captured at bind time, so a tap reports the values the
            // row had when it was last bound.
            AlbumIPlayerPhoneX album = arrAlbums.get(position);
            holder.setUpViewHolder(album);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onListenerItemAlbum.onClickItemAlbum(album, position, typeSearch);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onListenerItemAlbum.onLongClickItemAlbum(album, position);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrAlbums.size();
        }
    }
