package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


/**
 * Grid cell holder for a recently played song, in the album cell layout; the adapter fills the
 * views through the getters.
 */
public class RecentlyViewHolderIPlayerPhoneX extends AlbumViewHolderIPlayerPhoneX {

    public RecentlyViewHolderIPlayerPhoneX(View itemView) {
        super(itemView);
    }

    /**
     * The inherited fields are package-private, so callers outside viewholder_phonex reach the
     * views only through these getters.
     */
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
