/*
 * Shows a song's name, artist, album and cover, with rows to add it to a playlist, share it or
 * open the sleep timer, plus a cancel text. The constructor sets the layout, binds the views
 * through ButterKnife and colours them from the ThemeControllerIPlayerPhoneX singleton. It then
 * fills them from the song and attaches the click handlers, and onCreate sizes the window when the
 * dialog is created. The add row and the timer row report to listeners given through setters, and
 * each of the four handlers closes the dialog.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public class CustomDialogBottomIPlayerPhoneX extends Dialog {
    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumIPlayerPhoneX txtCancelDialog;
    @Bind(R.id.img_song_play)
    ImageView imgSong;
    @Bind(R.id.txt_name_play)
    TextIOSMediumIPlayerPhoneX txtNameSong;
    @Bind(R.id.txt_artist_play)
    TextIOSLightIPlayerPhoneX txtArtistPlay;
    @Bind(R.id.txt_album_play)
    TextIOSLightIPlayerPhoneX txtAlbumPlay;
    @Bind(R.id.relative_add_playlist)
    RelativeLayout relativeAddPlaylist;
    @Bind(R.id.relative_add_share_song)
    RelativeLayout relativeShareSong;
    @Bind(R.id.relative_remove)
    RelativeLayout relativeRemove;
    @Bind(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.txt_remove)
    TextIOSMediumIPlayerPhoneX txtRemove;
    @Bind(R.id.txt_share)
    TextIOSMediumIPlayerPhoneX txtShare;
    @Bind(R.id.img_remove)
    ImageView imgRemove;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.view_2)
    View view2;
    /**
     * Fixed at construction and read both when filling the views and when the share and add rows
     * are clicked.
     */
    private SongIPlayerPhoneX song;
    /**
     * The listener type comes from CustomDialogBlurSongIPlayerPhoneX. It must be set before the
     * add row is clicked, because the handler calls it without a null check.
     */
    private CustomDialogBlurSongIPlayerPhoneX.OnListenerDialogBlur onListenerDialogBlur;

    public void setOnListenerDialogBlur(CustomDialogBlurSongIPlayerPhoneX.OnListenerDialogBlur onListenerDialogBlur) {
        this.onListenerDialogBlur = onListenerDialogBlur;
    }

    /**
     * Likewise must be set before the row bound as relativeRemove is clicked.
     */
    private OnListenerSleepTimer onListenerSleepTimer;

    public void setOnListenerSleepTimer(OnListenerSleepTimer onListenerSleepTimer) {
        this.onListenerSleepTimer = onListenerSleepTimer;
    }

    public CustomDialogBottomIPlayerPhoneX(@NonNull Context context, SongIPlayerPhoneX song) {
        super(context);
        // requestWindowFeature has to run before setContentView, because Android rejects the
        // request once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_bottom_iplayer_phonex);
        this.song = song;
        // Binding needs the content view in place to find the ids, and song must be stored first
        // because initViews reads it in setUpView.
        ButterKnife.bind(this);
        initViews();
        initListener();
    }

    private void initListener() {
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        relativeShareSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the song's data path and name to the shared helper, then closes.
                HelpUtilsIPlayerPhoneX.shareAudio(getContext(), song.getDataSong(), song.getNameSong());
                dismiss();
            }
        });
        relativeAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListenerDialogBlur.onClickAdd(song);
                dismiss();
            }
        });
        // This row shows the clock icon set in initTheme and triggers the sleep-timer listener. It
        // dismisses first, so the listener runs after the dialog has been told to close.
        relativeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onListenerSleepTimer.onClickTimer();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the rounded top shape on relativeLayout show
        // without the default dialog frame behind it. Width fills the parent and height follows
        // the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        initTheme();
        setUpView();
    }

    private void initTheme() {

        // Only the song name uses a fixed black; the other texts take the theme's music colour.
        txtNameSong.setTextColor(Color.BLACK);
        txtArtistPlay.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtRemove.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtShare.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        // The two row icons are given here with their drawable ids.
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgRemove, R.drawable.ic_clock_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgShare, R.drawable.ic_share_iplayer_phonex);
        relativeLayout.setBackgroundResource(R.drawable.shape_rectangle_top_iplayer_phonex);
        // The theme's dialog background is resolved through getImageId with the context, and the
        // same lookup is repeated for the cancel text below.
        relativeBackground.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialog(), getContext()));
        view.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        txtCancelDialog.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
    }

    /**
     * Public, but it reads only the fixed song, so calling it again shows the same values.
     */
    public void setUpView() {
        txtNameSong.setText(song.getNameSong());
        txtArtistPlay.setText(song.getArtistSong());
        txtAlbumPlay.setText(song.getNameAlbum());
        // Glide loads the cover into imgSong and shows the error drawable if loading fails.
        Glide.with(getContext()).load(song.getImageSong()).error(R.drawable.ic_error_song_iplayer_phonex).into(imgSong);

    }

    /**
     * Callback for the row bound as relativeRemove; it carries no arguments.
     */
    public interface OnListenerSleepTimer {
        void onClickTimer();

    }
}
