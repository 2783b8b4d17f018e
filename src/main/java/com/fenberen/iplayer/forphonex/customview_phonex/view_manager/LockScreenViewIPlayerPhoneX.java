/*
 * Builds a full-screen lock screen that shows the current song, its playback position, a volume
 * bar, the clock and the device wallpaper, plainly and blurred. The constructor inflates the
 * layout into this view, binds the children, reads the song from the player singleton and starts a
 * background loop. About every 500 ms that loop posts a message, and the handler then refreshes
 * the clock and the position unless the view is being dragged. Volume moves both ways between the
 * seek bar and `AudioManager`; song changes arrive as broadcasts, and the play, next and previous
 * buttons call the media service. A swipe-off and a tap on the unlock icon both stop the loop,
 * unregister the receiver and observer, and ask the listener to remove the view.
 */
package com.fenberen.iplayer.forphonex.customview_phonex.view_manager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenberen.iplayer.forphonex.AppControllerPhoneX;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightLockIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.MusicPlayerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.swipebackactivity_phonex.SwipeBackLayoutLockScreenPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.joooonho.SelectableRoundedImageView;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LockScreenViewIPlayerPhoneX extends SwipeBackLayoutLockScreenPhoneX implements SeekBar.OnSeekBarChangeListener {

    @Bind(R.id.img_lock_screen)
    ImageView imgLockScreen;

    @Bind(R.id.seek_bar)
    SeekBar seekBar;

    @Bind(R.id.sb_vol)
    SeekBar seekBarVol;

    @Bind(R.id.image_blur_lock)
    SelectableRoundedImageView imageViewBlur;

    @Bind(R.id.relative_container)
    RelativeLayout relativeLayout;

    @Bind(R.id.txt_time_begin)
    TextView txtTimeBegin;

    @Bind(R.id.txt_time_end)
    TextView txtTimeEnd;

    @Bind(R.id.txt_name_play)
    TextIOSMediumIPlayerPhoneX txtNameSong;

    @Bind(R.id.txt_artist_play)
    TextIOSMediumIPlayerPhoneX txtArtistSong;

    @Bind(R.id.im_play)
    ImageView imgPlaySong;

    @Bind(R.id.im_pre)
    ImageView imgBackSong;

    @Bind(R.id.im_next)
    ImageView imgNextSong;

    @Bind(R.id.txt_date)
    TextIOSLightIPlayerPhoneX txtDate;

    @Bind(R.id.txt_time)
    TextIOSLightLockIPlayerPhoneX txtTime;

    @Bind(R.id.img_song_play)
    ImageView imageView;

    @Bind(R.id.img_lock_enable)
    ImageView imgLockEnable;
    /**
     * The blurred wallpaper, which is the source bitmap for the popup image shown in
     * `imageViewBlur`.
     */
    private Bitmap bitmapWallpaper;
    private AudioManager am;
    private Context context;
    private SettingsContentObserver settingsContentObserver;
    /**
     * `isRunning` is read by the background loop but cleared from click and swipe callbacks, so
     * `volatile` makes the stop visible to that thread. `checkSwipeBelow` pauses refreshes while
     * the view is off its anchor.
     */
    private volatile boolean isRunning, checkSwipeBelow;
    private Thread thread;
    private SongIPlayerPhoneX song;
    private ServiceMediaIPlayerPhoneX serviceMedia;
    private BroadCastMainActivity broadCast;
    private View view;
    /**
     * Must be set before either teardown path runs, because both call `onRemoveView` on it without
     * a null check.
     */
    private OnListenerLockScreenView onListenerLockScreenView;

    @SuppressLint("InflateParams")
    public LockScreenViewIPlayerPhoneX(Context context, ServiceMediaIPlayerPhoneX serviceMedia) {
        super(context);
        this.context = context;
        this.serviceMedia = serviceMedia;
        // Passing `this` as the root attaches the layout to this view. The returned `view` is the
        // same root, and ButterKnife searches it for ids next.
        view = LayoutInflater.from(context).inflate(R.layout.activity_lock_screen_iplayer_phonex, this);
        ButterKnife.bind(this, view);
        // The song must be read first, because `initViews` passes the `song` field to
        // `setUpViewPlaySong`. Both calls need the bound fields, so they come after `bind`.
        getData();
        initViews();
        initListener();
    }

    public void setOnListenerLockScreenView(OnListenerLockScreenView onListenerLockScreenView) {
        this.onListenerLockScreenView = onListenerLockScreenView;
    }

    private void initViews() {
        // `isRunning` is set true before `updateViewThread` starts, otherwise the loop would exit
        // at once.
        isRunning = true;
        checkSwipeBelow = false;
        initSwipeLock();
        initLockScreen();
        setUpViewPlaySong(song);
        initAudioVol();
        updateViewThread();
        initBroadCast();
    }

    /**
     * The no-argument constructor binds to the looper of the thread creating the view, so
     * `handleMessage` runs there and may touch views. Refreshes are skipped while the player has
     * no `MediaPlayer` or while the view is dragged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer() != null && !checkSwipeBelow) {
                updateTimeDate();
                setTimeCurrentFirstPosition();
                setTimeCurrentEndPosition();
            }
        }
    };

    /**
     * Posts a refresh about twice a second (500 ms sleep) until isRunning turns false, which both
     * ways of removing the view set. An interrupt is only logged and the loop continues.
     */
    private void updateViewThread() {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRunning) {
                    // The message carries no data; only its arrival matters.
                    Message message = new Message();
                    handler.sendMessage(message);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    private void initSwipeLock() {
        setDragEdge(SwipeBackLayoutLockScreenPhoneX.DragEdge.BOTTOM);
        setOnSwipeBackListener(new SwipeBackLayoutLockScreenPhoneX.SwipeBackListener() {
            @Override
            public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
                // Any movement away from the anchor, such as 0.3, pauses the clock and position
                // refresh. A return to 0.0 resumes it.
                if (fractionAnchor > 0.0F) {
                    checkSwipeBelow = true;
                } else {
                    checkSwipeBelow = false;
                }
            }

            @Override
            public void onViewRemove() {
                // The loop is stopped first so no more refresh messages are posted while the view
                // is being removed.
                isRunning = false;
                // Unregisters the receiver with the same context that `initBroadCast` registered
                // it on.
                context.unregisterReceiver(broadCast);
                if (settingsContentObserver != null) {
                    LockScreenViewIPlayerPhoneX.this.getContext().getContentResolver().unregisterContentObserver(settingsContentObserver);
                }
                onListenerLockScreenView.onRemoveView();
            }
        });
    }

    private void initLockScreen() {
        // The blurred copy is kept in a field for the popup below, while the background shows the
        // unblurred wallpaper.
        bitmapWallpaper = HelpUtilsIPlayerPhoneX.getWallpaperBlur(context);
        imgLockScreen.setImageBitmap(HelpUtilsIPlayerPhoneX.getWallpaper(context));
        DisplayMetrics displayMetrics = AppControllerPhoneX.getContext().getResources().getDisplayMetrics();
        int heightScreen = displayMetrics.heightPixels;
        int heightView = getResources().getDimensionPixelSize(R.dimen.height_popup);
        int heightMargin = getResources().getDimensionPixelSize(R.dimen.margin_popup);
        // Vertical offset of a `height_popup` box centred on screen, raised by `margin_popup`. For
        // example, a 1920 px screen with a 400 px box and a 100 px margin gives 960 − 200 − 100 =
        // 660 px.
        int y = (heightScreen / 2) - (heightView / 2) - heightMargin;
        imageViewBlur.setImageBitmap(HelpUtilsIPlayerPhoneX.getBitmapToPopup(context, bitmapWallpaper, pxToDp(y)));
    }

    /**
     * Divides by the horizontal physical dpi over 160 (`DENSITY_DEFAULT`) and rounds. At 480 xdpi
     * the factor is 3, so 660 px becomes 220.
     */
    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @SuppressWarnings("WeakerAccess")
    public BroadCastMainActivity getBroadCast() {
        return broadCast;
    }

    public void setUpViewPlaySong(SongIPlayerPhoneX song) {
        // A null song leaves every view unchanged. This can happen at construction or when a
        // broadcast carries no song.
        if (song != null) {
            setIconPlayPause();
            txtNameSong.setSelected(true);
            txtNameSong.setText(song.getNameSong());
            // Joins artist and album with a hyphen, for example "Artist-Album".
            txtArtistSong.setText(song.getArtistSong() + "-" + song.getNameAlbum());
            txtArtistSong.setSelected(true);
            // The duration becomes the seek bar maximum before the position is set, so progress
            // and max share the same millisecond scale.
            setTimeDuration();
            setTimeCurrentFirstPosition();
            setTimeCurrentEndPosition();
            // Glide shows the error drawable when the song image cannot be loaded.
            Glide.with(context).load(song.getImageSong()).error(R.drawable.ic_error_song_large_iplayer_phonex).into(imageView);
        }
    }

    public void setIconPlayPause() {
        // A `statusPlayMusic` of 0 shows the pause drawable, and any other value shows play.
        if (ServiceMediaIPlayerPhoneX.statusPlayMusic == 0) {
            imgPlaySong.setImageResource(R.drawable.ic_pause_black_24dp_iplayer_phonex);
        } else {
            imgPlaySong.setImageResource(R.drawable.ic_play_black_iplayer_phonex);
        }
    }

    private void getData() {
        song = MusicPlayerIPlayerPhoneX.getInstance().getSong();
    }

    private void initListener() {
        // The main seek bar shares this class's listener with the volume bar, which registers in
        // `initAudioVol`. The callbacks tell them apart by view id.
        seekBar.setOnSeekBarChangeListener(this);
        imgLockEnable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same teardown as onViewRemove. The preference is also cleared, so the lock
                // screen stays disabled afterwards.
                isRunning = false;
                context.unregisterReceiver(broadCast);
                if (settingsContentObserver != null) {
                    getContext().getContentResolver().unregisterContentObserver(settingsContentObserver);
                }
                onListenerLockScreenView.onRemoveView();
                SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putLockScreen(getContext(), false);
            }
        });
        imgPlaySong.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMedia.handlerPlayAndPause();
            }
        });
        imgNextSong.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMedia.handlerNext();
            }
        });
        imgBackSong.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMedia.handlerPrev();
            }
        });
    }

    @SuppressLint("MissingPermission")
    public void initAudioVol() {
        // The observer watches all of `Settings.System`, descendants included. Its `Handler` uses
        // the current thread's looper, so `onChange` runs there.
        settingsContentObserver = new SettingsContentObserver(new Handler());
        getContext().getContentResolver().registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, settingsContentObserver);
        am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The bar's steps match the music stream exactly. With a stream maximum of 15, progress 0
        // to 15 maps one to one to volume levels.
        seekBarVol.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBarVol.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
        seekBarVol.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Called both for user drags and for `setProgress` calls from the refresh and from the
        // observer; `fromUser` is not checked.
        switch (seekBar.getId()) {
            case R.id.seek_bar: {
                int duration = MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().getDuration();
                // Progress is in milliseconds. With a duration of 200000 and progress 65000, the
                // labels show 65000 and −135000 formatted by `milliSecondsToTimer`. A progress of
                // 0 leaves both labels as they were.
                if (progress != 0) {
                    txtTimeBegin.setText(HelpUtilsIPlayerPhoneX.milliSecondsToTimer(progress));
                    int result = duration - progress;
                    txtTimeEnd.setText("-" + HelpUtilsIPlayerPhoneX.milliSecondsToTimer(result));
                }
            }
            break;
            case R.id.sb_vol: {
                // Writes the chosen level to the music stream with no flags, so no system volume
                // UI is requested.
                am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                seekBarVol.setProgress(progress);
            }
            break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The player seeks only when the finger is lifted, to the bar's final progress. Seeking is
        // skipped if no service was supplied.
        switch (seekBar.getId()) {
            case R.id.seek_bar: {
                if (serviceMedia != null) {
                    MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().seekTo(seekBar.getProgress());
                }
            }
            break;
        }
    }


    /**
     * Keeps the volume bar in step with the stream after any change under `Settings.System`.
     */
    public class SettingsContentObserver extends ContentObserver {

        public SettingsContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Setting progress calls `onProgressChanged`, which writes the same level back to
            // `AudioManager`.
            seekBarVol.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }

    public void initBroadCast() {
        broadCast = new BroadCastMainActivity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fenberen.iplayer.forphonex.next");
        intentFilter.addAction("com.fenberen.iplayer.forphonex.prev");
        intentFilter.addAction("com.fenberen.iplayer.forphonex.play");
        intentFilter.addAction("com.fenberen.iplayer.forphonex.clicksong");
        intentFilter.addAction("com.fenberen.iplayer.forphonex.removesong");
        intentFilter.addAction("com.fenberen.iplayer.forphonex.fore_service");
        // Only senders holding `RECEIVER_PERMISSION` can reach this receiver. It listens for six
        // actions.
        context.registerReceiver(broadCast, intentFilter, ServiceMediaIPlayerPhoneX.RECEIVER_PERMISSION, null);
    }

    @SuppressWarnings("WeakerAccess")
    public class BroadCastMainActivity extends BroadcastReceiver {
        //truyền data từ service xuống view

        @Override
        public void onReceive(Context context, Intent intent) {
            // Next, previous and song-click broadcasts carry a serializable song under the keys
            // "next", "prev" and "CLICK_ITEM_SONG" and redraw the song views. "play" only
            // refreshes the button icon. Actions without a case leave the view unchanged.
            String action = intent.getAction();
            switch (action) {
                case "com.fenberen.iplayer.forphonex.next":
                    SongIPlayerPhoneX songNext = (SongIPlayerPhoneX) intent.getExtras().getSerializable("next");
                    setUpViewPlaySong(songNext);
                    break;
                case "com.fenberen.iplayer.forphonex.prev":
                    SongIPlayerPhoneX songPrev = (SongIPlayerPhoneX) intent.getExtras().getSerializable("prev");
                    setUpViewPlaySong(songPrev);
                    break;
                case "com.fenberen.iplayer.forphonex.play":
                    setIconPlayPause();
                    break;
                case "com.fenberen.iplayer.forphonex.clicksong":
                    SongIPlayerPhoneX songClick = (SongIPlayerPhoneX) intent.getExtras().getSerializable("CLICK_ITEM_SONG");
                    setUpViewPlaySong(songClick);
                    break;
                case "com.fenberen.iplayer.forphonex.fore_service":
                    if (ServiceMediaIPlayerPhoneX.isRunningService == 2) {

                    }
                    break;
            }
        }
    }

    /**
     * Shows the weekday, month and day-of-month in the default locale, and a 24-hour clock.
     * `java.sql.Time` gives the local hour (0–23) and minute.
     */
    public void updateTimeDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd");
        int hours = new Time(System.currentTimeMillis()).getHours();
        int minute = new Time(System.currentTimeMillis()).getMinutes();
        String hourString, minuteString;
        // Values below 10 get a leading zero, so 9 hours and 7 minutes becomes "09:07".
        if (hours < 10) {
            hourString = "0" + hours;
        } else {
            hourString = hours + "";
        }
        if (minute < 10) {
            minuteString = "0" + minute;
        } else {
            minuteString = minute + "";
        }
        String date = sdf.format(c.getTime());
        txtDate.setText(date);
        txtTime.setText(hourString + ":" + minuteString);
    }

    private void setTimeCurrentFirstPosition() {
        // Any failure from the player, such as an exception from `getCurrentPosition`, is logged
        // and leaves the bar and label unchanged.
        try {
            int currentDuration = MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().getCurrentPosition();
            seekBar.setProgress(currentDuration);
            txtTimeBegin.setText(HelpUtilsIPlayerPhoneX.milliSecondsToTimer(currentDuration));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTimeCurrentEndPosition() {
        try {
            int currentDuration = MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().getCurrentPosition();
            int duration = MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().getDuration();
            // At position 0 the remaining-time label keeps its previous text. Otherwise it shows
            // duration minus position, with a leading minus.
            if (currentDuration != 0) {
                int result = duration - currentDuration;
                txtTimeEnd.setText("-" + HelpUtilsIPlayerPhoneX.milliSecondsToTimer(result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTimeDuration() {
        try {
            // On failure the old maximum stays, and positions are then measured against it.
            int duration = MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().getDuration();
            seekBar.setMax(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by whoever shows this view, to take it off screen once either teardown path
     * finishes.
     */
    public interface OnListenerLockScreenView {
        void onRemoveView();
    }
}
