/*
 * Binds the nine views of the album/playlist options dialog: three text labels, the cover image
 * and five tappable option rows. bind looks each id up in the source view and casts it to the
 * field's declared type. unbind nulls the same nine fields so the target stops holding the
 * released views.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;

public class CustomDialogBlurAlbumPlaylistIPlayerPhoneX$$ViewBinder<T extends com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogBlurAlbumPlaylistIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Field names do not always match ids. For example, txt_name_play feeds txtNameSong and
        // relative_add_share_song feeds relativeShareSong. Each description string appears in the
        // exception thrown when its view is missing or of the wrong type.
        view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
        target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
        view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtistPlay'");
        target.txtArtistPlay = finder.castView(view, R.id.txt_artist_play, "field 'txtArtistPlay'");
        view = finder.findRequiredView(source, R.id.txt_album_play, "field 'txtAlbumPlay'");
        target.txtAlbumPlay = finder.castView(view, R.id.txt_album_play, "field 'txtAlbumPlay'");
        // imgSong is a plain ImageView. The labels, by contrast, cast to the light-font or
        // medium-font text view classes declared on the fields.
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
    }

    @Override
    public void unbind(T target) {
        // Clears every bound field, in the same set bind assigned.
        target.txtNameSong = null;
        target.txtArtistPlay = null;
        target.txtAlbumPlay = null;
        target.imgSong = null;
        target.relativeShareSong = null;
        target.relativeRemove = null;
        target.relativePlayNext = null;
        target.relativePlayLater = null;
        target.relativeAddPlaylist = null;
    }
}
