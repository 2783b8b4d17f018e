/*
 * Copies views from an inflated layout into the detail fragment's view fields and clears them
 * again. bind looks up each id through the Finder, casts the view to the field's declared type,
 * and stores it on the target. unbind nulls the same twenty-one fields so the fragment drops its
 * view references. bind must run before any code reads these fields, and after unbind they stay
 * null until the next bind.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.view.View;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;

/**
 * Typed on the detail fragment so it can write that fragment's package-private view fields
 * directly; the fragment runs it through ButterKnife.bind(this, view).
 */
public class DetailAlbumArtistsFragmentIPlayerPhoneX$$ViewBinder<T extends com.fenberen.iplayer.forphonex.fragment_phonex.DetailAlbumArtistsFragmentIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines reuses the local view as scratch. findRequiredView fails with an exception
   * carrying the quoted field description when the id is absent from source. castView then
   * converts the result to the field's type, so a layout id of the wrong kind also fails here
   * rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_detail_album_artist, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_detail_album_artist, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
    target.linearBackLibrary = finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgAlbum'");
    target.imgAlbum = finder.castView(view, R.id.img_song_play, "field 'imgAlbum'");
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name_play, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtists'");
    target.txtArtists = finder.castView(view, R.id.txt_artist_play, "field 'txtArtists'");
    view = finder.findRequiredView(source, R.id.txt_album_play, "field 'txtAlbum'");
    target.txtAlbum = finder.castView(view, R.id.txt_album_play, "field 'txtAlbum'");
    view = finder.findRequiredView(source, R.id.linear_play, "field 'linearPlay'");
    target.linearPlay = finder.castView(view, R.id.linear_play, "field 'linearPlay'");
    view = finder.findRequiredView(source, R.id.linear_shuffle, "field 'linearShuffle'");
    target.linearShuffle = finder.castView(view, R.id.linear_shuffle, "field 'linearShuffle'");
    view = finder.findRequiredView(source, R.id.txt_edit, "field 'txtEdit'");
    target.txtEdit = finder.castView(view, R.id.txt_edit, "field 'txtEdit'");
    view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackName'");
    target.txtBackName = finder.castView(view, R.id.txt_back_library, "field 'txtBackName'");
    view = finder.findRequiredView(source, R.id.linear_shuffle_background, "field 'linearShuffleBackground'");
    target.linearShuffleBackground = finder.castView(view, R.id.linear_shuffle_background, "field 'linearShuffleBackground'");
    view = finder.findRequiredView(source, R.id.linear_play_background, "field 'linearPlayBackground'");
    target.linearPlayBackground = finder.castView(view, R.id.linear_play_background, "field 'linearPlayBackground'");
    view = finder.findRequiredView(source, R.id.relative_background_detail, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background_detail, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.im_back1, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.txt_play, "field 'txtPlay'");
    target.txtPlay = finder.castView(view, R.id.txt_play, "field 'txtPlay'");
    view = finder.findRequiredView(source, R.id.txt_shuffle, "field 'txtShuffle'");
    target.txtShuffle = finder.castView(view, R.id.txt_shuffle, "field 'txtShuffle'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.img_shuffle, "field 'imgShuffle'");
    target.imgShuffle = finder.castView(view, R.id.img_shuffle, "field 'imgShuffle'");
    // view1 and view2 are plain View fields, so the found view is assigned without a cast; the
    // fragment only sets their background color.
    view = finder.findRequiredView(source, R.id.view, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
  }

  /**
   * Clears every field set in bind, in the same order, so none keeps a reference to a detached
   * layout. The fragment must not touch these views afterwards without binding again.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.linearBackLibrary = null;
    target.imgAlbum = null;
    target.txtName = null;
    target.txtArtists = null;
    target.txtAlbum = null;
    target.linearPlay = null;
    target.linearShuffle = null;
    target.txtEdit = null;
    target.txtBackName = null;
    target.linearShuffleBackground = null;
    target.linearPlayBackground = null;
    target.relativeBackground = null;
    target.imgBack = null;
    target.txtPlay = null;
    target.txtShuffle = null;
    target.imgPlay = null;
    target.imgShuffle = null;
    target.view1 = null;
    target.view2 = null;
    target.imageView = null;
  }
}
