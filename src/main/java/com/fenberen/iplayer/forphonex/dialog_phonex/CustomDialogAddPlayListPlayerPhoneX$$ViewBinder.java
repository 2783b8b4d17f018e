/*
 * Connects the add-to-playlist dialog's five annotated fields to views in an inflated layout, and
 * disconnects them again. The dialog calls ButterKnife.bind with its inflated view before it
 * touches any of these fields.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;

public class CustomDialogAddPlayListPlayerPhoneX$$ViewBinder<T extends com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogAddPlayListPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is looked up in the source view, then cast to the field's declared type. A
        // missing or wrong-typed view throws an exception whose message quotes the given field
        // description.
        view = finder.findRequiredView(source, R.id.recycler_view_song, "field 'recyclerViewSong'");
        target.recyclerViewSong = finder.castView(view, R.id.recycler_view_song, "field 'recyclerViewSong'");
        view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
        target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
        view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'");
        target.txtCancel = finder.castView(view, R.id.txt_cancel, "field 'txtCancel'");
        view = finder.findRequiredView(source, R.id.txt_done, "field 'txtDone'");
        target.txtDone = finder.castView(view, R.id.txt_done, "field 'txtDone'");
        view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSelect'");
        target.txtNameSelect = finder.castView(view, R.id.txt_name_play, "field 'txtNameSelect'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to views that are going away.
        target.recyclerViewSong = null;
        target.relativeBackground = null;
        target.txtCancel = null;
        target.txtDone = null;
        target.txtNameSelect = null;
    }
}
