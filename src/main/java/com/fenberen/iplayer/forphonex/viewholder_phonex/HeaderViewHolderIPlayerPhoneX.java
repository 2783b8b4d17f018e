/*
 * Works as a letter header like the app bar variant, but the constructor also picks the row
 * background from the theme path saved in shared preferences. This keeps headers opaque over the
 * white and black themes and transparent over any other theme.
 */
package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;

public class HeaderViewHolderIPlayerPhoneX extends RecyclerView.ViewHolder {
    private TextIOSMediumIPlayerPhoneX txtTitle;

    public HeaderViewHolderIPlayerPhoneX(View itemView) {
        super(itemView);
        txtTitle = itemView.findViewById(R.id.txt_group);
        txtTitle.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        // The saved path is read once per holder. Only the two exact names below get an opaque
        // color, and every other path falls through to transparent.
        String pathBg = SharePreThemeManagerIPlayerPhoneX.getInstance().getPathThemeUse(itemView.getContext());
        if (pathBg.equals("theme_white_os_phonex")) {
            itemView.setBackgroundColor(Color.WHITE);
        } else if (pathBg.equals("theme_black_os_phonex")) {
            itemView.setBackgroundColor(Color.parseColor("#0D0D0D"));
        } else {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * For example, 'a' shows A, '3' shows #, and '?' shows #.
     */
    public void setUpViewHolder(Character id) {
        if (!Character.isLetter(id)) {
            txtTitle.setText("#");
        } else {
            txtTitle.setText(String.valueOf(id).toUpperCase());
        }
    }

    public TextIOSMediumIPlayerPhoneX getTxtTitle() {
        return txtTitle;
    }
}
