/*
 * Lays out search results as exactly three rows, one each for songs, albums and artists. Each
 * row's view holder receives a whole category list to show rather than a single item. The three
 * click listeners are given to the view holders when they are created, so taps inside a category
 * go to the same callbacks the song, album and artist adapters use.
 */
package com.fenberen.iplayer.forphonex.adapter_phonex;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.AlbumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.ArtistIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.SearchViewHolderIPlayerPhoneX;

import java.util.ArrayList;

public class SearchAdapterIPlayerPhoneX extends RecyclerView.Adapter<SearchViewHolderIPlayerPhoneX> {
    private OnClickItemSongRecyclerViewIPlayerPhoneX onClickItemSongRecyclerView;
    private ArrayList<SongIPlayerPhoneX> arraySongs;
    private ArrayList<AlbumIPlayerPhoneX> arrAlbums;
    private ArrayList<ArtistIPlayerPhoneX> arrayArtist;
    /**
     * Reusing the album and artist adapter listener types lets one screen handle clicks from
     * search results and from the normal lists through a single implementation.
     */
    private AlbumAdapterIPlayerPhoneX.OnListenerItemAlbum onListenerItemAlbum;
    private ArtistAdapterIPlayerPhoneX.OnClickItemArtists onClickItemArtists;

    public SearchAdapterIPlayerPhoneX(ArrayList<SongIPlayerPhoneX> arraySongs,
                                      ArrayList<AlbumIPlayerPhoneX> arrAlbums,
                                      ArrayList<ArtistIPlayerPhoneX> arrayArtist,
                                      OnClickItemSongRecyclerViewIPlayerPhoneX onClickItemSongRecyclerView,
                                      AlbumAdapterIPlayerPhoneX.OnListenerItemAlbum onListenerItemAlbum,
                                      ArtistAdapterIPlayerPhoneX.OnClickItemArtists onClickItemArtists) {
        this.arraySongs = arraySongs;
        this.arrAlbums = arrAlbums;
        this.arrayArtist = arrayArtist;
        this.onClickItemSongRecyclerView = onClickItemSongRecyclerView;
        this.onListenerItemAlbum = onListenerItemAlbum;
        this.onClickItemArtists = onClickItemArtists;
    }

    @NonNull
    @Override
    public SearchViewHolderIPlayerPhoneX onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_iplayer_phonex,parent,false);
        // Every view holder gets all three listeners, because any recycled holder may later be
        // bound to any of the three rows.
        return new SearchViewHolderIPlayerPhoneX(view, onClickItemSongRecyclerView, onListenerItemAlbum, onClickItemArtists);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolderIPlayerPhoneX holder, int position) {
        // Row 0 shows songs, row 1 albums, row 2 artists
        if (position == 0) {
            // The category lists are passed by reference, so the caller's changes appear on the
            // next rebind.
            holder.setUpHolderSong(arraySongs);
        } else if (position == 1) {
            holder.setUpHolderAlbum(arrAlbums);
        } else {
            // Since the item count is fixed at 3, this branch only ever runs for position 2.
            holder.setUpHolderArtist(arrayArtist);
        }
    }

    @Override
    public int getItemCount() {
        // There are always three rows, whatever the list sizes, so an empty category still gets
        // its row and receives an empty list.
        return 3;
    }
}
