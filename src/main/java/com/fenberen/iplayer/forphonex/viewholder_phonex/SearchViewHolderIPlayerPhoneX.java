/*
 * Renders one section of a search results list. Each holder owns a bold title and a nested
 * RecyclerView, and the caller chooses the section by calling one of the three setUp methods with
 * that section's results. Each setUp call shows the title only for a non-empty list, builds a
 * fresh adapter over the list, installs a layout manager, and then gives the adapter the click
 * listener stored at construction. Because the nested RecyclerView is reused, a holder can turn
 * from songs into albums or artists on a later bind.
 */
package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.adapter_phonex.AlbumAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.adapter_phonex.ArtistAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.adapter_phonex.SongAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.fragment_phonex.SearchFragmentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.AlbumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.ArtistIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

import java.util.ArrayList;

public class SearchViewHolderIPlayerPhoneX extends RecyclerView.ViewHolder {
    private TextIOSBoldIPlayerPhoneX txtTitle;
    private RecyclerView recyclerView;
    /**
     * The three listeners are kept from construction until a setUp call hands the matching one to
     * the adapter it creates. The other two go unused for that bind.
     */
    private OnClickItemSongRecyclerViewIPlayerPhoneX onClickItemSongRecyclerView;
    private AlbumAdapterIPlayerPhoneX.OnListenerItemAlbum onListenerItemAlbum;
    private ArtistAdapterIPlayerPhoneX.OnClickItemArtists onClickItemArtists;

    public SearchViewHolderIPlayerPhoneX(View itemView,
                                         OnClickItemSongRecyclerViewIPlayerPhoneX onClickItemSongRecyclerView,
                                         AlbumAdapterIPlayerPhoneX.OnListenerItemAlbum onListenerItemAlbum,
                                         ArtistAdapterIPlayerPhoneX.OnClickItemArtists onClickItemArtists) {
        super(itemView);
        this.onClickItemSongRecyclerView = onClickItemSongRecyclerView;
        this.onListenerItemAlbum = onListenerItemAlbum;
        this.onClickItemArtists = onClickItemArtists;
        txtTitle = (TextIOSBoldIPlayerPhoneX) itemView.findViewById(R.id.title_song);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_song);
        txtTitle.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
    }

    public void setUpHolderSong(ArrayList<SongIPlayerPhoneX> songIPlayers) {
        // An empty list hides the title with INVISIBLE rather than GONE, so the header keeps its
        // space. The empty adapter is still installed, which clears any rows from an earlier
        // section.
        if (songIPlayers.size() > 0) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText("Songs");
        } else {
            txtTitle.setVisibility(View.INVISIBLE);
        }
        SongAdapterIPlayerPhoneX songAdapterIPlayer = new SongAdapterIPlayerPhoneX(songIPlayers);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Setting a new adapter replaces the one from any earlier bind, so the old section's
        // listener is no longer reached through this holder.
        recyclerView.setAdapter(songAdapterIPlayer);
        songAdapterIPlayer.setOnClickSongPlay(onClickItemSongRecyclerView);
    }

    public void setUpHolderAlbum(ArrayList<AlbumIPlayerPhoneX> albumIPlayers) {
        if (albumIPlayers.size() > 0) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText("Albums");
        } else {
            txtTitle.setVisibility(View.INVISIBLE);
        }
        // TYPE_SEARCH is handed back on album taps so the listener knows they came from search.
        AlbumAdapterIPlayerPhoneX albumAdapterIPlayer = new AlbumAdapterIPlayerPhoneX(albumIPlayers,
                SearchFragmentIPlayerPhoneX.TYPE_SEARCH);
        // Albums use a two-column grid, while songs and artists use a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(albumAdapterIPlayer);
        albumAdapterIPlayer.setOnListenerItemAlbum(onListenerItemAlbum);
    }

    public void setUpHolderArtist(ArrayList<ArtistIPlayerPhoneX> artistIPlayers) {
        if (artistIPlayers.size() > 0) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText("Artists");
        } else {
            txtTitle.setVisibility(View.INVISIBLE);
        }
        // As with albums, TYPE_SEARCH is echoed back in the artist adapter's click callbacks.
        ArtistAdapterIPlayerPhoneX artistAdapterIPlayer = new ArtistAdapterIPlayerPhoneX(artistIPlayers,
                SearchFragmentIPlayerPhoneX.TYPE_SEARCH);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(artistAdapterIPlayer);
        artistAdapterIPlayer.setOnClickItemArtists(onClickItemArtists);
    }
}
