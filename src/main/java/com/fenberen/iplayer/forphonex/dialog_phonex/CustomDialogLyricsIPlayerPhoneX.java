/*
 * Shows the lyrics of the player's current song in a themed dialog that a Done label closes,
 * reading them from the audio file's embedded tag. The constructor inflates the layout, binds the
 * views and fills them before the dialog is shown. onCreate then makes the window transparent and
 * full width. Song data comes from the player singleton, and colours come from the theme
 * controller singleton and the theme preference.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.MusicPlayerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.joooonho.SelectableRoundedImageView;

import java.io.File;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.TagException;

public class CustomDialogLyricsIPlayerPhoneX extends Dialog implements View.OnClickListener {

    @Bind(R.id.txt_name_song)
    TextIOSLightIPlayerPhoneX txtNameSong;

    @Bind(R.id.txt_artist_song)
    TextIOSLightIPlayerPhoneX txtArtistSong;

    @Bind(R.id.image_background)
    SelectableRoundedImageView imgBackground;

    @Bind(R.id.relative_background)
    RelativeLayout relativeBackground;

    @Bind(R.id.txt_lyrics)
    TextIOSLightIPlayerPhoneX txtLyrics;

    @Bind(R.id.txt_done)
    TextIOSLightIPlayerPhoneX txtDone;

    /**
     * Snapshot of the player's song, taken once at construction; later track changes do not update
     * an open dialog.
     */
    private SongIPlayerPhoneX songIPlayer;
    private String colorMusic;

    public CustomDialogLyricsIPlayerPhoneX(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_lyrics_phonex);

        // Binding must follow setContentView, because the lookups search the content just set, and
        // must precede initViews, which uses every bound field.
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default window background with a transparent one and stretches the window
        // to full width, while its height follows the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    private void initViews() {
        songIPlayer = MusicPlayerIPlayerPhoneX.getInstance().getSong();

        // The selected state lets a marquee-ellipsized TextView scroll without focus, so long
        // names can run across the label.
        txtNameSong.setSelected(true);
        txtArtistSong.setSelected(true);
        // With no current song, the title, artist and lyrics keep whatever text the layout gives
        // them.
        if (songIPlayer != null){
            getLyrics(songIPlayer.getDataSong());
            txtNameSong.setText(songIPlayer.getNameSong());
            txtArtistSong.setText(songIPlayer.getArtistSong());
        }

        initTheme();
        initListener();
    }

    private void getLyrics(String path) {
        try {
            AudioFile audioFile = AudioFileIO.read(new File(path));
            // files without any tag have no lyrics to show
            if (audioFile.getTag() != null) {
                // Only the first value of the lyrics field is shown, even if the tag stores
                // several.
                String lyrics = audioFile.getTag().getFirst(FieldKey.LYRICS);
                txtLyrics.setText(lyrics);
            }
        } catch (CannotReadException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (TagException e) {
            e.printStackTrace();
        } catch (ReadOnlyFileException e) {
            e.printStackTrace();
        } catch (InvalidAudioFrameException e) {
            e.printStackTrace();
        }
    }

    private void initTheme() {
        // A stored custom-theme value of 1 makes the background come from an asset image; any
        // other value paints the plain theme background colour instead.
        if (SharePreThemeManagerIPlayerPhoneX.getInstance().getValueThemeCustom(getContext()) == 1){
            HelpUtilsIPlayerPhoneX.setImageFromAsset(getContext(), imgBackground);
        }else {
            relativeBackground.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorBackground());
        }

        colorMusic = ThemeControllerIPlayerPhoneX.getInstance().getColorMusicString();
        txtNameSong.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtLyrics.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        // Color.parseColor throws IllegalArgumentException if the theme's colour string is not in
        // a form it accepts.
        txtDone.setTextColor(Color.parseColor(colorMusic));
        txtArtistSong.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
    }

    private void initListener() {
        txtDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_done:
                dismiss();
                break;
        }
    }

}
