/*
 * Binds a library menu row. The constructor finds the name text, the more icon and the divider and
 * tints the divider once. setUpViewHolder then sets the name and its color on each bind. The name
 * and icon fields are public, so the adapter reaches them directly.
 */
package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.LibraryModelIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

public class LibraryViewHolderIPlayerPhoneX extends RecyclerView.ViewHolder {
    public TextIOSMediumIPlayerPhoneX txtNameLibrary;
    public ImageView imgMore;
    private View viewLine;

    public LibraryViewHolderIPlayerPhoneX(View itemView) {
        super(itemView);
        imgMore = itemView.findViewById(R.id.img_detail);
        viewLine = itemView.findViewById(R.id.line_library);
        txtNameLibrary = (TextIOSMediumIPlayerPhoneX) itemView.findViewById(R.id.txt_name_library);
        viewLine.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
    }

    public void setUpViewHolder(LibraryModelIPlayerPhoneX libraryModelIPlayer) {
        txtNameLibrary.setText(libraryModelIPlayer.getNameLibrary());
        // The text color is reapplied on every bind and uses the theme's music color, not the
        // title color.
        txtNameLibrary.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
    }
}
