package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

/**
 * Grid cell holder for a recently played song, in the album cell layout; the adapter fills the
 * views through the getters.
 */
public class RecentlyViewHolderIPlayerPhoneX extends RecyclerView.ViewHolder {
    private ImageView imgAlbum;
    private TextView txtName;
    private TextView txtArtist;

    public RecentlyViewHolderIPlayerPhoneX(View itemView) {
        super(itemView);
        imgAlbum = (ImageView) itemView.findViewById(R.id.img_song);
        txtName = (TextView) itemView.findViewById(R.id.txt_name);
        txtArtist = (TextView) itemView.findViewById(R.id.txt_artist);
        txtName.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtArtist.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
    }

    public ImageView getImgAlbum() {
        return imgAlbum;
    }

    public TextView getTxtName() {
        return txtName;
    }

    public TextView getTxtArtist() {
        return txtArtist;
    }
}
