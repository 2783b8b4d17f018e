/*
 * Connects the album/artist fragment's annotated fields to views in its inflated layout. bind
 * looks up each id in source through the ButterKnife Finder, casts the found view to the field's
 * declared type and stores it on the target; unbind clears the same fields. The fragment calls
 * ButterKnife.bind(this, view) in onCreateView. Binding therefore has to finish before
 * onViewCreated runs the setup code that touches these views.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.view.View;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;

/**
 * Type parameter T is bounded by the fragment class so the binder can write the fragment's
 * package-private view fields directly, which works because both classes sit in the same package.
 */
public class AlbumArtistsFragmentIPlayerPhoneX$$ViewBinder<T extends com.fenberen.iplayer.forphonex.fragment_phonex.AlbumArtistsFragmentIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_album_artist, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_album_artist, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
    target.linearBackLibrary = finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // The view with id title is stored in linearBackGroundAppbar, so the id and the field name
    // differ here; the theme code paints this view with the background color.
    view = finder.findRequiredView(source, R.id.title, "field 'linearBackGroundAppbar'");
    target.linearBackGroundAppbar = finder.castView(view, R.id.title, "field 'linearBackGroundAppbar'");
    view = finder.findRequiredView(source, R.id.txt_title_1, "field 'txtTitle1'");
    target.txtTitle1 = finder.castView(view, R.id.txt_title_1, "field 'txtTitle1'");
    view = finder.findRequiredView(source, R.id.txt_sort, "field 'txtSort'");
    target.txtSort = finder.castView(view, R.id.txt_sort, "field 'txtSort'");
    view = finder.findRequiredView(source, R.id.linear_play, "field 'linearPlay'");
    target.linearPlay = finder.castView(view, R.id.linear_play, "field 'linearPlay'");
    view = finder.findRequiredView(source, R.id.linear_shuffle, "field 'linearShuffle'");
    target.linearShuffle = finder.castView(view, R.id.linear_shuffle, "field 'linearShuffle'");
    view = finder.findRequiredView(source, R.id.img_progress, "field 'imgProgress'");
    target.imgProgress = finder.castView(view, R.id.img_progress, "field 'imgProgress'");
    view = finder.findRequiredView(source, R.id.relative_2, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relative_2, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.relative_background_album_artist, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background_album_artist, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.linear_shuffle_background, "field 'linearShuffleBackground'");
    target.linearShuffleBackground = finder.castView(view, R.id.linear_shuffle_background, "field 'linearShuffleBackground'");
    view = finder.findRequiredView(source, R.id.linear_play_background, "field 'linearPlayBackground'");
    target.linearPlayBackground = finder.castView(view, R.id.linear_play_background, "field 'linearPlayBackground'");
    view = finder.findRequiredView(source, R.id.view, "field 'viewLine'");
    // No castView call is needed here because the field is declared as plain View, so the found
    // view is stored as it is.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.img_shuffle, "field 'imgShuffle'");
    target.imgShuffle = finder.castView(view, R.id.img_shuffle, "field 'imgShuffle'");
    view = finder.findRequiredView(source, R.id.txt_play, "field 'txtPlay'");
    target.txtPlay = finder.castView(view, R.id.txt_play, "field 'txtPlay'");
    view = finder.findRequiredView(source, R.id.txt_shuffle, "field 'txtShuffle'");
    target.txtShuffle = finder.castView(view, R.id.txt_shuffle, "field 'txtShuffle'");
    view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackLibrary'");
    target.txtBackLibrary = finder.castView(view, R.id.txt_back_library, "field 'txtBackLibrary'");
    view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.im_back1, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.img_no_album_artist, "field 'imgNoAlbumArtist'");
    target.imgNoAlbumArtist = finder.castView(view, R.id.img_no_album_artist, "field 'imgNoAlbumArtist'");
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.collapsing, "field 'collapsing'");
    target.collapsing = finder.castView(view, R.id.collapsing, "field 'collapsing'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all 24 references releases the fragment's hold on the view tree; any code that reads
    // these fields after unbind gets null.
    target.recyclerView = null;
    target.linearBackLibrary = null;
    target.txtTitle = null;
    target.linearBackGroundAppbar = null;
    target.txtTitle1 = null;
    target.txtSort = null;
    target.linearPlay = null;
    target.linearShuffle = null;
    target.imgProgress = null;
    target.relativeLayout = null;
    target.relativeBackground = null;
    target.linearShuffleBackground = null;
    target.linearPlayBackground = null;
    target.viewLine = null;
    target.appBarLayout = null;
    target.imgPlay = null;
    target.imgShuffle = null;
    target.txtPlay = null;
    target.txtShuffle = null;
    target.txtBackLibrary = null;
    target.imgBack = null;
    target.imgNoAlbumArtist = null;
    target.imageView = null;
    target.collapsing = null;
  }
}
