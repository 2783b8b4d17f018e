/*
 * Binds the single playlist-name label of the song-added dialog and clears it on unbind. If the
 * layout lacks txt_name_playlist, bind throws with a message naming txtNamePlaylist.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.view.View;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;

public class CustomDialogAddedIPlayerPhoneX$$ViewBinder<T extends com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogAddedIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_name_playlist, "field 'txtNamePlaylist'");
        target.txtNamePlaylist = finder.castView(view, R.id.txt_name_playlist, "field 'txtNamePlaylist'");
    }

    @Override
    public void unbind(T target) {
        target.txtNamePlaylist = null;
    }
}
