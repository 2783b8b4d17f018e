/*
 * Shows background themes as RecyclerView rows and forwards taps on them. A short click reports
 * the theme and its bound position, and a long click reports only the theme. Both go to an
 * OnListenerItemTheme that must be set before the first tap.
 */
package com.fenberen.iplayer.forphonex.adapter_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.model_phonex.BackgroundThemePhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.ThemeViewHolderIPlayerPhoneX;

import java.util.ArrayList;

public class ThemeAdapterIPlayerPhoneX extends RecyclerView.Adapter<ThemeViewHolderIPlayerPhoneX> {
    private ArrayList<BackgroundThemePhoneX> arrayList;
    /**
     * Null until the setter is called. Both click handlers use it without a check.
     */
    private OnListenerItemTheme onListenerItemTheme;

    public void setOnListenerItemTheme(OnListenerItemTheme onListenerItemTheme) {
        this.onListenerItemTheme = onListenerItemTheme;
    }

    public ThemeAdapterIPlayerPhoneX(ArrayList<BackgroundThemePhoneX> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public ThemeViewHolderIPlayerPhoneX onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_iplayer_phonex, parent, false);
        return new ThemeViewHolderIPlayerPhoneX(v);
    }

    @Override
    public void onBindViewHolder(final ThemeViewHolderIPlayerPhoneX holder, final int position) {
        final BackgroundThemePhoneX backgroundTheme = arrayList.get(position);
        holder.setUpViewHolder(backgroundTheme);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound.
                onListenerItemTheme.onClickItemTheme(backgroundTheme, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onListenerItemTheme.onLongClickItemTheme(backgroundTheme);
                // Returning true marks the long click as handled, so Android does not also fire
                // the short click listener when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnListenerItemTheme {
        void onClickItemTheme(BackgroundThemePhoneX backgroundTheme, int pos);

        void onLongClickItemTheme(BackgroundThemePhoneX backgroundTheme);
    }

}
