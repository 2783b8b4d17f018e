/*
 * Shows the now-playing state and sends the user's commands to the playback service. The song and
 * the player come from MusicPlayerIPlayerPhoneX. Prev, play/pause, next and queue edits go through
 * ServiceMediaIPlayerPhoneX, once its binding has delivered serviceMedia. Shuffle, repeat, play
 * status and the queue index are static fields of the service: this screen reads them, writes some
 * of them, and saves shuffle and repeat to preferences. A handler loop, updateTime, reads the
 * player position every 500 ms and pauses while the seek bar is dragged. Broadcasts from the
 * service redraw the screen or close it. onDestroy undoes the loop, the receiver and the binding
 * that onCreate set up.
 */
package com.fenberen.iplayer.forphonex.activity_phonex;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.broadcast_phonex.SleepModeBroadReceiverPhoneX;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogBlurSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogBottomIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogLyricsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogQueueIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.MusicPlayerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.ImageUtilsIPlayerPhoneX;

import java.util.ArrayList;

/**
 * Now-playing screen: the playing song with its seek bar and controls, the shuffle and repeat
 * modes, and the queue, lyrics and more dialogs.
 */
public class PlayActivityAppBarPhoneX extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, OnClickItemSongRecyclerViewIPlayerPhoneX,
        CustomDialogQueueIPlayerPhoneX.OnListenerSongQueue, CustomDialogBlurSongIPlayerPhoneX.OnListenerDialogBlur,
        CustomDialogBottomIPlayerPhoneX.OnListenerSleepTimer {
    /**
     * Minutes offered by the sleep timer.
     */
    private static final int[] SLEEP_MINUTES = {5, 15, 30, 60};

    private ImageView imgSong;
    private ImageView imgPlay;
    private TextView txtName;
    private TextView txtArtist;
    private TextView txtAlbum;
    private TextView txtTimeBegin;
    private TextView txtTimeEnd;
    private TextView txtShuffle;
    private TextView txtRepeat;
    private SeekBar seekBar;

    /**
     * Assigned only when the binding made in onCreate connects; the control buttons, the queue
     * dialog and the queue edits all call through it.
     */
    private ServiceMediaIPlayerPhoneX serviceMedia;
    private BroadCastPlayActivity broadCast;
    /**
     * Created with the activity on the main thread, so the runnables it posts can update the
     * views.
     */
    private Handler handler = new Handler();

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Casting to the service's own binder type gives direct access to the running service
            // object.
            serviceMedia = ((ServiceMediaIPlayerPhoneX.MyBinderMedia) iBinder).getServiceMedia();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Moves the seek bar and the elapsed time with playback, twice a second.
     */
    private Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            // With no player loaded, this pass skips the update, but the loop still posts itself
            // again.
            if (MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer() != null) {
                int position = MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().getCurrentPosition();
                // The seek bar's max is the duration in milliseconds, so the position maps
                // straight to progress; for example, 65000 ms into a 200000 ms song puts the thumb
                // at about a third.
                seekBar.setProgress(position);
                txtTimeBegin.setText(HelpUtilsIPlayerPhoneX.milliSecondsToTimer(position));
            }
            // Posts itself again every time; only removeCallbacks, in onStartTrackingTouch or
            // onDestroy, stops the loop.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_iplayer_phonex);
        imgSong = (ImageView) findViewById(R.id.img_song_play);
        imgPlay = (ImageView) findViewById(R.id.im_play);
        txtName = (TextView) findViewById(R.id.txt_name_play);
        txtArtist = (TextView) findViewById(R.id.txt_artist_play);
        txtAlbum = (TextView) findViewById(R.id.txt_album_play);
        txtTimeBegin = (TextView) findViewById(R.id.txt_time_begin);
        txtTimeEnd = (TextView) findViewById(R.id.txt_time_end);
        txtShuffle = (TextView) findViewById(R.id.txt_shuffle);
        txtRepeat = (TextView) findViewById(R.id.txt_repeat);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        initTheme();
        // Reads the service's static shuffle and repeat states, so the labels match the service
        // when the screen opens.
        showShuffleAndRepeat();
        // Every id listed here uses this activity's onClick; the switch there decides what each
        // one does.
        int[] ids = {R.id.im_back1, R.id.im_pre, R.id.im_play, R.id.im_next, R.id.txt_shuffle, R.id.txt_repeat,
                R.id.txt_play_next, R.id.txt_lyrics, R.id.img_detail};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        seekBar.setOnSeekBarChangeListener(this);
        // Fills the screen from the current song straight away, before any broadcast arrives.
        setUpViewPlaySong(MusicPlayerIPlayerPhoneX.getInstance().getSong());
        // BIND_AUTO_CREATE creates the service if it is not running; serviceMedia is assigned only
        // once onServiceConnected runs.
        bindService(new Intent(this, ServiceMediaIPlayerPhoneX.class), connection, Context.BIND_AUTO_CREATE);
        broadCast = new BroadCastPlayActivity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ServiceMediaIPlayerPhoneX.NEXT_ACTION);
        intentFilter.addAction(ServiceMediaIPlayerPhoneX.PREV_ACTION);
        intentFilter.addAction(ServiceMediaIPlayerPhoneX.PLAY_ACTION);
        intentFilter.addAction(ServiceMediaIPlayerPhoneX.CLICK_ITEM);
        intentFilter.addAction(ServiceMediaIPlayerPhoneX.FORE_SERVICE);
        // Registered with the service's receiver permission, so only senders that hold it reach
        // this receiver.
        registerReceiver(broadCast, intentFilter, ServiceMediaIPlayerPhoneX.RECEIVER_PERMISSION, null);
        // Starts the position loop; the first run is immediate and later runs follow every 500 ms.
        handler.post(updateTime);
    }

    private void initTheme() {
        ThemeControllerIPlayerPhoneX theme = ThemeControllerIPlayerPhoneX.getInstance();
        // Custom theme value 1 draws an asset image as the background; any other value uses the
        // theme's background colour.
        if (SharePreThemeManagerIPlayerPhoneX.getInstance().getValueThemeCustom(this) == 1) {
            HelpUtilsIPlayerPhoneX.setImageFromAsset(this, (ImageView) findViewById(R.id.image_background));
        } else {
            ((RelativeLayout) findViewById(R.id.relative_background)).setBackgroundColor(theme.getColorBackground());
        }
        txtName.setTextColor(theme.getColorTitle());
        txtArtist.setTextColor(theme.getColorMusic());
        txtAlbum.setTextColor(theme.getColorLine());
        txtTimeBegin.setTextColor(theme.getColorLine());
        txtTimeEnd.setTextColor(theme.getColorLine());
        txtShuffle.setTextColor(theme.getColorMusic());
        txtRepeat.setTextColor(theme.getColorMusic());
        ((TextView) findViewById(R.id.txt_play_next)).setTextColor(theme.getColorMusic());
        ((TextView) findViewById(R.id.txt_lyrics)).setTextColor(theme.getColorMusic());
        // Tints the back, prev, next and more icons through ImageUtilsIPlayerPhoneX.
        ImageUtilsIPlayerPhoneX.changeColorImageView((ImageView) findViewById(R.id.im_back1), R.drawable.ic_back_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView((ImageView) findViewById(R.id.im_pre), R.drawable.ic_prev_gray_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView((ImageView) findViewById(R.id.im_next), R.drawable.ic_next_gray_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView((ImageView) findViewById(R.id.img_detail), R.drawable.ic_more_iplayer_phonex);
    }

    private void setUpViewPlaySong(SongIPlayerPhoneX song) {
        if (song != null) {
            // Setting the selected state is what lets a marquee TextView scroll, if the layout
            // gives the title one.
            txtName.setSelected(true);
            txtName.setText(song.getNameSong());
            txtArtist.setText(song.getArtistSong());
            txtAlbum.setText(song.getNameAlbum());
            // Glide loads the cover asynchronously; a failed load shows the large error drawable.
            Glide.with(this).load(song.getImageSong()).error(R.drawable.ic_error_song_large_iplayer_phonex).into(imgSong);
            if (MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer() != null) {
                int duration = MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().getDuration();
                // Sets the max in milliseconds, the same unit as the positions updateTime writes
                // as progress.
                seekBar.setMax(duration);
                txtTimeEnd.setText(HelpUtilsIPlayerPhoneX.milliSecondsToTimer(duration));
            }
        }
        // Runs even when the song is null, so the play icon still matches the service's status.
        setIconPlayPause();
    }

    private void setIconPlayPause() {
        // Any status other than PLAY shows the play icon.
        if (ServiceMediaIPlayerPhoneX.statusPlayMusic == ServiceMediaIPlayerPhoneX.PLAY) {
            ImageUtilsIPlayerPhoneX.changeColorImageView(imgPlay, R.drawable.ic_pause_black_24dp_iplayer_phonex);
        } else {
            ImageUtilsIPlayerPhoneX.changeColorImageView(imgPlay, R.drawable.ic_play_black_iplayer_phonex);
        }
    }

    private void showShuffleAndRepeat() {
        txtShuffle.setText(ServiceMediaIPlayerPhoneX.stateShuffle == ServiceMediaIPlayerPhoneX.SHUFFLE ? "Shuffle: On" : "Shuffle: Off");
        switch (ServiceMediaIPlayerPhoneX.stateRepeat) {
            case ServiceMediaIPlayerPhoneX.ONE_REPEAT:
                txtRepeat.setText("Repeat: One");
                break;
            case ServiceMediaIPlayerPhoneX.ALL_REPEAT:
                txtRepeat.setText("Repeat: All");
                break;
            default:
                txtRepeat.setText("Repeat: Off");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The preference manager is fetched for every click, though only the shuffle and repeat
        // cases use it.
        SharePreSongManagerIPlayerPhoneX prefs = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(this);
        switch (v.getId()) {
            case R.id.im_back1:
                onBackPressed();
                break;
            case R.id.im_pre:
                serviceMedia.handlerPrev();
                break;
            case R.id.im_play:
                serviceMedia.handlerPlayAndPause();
                break;
            case R.id.im_next:
                serviceMedia.handlerNext();
                break;
            case R.id.txt_shuffle:
                // Shuffle toggles between 3 (on) and 4 (off).
                ServiceMediaIPlayerPhoneX.stateShuffle = ServiceMediaIPlayerPhoneX.stateShuffle == ServiceMediaIPlayerPhoneX.SHUFFLE
                        ? ServiceMediaIPlayerPhoneX.NOT_SHUFFLE : ServiceMediaIPlayerPhoneX.SHUFFLE;
                // Shuffle is saved to preferences as well as changed in the service's static
                // field.
                prefs.putShuffle(this, ServiceMediaIPlayerPhoneX.stateShuffle);
                showShuffleAndRepeat();
                break;
            case R.id.txt_repeat:
                // Repeat cycles off (0), one (1), all (2).
                ServiceMediaIPlayerPhoneX.stateRepeat = (ServiceMediaIPlayerPhoneX.stateRepeat + 1) % 3;
                // Repeat is saved to preferences, like shuffle.
                prefs.putRepeat(this, ServiceMediaIPlayerPhoneX.stateRepeat);
                showShuffleAndRepeat();
                break;
            case R.id.txt_play_next:
                // The dialog works on a copy; onItemMove and onRemoveItem apply each change to the
                // service's queue.
                CustomDialogQueueIPlayerPhoneX customDialogQueue = new CustomDialogQueueIPlayerPhoneX(this, new ArrayList<>(serviceMedia.getArrSong()));
                customDialogQueue.setOnListenerSongQueue(this);
                customDialogQueue.show();
                break;
            case R.id.txt_lyrics:
                new CustomDialogLyricsIPlayerPhoneX(this).show();
                break;
            case R.id.img_detail:
                // This screen is both of the sheet's listeners: adding to a playlist arrives in
                // onClickAdd, and the timer arrives in onClickTimer.
                CustomDialogBottomIPlayerPhoneX customDialogBottom = new CustomDialogBottomIPlayerPhoneX(this, MusicPlayerIPlayerPhoneX.getInstance().getSong());
                customDialogBottom.setOnListenerDialogBlur(this);
                customDialogBottom.setOnListenerSleepTimer(this);
                customDialogBottom.show();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags made by the user rewrite the time text; updateTime sets the text itself when
        // it moves the bar.
        if (fromUser) {
            txtTimeBegin.setText(HelpUtilsIPlayerPhoneX.milliSecondsToTimer(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the loop, so the thumb is not pulled back to the playing position during a drag.
        handler.removeCallbacks(updateTime);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking happens when the finger lifts.
        MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().seekTo(seekBar.getProgress());
        // Restarts the position loop after the seek.
        handler.post(updateTime);
    }

    /**
     * A tap in the queue plays that entry of the service's queue, at the row's current position
     * (a song queued twice has two entries).
     */
    @Override
    public void onClickItemSong(SongIPlayerPhoneX song, int index, int kindOfView, int typeList, ArrayList<SongIPlayerPhoneX> songs) {
        // The service's static index is set before playAudioClickItem is called, so the service
        // knows which queue slot is now playing.
        ServiceMediaIPlayerPhoneX.index = index;
        // Marked as playing, so setIconPlayPause shows the pause icon when the screen redraws.
        ServiceMediaIPlayerPhoneX.statusPlayMusic = ServiceMediaIPlayerPhoneX.PLAY;
        serviceMedia.playAudioClickItem(song);
    }

    @Override
    public void onLongClickItemSong(SongIPlayerPhoneX songIPlayerPhoneX, int idSong, int kindOfView) {
    }

    @Override
    public void onItemMove(int posStart, int posEnd) {
        // This edits the service's live queue, not the dialog's copy. Removing first and then
        // inserting means moving 3 to 1 in [A,B,C,D] gives [A,D,B,C].
        serviceMedia.getArrSong().add(posEnd, serviceMedia.getArrSong().remove(posStart));
    }

    @Override
    public void onRemoveItem(int pos) {
        // Removes the song from the service's queue at the same position the dialog removed from
        // its copy.
        serviceMedia.getArrSong().remove(pos);
    }

    /**
     * Adding to a playlist happens on the main screen, which hosts the playlists in add mode.
     */
    @Override
    public void onClickAdd(SongIPlayerPhoneX songInfor) {
        Intent intent = new Intent(this, MainActivityIPlayerPhoneX.class);
        intent.putExtra("song", songInfor);
        // Together, CLEAR_TOP and SINGLE_TOP return to the main screen if it is already in the
        // task: the activities above it close, and it receives the intent in onNewIntent instead
        // of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * The more sheet offers no play next or later; those come from the song lists.
     */
    @Override
    public void onClickPlayNext(SongIPlayerPhoneX songInfor) {
    }

    @Override
    public void onClickPlayLater(SongIPlayerPhoneX songInfor) {
    }

    @Override
    public void onClickTimer() {
        // Builds one label per entry in SLEEP_MINUTES, in the same order; for example, 15 becomes
        // "15 minutes".
        String[] items = new String[SLEEP_MINUTES.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = SLEEP_MINUTES[i] + " minutes";
        }
        new AlertDialog.Builder(this).setTitle("Sleep timer").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's index, so the second row gives SLEEP_MINUTES[1], which
                // is 15.
                setSleepTimer(SLEEP_MINUTES[which]);
            }
        }).show();
    }

    /**
     * Records the minutes and sets an alarm that fires SleepModeBroadReceiverPhoneX, which stops
     * playback, that many minutes from now.
     */
    private void setSleepTimer(int minutes) {
        // The chosen minutes are saved to preferences before the alarm is set.
        SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(this).putSleepMode(this, minutes);
        // The request code and the intent are the same each time, so FLAG_UPDATE_CURRENT gives the
        // same PendingIntent; setting an alarm with it replaces any earlier sleep alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(this, SleepModeBroadReceiverPhoneX.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The 1000L makes the product a long; 60 minutes adds 3,600,000 ms to the current
        // wall-clock time.
        long time = System.currentTimeMillis() + minutes * 60 * 1000L;
        // Since API 19 set() may fire much later; setExact keeps the chosen time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's setup: it stops the loop, so nothing posts after the views are gone,
        // then removes the receiver and releases the service binding.
        handler.removeCallbacks(updateTime);
        unregisterReceiver(broadCast);
        unbindService(connection);
        super.onDestroy();
    }

    /**
     * Follows the service: a new song, play or pause, and the stop, which closes the screen.
     */
    public class BroadCastPlayActivity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // FORE_SERVICE closes the screen.
            if (ServiceMediaIPlayerPhoneX.FORE_SERVICE.equals(action)) {
                finish();
            } else if (ServiceMediaIPlayerPhoneX.PLAY_ACTION.equals(action)) {
                // A play or pause needs only the icon, not a full redraw.
                setIconPlayPause();
            } else {
                // NEXT, PREV and CLICK_ITEM redraw from MusicPlayerIPlayerPhoneX's current song,
                // which also refreshes the play icon.
                setUpViewPlaySong(MusicPlayerIPlayerPhoneX.getInstance().getSong());
            }
        }
    }
}
