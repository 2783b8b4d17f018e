/*
 * Shows a list of songs as RecyclerView rows that can be dragged to reorder and dismissed to
 * remove. A touch-down on a row's drag handle asks mDragStartListener to start a drag. The touch
 * helper then calls onItemMove or onItemDismiss, which edit items in place and report the change
 * through OnMoveSuccess. A row click hands the song, its position and the whole list to
 * onClickSongPlay. items is the caller's own list, held by reference, so the caller sees these
 * edits. setOnMoveSuccess must be called before the first move or dismiss.
 */
package com.fenberen.iplayer.forphonex.adapter_phonex;

import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.callback_phonex.OnStartDragListenerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.helper_phonex.ItemTouchHelperAdapterIPlayer;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.SongPlayingViewHolderIPlayerPhoneX;

import java.util.ArrayList;

public class SongPlayingAdapterIPlayerPhoneX extends RecyclerView.Adapter<SongPlayingViewHolderIPlayerPhoneX> implements ItemTouchHelperAdapterIPlayer {
    /**
     * The list passed to the constructor, not a copy, so reorders and removals here change the
     * caller's list too.
     */
    private ArrayList<SongIPlayerPhoneX> items;
    /**
     * Handed unchanged to every view holder on bind.
     */
    private SongPlayingViewHolderIPlayerPhoneX.OnDragSuccess onDragSuccess;
    private OnStartDragListenerIPlayerPhoneX mDragStartListener;

    /**
     * Null until setOnClickSongPlay is called.
     */
    private OnClickItemSongRecyclerViewIPlayerPhoneX onClickSongPlay;

    public SongPlayingAdapterIPlayerPhoneX(OnStartDragListenerIPlayerPhoneX dragStartListener, ArrayList<SongIPlayerPhoneX> arrayList, SongPlayingViewHolderIPlayerPhoneX.OnDragSuccess onDragSuccess) {
        items = arrayList;
        this.mDragStartListener = dragStartListener;
        this.onDragSuccess = onDragSuccess;
    }

    @Override
    public SongPlayingViewHolderIPlayerPhoneX onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_add_playlist_iplayer_phonex, parent, false);
        return new SongPlayingViewHolderIPlayerPhoneX(v);
    }

    @Override
    public void onBindViewHolder(final SongPlayingViewHolderIPlayerPhoneX holder, final int position) {
        final SongIPlayerPhoneX song = items.get(position);
        holder.setupViewHolder(song);
        holder.getImgDrag().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down event starts a drag. Returning true consumes every touch on the
                // handle, so those touches are not passed on to the row.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return true;
            }
        });
        holder.setOnDragSuccess(onDragSuccess);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's current position in items, not the one it was bound at, which a move
                // or removal not yet rebound leaves behind. onClickSongPlay must be set before the
                // first click.
                onClickSongPlay.onClickItemSong(song, holder.getAdapterPosition(), MainActivityIPlayerPhoneX.TYPE_NOT_CHANGE_SONG, -1, items);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove, then insert at the target index. For example, moving from 0 to 2 in [A,B,C]
        // gives [B,C] and then [B,C,A]. This works in both directions because toPosition is an
        // index in the list after the move.
        SongIPlayerPhoneX prev = items.remove(fromPosition);
        items.add(toPosition, prev);
        // Called without a null check, so a listener must be set before any drag.
        onMoveSuccess.onItemMove(fromPosition, toPosition);
    }

    public void setOnClickSongPlay(OnClickItemSongRecyclerViewIPlayerPhoneX onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }

    @Override
    public void onItemDismiss(int position) {
        // The list shrinks by one here, before the listener is told which index went.
        items.remove(position);
        onMoveSuccess.onRemoveItem(position);
    }

    /**
     * Null until setOnMoveSuccess. Both onItemMove and onItemDismiss call it directly.
     */
    private OnMoveSuccess onMoveSuccess;

    public void setOnMoveSuccess(OnMoveSuccess onMoveSuccess) {
        this.onMoveSuccess = onMoveSuccess;
    }

    public interface OnMoveSuccess {
        void onItemMove(int fromPosition, int toPosition);

        void onRemoveItem(int position);
    }
}
