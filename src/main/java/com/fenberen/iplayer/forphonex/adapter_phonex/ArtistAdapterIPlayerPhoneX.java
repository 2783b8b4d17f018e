/*
 * Shows artists in a RecyclerView with one inflated artist row per entry, and sends taps and long
 * presses on a row to a single listener. It holds the caller's list by reference, so the caller's
 * later edits appear on the next rebind. The typeSearch value given at construction goes back with
 * each tap so the receiver can tell which list was used.
 */
package com.fenberen.iplayer.forphonex.adapter_phonex;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.model_phonex.ArtistIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.ArtistViewHolderIPlayerPhoneX;

import java.util.ArrayList;

public class ArtistAdapterIPlayerPhoneX extends RecyclerView.Adapter<ArtistViewHolderIPlayerPhoneX> {

    private ArrayList<ArtistIPlayerPhoneX> items;

    /**
     * This field is public, so it can also be assigned directly instead of through
     * setOnClickItemArtists. It must be non-null before any tap.
     */
    public OnClickItemArtists onClickItemArtists;

    private int typeSearch;

    public interface OnClickItemArtists {
        void onClickItemArtists(ArtistIPlayerPhoneX artist, int position, int typeSearch);
        void onLongClickItemArtists(ArtistIPlayerPhoneX artist, int position);
    }

    public void setOnClickItemArtists(OnClickItemArtists onClickItemArtists) {
        this.onClickItemArtists = onClickItemArtists;
    }

    public ArtistAdapterIPlayerPhoneX(ArrayList<ArtistIPlayerPhoneX> items, int typeSearch) {
        this.items = items;
        this.typeSearch = typeSearch;
    }

    @NonNull
    @Override
    public ArtistViewHolderIPlayerPhoneX onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewArtist =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist_iplayer_phonex,parent,false);
        return new ArtistViewHolderIPlayerPhoneX(viewArtist);
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistViewHolderIPlayerPhoneX holder, int position) {
        // The artist and position are fixed when the row is bound, and the click handlers below
        // close over these values.
        ArtistIPlayerPhoneX artist = items.get(position);
        holder.handlerItemView(artist);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemArtists.onClickItemArtists(artist, position, typeSearch);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press reports only the artist and position, without typeSearch.
                onClickItemArtists.onLongClickItemArtists(artist, position);
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
