/*
 * Connects each view field of the lock screen view to its child in the inflated layout, and clears
 * those fields again. `bind` handles each field in two steps: it looks up the required view by
 * resource id in `source`, then casts it to the field's declared type. The quoted description
 * names the field, for the error ButterKnife reports when the id is missing or the cast fails.
 * `unbind` nulls the same fields so the target no longer holds its child views.
 */
package com.fenberen.iplayer.forphonex.customview_phonex.view_manager;

import android.view.View;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;

public class LockScreenViewIPlayerPhoneX$$ViewBinder<T extends com.fenberen.iplayer.forphonex.customview_phonex.view_manager.LockScreenViewIPlayerPhoneX>
  implements ButterKnife.ViewBinder<T> {
  /**
   * The local `view` is reused for every field. Each lookup and its cast name the same id, and the
   * order of the pairs does not matter because no field depends on another.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Some ids and field names differ: `im_pre` fills `imgBackSong`, `txt_name_play` fills
    // `txtNameSong` and `img_song_play` fills `imageView`. When renaming, edit the id, the field
    // and the description together.
    view = finder.findRequiredView(source, R.id.img_lock_screen, "field 'imgLockScreen'");
    target.imgLockScreen = finder.castView(view, R.id.img_lock_screen, "field 'imgLockScreen'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.sb_vol, "field 'seekBarVol'");
    target.seekBarVol = finder.castView(view, R.id.sb_vol, "field 'seekBarVol'");
    view = finder.findRequiredView(source, R.id.image_blur_lock, "field 'imageViewBlur'");
    target.imageViewBlur = finder.castView(view, R.id.image_blur_lock, "field 'imageViewBlur'");
    view = finder.findRequiredView(source, R.id.relative_container, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relative_container, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.txt_time_begin, "field 'txtTimeBegin'");
    target.txtTimeBegin = finder.castView(view, R.id.txt_time_begin, "field 'txtTimeBegin'");
    view = finder.findRequiredView(source, R.id.txt_time_end, "field 'txtTimeEnd'");
    target.txtTimeEnd = finder.castView(view, R.id.txt_time_end, "field 'txtTimeEnd'");
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtistSong'");
    target.txtArtistSong = finder.castView(view, R.id.txt_artist_play, "field 'txtArtistSong'");
    view = finder.findRequiredView(source, R.id.im_play, "field 'imgPlaySong'");
    target.imgPlaySong = finder.castView(view, R.id.im_play, "field 'imgPlaySong'");
    view = finder.findRequiredView(source, R.id.im_pre, "field 'imgBackSong'");
    target.imgBackSong = finder.castView(view, R.id.im_pre, "field 'imgBackSong'");
    view = finder.findRequiredView(source, R.id.im_next, "field 'imgNextSong'");
    target.imgNextSong = finder.castView(view, R.id.im_next, "field 'imgNextSong'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.img_song_play, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.img_lock_enable, "field 'imgLockEnable'");
    target.imgLockEnable = finder.castView(view, R.id.img_lock_enable, "field 'imgLockEnable'");
  }

  /**
   * Clears the same sixteen fields that `bind` assigns. A field added to `bind` needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.imgLockScreen = null;
    target.seekBar = null;
    target.seekBarVol = null;
    target.imageViewBlur = null;
    target.relativeLayout = null;
    target.txtTimeBegin = null;
    target.txtTimeEnd = null;
    target.txtNameSong = null;
    target.txtArtistSong = null;
    target.imgPlaySong = null;
    target.imgBackSong = null;
    target.imgNextSong = null;
    target.txtDate = null;
    target.txtTime = null;
    target.imageView = null;
    target.imgLockEnable = null;
  }
}
