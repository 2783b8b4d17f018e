/*
 * A blurred-background options dialog for one album or one playlist. newInstance stores the
 * caller's bundle as arguments. onCreateDialog inflates and binds the layout. initViews then reads
 * KEY_POSITION_DETAIL to decide whether album or playlist details are shown, and initListener
 * wires the option rows. The add-to-playlist and remove rows close the dialog.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.AlbumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.PlaylistSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

public class CustomDialogBlurAlbumPlaylistIPlayerPhoneX extends SupportBlurDialogFragment {
    @Bind(R.id.relative_add_playlist)
    RelativeLayout relativeAddPlaylist;
    @Bind(R.id.img_song_play)
    ImageView imgSong;
    @Bind(R.id.txt_artist_play)
    TextIOSLightIPlayerPhoneX txtArtistPlay;
    @Bind(R.id.txt_name_play)
    TextIOSMediumIPlayerPhoneX txtNameSong;
    @Bind(R.id.relative_add_share_song)
    RelativeLayout relativeShareSong;
    @Bind(R.id.relative_remove)
    RelativeLayout relativeRemove;
    @Bind(R.id.relative_play_next)
    RelativeLayout relativePlayNext;
    @Bind(R.id.relative_play_later)
    RelativeLayout relativePlayLater;
    @Bind(R.id.txt_album_play)
    TextIOSLightIPlayerPhoneX txtAlbumPlay;

    /**
     * Per-song action callbacks, stored through setOnListenerDialogBlur.
     */
    private OnListenerDialogBlur onListenerDialogBlur;
    private AlbumIPlayerPhoneX album;
    /**
     * Holds MainActivityIPlayerPhoneX.TYPE_ALBUM or TYPE_PLAY_LIST, and selects which detail view
     * is filled.
     */
    private int positionDetail;
    private PlaylistSongIPlayerPhoneX playlistSong;

    private CustomDialogDeleteIPlayerPhoneX.OnClickDeleteSongLibrary onClickDeleteSongLibrary;

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setOnListenerDialogBlur(OnListenerDialogBlur onListenerDialogBlur) {
        this.onListenerDialogBlur = onListenerDialogBlur;
    }

    public void setAlbum(AlbumIPlayerPhoneX album) {
        this.album = album;
    }

    /**
     * Create a instace dialog blur fragment
     *
     * @param bundle : data send dialog
     * @return instace of class
     */
    public static CustomDialogBlurAlbumPlaylistIPlayerPhoneX newInstance(Bundle bundle) {
        // The bundle must hold KEY_POSITION_DETAIL plus a matching KEY_DETAIL_ALBUM (Parcelable)
        // or KEY_DETAIL_PLAYLIST (Serializable). initViews reads them through getArguments.
        CustomDialogBlurAlbumPlaylistIPlayerPhoneX fragment = new CustomDialogBlurAlbumPlaylistIPlayerPhoneX();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The hosting activity must implement
        // CustomDialogDeleteIPlayerPhoneX.OnClickDeleteSongLibrary, or this cast throws
        // ClassCastException when the dialog is built.
        onClickDeleteSongLibrary = (CustomDialogDeleteIPlayerPhoneX.OnClickDeleteSongLibrary) getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.custom_dialog_blur_album_playlist_iplayer_phonex, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        // Both steps run after binding, because they use the bound views.
        initViews();
        initListener();
        Dialog d = builder.create();
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().getAttributes().windowAnimations = R.style.animation_scale;
        return d;
    }

    /**
     * Initialize the data on dislay screen
     */
    public void initViews() {
        Bundle bundle = getArguments();
        // Get a key position and value position and get detail album, playlist
        positionDetail = bundle.getInt("KEY_POSITION_DETAIL");
        switch (positionDetail) {
            case MainActivityIPlayerPhoneX.TYPE_ALBUM: // album detail
                // An album travels as a Parcelable and a playlist as a Serializable, so each is
                // read with the matching getter.
                album = bundle.getParcelable("KEY_DETAIL_ALBUM");
                setUpViewAlbumDetail(album);
                break;
            case MainActivityIPlayerPhoneX.TYPE_PLAY_LIST: // playlist detail
                playlistSong = (PlaylistSongIPlayerPhoneX) bundle.getSerializable("KEY_DETAIL_PLAYLIST");
                setUpViewPlaylistDetail(playlistSong);
                break;
        }
    }

    /**
     * Set click listeners for the dialog options
     */
    private void initListener() {
        relativeShareSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        relativePlayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        relativePlayLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        relativeAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        relativeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Set data album view dislay screen
     *
     * @param album detail album
     */
    private void setUpViewAlbumDetail(AlbumIPlayerPhoneX album) {
        // Glide loads the cover asynchronously and shows the error drawable if loading fails.
        // Example: an album whose getNumberSong is 12 shows "12 songs".
        Glide.with(getContext()).load(album.getImageAlbum()).error(R.drawable.ic_error_song_iplayer_phonex).into(imgSong);
        txtNameSong.setText(album.getNameAlbum());
        txtArtistPlay.setText(album.getNameArtistAlbum());
        txtAlbumPlay.setText(album.getNumberSong() + " songs");
    }

    /**
     * Set data playlist view dislay screen
     *
     * @param playlistSong detail playlist
     */
    private void setUpViewPlaylistDetail(PlaylistSongIPlayerPhoneX playlistSong) {
        txtNameSong.setText(playlistSong.getNamePlaylist());
        // GONE hides the artist line without keeping its space. The cover is requested at 300 by
        // 300 pixels. The count comes from the playlist's song list size, so three songs show "3
        // songs".
        txtArtistPlay.setVisibility(View.GONE);
        Glide.with(getContext()).load(playlistSong.getPathImage()).error(R.drawable.ic_error_song_iplayer_phonex).override(300, 300).into(imgSong);
        txtAlbumPlay.setText(playlistSong.getArrayList().size() + " songs");
    }

    /**
     * Sets a blur radius of 10 for the background. The down-scale factor is left at the library's
     * default.
     */
    @Override
    protected int getBlurRadius() {
        return 10;
    }

    /**
     * Each callback receives the song the chosen action applies to.
     */
    public interface OnListenerDialogBlur {
        void onClickAdd(SongIPlayerPhoneX songEntity);

        void onClickPlayNext(SongIPlayerPhoneX songEntity);

        void onClickPlayLater(SongIPlayerPhoneX songEntity);
    }
}
