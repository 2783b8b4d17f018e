/*
 * Fills the six view fields of the lyrics dialog from its inflated layout and clears them again.
 * bind looks up each id in the source, casts the view to the field's declared type and stores it
 * on the target. unbind sets the same six fields back to null. The quoted field names only feed
 * the error text that a failed lookup or cast reports.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.joooonho.SelectableRoundedImageView;

public class CustomDialogLyricsIPlayerPhoneX$$ViewBinder<T extends CustomDialogLyricsIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description rather than returning null when the id is
    // absent, so every field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.txt_name_song, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_song, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_artist_song, "field 'txtArtistSong'");
    target.txtArtistSong = finder.castView(view, R.id.txt_artist_song, "field 'txtArtistSong'");
    view = finder.findRequiredView(source, R.id.image_background, "field 'imgBackground'");
    target.imgBackground = finder.castView(view, R.id.image_background, "field 'imgBackground'");
    view = finder.findRequiredView(source, R.id.relative_background, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.txt_lyrics, "field 'txtLyrics'");
    target.txtLyrics = finder.castView(view, R.id.txt_lyrics, "field 'txtLyrics'");
    view = finder.findRequiredView(source, R.id.txt_done, "field 'txtDone'");
    target.txtDone = finder.castView(view, R.id.txt_done, "field 'txtDone'");
  }

  @Override public void unbind(T target) {
    target.txtNameSong = null;
    target.txtArtistSong = null;
    target.imgBackground = null;
    target.relativeBackground = null;
    target.txtLyrics = null;
    target.txtDone = null;
  }
}
