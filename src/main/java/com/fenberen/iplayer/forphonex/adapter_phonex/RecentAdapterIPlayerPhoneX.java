/*
 * Shows recent entries as rows, with each row filled by its view holder. Taps are reported to a
 * listener as a row index only. The adapter keeps the caller's list by reference and never changes
 * it.
 */
package com.fenberen.iplayer.forphonex.adapter_phonex;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.model_phonex.RecentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.RecentViewHolderIPlayerPhoneX;

import java.util.ArrayList;

public class RecentAdapterIPlayerPhoneX extends RecyclerView.Adapter<RecentViewHolderIPlayerPhoneX>{
    private ArrayList<RecentIPlayerPhoneX> arrayList;
    private OnListenerRecent onListenerRecent;

    public interface OnListenerRecent {
        /**
         * Only the index is passed, so the receiver has to look the entry up in a list kept in the
         * same order.
         */
        void onClickRecent(int position);
    }

    public void setOnListenerRecent(OnListenerRecent onListenerRecent) {
        this.onListenerRecent = onListenerRecent;
    }

    public RecentAdapterIPlayerPhoneX(ArrayList<RecentIPlayerPhoneX> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public RecentViewHolderIPlayerPhoneX onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_iplayer_phonex,parent,false);
        return new RecentViewHolderIPlayerPhoneX(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecentViewHolderIPlayerPhoneX holder, final int position) {
        // All view setup happens in the view holder.
        holder.setUpViewHolder(arrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This must be set through setOnListenerRecent before any tap, because the call
                // has no null check.
                onListenerRecent.onClickRecent(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
