/*
 * Finds the number text, the song-name text and a divider in the row layout, and applies the
 * theme's line and title colors once at construction. It sets no row content itself.
 */
package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

/**
 * Row holder for a song in a detail list; callers fill the number and name through the
 * getters.
 */
public class DetailAlbumArtistViewHolderIPlayerPhoneX extends RecyclerView.ViewHolder {
    private TextIOSMediumIPlayerPhoneX txtNumber;
    private TextIOSMediumIPlayerPhoneX txtNameSong;
    private View view;

    public DetailAlbumArtistViewHolderIPlayerPhoneX(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    private void initViews(View view) {
        txtNumber = (TextIOSMediumIPlayerPhoneX) view.findViewById(R.id.txt_number);
        // The song-name field is bound to the view whose id is txt_name_artist, so renaming that
        // id in the layout breaks this lookup.
        txtNameSong = (TextIOSMediumIPlayerPhoneX) view.findViewById(R.id.txt_name_artist);
        // The field named view is shadowed by the parameter of the same name here, which is why
        // both lines use the this. prefix.
        this.view = view.findViewById(R.id.view);
        this.view.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        txtNameSong.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
    }

    public TextIOSMediumIPlayerPhoneX getTxtNumber() {
        return txtNumber;
    }

    public TextIOSMediumIPlayerPhoneX getTxtNameSong() {
        return txtNameSong;
    }
}
