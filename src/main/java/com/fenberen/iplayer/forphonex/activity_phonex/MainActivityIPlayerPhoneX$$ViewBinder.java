/*
 * Copies view references out of the main activity's layout into its fields, and later clears them.
 * bind looks up each required id in source through the finder, which fails if that view is absent,
 * and then casts it to the field's type. unbind sets the same sixteen fields to null, so the
 * activity no longer holds the views.
 */
package com.fenberen.iplayer.forphonex.activity_phonex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;

public class MainActivityIPlayerPhoneX$$ViewBinder<T extends MainActivityIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps finds a view by id and then casts it. The quoted string only names the
   * field in the error reported when a lookup or cast fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rb_library, "field 'rbLibrary'");
    target.rbLibrary = finder.castView(view, R.id.rb_library, "field 'rbLibrary'");
    view = finder.findRequiredView(source, R.id.rb_playlist, "field 'rbPlaylist'");
    target.rbPlaylist = finder.castView(view, R.id.rb_playlist, "field 'rbPlaylist'");
    view = finder.findRequiredView(source, R.id.rb_search, "field 'rbSearch'");
    target.rbSearch = finder.castView(view, R.id.rb_search, "field 'rbSearch'");
    // The id is rb_setting while the field is rbSettings. The id passed here, not the field's
    // spelling, decides which view is bound.
    view = finder.findRequiredView(source, R.id.rb_setting, "field 'rbSettings'");
    target.rbSettings = finder.castView(view, R.id.rb_setting, "field 'rbSettings'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'relativeMusic'");
    target.relativeMusic = finder.castView(view, R.id.relative_layout, "field 'relativeMusic'");
    view = finder.findRequiredView(source, R.id.relative_below, "field 'relativeBelow'");
    target.relativeBelow = finder.castView(view, R.id.relative_below, "field 'relativeBelow'");
    view = finder.findRequiredView(source, R.id.view_list, "field 'viewList'");
    target.viewList = finder.castView(view, R.id.view_list, "field 'viewList'");
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgSong'");
    target.imgSong = finder.castView(view, R.id.img_song_play, "field 'imgSong'");
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtistSong'");
    target.txtArtistSong = finder.castView(view, R.id.txt_artist_play, "field 'txtArtistSong'");
    view = finder.findRequiredView(source, R.id.img_play_pause, "field 'imgPlayPause'");
    target.imgPlayPause = finder.castView(view, R.id.img_play_pause, "field 'imgPlayPause'");
    view = finder.findRequiredView(source, R.id.img_next, "field 'imgNext'");
    target.imgNext = finder.castView(view, R.id.img_next, "field 'imgNext'");
    view = finder.findRequiredView(source, R.id.relative_layout1, "field 'relativeLayout1'");
    target.relativeLayout1 = finder.castView(view, R.id.relative_layout1, "field 'relativeLayout1'");
    // The field is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
  }

  /**
   * After this runs every bound field is null, so any code that touches these fields afterwards
   * has to check for null first.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.rbLibrary = null;
    target.rbPlaylist = null;
    target.rbSearch = null;
    target.rbSettings = null;
    target.relativeMusic = null;
    target.relativeBelow = null;
    target.viewList = null;
    target.imgSong = null;
    target.txtNameSong = null;
    target.txtArtistSong = null;
    target.imgPlayPause = null;
    target.imgNext = null;
    target.relativeLayout1 = null;
    target.view = null;
    target.imageView = null;
  }
}
