/*
 * Connects the playlist sort dialog's views to its fields and later clears them. Bind looks up
 * each id in the given source and casts the view to the field's type. Unbind resets the same nine
 * fields to null. This dialog inflates the same layout as the album dialog, so the ids match that
 * binder's.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;

public class CustomDialogSortPlaylistIPlayerPhoneX$$ViewBinder<T extends com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogSortPlaylistIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so a missing id stops the dialog from being built, with an error
    // naming the field.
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
    // The same id that the album binder stores as its artist label is stored here as txtSortAdded.
    view = finder.findRequiredView(source, R.id.txt_sort_b, "field 'txtSortAdded'");
    target.txtSortAdded = finder.castView(view, R.id.txt_sort_b, "field 'txtSortAdded'");
    view = finder.findRequiredView(source, R.id.txt_sort_a, "field 'txtSortTitle'");
    target.txtSortTitle = finder.castView(view, R.id.txt_sort_a, "field 'txtSortTitle'");
    // The divider needs no cast, since its field is typed View.
    view = finder.findRequiredView(source, R.id.view_1, "field 'view'");
    target.view = view;
    // The background panel is bound last here. Each lookup is independent, so the order does not
    // matter, but all of them must succeed.
    view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views; dialog code that uses them would then meet null.
    target.txtCancelDialog = null;
    target.sortTitle = null;
    target.sortArtist = null;
    target.imgTitle = null;
    target.imgArtist = null;
    target.txtSortAdded = null;
    target.txtSortTitle = null;
    target.view = null;
    target.relativeBackground = null;
  }
}
