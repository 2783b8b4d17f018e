/*
 * Binds a playlist row. The constructor finds the cover image, the name, the more icon and the
 * divider, and applies theme colors to the divider, the name and the more icon once.
 * setupViewHolder then loads the cover and sets the playlist name on each bind. The more icon is
 * private and is reached only through getImgMorePlayList.
 */
package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.PlaylistSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.ImageUtilsIPlayerPhoneX;

public class PlaylistViewHolderIPlayerPhoneX extends RecyclerView.ViewHolder {
    public ImageView imageSong;
    private ImageView imgMorePlayList;
    public TextIOSMediumIPlayerPhoneX txtName;
    private View view;

    public PlaylistViewHolderIPlayerPhoneX(View itemView) {
        super(itemView);

        imageSong = (ImageView) itemView.findViewById(R.id.img_playlist);
        imgMorePlayList = (ImageView) itemView.findViewById(R.id.img_detail);
        txtName = (TextIOSMediumIPlayerPhoneX) itemView.findViewById(R.id.txt_name);
        view = itemView.findViewById(R.id.view);
        view.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        txtName.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgMorePlayList, R.drawable.ic_more_horiz_black_24dp_iplayer_phonex);
    }

    public void setupViewHolder(PlaylistSongIPlayerPhoneX playlistSongIPlayer) {
        // A null image path loads the error drawable directly, so a reused holder does not keep
        // the previous playlist's cover. Both branches decode at 200 by 200 pixels, which keeps
        // the bitmaps small for these rows.
        if (playlistSongIPlayer.getPathImage() != null) {
            // A non-null path that fails to load also falls back to the error song drawable.
            Glide.with(itemView.getContext()).load(playlistSongIPlayer.getPathImage()).error(R.drawable.ic_error_song_iplayer_phonex).override(200, 200).into(imageSong);
        } else {
            Glide.with(itemView.getContext()).load(R.drawable.ic_error_song_iplayer_phonex).override(200, 200).into(imageSong);
        }
        txtName.setText(playlistSongIPlayer.getNamePlaylist());
    }

    public ImageView getImgMorePlayList() {
        return imgMorePlayList;
    }
}
