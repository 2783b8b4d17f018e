package com.fenberen.iplayer.forphonex.adapter_phonex;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.SongAddViewHolderIPlayerPhoneX;

import java.util.ArrayList;

/**
 * Song picker list of the add-songs dialog: a tap ticks or unticks a song, shown by the add icon,
 * and reports the position so the dialog can keep its own list of picks.
 */
public class SongAddDialogAdapterIPlayerPhoneX extends RecyclerView.Adapter<SongAddViewHolderIPlayerPhoneX> {
    private ArrayList<SongIPlayerPhoneX> items;
    /**
     * Positions ticked so far; kept here so a row shows its tick again when it is bound again.
     */
    private ArrayList<Integer> listSelected;
    private OnClickItemSongDialog onClickItemSongDialog;

    public interface OnClickItemSongDialog {
        /**
         * position is the row's index in items, and it is the same value for a tick and an untick.
         */
        void onItemSelectedAdd(int position);
    }

    public void setOnClickItemSongDialog(OnClickItemSongDialog onClickItemSongDialog) {
        this.onClickItemSongDialog = onClickItemSongDialog;
    }

    public SongAddDialogAdapterIPlayerPhoneX(ArrayList<SongIPlayerPhoneX> items) {
        // The list is kept by reference. Ticks are stored as positions, so they stay correct only
        // while its order is unchanged.
        this.items = items;
        listSelected = new ArrayList<>();
    }

    @NonNull
    @Override
    public SongAddViewHolderIPlayerPhoneX onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_add_iplayer_phonex, parent, false);
        return new SongAddViewHolderIPlayerPhoneX(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SongAddViewHolderIPlayerPhoneX holder, final int position) {
        holder.setupViewHolder(items.get(position));
        if (listSelected.contains(position)) {
            holder.getImgAdd().setVisibility(View.VISIBLE);
        }
        // remove(Integer.valueOf(position)) removes by value; remove(int) would treat position as
        // an index and drop the wrong entry or throw.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the dialog's: a second tap on a song unticks it.
                if (listSelected.remove(Integer.valueOf(position))) {
                    holder.getImgAdd().setVisibility(View.INVISIBLE);
                } else {
                    listSelected.add(position);
                    holder.getImgAdd().setVisibility(View.VISIBLE);
                }
                // Called on every tap, tick and untick alike; the callback carries no tick state.
                onClickItemSongDialog.onItemSelectedAdd(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
