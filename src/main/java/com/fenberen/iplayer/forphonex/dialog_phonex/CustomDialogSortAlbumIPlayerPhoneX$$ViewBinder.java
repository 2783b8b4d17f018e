/*
 * Connects the album sort dialog's views to the dialog's fields and later clears them. In bind,
 * the finder looks up each id in the source it is given and casts the found view to the field's
 * type. The dialog's constructor triggers this through ButterKnife.bind. Unbind sets the same nine
 * fields back to null.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;

public class CustomDialogSortAlbumIPlayerPhoneX$$ViewBinder<T extends com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogSortAlbumIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required. If an id is missing from the inflated layout, the finder fails
    // with a message naming the field, so removing any of these ids from the layout breaks the
    // dialog when it is built.
    view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    view = finder.findRequiredView(source, R.id.relative_title, "field 'sortTitle'");
    target.sortTitle = finder.castView(view, R.id.relative_title, "field 'sortTitle'");
    view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.relative_artist, "field 'sortArtist'");
    target.sortArtist = finder.castView(view, R.id.relative_artist, "field 'sortArtist'");
    view = finder.findRequiredView(source, R.id.img_sort_title, "field 'imgTitle'");
    target.imgTitle = finder.castView(view, R.id.img_sort_title, "field 'imgTitle'");
    view = finder.findRequiredView(source, R.id.img_sort_artist, "field 'imgArtist'");
    target.imgArtist = finder.castView(view, R.id.img_sort_artist, "field 'imgArtist'");
    view = finder.findRequiredView(source, R.id.txt_sort_a, "field 'txtSortTitle'");
    target.txtSortTitle = finder.castView(view, R.id.txt_sort_a, "field 'txtSortTitle'");
    view = finder.findRequiredView(source, R.id.txt_sort_b, "field 'txtSortArtists'");
    target.txtSortArtists = finder.castView(view, R.id.txt_sort_b, "field 'txtSortArtists'");
    // The divider is kept as a plain View, so no cast is needed and any view type under this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.view_1, "field 'view'");
    target.view = view;
  }

  @Override
  public void unbind(T target) {
    // After unbind the dialog's fields are null again, so any dialog code that touches them must
    // not run after this.
    target.txtCancelDialog = null;
    target.sortTitle = null;
    target.relativeBackground = null;
    target.sortArtist = null;
    target.imgTitle = null;
    target.imgArtist = null;
    target.txtSortTitle = null;
    target.txtSortArtists = null;
    target.view = null;
  }
}
