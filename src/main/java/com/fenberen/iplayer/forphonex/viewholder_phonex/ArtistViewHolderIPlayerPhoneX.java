/*
 * Binds one artist row in a RecyclerView. The constructor finds the circular image, the name text
 * and the divider once, and tints the divider and the name from the theme singleton. After that,
 * each handlerItemView call only loads the artist image through Glide and sets the name. Theme
 * colors are read at construction, so a holder built before a theme change keeps the colors it was
 * given.
 */
package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.model_phonex.ArtistIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArtistViewHolderIPlayerPhoneX extends RecyclerView.ViewHolder {
    private CircleImageView circleImageView;
    private TextView txtNameArtist;
    private View viewLine;

    public ArtistViewHolderIPlayerPhoneX(View itemView) {
        super(itemView);
        initViews(itemView);

    }

    private void initViews(View view) {
        circleImageView = (CircleImageView) view.findViewById(R.id.img_artists);
        txtNameArtist = (TextView) view.findViewById(R.id.txt_name_artist);
        viewLine = view.findViewById(R.id.view);
        viewLine.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        txtNameArtist.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
    }

    public void handlerItemView(ArtistIPlayerPhoneX artist) {
        // If the image fails to load, the error artist drawable is shown in its place.
        Glide.with(itemView.getContext())
                .load(artist.getLinkImage())
                .error(R.drawable.ic_error_artist_iplayer_phonex)
                .into(circleImageView);
        txtNameArtist.setText(artist.getNameArtist());
    }
}
