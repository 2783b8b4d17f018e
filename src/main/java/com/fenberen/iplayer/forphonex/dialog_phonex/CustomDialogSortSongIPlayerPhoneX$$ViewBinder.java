/*
 * Connects the sort dialog's layout views to its package-private fields and later clears them.
 * bind looks up each id in the source hierarchy and casts the result to the field's type. unbind
 * nulls the same nine fields so the dialog stops holding those views. The dialog's constructor
 * calls ButterKnife.bind(this), which reaches bind here with the dialog as both target and source.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;

public class CustomDialogSortSongIPlayerPhoneX$$ViewBinder<T extends CustomDialogSortSongIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and findRequiredView fails with the quoted field
        // description when an id is absent from the layout.
        View view;
        view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
        target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
        view = finder.findRequiredView(source, R.id.relative_title, "field 'sortTitle'");
        target.sortTitle = finder.castView(view, R.id.relative_title, "field 'sortTitle'");
        view = finder.findRequiredView(source, R.id.relative_artist, "field 'sortArtist'");
        target.sortArtist = finder.castView(view, R.id.relative_artist, "field 'sortArtist'");
        view = finder.findRequiredView(source, R.id.img_sort_title, "field 'imgTitle'");
        target.imgTitle = finder.castView(view, R.id.img_sort_title, "field 'imgTitle'");
        view = finder.findRequiredView(source, R.id.img_sort_artist, "field 'imgArtist'");
        target.imgArtist = finder.castView(view, R.id.img_sort_artist, "field 'imgArtist'");
        view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
        target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
        view = finder.findRequiredView(source, R.id.txt_sort_a, "field 'txtSortTitle'");
        target.txtSortTitle = finder.castView(view, R.id.txt_sort_a, "field 'txtSortTitle'");
        view = finder.findRequiredView(source, R.id.txt_sort_b, "field 'txtSortArtists'");
        target.txtSortArtists = finder.castView(view, R.id.txt_sort_b, "field 'txtSortArtists'");
        // view_1 is stored without castView because the target field is a plain View, so no
        // narrowing cast is needed.
        view = finder.findRequiredView(source, R.id.view_1, "field 'view'");
        target.view = view;
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is reset here, so a field added to bind needs a matching line in
        // this method.
        target.txtCancelDialog = null;
        target.sortTitle = null;
        target.sortArtist = null;
        target.imgTitle = null;
        target.imgArtist = null;
        target.relativeBackground = null;
        target.txtSortTitle = null;
        target.txtSortArtists = null;
        target.view = null;
    }
}
