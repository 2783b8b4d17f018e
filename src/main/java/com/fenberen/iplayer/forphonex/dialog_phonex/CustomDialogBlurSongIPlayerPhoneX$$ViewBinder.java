/*
 * Connects each of the twenty view fields of the blurred song dialog to its view in an inflated
 * layout, and clears them again. bind looks up every id inside source through the finder, casts
 * the found view to the field's declared type and stores it on target, and unbind sets the same
 * fields back to null. CustomDialogBlurSongIPlayerPhoneX.onCreateDialog reaches bind through
 * ButterKnife.bind before it themes and fills the views, so those later steps depend on every
 * field having been set here.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;

/**
 * Class to bind dialog blur
 *
 */
public class CustomDialogBlurSongIPlayerPhoneX$$ViewBinder<T extends CustomDialogBlurSongIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup fails with an error naming the quoted field when its id is not found in
     * source, so binding stops at the first missing id and the fields assigned before it stay set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each found view only until it is cast and stored, then is reused for the
        // next id.
        View view;
        view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
        // castView turns the plain View into the field's type, here TextIOSMediumIPlayerPhoneX,
        // and a view of another class under this id fails with an error carrying the same field
        // description.
        target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
        view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtistPlay'");
        target.txtArtistPlay = finder.castView(view, R.id.txt_artist_play, "field 'txtArtistPlay'");
        view = finder.findRequiredView(source, R.id.txt_album_play, "field 'txtAlbumPlay'");
        target.txtAlbumPlay = finder.castView(view, R.id.txt_album_play, "field 'txtAlbumPlay'");
        view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgSong'");
        target.imgSong = finder.castView(view, R.id.img_song_play, "field 'imgSong'");
        view = finder.findRequiredView(source, R.id.relative_add_share_song, "field 'relativeShareSong'");
        target.relativeShareSong = finder.castView(view, R.id.relative_add_share_song, "field 'relativeShareSong'");
        view = finder.findRequiredView(source, R.id.relative_remove, "field 'relativeRemove'");
        target.relativeRemove = finder.castView(view, R.id.relative_remove, "field 'relativeRemove'");
        view = finder.findRequiredView(source, R.id.relative_play_next, "field 'relativePlayNext'");
        target.relativePlayNext = finder.castView(view, R.id.relative_play_next, "field 'relativePlayNext'");
        view = finder.findRequiredView(source, R.id.relative_play_later, "field 'relativePlayLater'");
        target.relativePlayLater = finder.castView(view, R.id.relative_play_later, "field 'relativePlayLater'");
        view = finder.findRequiredView(source, R.id.relative_add_playlist, "field 'relativeAddPlaylist'");
        target.relativeAddPlaylist = finder.castView(view, R.id.relative_add_playlist, "field 'relativeAddPlaylist'");
        view = finder.findRequiredView(source, R.id.relative_background_blur, "field 'relativeBackgroundBlur'");
        // relativeBackgroundBlur receives its themed background in initThemeDialogBlur, which runs
        // right after binding, so it must be bound here first.
        target.relativeBackgroundBlur = finder.castView(view, R.id.relative_background_blur, "field 'relativeBackgroundBlur'");
        view = finder.findRequiredView(source, R.id.txt_remove, "field 'txtRemove'");
        target.txtRemove = finder.castView(view, R.id.txt_remove, "field 'txtRemove'");
        view = finder.findRequiredView(source, R.id.txt_add, "field 'txtAdd'");
        target.txtAdd = finder.castView(view, R.id.txt_add, "field 'txtAdd'");
        view = finder.findRequiredView(source, R.id.txt_play_next, "field 'txtPlayNext'");
        target.txtPlayNext = finder.castView(view, R.id.txt_play_next, "field 'txtPlayNext'");
        view = finder.findRequiredView(source, R.id.txt_later, "field 'txtLater'");
        target.txtLater = finder.castView(view, R.id.txt_later, "field 'txtLater'");
        view = finder.findRequiredView(source, R.id.txt_share, "field 'txtShare'");
        target.txtShare = finder.castView(view, R.id.txt_share, "field 'txtShare'");
        view = finder.findRequiredView(source, R.id.img_remove, "field 'imgRemove'");
        target.imgRemove = finder.castView(view, R.id.img_remove, "field 'imgRemove'");
        view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
        target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
        view = finder.findRequiredView(source, R.id.img_play_next, "field 'imgPlayNext'");
        target.imgPlayNext = finder.castView(view, R.id.img_play_next, "field 'imgPlayNext'");
        view = finder.findRequiredView(source, R.id.img_later, "field 'imgLater'");
        target.imgLater = finder.castView(view, R.id.img_later, "field 'imgLater'");
        view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare'");
        target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    }

    /**
     * Nulls exactly the fields that bind assigned, in the same order, so the dialog holds no
     * references to the old layout's views and any later use of these fields throws
     * NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.txtNameSong = null;
        target.txtArtistPlay = null;
        target.txtAlbumPlay = null;
        target.imgSong = null;
        target.relativeShareSong = null;
        target.relativeRemove = null;
        target.relativePlayNext = null;
        target.relativePlayLater = null;
        target.relativeAddPlaylist = null;
        target.relativeBackgroundBlur = null;
        target.txtRemove = null;
        target.txtAdd = null;
        target.txtPlayNext = null;
        target.txtLater = null;
        target.txtShare = null;
        target.imgRemove = null;
        target.imgAdd = null;
        target.imgPlayNext = null;
        target.imgLater = null;
        target.imgShare = null;
    }
}
