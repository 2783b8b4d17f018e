package com.fenberen.iplayer.forphonex.adapter_phonex;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.HeaderViewAppBarHolderIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.HeaderViewHolderIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.SongAddPlaylistViewHolderIPlayerPhoneX;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

/**
 * All songs with a sticky letter header per section. Row 0 of rows is the marker of the list's
 * title row; the songs follow, so the song at adapter position p is songs[p - 1]. Sections are the
 * first letter of the title (typeSort 0) or of the artist (typeSort 1); anything but a letter goes
 * under '#'. Both lists are the caller's, kept in step by it.
 */
public class SongAllAdapterDemoIPlayerPhoneX extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<HeaderViewHolderIPlayerPhoneX> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_SONG = 1;

    private ArrayList<Object> rows;
    private ArrayList<SongIPlayerPhoneX> songs;
    private int typeSort;
    private OnClickItemSongRecyclerViewIPlayerPhoneX onClickSongPlay;

    public SongAllAdapterDemoIPlayerPhoneX(ArrayList<Object> rows, ArrayList<SongIPlayerPhoneX> songs, int typeSort) {
        this.rows = rows;
        this.songs = songs;
        this.typeSort = typeSort;
    }

    public void setOnClickSongPlay(OnClickItemSongRecyclerViewIPlayerPhoneX onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }

    public void setTypeSort(int typeSort) {
        // This only stores the value. Headers and section lookups change once rows are rebound or
        // redrawn.
        this.typeSort = typeSort;
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not a SongIPlayerPhoneX is drawn as the title row, whatever object it
        // is.
        return rows.get(position) instanceof SongIPlayerPhoneX ? TYPE_SONG : TYPE_TITLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TITLE) {
            View view = inflater.inflate(R.layout.item_header_iplayer_phonex, parent, false);
            return new HeaderViewAppBarHolderIPlayerPhoneX(view);
        }
        View view = inflater.inflate(R.layout.item_song_add_playlist_iplayer_phonex, parent, false);
        return new SongAddPlaylistViewHolderIPlayerPhoneX(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewAppBarHolderIPlayerPhoneX) {
            // The title row scrolls with the list; the screen shows its own title once it is gone.
            ((HeaderViewAppBarHolderIPlayerPhoneX) holder).getTxtTitle().setText(R.string.item_library_song);
            return;
        }
        // The position indexes rows, not songs. The row holds the same song as songs[position - 1]
        // only while the caller keeps both lists in step.
        final SongIPlayerPhoneX song = (SongIPlayerPhoneX) rows.get(position);
        SongAddPlaylistViewHolderIPlayerPhoneX songHolder = (SongAddPlaylistViewHolderIPlayerPhoneX) holder;
        songHolder.setupViewHolder(song);
        // The row layout is shared with the playlist editor; its remove and drag icons have no use
        // here.
        songHolder.getImgRemove().setVisibility(View.GONE);
        songHolder.getImgDrag().setVisibility(View.GONE);
        // The listener is called without a null check, so setOnClickSongPlay must run before any
        // row can be tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TYPE_ALL_SONG tells the listener the position counts the title row, so it plays
                // songs[position - 1] with all songs as the queue.
                onClickSongPlay.onClickItemSong(song, position, MainActivityIPlayerPhoneX.TYPE_ALL_SONG, -1, songs);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onClickSongPlay.onLongClickItemSong(song, position, MainActivityIPlayerPhoneX.TYPE_ALL_SONG);
                // Consumed, so the long press opens the song menu without also playing the song.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * The section letter is the header id; the title row has none (-1), so no header is drawn for
     * it.
     */
    @Override
    public long getHeaderId(int position) {
        if (!(rows.get(position) instanceof SongIPlayerPhoneX)) {
            return -1;
        }
        return getSection((SongIPlayerPhoneX) rows.get(position));
    }

    @Override
    public HeaderViewHolderIPlayerPhoneX onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_iplayer_phonex, parent, false);
        return new HeaderViewHolderIPlayerPhoneX(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolderIPlayerPhoneX holder, int position) {
        // The cast assumes a song row. Only the title row lacks a header id.
        holder.setUpViewHolder(getSection((SongIPlayerPhoneX) rows.get(position)));
    }

    /**
     * Adapter position of the first song in the section of the given letter ("#" for songs that
     * do not start with a letter), or -1 when no song is in it.
     */
    public int getPositionForSection(String section) {
        // The first character is upper-cased, so "a" and "A" find the same section. An empty
        // string throws.
        char letter = Character.toUpperCase(section.charAt(0));
        for (int i = 0; i < rows.size(); i++) {
            // This returns the first matching row in list order. That row is the section's start
            // only when rows are sorted by the same key typeSort picks.
            if (rows.get(i) instanceof SongIPlayerPhoneX && getSection((SongIPlayerPhoneX) rows.get(i)) == letter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Upper-cased first letter of the title or artist, as sorted; '#' for anything else.
     */
    private char getSection(SongIPlayerPhoneX song) {
        // typeSort 1 takes the artist; any other value takes the title.
        String name = typeSort == 1 ? song.getArtistSong() : song.getNameSong();
        // Character.isLetter accepts letters of any script. "9 Crimes" goes under '#', but
        // "éclair" gets its own 'É' section, outside A-Z.
        if (name.isEmpty() || !Character.isLetter(name.charAt(0))) {
            return '#';
        }
        return Character.toUpperCase(name.charAt(0));
    }
}
