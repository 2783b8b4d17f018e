/*
 * Binds a song row in an add-songs list. The constructor finds the name, the divider and the add
 * icon and applies theme colors once, and setupViewHolder sets only the song name.
 */
package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

public class SongAddViewHolderIPlayerPhoneX extends RecyclerView.ViewHolder {

    private TextIOSMediumIPlayerPhoneX txtName;
    private View line;
    private ImageView imgAdd;

    public SongAddViewHolderIPlayerPhoneX(View itemView) {
        super(itemView);
        // Recycling is turned off, so view state set on this row, such as the add icon's
        // visibility, is not carried into another song's row through reuse.
        setIsRecyclable(false);
        txtName = (TextIOSMediumIPlayerPhoneX) itemView.findViewById(R.id.txt_name);
        imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
        line = itemView.findViewById(R.id.view);
        txtName.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        line.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
    }

    public void setupViewHolder(SongIPlayerPhoneX songIPlayer) {
        // Every bind hides the add icon, so anything that shows it must do so after this call.
        imgAdd.setVisibility(View.INVISIBLE);
        txtName.setText(songIPlayer.getNameSong());
    }

    public ImageView getImgAdd() {
        return imgAdd;
    }
}
