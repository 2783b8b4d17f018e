/*
 * Binds a song row in the now-playing queue, with drag reordering. The constructor finds the
 * views, applies theme colors once and hides the remove icon, and setupViewHolder loads the cover
 * and the text on each bind. When a drag ends, onItemClear clears the light-gray highlight set by
 * onItemSelected and then reports the finished drag through the OnDragSuccess listener.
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

public class SongPlayingViewHolderIPlayerPhoneX extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolderIPlayer {
    public ImageView imageSong;
    private ImageView imgRemove;
    private ImageView imgDrag;
    /**
     * This listener must be set through setOnDragSuccess before any drag ends, because onItemClear
     * calls it without a null check and throws if it is unset.
     */
    private OnDragSuccess onDragSuccess;
    public TextView txtName;
    public TextView txtArtist;
    public View line;


    public SongPlayingViewHolderIPlayerPhoneX(View itemView) {
        super(itemView);

        imageSong = itemView.findViewById(R.id.img_song);
        imgRemove = itemView.findViewById(R.id.img_remove_song);
        imgDrag = itemView.findViewById(R.id.img_drag);
        txtName = itemView.findViewById(R.id.txt_name);
        txtArtist = itemView.findViewById(R.id.txt_artist);
        line = itemView.findViewById(R.id.view);
        txtName.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtArtist.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        line.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        // The remove icon starts as GONE and nothing in this holder shows it again. The row offers
        // drag but not removal unless a caller makes the icon visible through getImgRemove.
        imgRemove.setVisibility(View.GONE);
    }

    public void setOnDragSuccess(OnDragSuccess onDragSuccess) {
        this.onDragSuccess = onDragSuccess;
    }

    public void setupViewHolder(SongIPlayerPhoneX songIPlayer) {
        Glide.with(itemView.getContext())
                .load(songIPlayer.getImageSong())
                .error(R.drawable.ic_error_song_iplayer_phonex)
                .into(imageSong);
        txtName.setText(songIPlayer.getNameSong());
        txtArtist.setText(songIPlayer.getArtistSong());
    }

    public ImageView getImgRemove() {
        return imgRemove;
    }

    public ImageView getImgDrag() {
        return imgDrag;

    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(Color.TRANSPARENT);
        // This call comes after the background reset, so the listener is told of the finished drag
        // only once the row's highlight is already gone.
        onDragSuccess.onSuccessDrag();
    }

    /**
     * The callback is fired on each onItemClear of this row, that is, once per finished drag.
     */
    public interface OnDragSuccess {
        void onSuccessDrag();
    }
}
