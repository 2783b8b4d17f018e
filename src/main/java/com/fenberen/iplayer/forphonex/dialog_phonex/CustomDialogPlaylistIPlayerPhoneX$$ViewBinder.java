/*
 * Fills the fourteen view fields of the playlist options dialog from its inflated layout and
 * clears them in unbind. For typed fields, bind finds each id in the source and casts the view to
 * the field's type before storing it on the target. The two plain View fields are stored without a
 * cast. Several field names differ from their ids, so a layout change must keep the id that is
 * used in each pair.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;

public class CustomDialogPlaylistIPlayerPhoneX$$ViewBinder<T extends CustomDialogPlaylistIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this description, so no field is null after
    // bind returns.
    view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    // The id is txt_name_play although the field is txtNameSong; the quoted text names the field,
    // and that is what an error will mention.
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_number_playlist, "field 'txtNumberPlaylist'");
    target.txtNumberPlaylist = finder.castView(view, R.id.txt_number_playlist, "field 'txtNumberPlaylist'");
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgSong'");
    target.imgSong = finder.castView(view, R.id.img_song_play, "field 'imgSong'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relative_layout, "field 'relativeLayout'");
    // relative_blur is bound to relativeBackground, and further down relative_rename_playlist is
    // bound to relativeRename.
    view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.relative_remove, "field 'relativeRemove'");
    target.relativeRemove = finder.castView(view, R.id.relative_remove, "field 'relativeRemove'");
    view = finder.findRequiredView(source, R.id.relative_rename_playlist, "field 'relativeRename'");
    target.relativeRename = finder.castView(view, R.id.relative_rename_playlist, "field 'relativeRename'");
    view = finder.findRequiredView(source, R.id.txt_remove, "field 'txtRemove'");
    target.txtRemove = finder.castView(view, R.id.txt_remove, "field 'txtRemove'");
    view = finder.findRequiredView(source, R.id.txt_rename, "field 'txtRename'");
    target.txtRename = finder.castView(view, R.id.txt_rename, "field 'txtRename'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'imgRemove'");
    target.imgRemove = finder.castView(view, R.id.img_remove, "field 'imgRemove'");
    view = finder.findRequiredView(source, R.id.img_rename, "field 'imgRename'");
    target.imgRename = finder.castView(view, R.id.img_rename, "field 'imgRename'");
    // view and view2 are declared as plain View, so castView is not needed and the found view is
    // stored directly.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
  }

  /**
   * Nulls the same fourteen fields so the target no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.txtCancelDialog = null;
    target.txtNameSong = null;
    target.txtNumberPlaylist = null;
    target.imgSong = null;
    target.relativeLayout = null;
    target.relativeBackground = null;
    target.relativeRemove = null;
    target.relativeRename = null;
    target.txtRemove = null;
    target.txtRename = null;
    target.imgRemove = null;
    target.imgRename = null;
    target.view = null;
    target.view2 = null;
  }
}
