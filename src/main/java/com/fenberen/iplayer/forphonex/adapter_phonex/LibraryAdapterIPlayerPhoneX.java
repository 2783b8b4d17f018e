/*
 * Shows library entries as rows in a RecyclerView and reports taps to a listener. Each row is
 * filled by its view holder from the model at that index. A tap gives the listener only the row
 * index, not the entry itself.
 */
package com.fenberen.iplayer.forphonex.adapter_phonex;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.model_phonex.LibraryModelIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.LibraryViewHolderIPlayerPhoneX;

import java.util.ArrayList;

public class LibraryAdapterIPlayerPhoneX extends RecyclerView.Adapter<LibraryViewHolderIPlayerPhoneX> {
    private ArrayList<LibraryModelIPlayerPhoneX> arrayList;
    private OnClickItemLibrary onClickItemLibrary;

    public interface OnClickItemLibrary {
        /**
         * Only the index is delivered, so the receiver needs its own list in the same order to
         * find out which entry was tapped.
         */
        void onClickItemLibrary(int position);
    }

    public void setOnClickItemLibrary(OnClickItemLibrary onClickItemLibrary) {
        this.onClickItemLibrary = onClickItemLibrary;
    }


    public LibraryAdapterIPlayerPhoneX(ArrayList<LibraryModelIPlayerPhoneX> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public LibraryViewHolderIPlayerPhoneX onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_iplayer_phonex,parent,false);
        return new LibraryViewHolderIPlayerPhoneX(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LibraryViewHolderIPlayerPhoneX holder, final int position) {
        // The view holder's setUpViewHolder does all the row filling, and this adapter sets no
        // views itself.
        holder.setUpViewHolder(arrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, not a fresh adapter position read
                // at the moment of the tap.
                onClickItemLibrary.onClickItemLibrary(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
