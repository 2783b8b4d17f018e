/*
 * Shows a one-character section header for an alphabetic list, with the text colored once from the
 * theme title color.
 */
package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

public class HeaderViewAppBarHolderIPlayerPhoneX extends RecyclerView.ViewHolder {
    private TextIOSMediumIPlayerPhoneX txtTitle;

    public HeaderViewAppBarHolderIPlayerPhoneX(View itemView) {
        super(itemView);
        txtTitle = (TextIOSMediumIPlayerPhoneX) itemView.findViewById(R.id.txt_group);
        txtTitle.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());

    }

    /**
     * Letters are shown upper-cased, so b becomes B, and any other character, such as a digit or a
     * symbol, falls into a single # group. The Character is unboxed for isLetter, so a null id
     * throws.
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
