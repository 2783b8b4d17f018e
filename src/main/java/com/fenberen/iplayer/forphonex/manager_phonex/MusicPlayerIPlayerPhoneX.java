/*
 * Wraps one MediaPlayer in a process-wide singleton and tracks playback with its own state field,
 * which starts at PLAYER_IDLE. setUP must run first to create and prepare the player for a song.
 * After that, play moves IDLE to PLAY, pause moves PLAY to PAUSE, resume moves PAUSE to PLAY, and
 * stop moves PLAY or PAUSE back to IDLE. Each of these does nothing when called from any other
 * state.
 */
package com.fenberen.iplayer.forphonex.manager_phonex;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;

import java.io.IOException;

public class MusicPlayerIPlayerPhoneX implements MediaPlayer.OnCompletionListener  {

    private SongIPlayerPhoneX song;
    private MediaPlayer mediaPlayer;
    private int state = PLAYER_IDLE;

    private OnCompletionMedia onCompletionMedia;
    private CallBackCreateNewMediaPlayer callBackCreateNewMediaPlayer;

    public void setCallBackCreateNewMediaPlayer(CallBackCreateNewMediaPlayer callBackCreateNewMediaPlayer) {
        this.callBackCreateNewMediaPlayer = callBackCreateNewMediaPlayer;
    }

    public static final int PLAYER_PLAY = 0;
    public static final int PLAYER_PAUSE = 1;
    public static final int PLAYER_STOP = 2;
    public static final int PLAYER_IDLE = -1;

    /**
     * Overwrites the state without touching the player, so the guards in play, pause, resume and
     * stop then act on the forced value.
     */
    public void setState(int state) {
        this.state = state;
    }

    public static MusicPlayerIPlayerPhoneX instance;

    /**
     * Lazily creates the single instance without synchronization, so the first call should come
     * from one thread.
     */
    public static MusicPlayerIPlayerPhoneX getInstance() {
        if (instance == null) {
            instance = new MusicPlayerIPlayerPhoneX();
        }
        return instance;
    }

    public SongIPlayerPhoneX getSong() {
        return song;
    }

    private MusicPlayerIPlayerPhoneX() {
    }

    public void setUP(SongIPlayerPhoneX sg) {
        try {
            // The song is stored before the player is built, so getSong returns it even if
            // setDataSource or prepare throws.
            this.song = sg;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(sg.getDataSong());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare blocks until the source is ready; on an IOException the stack trace is
            // printed and nothing else happens.
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer _mediaPlayer) {
                    play();
                    if (callBackCreateNewMediaPlayer != null) {
                        callBackCreateNewMediaPlayer.doLoadEqualizer();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play() {
        if (state == PLAYER_IDLE) {
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.start();
            state = PLAYER_PLAY;
        }
    }

    public void pause() {
        if (state == PLAYER_PLAY) {
            mediaPlayer.pause();
            state = PLAYER_PAUSE;
        }
    }

    public void resume() {
        if (state == PLAYER_PAUSE) {
            mediaPlayer.start();
            state = PLAYER_PLAY;
        }
    }

    public void stop() {
        if (state == PLAYER_PLAY || state == PLAYER_PAUSE) {
            // After release the player is nulled, so setUP must run again before play.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            state = PLAYER_IDLE;
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public int getState() {
        return state;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Called without a null check, so setOnCompletionMedia must be called before a track
        // finishes.
        onCompletionMedia.completion();
    }

    public interface OnCompletionMedia {
        public void completion();
    }

    public void setOnCompletionMedia(OnCompletionMedia onCompletionMedia) {
        this.onCompletionMedia = onCompletionMedia;
    }

    public interface CallBackCreateNewMediaPlayer {
        public void doLoadEqualizer();
    }
}
