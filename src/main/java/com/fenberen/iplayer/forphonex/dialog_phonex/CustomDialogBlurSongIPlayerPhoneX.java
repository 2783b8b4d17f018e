/*
 * Shows a dialog over a blurred background for one song, with its title, artist, album and cover,
 * plus actions to share, play next, play later, add to a playlist or remove it. newInstance puts
 * the song and a type into the arguments, onCreate reads them back, and onCreateDialog inflates
 * the layout, binds the views, applies theme colors, then fills the views and wires the click
 * listeners. Play next, play later and add are passed to the hosting activity through
 * OnListenerDialogBlur, while remove closes this dialog and opens a delete dialog that reports
 * back through OnClickDeleteSongLibrary.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.ImageUtilsIPlayerPhoneX;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

/**
 * Blurred dialog with the actions for a song
 *
 */
public class CustomDialogBlurSongIPlayerPhoneX extends SupportBlurDialogFragment {
    /**
     * These view fields are null until onCreateDialog binds the inflated layout to them.
     */
    @Bind(R.id.txt_name_play)
    TextIOSMediumIPlayerPhoneX txtNameSong;
    @Bind(R.id.txt_artist_play)
    TextIOSLightIPlayerPhoneX txtArtistPlay;
    @Bind(R.id.txt_album_play)
    TextIOSLightIPlayerPhoneX txtAlbumPlay;
    @Bind(R.id.img_song_play)
    ImageView imgSong;
    @Bind(R.id.relative_add_share_song)
    RelativeLayout relativeShareSong;
    @Bind(R.id.relative_remove)
    RelativeLayout relativeRemove;
    @Bind(R.id.relative_play_next)
    RelativeLayout relativePlayNext;
    @Bind(R.id.relative_play_later)
    RelativeLayout relativePlayLater;
    @Bind(R.id.relative_add_playlist)
    RelativeLayout relativeAddPlaylist;
    @Bind(R.id.relative_background_blur)
    RelativeLayout relativeBackgroundBlur;
    @Bind(R.id.txt_remove)
    TextIOSMediumIPlayerPhoneX txtRemove;
    @Bind(R.id.txt_add)
    TextIOSMediumIPlayerPhoneX txtAdd;
    @Bind(R.id.txt_play_next)
    TextIOSMediumIPlayerPhoneX txtPlayNext;
    @Bind(R.id.txt_later)
    TextIOSMediumIPlayerPhoneX txtLater;
    @Bind(R.id.txt_share)
    TextIOSMediumIPlayerPhoneX txtShare;
    @Bind(R.id.img_remove)
    ImageView imgRemove;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.img_play_next)
    ImageView imgPlayNext;
    @Bind(R.id.img_later)
    ImageView imgLater;
    @Bind(R.id.img_share)
    ImageView imgShare;

    /**
     * Song and type come from the arguments newInstance sets, so a fragment recreated from saved
     * state has them too.
     */
    private SongIPlayerPhoneX song;
    /**
     * Read from KEY_TYPE and passed unchanged to the delete dialog; this class does not otherwise
     * use it.
     */
    private int type;
    private CustomDialogDeleteIPlayerPhoneX.OnClickDeleteSongLibrary onClickDeleteSongLibrary;
    private Animation animation;
    /**
     * The hosting activity, set again in onCreateDialog.
     */
    private OnListenerDialogBlur onListenerDialogBlur;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setOnListenerDialogBlur(OnListenerDialogBlur onListenerDialogBlur) {
        this.onListenerDialogBlur = onListenerDialogBlur;
    }

    public SongIPlayerPhoneX getSong() {
        return song;
    }

    public void setSong(SongIPlayerPhoneX song) {
        this.song = song;
    }

    /**
     * Only instances made here have arguments, and onCreate reads them without a check, so a
     * fragment made with the bare constructor gets null from getArguments and onCreate throws. A
     * null song is stored as given, but setUpView then fails on its getters.
     */
    public static CustomDialogBlurSongIPlayerPhoneX newInstance(final SongIPlayerPhoneX song, int mTypeDialog) {
        CustomDialogBlurSongIPlayerPhoneX fragment = new CustomDialogBlurSongIPlayerPhoneX();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SONG", song);
        bundle.putInt("KEY_TYPE", mTypeDialog);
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
        // onCreate runs before onCreateDialog, so song and type are set by the time the views are
        // filled.
        setSong((SongIPlayerPhoneX) getArguments().getSerializable("KEY_SONG"));
        setType(getArguments().getInt("KEY_TYPE"));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The hosting activity must implement OnClickDeleteSongLibrary and OnListenerDialogBlur, or
        // these casts throw ClassCastException when the dialog is created; the first reference is
        // later handed to the delete dialog. A dialog recreated from saved state gets both here.
        onClickDeleteSongLibrary = (CustomDialogDeleteIPlayerPhoneX.OnClickDeleteSongLibrary) getActivity();
        onListenerDialogBlur = (OnListenerDialogBlur) getActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog_blur_song_iplayer_phonex, null);
        // Binding must come before initThemeDialogBlur and setUpView, because both dereference the
        // bound fields.
        ButterKnife.bind(this, view);
        initThemeDialogBlur();
        builder.setView(view);
        setUpView();
        Dialog d = builder.create();
        // With a transparent window background, only the layout's own themed background from
        // initThemeDialogBlur frames the content.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().getAttributes().windowAnimations = R.style.animation_scale;
        return d;
    }

    private void initThemeDialogBlur() {
        // The theme controller supplies a background name, which getImageId turns into a resource
        // id for this context. The song title takes the title color, the action labels and the
        // artist take the music color, and the album text keeps the color from its layout.
        relativeBackgroundBlur.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialogBlur(), this.getContext()));
        txtNameSong.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtRemove.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtAdd.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtPlayNext.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtLater.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtShare.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtArtistPlay.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        //change color
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgRemove, R.drawable.ic_delete_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgAdd, R.drawable.ic_add_playlist_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgPlayNext, R.drawable.play_next_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgLater, R.drawable.play_later_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgShare, R.drawable.ic_share_iplayer_phonex);
    }

    public void setUpView() {
        txtNameSong.setText(song.getNameSong());
        txtArtistPlay.setText(song.getArtistSong());
        txtAlbumPlay.setText(song.getNameAlbum());
        // Glide loads the cover as a bitmap in the background and shows the error drawable when
        // the load fails, so a song without a usable image still shows a placeholder.
        Glide.with(getContext()).load(song.getImageSong()).asBitmap()
                .error(R.drawable.ic_error_song_iplayer_phonex)
                .into(imgSong);
        initListener();
    }

    private void initListener() {
        // Share and add close the dialog after acting, while play next and play later leave it
        // open, so those two can be tapped again for the same song.
        relativeShareSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpUtilsIPlayerPhoneX.shareAudio(getContext(), song.getDataSong(), song.getNameSong());
                dismiss();
            }
        });
        relativePlayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListenerDialogBlur.onClickPlayNext(song);
            }
        });
        relativePlayLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListenerDialogBlur.onClickPlayLater(song);
            }
        });
        relativeAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListenerDialogBlur.onClickAdd(song);
                dismiss();
            }
        });
        relativeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The blur dialog is dismissed before the delete dialog is built, so the two never
                // show together. The delete dialog receives the song's data, the stored type and
                // the song's id.
                dismiss();
                CustomDialogDeleteIPlayerPhoneX customDialogDelete = new CustomDialogDeleteIPlayerPhoneX(
                        getContext(),
                        song.getDataSong(),
                        type,
                        song.getId());
                // The window attributes are set before show(), so the delete dialog opens anchored
                // to the bottom with the animation_up style.
                customDialogDelete.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogDelete.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogDelete.show();
                // The delete callback is attached right after show(), within this same click
                // handler, so it is in place before the user can tap anything in the delete
                // dialog.
                customDialogDelete.setOnClickDeleteSongLibrary(onClickDeleteSongLibrary);
            }
        });
    }

    /**
     * The blur library shrinks the captured screen by this factor before blurring it with the
     * radius below. For example, a 1080-pixel-wide screen is blurred at 216 pixels and then
     * stretched back, which gives up detail for speed.
     */
    @Override
    protected float getDownScaleFactor() {
        return 5;
    }

    @Override
    protected int getBlurRadius() {
        return 8;
    }

    /**
     * The hosting activity implements this interface, and onCreateDialog casts the activity to it.
     * Each method receives the dialog's current song.
     */
    public interface OnListenerDialogBlur {
        void onClickPlayNext(SongIPlayerPhoneX songInfor);

        void onClickPlayLater(SongIPlayerPhoneX songInfor);

        void onClickAdd(SongIPlayerPhoneX songInfor);
    }
}
