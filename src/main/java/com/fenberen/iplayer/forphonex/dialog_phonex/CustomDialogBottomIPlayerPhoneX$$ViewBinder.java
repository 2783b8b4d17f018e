/*
 * Copies view references from the dialog's layout into the fields of a
 * CustomDialogBottomIPlayerPhoneX, and clears them again. When ButterKnife.bind is called on the
 * dialog, ButterKnife finds this class by its name suffix and calls bind to fill the fields. It
 * calls unbind to drop them. Every lookup is by resource id, so the layout must already be the
 * dialog's content view before binding.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenberen.iplayer.forphonex.R;

/**
 * The type parameter lets one binder serve the dialog and any subclass, because bind writes only
 * fields declared on CustomDialogBottomIPlayerPhoneX.
 */
public class CustomDialogBottomIPlayerPhoneX$$ViewBinder<T extends CustomDialogBottomIPlayerPhoneX> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each found view is stored into the target before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from the source. A
    // layout that lacks any of these sixteen ids therefore fails at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    // castView converts the view to the field's declared type and fails with the same description
    // if the view is of another class.
    target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtistPlay'");
    target.txtArtistPlay = finder.castView(view, R.id.txt_artist_play, "field 'txtArtistPlay'");
    view = finder.findRequiredView(source, R.id.relative_add_playlist, "field 'relativeAddPlaylist'");
    target.relativeAddPlaylist = finder.castView(view, R.id.relative_add_playlist, "field 'relativeAddPlaylist'");
    view = finder.findRequiredView(source, R.id.txt_album_play, "field 'txtAlbumPlay'");
    target.txtAlbumPlay = finder.castView(view, R.id.txt_album_play, "field 'txtAlbumPlay'");
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgSong'");
    target.imgSong = finder.castView(view, R.id.img_song_play, "field 'imgSong'");
    view = finder.findRequiredView(source, R.id.relative_remove, "field 'relativeRemove'");
    target.relativeRemove = finder.castView(view, R.id.relative_remove, "field 'relativeRemove'");
    view = finder.findRequiredView(source, R.id.relative_add_share_song, "field 'relativeShareSong'");
    target.relativeShareSong = finder.castView(view, R.id.relative_add_share_song, "field 'relativeShareSong'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relative_layout, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.txt_remove, "field 'txtRemove'");
    target.txtRemove = finder.castView(view, R.id.txt_remove, "field 'txtRemove'");
    view = finder.findRequiredView(source, R.id.txt_share, "field 'txtShare'");
    target.txtShare = finder.castView(view, R.id.txt_share, "field 'txtShare'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'imgRemove'");
    target.imgRemove = finder.castView(view, R.id.img_remove, "field 'imgRemove'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    // view and view2 are plain View fields, so no cast is needed and the found view is stored as
    // is.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, in the same order, so the dialog no longer holds references
    // to its views.
    target.txtCancelDialog = null;
    target.txtNameSong = null;
    target.txtArtistPlay = null;
    target.relativeAddPlaylist = null;
    target.txtAlbumPlay = null;
    target.imgSong = null;
    target.relativeRemove = null;
    target.relativeShareSong = null;
    target.relativeLayout = null;
    target.relativeBackground = null;
    target.txtRemove = null;
    target.txtShare = null;
    target.imgRemove = null;
    target.imgShare = null;
    target.view = null;
    target.view2 = null;
  }
}
