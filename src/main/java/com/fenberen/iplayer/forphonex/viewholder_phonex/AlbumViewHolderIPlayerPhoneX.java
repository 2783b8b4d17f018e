package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.model_phonex.AlbumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

/**
 * Grid cell holder for one album: the cover, the album name and its artist, coloured from the
 * current theme.
 */
public class AlbumViewHolderIPlayerPhoneX extends RecyclerView.ViewHolder {
    /**
     * Package-private so RecentlyViewHolderIPlayerPhoneX, a subclass in this package, can reach
     * the views directly.
     */
    ImageView imgAlbum;
    TextView txtName;
    TextView txtArtist;

    public AlbumViewHolderIPlayerPhoneX(View itemView) {
        super(itemView);
        imgAlbum = (ImageView) itemView.findViewById(R.id.img_song);
        txtName = (TextView) itemView.findViewById(R.id.txt_name);
        txtArtist = (TextView) itemView.findViewById(R.id.txt_artist);
        // Colours are read once, when the holder is built. setUpViewHolder does not set them, so a
        // bound holder keeps the colours of the theme it was created under.
        txtName.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtArtist.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
    }

    public void setUpViewHolder(AlbumIPlayerPhoneX album) {
        // An album without art, or whose art fails to load, shows the album error drawable.
        Glide.with(itemView.getContext())
                .load(album.getImageAlbum())
                .error(R.drawable.ic_error_album_iplayer_phonex)
                .into(imgAlbum);
        // Both texts are overwritten on every bind, so a recycled holder never keeps the previous
        // album's name.
        txtName.setText(album.getNameAlbum());
        txtArtist.setText(album.getNameArtistAlbum());
    }
}
