/*
 * A plain confirmation dialog saying a song was added to a named playlist. The constructor builds
 * and fills the content at once, so the label is set before show. onCreate then makes the window
 * transparent and full-width, with height wrapping the content.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;

public class CustomDialogAddedIPlayerPhoneX extends Dialog {

    @Bind(R.id.txt_name_playlist)
    TextIOSMediumIPlayerPhoneX txtNamePlaylist;

    public CustomDialogAddedIPlayerPhoneX(@NonNull Context context, String namePlaylist) {
        super(context);
        // The no-title request must come before setContentView, because Android only accepts
        // window features before content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.custom_dialog_add_play_list_success_iplayer_phonex);
        ButterKnife.bind(this);
        // Example: namePlaylist "Road" shows "1 song add to Road". The count is always one.
        txtNamePlaylist.setText("1 song add to " + namePlaylist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
