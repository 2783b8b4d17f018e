/*
 * Binds a song row in an editable playlist and takes part in drag reordering through
 * ItemTouchHelperViewHolderIPlayer. onItemSelected tints the row light gray while it is held, and
 * onItemClear removes the tint on release. Unlike the playing-queue row, theme colors are applied
 * on every setupViewHolder call rather than once at construction. The remove and drag icons are
 * private and exposed by getters.
 */
package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.helper_phonex.ItemTouchHelperViewHolderIPlayer;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

public class SongAddPlaylistViewHolderIPlayerPhoneX extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolderIPlayer {
    public ImageView imageSong;
    private ImageView imgRemove;
    private ImageView imgDrag;
    public TextView txtName;
    public TextView txtArtist;
    public View line;


    public SongAddPlaylistViewHolderIPlayerPhoneX(View itemView) {
        super(itemView);
        imageSong = itemView.findViewById(R.id.img_song);
        imgRemove = itemView.findViewById(R.id.img_remove_song);
        imgDrag = itemView.findViewById(R.id.img_drag);
        txtName = itemView.findViewById(R.id.txt_name);
        txtArtist = itemView.findViewById(R.id.txt_artist);
        line = itemView.findViewById(R.id.view);
    }

    public void setupViewHolder(SongIPlayerPhoneX songIPlayer) {
        // A cover that fails to load falls back to the error song drawable.
        Glide.with(itemView.getContext())
                .load(songIPlayer.getImageSong())
                .error(R.drawable.ic_error_song_iplayer_phonex)
                .into(imageSong);
        txtName.setText(songIPlayer.getNameSong());
        txtArtist.setText(songIPlayer.getArtistSong());
        txtName.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        // The artist text reuses the line color, so the artist name and the divider share one
        // theme color.
        txtArtist.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        line.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
    }

    public ImageView getImgRemove() {
        return imgRemove;
    }

    public ImageView getImgDrag() {
        return imgDrag;

    }

    @Override
    public void onItemSelected() {
        // The light gray is fixed and not taken from the theme.
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Setting the background to transparent clears the drag highlight even
     * when the row started with a different background.
     */
    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }
}
