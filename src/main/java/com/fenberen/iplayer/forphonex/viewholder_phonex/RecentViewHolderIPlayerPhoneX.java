/*
 * Binds a recent-items row with a single public name text. Each setUpViewHolder call sets the name
 * and reapplies the theme's music color.
 */
package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.RecentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

public class RecentViewHolderIPlayerPhoneX extends RecyclerView.ViewHolder {
    public TextIOSMediumIPlayerPhoneX txtNameRecent;

    public RecentViewHolderIPlayerPhoneX(View itemView) {
        super(itemView);
        // No color is applied here, so the text keeps its layout color until the first bind.
        txtNameRecent = (TextIOSMediumIPlayerPhoneX) itemView.findViewById(R.id.txt_name_recent);
    }

    public void setUpViewHolder(RecentIPlayerPhoneX recentIPlayer) {
        txtNameRecent.setText(recentIPlayer.getNameRecent());
        txtNameRecent.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
    }
}
