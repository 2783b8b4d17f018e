/*
 * Runs music playback as a started and bound Android service around the shared
 * MusicPlayerIPlayerPhoneX singleton, keeping a song queue and a static queue position. A client
 * starts it with a song extra, which plays the song. On the first play only, it also registers
 * screen-off, headset and call-state listeners and builds a foreground notification whose buttons
 * send intents back into onStartCommand. Next, previous and play/pause update the player, the
 * notification views and static play/repeat/shuffle state, then broadcast an action so other
 * components can follow. Audio effects are rebuilt whenever the player reports a new media player,
 * and a stop intent unregisters everything and ends the service.
 */
package com.fenberen.iplayer.forphonex.service_phonex;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.view_manager.LockScreenViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.item_phonex.EqualizerDataIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.MusicPlayerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

/**
 * Receives the player's completion callback through completion; bound clients reach the instance
 * through MyBinderMedia to set the queue and index.
 */
public class ServiceMediaIPlayerPhoneX extends Service implements MusicPlayerIPlayerPhoneX.OnCompletionMedia, AudioManager.OnAudioFocusChangeListener {

    /// static
    public static final String NEXT_ACTION = "com.fenberen.iplayer.forphonex.next";
    public static final String PREV_ACTION = "com.fenberen.iplayer.forphonex.prev";
    public static final String PLAY_ACTION = "com.fenberen.iplayer.forphonex.play";
    public static final String ACTION_NONE = "com.fenberen.iplayer.forphonex.action_none";
    public static final String CLICK_ITEM = "com.fenberen.iplayer.forphonex.clicksong";
    /**
     * Position of the current song in arrSong; static, so other classes read it without binding,
     * and handlerNext, handlerPrev, random and the completion logic all move it.
     */
    public static int index = 0;
    public static final String PREV_ACTION_NOTI = "com.fenberen.iplayer.forphonex.prev_noti";
    public static final String PLAY_ACTION_NOTI = "com.fenberen.iplayer.forphonex.play_noti";
    public static final String NEXT_ACTION_NOTI = "com.fenberen.iplayer.forphonex.next_noti";
    public static final String STOP_FOREGROUND_ACTION = "com.fenberen.iplayer.forphonex.stopforeground";
    public static final String FORE_SERVICE = "com.fenberen.iplayer.forphonex.fore_service";
    public static final String REMOVE_SONG = "com.fenberen.iplayer.forphonex.removesong";
    /**
     * Signature permission that the app's receivers of these and its other own actions require, so
     * only this app's broadcasts reach them.
     */
    public static final String RECEIVER_PERMISSION = "com.fenberen.iplayer.forphonex.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    /**
     * Zero before any play, set to 1 by playAudioClickItem and to 2 by the stop intent;
     * notification, call and headset handlers act only while it is 1.
     */
    public static int isRunningService;
    /// constants
    private static final int ID_NO_MEDIA = 30;
    public static final String KEY_NEXT = "next";
    public static final String KEY_PREV = "prev";
    public static final String KEY_FROM_SERVICE = "KEY_FROM_SERVICE";
    public static final String CLICK_ITEM_SONG = "CLICK_ITEM_SONG";
    public static final int PLAY = 0;
    public static final int PAUSE = 1;
    public static final int NOT_REPEAT = 0;
    public static final int ONE_REPEAT = 1;
    public static final int ALL_REPEAT = 2;
    public static final int SHUFFLE = 3;
    public static final int NOT_SHUFFLE = 4;

    /**
     * Holds one of NOT_REPEAT, ONE_REPEAT or ALL_REPEAT; read by handlerNext and completion.
     */
    public static int stateRepeat;
    /**
     * Holds SHUFFLE or NOT_SHUFFLE, the same values saved in preferences.
     */
    public static int stateShuffle;
    private ArrayList<SongIPlayerPhoneX> arrSong;
    /**
     * PLAY or PAUSE; since PLAY is 0, the field reads as PLAY before anything has played.
     */
    public static int statusPlayMusic;
    private LockScreenViewIPlayerPhoneX lockScreenViewIPlayer;
    private WindowManager windowManager;
    private TelephonyManager telephonyManager;
    private WindowManager.LayoutParams params;
    private SongIPlayerPhoneX songCurrent;
    /**
     * Keeps the KEY_TYPE extra from the last start intent, -1 when absent.
     */
    private int type;
    /// receiver
    private boolean checkHeadPhoneRut = false;
    private boolean checkHeadPhoneCam = false;
    /// jump custom notification
    private int jumpCustomNotification = -1;
    /// notification
    private Notification mNotification;
    private RemoteViews views;
    private RemoteViews smallViews;
    private NotificationCompat.Builder builder;
    private PendingIntent pendingIntent;
    private NotificationManagerCompat notification;
    /// checking when multi click
    private volatile int time = 0;
    private volatile boolean isRunA = true;
    private Thread thread;
    /**
     * Records PLAY when a ringing call paused the music, so only that pause is undone when the
     * call ends.
     */
    private int statusMusicBefore = -1;

    /// effects
    public static Equalizer mEqualizer;
    public static BassBoost bassBoost;
    public static PresetReverb presetReverb;
    public Equalizer getmEqualizer() {
        return mEqualizer;
    }

    /**
     * Last equalizer settings parsed by loadEqualizer; stays null until a saved value is found.
     */
    public static EqualizerDataIPlayerPhoneX equalizerData;

    AudioManager audioManager;
    ComponentName mediaButtonEventReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        arrSong = new ArrayList<>();
        // handlerNext reads these static modes and completion the saved ones: both start as saved.
        stateShuffle = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(this).getShuffle(this);
        stateRepeat = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(this).getRepeat(this);
        notification = NotificationManagerCompat.from(this);
        // Registers this service as the singleton player's completion listener, so its callback
        // lands in completion.
        MusicPlayerIPlayerPhoneX.getInstance().setOnCompletionMedia(this);
        MusicPlayerIPlayerPhoneX.getInstance().setCallBackCreateNewMediaPlayer(new MusicPlayerIPlayerPhoneX.CallBackCreateNewMediaPlayer() {
            @Override
            public void doLoadEqualizer() {
                // Each new MediaPlayer has a new audio session, so the old effects are released
                // and built again against the current session id; one not built stays null.
                if (mEqualizer != null) {
                    mEqualizer.release();
                    mEqualizer = null;
                }
                if (bassBoost != null) {
                    bassBoost.release();
                    bassBoost = null;
                }
                if (presetReverb != null) {
                    presetReverb.release();
                    presetReverb = null;
                }
                setupEqualizerFxAndUI();
            }
        });
        /// phone
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
    }

    /**
     * Registers or unregisters the screen-off receiver; unregistering a receiver that was never
     * registered throws, which is caught so a stop before any play still finishes.
     */
    private void stateReceiverLockScreen(boolean isStartReceiver) {
        if (isStartReceiver) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            registerReceiver(mLockScreenReceiver, filter);
        } else {
            if (mLockScreenReceiver != null) {
                try {
                    unregisterReceiver(mLockScreenReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same pattern for headset plug events; the try block lets the stop path run even when
     * registration never happened.
     */
    private void startReceiverHeadPhone(boolean isStartReceiver) {
        if (isStartReceiver) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            registerReceiver(headPhoneReceiver, filter);
        } else {
            if (headPhoneReceiver != null) {
                try {
                    unregisterReceiver(headPhoneReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adds a full-screen overlay above the keyguard only when no lock-screen view is attached; a
     * null window token means the view was never added or has been removed, so repeated screen-off
     * events do not stack views.
     */
    private void startLockScreenView() {
        if (lockScreenViewIPlayer == null || lockScreenViewIPlayer.getWindowToken() == null) {
            lockScreenViewIPlayer = new LockScreenViewIPlayerPhoneX(this, this);
            lockScreenViewIPlayer.setOnListenerLockScreenView(new LockScreenViewIPlayerPhoneX.OnListenerLockScreenView() {
                @Override
                public void onRemoveView() {
                    // Lets the view remove itself; the next screen-off then builds a new view
                    // because the token is null again.
                    windowManager.removeView(lockScreenViewIPlayer);
                }
            });
            params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            params.flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_FULLSCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.format = PixelFormat.TRANSPARENT;
            lockScreenViewIPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            windowManager.addView(lockScreenViewIPlayer, params);
        }
    }

    /**
     * Dispatches on the intent action: screen-off shows the lock view if the saved setting allows,
     * the three notification buttons act only while isRunningService is 1, the close action tears
     * everything down, and any other intent is treated as a request to play the song in its
     * extras. A null intent, as Android passes when restarting a sticky service, does nothing and
     * returns START_NOT_STICKY.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                boolean valueLock = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(this).getLockScreen(this);
                if (valueLock) {
                    startLockScreenView();
                }
            } else if (PLAY_ACTION_NOTI.equals(intent.getAction())) {
                if (isRunningService == 1) {
                    handlerPlayAndPause();
                }
            } else if (STOP_FOREGROUND_ACTION.equals(intent.getAction())) {
                // Marks the service stopped and resets the first-play flag, headset flags and
                // queue before teardown, so a later start sets up receivers and the notification
                // anew.
                isRunningService = 2;
                checkHeadPhoneRut = false;
                checkHeadPhoneCam = false;
                jumpCustomNotification = -1;
                arrSong.clear();
                handlingStopService();
                stopService(intent);
            } else if (NEXT_ACTION_NOTI.equals(intent.getAction())) {
                if (isRunningService == 1) {
                    handlerNext();
                }
            } else if (PREV_ACTION_NOTI.equals(intent.getAction())) {
                if (isRunningService == 1) {
                    handlerPrev();
                }
            } else {
                // An intent without extras makes getExtras return null and throws; the empty catch
                // drops such intents without playing.
                try {
                    type = intent.getIntExtra("KEY_TYPE", -1);
                    songCurrent = (SongIPlayerPhoneX) intent.getExtras().getSerializable("KEY_CURRENT_SONG");
                    if (songCurrent != null) {
                        playAudioClickItem(songCurrent);
                    }
                } catch (Exception e) {
                }
            }
            return START_STICKY;
        }
        return START_NOT_STICKY;
    }

    /**
     * Builds equalizer, bass boost and reverb on the player's current audio session, with bass
     * disabled at strength 52 and reverb disabled at PRESET_NONE, then applies saved settings
     * through loadEqualizer whether or not the builds succeeded.
     */
    private void setupEqualizerFxAndUI() {
        //Create the Equalizer object (an AudioEffect subclass) and attach it to our media player,
        //with a default priority (0).

        try {
            // All three effects attach to the player's current audio session at priority 0. If any
            // step fails, the later effects stay null and loadEqualizer still runs.
            mEqualizer = new Equalizer(0, MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().getAudioSessionId());
            mEqualizer.setEnabled(true);

            /// bass
            bassBoost = new BassBoost(0, MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().getAudioSessionId());
            bassBoost.setEnabled(false);
            BassBoost.Settings bassBoostSettingTemp = bassBoost.getProperties();
            // Copies the current settings through their string form so that only strength changes.
            BassBoost.Settings bassBoostSetting = new BassBoost.Settings(bassBoostSettingTemp.toString());
            bassBoostSetting.strength = 52;
            bassBoost.setProperties(bassBoostSetting);

            // A send level of 1.0f routes the full signal to the attached auxiliary effect.
            MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().setAuxEffectSendLevel(1.0f);

            /// reverb
            presetReverb = new PresetReverb(0, MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().getAudioSessionId());
            presetReverb.setPreset(PresetReverb.PRESET_NONE);
            presetReverb.setEnabled(false);
            MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().setAuxEffectSendLevel(1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadEqualizer();
    }

    /**
     * Applies user-chosen bass and reverb and enables both; -1 for either means the default,
     * strength 52 for bass and PRESET_NONE for reverb. Example: (300, -1) sets strength 300 and no
     * reverb preset. If an effect failed to build it is null, and the resulting exception is
     * caught, leaving the later steps unapplied.
     */
    public void handlingBassBoost(int valueBass, int valueReverb) {
        try {
            bassBoost.setEnabled(true);
            BassBoost.Settings bassBoostSettingTemp = bassBoost.getProperties();
            BassBoost.Settings bassBoostSetting = new BassBoost.Settings(bassBoostSettingTemp.toString());
            if (valueBass == -1) {
                bassBoostSetting.strength = 52;
            } else {
                bassBoostSetting.strength = (short) valueBass;
            }

            bassBoost.setProperties(bassBoostSetting);
            MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().setAuxEffectSendLevel(1.0f);

            if (valueReverb == -1) {
                presetReverb.setPreset(PresetReverb.PRESET_NONE);
            } else {
                presetReverb.setPreset((short) valueReverb);
            }
            presetReverb.setEnabled(true);
            MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().setAuxEffectSendLevel(1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads bass and reverb values and the saved equalizer JSON, then restores either a built-in
     * preset or five custom band levels, and finally bass and reverb.
     */
    public void loadEqualizer() {
        int valueBass = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(this).getBass(this);
        int valueReverb = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(this).getReverb(this);

        SharedPreferences sharedPreferences = getSharedPreferences("name_share_equalizer", Context.MODE_PRIVATE);
        String tempString = sharedPreferences.getString("key_equalizer", "");
        // An empty string means no equalizer was ever saved. In that case, or with no equalizer
        // built, bands, presets, bass and reverb are all left as setupEqualizerFxAndUI made them.
        if (!tempString.equals("") && mEqualizer != null) {
            Type type = new TypeToken<EqualizerDataIPlayerPhoneX>() {
            }.getType();
            // Gson maps the saved JSON onto EqualizerDataIPlayerPhoneX; the result is kept in the
            // static field for other readers.
            equalizerData = new Gson().fromJson(tempString, type);
            if (!equalizerData.isCustom()) { //if it's a custom one or not
                mEqualizer.usePreset((short) equalizerData.getmTypeDefault());
            } else {
                mEqualizer.getNumberOfBands();

                // Bands 0 through 4 take the five stored levels in order.
                mEqualizer.setBandLevel((short) 0, equalizerData.getValue_60hz());
                mEqualizer.setBandLevel((short) 1, equalizerData.getValue_230hz());
                mEqualizer.setBandLevel((short) 2, equalizerData.getValue_910hz());
                mEqualizer.setBandLevel((short) 3, equalizerData.getValue_3600hz());
                mEqualizer.setBandLevel((short) 4, equalizerData.getValue_14000hz());
            }
            handlingBassBoost(valueBass, valueReverb);
        }
    }

    /**
     * Tears down in order: receivers and the overlay first, then the call listener, then the
     * FORE_SERVICE broadcast, foreground removal, stopSelf, killing background processes for this
     * package, stopping the player and cancelling the notification.
     */
    public void handlingStopService() {
        stateReceiverLockScreen(false);
        startReceiverHeadPhone(false);
        // Removes the lock view only while it is attached, since removing an unattached view
        // throws.
        if (lockScreenViewIPlayer != null && lockScreenViewIPlayer.getWindowToken() != null) {
            if (windowManager != null) {
                windowManager.removeView(lockScreenViewIPlayer);
            }
        }

        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        stopService(new Intent(this, ServiceMediaIPlayerPhoneX.class));

        Intent intentForeService = new Intent();
        intentForeService.setAction(FORE_SERVICE);
        sendBroadcast(intentForeService);
        stopForeground(true);
        stopSelf();

        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        am.killBackgroundProcesses(getPackageName());
        MusicPlayerIPlayerPhoneX.getInstance().stop();
        notification.cancel(ID_NO_MEDIA);
    }

    /**
     * Moves to the following song, wrapping from the last to the first, unless a previous skip is
     * still inside the debounce window. Example with four songs: index 3 plays song 0 and sets
     * index 0; index 1 plays song 2. An empty queue throws from get, which is caught before the
     * debounce starts.
     */
    public void handlerNext() {
        try {
            if (time == 0) {
                // Under shuffle, unless repeating one song, random picks an index and the step
                // below then advances one past it, wrapping from the last.
                if (stateShuffle == SHUFFLE && stateRepeat != ONE_REPEAT) {
                    random();
                }
                if (index == arrSong.size() - 1) {
                    playSong(arrSong.get(0));
                    index = 0;
                } else {
                    index++;
                    playSong(arrSong.get(index));
                }

                // After the song changes, the notification shows the pause icon, its tap intent is
                // refreshed, and NEXT_ACTION carries the new song under KEY_NEXT.
                statusPlayMusic = PLAY;
                views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer_phonex);
                smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer_phonex);
                SongIPlayerPhoneX song = arrSong.get(index);
                putPending();
                changeDisPlayNo(song);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setAction(NEXT_ACTION);
                bundle.putSerializable(KEY_NEXT, song);
                intent.putExtras(bundle);
                sendBroadcast(intent);
            }

            // The first call starts a helper thread that counts time from 50 down to 0 with 10 ms
            // sleeps and then exits. Calls arriving while time is nonzero skip the song change
            // above and only reset time to 50, extending the window.
            if (time == 0) {
                time = 50;
                isRunA = true;
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (isRunA) {
                            if (time != 0) {
                                time--;
                            } else {
                                isRunA = false;
                                break;
                            }
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                thread.start();
            } else {
                if (thread != null) {
                    time = 50;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of handlerNext without shuffle: index 0 wraps to the last song, otherwise index steps
     * back one; with four songs, index 0 becomes 3. It broadcasts PREV_ACTION with the song under
     * KEY_PREV.
     */
    public void handlerPrev() {
        try {
            if (time == 0) {
                if (index == 0) {
                    playSong(arrSong.get(arrSong.size() - 1));
                    index = arrSong.size() - 1;
                } else {
                    index--;
                    playSong(arrSong.get(index));
                }
                statusPlayMusic = PLAY;
                views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer_phonex);
                smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer_phonex);

                SongIPlayerPhoneX song = arrSong.get(index);
                putPending();
                changeDisPlayNo(song);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setAction(PREV_ACTION);
                bundle.putSerializable(KEY_PREV, song);
                intent.putExtras(bundle);
                sendBroadcast(intent);
            }

            // Shares the time counter and thread field with handlerNext, so a next followed
            // quickly by a previous is also ignored.
            if (time == 0) {
                time = 50;
                isRunA = true;
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (isRunA) {
                            if (time != 0) {
                                time--;
                            } else {
                                isRunA = false;
                                break;
                            }
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                thread.start();
            } else {
                if (thread != null) {
                    time = 50;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the chosen song. The first call after creation or after a stop also registers the
     * screen-off and headset receivers, starts listening for call state and builds the
     * notification. It then shows the pause icon, refreshes the notification text and art, and
     * broadcasts CLICK_ITEM with the song under CLICK_ITEM_SONG.
     */
    public void playAudioClickItem(SongIPlayerPhoneX song) {
        try {
            isRunningService = 1;
            playSong(song);
            // customNotification has to run before the views are touched below, since views and
            // smallViews are only created there.
            if (jumpCustomNotification == -1) {
                stateReceiverLockScreen(true);
                startReceiverHeadPhone(true);
                if (telephonyManager != null) {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
                customNotification(song);
                jumpCustomNotification = 1;
            }
            views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer_phonex);
            smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer_phonex);
            changeDisPlayNo(song);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setAction(CLICK_ITEM);
            bundle.putSerializable(CLICK_ITEM_SONG, song);
            intent.putExtras(bundle);
            sendBroadcast(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Toggles between pause and resume based on statusPlayMusic, swaps the play/pause icon in both
     * layouts and re-posts the foreground notification so the change shows. PLAY_ACTION is
     * broadcast with no extras in either direction.
     */
    public void handlerPlayAndPause() {
        try {
            if (statusPlayMusic == PLAY) {
                MusicPlayerIPlayerPhoneX.getInstance().pause();
                statusPlayMusic = PAUSE;
                views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_play_gray_iplayer_phonex);
                smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_play_gray_iplayer_phonex);
                startForeground(ID_NO_MEDIA, mNotification);
            } else {
                statusPlayMusic = PLAY;
                MusicPlayerIPlayerPhoneX.getInstance().resume();
                views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer_phonex);
                smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_iplayer_phonex);
                startForeground(ID_NO_MEDIA, mNotification);
            }
            Intent intent = new Intent();
            intent.setAction(PLAY_ACTION);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local binder: clients in the same process get this service instance and call its methods
     * directly.
     */
    public class MyBinderMedia extends Binder {
        public ServiceMediaIPlayerPhoneX getServiceMedia() {
            return ServiceMediaIPlayerPhoneX.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder object, and all of them lead to the same service.
        return new MyBinderMedia();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Loads the song into the shared player; a player that is not idle is stopped first, so setUP
     * starts from a stopped or idle player.
     */
    public void playSong(SongIPlayerPhoneX song) {
        if (MusicPlayerIPlayerPhoneX.getInstance().getState() == MusicPlayerIPlayerPhoneX.PLAYER_IDLE) {
            MusicPlayerIPlayerPhoneX.getInstance().setUP(song);
        } else {
            MusicPlayerIPlayerPhoneX.getInstance().stop();
            MusicPlayerIPlayerPhoneX.getInstance().setUP(song);
        }
    }

    /**
     * Fills title and artist in both notification layouts and re-posts the notification. Artwork
     * with a non-empty path loads asynchronously through Glide, so the notification is posted once
     * at once with the previous image and again when the bitmap arrives. A null or empty path
     * shows the error drawable. If the layouts do not exist yet, the exception is caught and
     * nothing is shown.
     */
    private void changeDisPlayNo(SongIPlayerPhoneX song) {
        try {
            views.setTextViewText(R.id.txt_name_no, song.getNameSong());
            views.setTextViewText(R.id.txt_artist_no, song.getArtistSong());
            smallViews.setTextViewText(R.id.txt_name_no, song.getNameSong());
            smallViews.setTextViewText(R.id.txt_artist_no, song.getArtistSong());
            if (song.getImageSong() != null && !song.getImageSong().equals("")) {
                Glide.with(this).load(song.getImageSong()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        views.setImageViewBitmap(R.id.img_avatar_notification, resource);
                        smallViews.setImageViewBitmap(R.id.img_avatar_notification, resource);
                        startForeground(ID_NO_MEDIA, mNotification);
                    }
                });
            } else {
                views.setImageViewResource(R.id.img_avatar_notification, R.drawable.ic_error_song_iplayer_phonex);
                smallViews.setImageViewResource(R.id.img_avatar_notification, R.drawable.ic_error_song_iplayer_phonex);
            }
            startForeground(ID_NO_MEDIA, mNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Points the notification's tap action at the main activity with KEY_FROM_SERVICE set to 1.
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras.
     * builder must already exist, so customNotification calls this right after creating it.
     */
    private void putPending() {
        Intent intentNotification = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM_SERVICE, 1);
        intentNotification.putExtras(bundle);
        intentNotification.setClass(this, MainActivityIPlayerPhoneX.class);
        intentNotification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        pendingIntent = PendingIntent.getActivity(this, 0, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
    }

    /**
     * Creates the big and small custom layouts, wires the prev, play, next and close buttons to
     * intents handled by onStartCommand, and builds the notification once. Later updates change
     * the same RemoteViews and re-post mNotification via startForeground.
     */
    public void customNotification(SongIPlayerPhoneX song) {
        views = new RemoteViews(getPackageName(), R.layout.custom_notification_iplayer_phonex);
        smallViews = new RemoteViews(getPackageName(), R.layout.custom_notification_small_iplayer_phonex);

        builder = new NotificationCompat.Builder(this);
        putPending();

        Intent intentPrev = new Intent();
        intentPrev.setClass(this, ServiceMediaIPlayerPhoneX.class);
        intentPrev.setAction(PREV_ACTION_NOTI);
        // All four service intents share request code 0 but differ by action, so Android keeps
        // them as distinct PendingIntents.
        PendingIntent pendingPrev = PendingIntent.getService(this, 0, intentPrev, 0);

        Intent intentPlay = new Intent();
        intentPlay.setClass(this, ServiceMediaIPlayerPhoneX.class);
        intentPlay.setAction(PLAY_ACTION_NOTI);
        PendingIntent pendingPlay = PendingIntent.getService(this, 0, intentPlay, 0);

        Intent intentNext = new Intent();
        intentNext.setClass(this, ServiceMediaIPlayerPhoneX.class);
        intentNext.setAction(NEXT_ACTION_NOTI);
        PendingIntent pendingNext = PendingIntent.getService(this, 0, intentNext, 0);

        Intent intentClose = new Intent();
        intentClose.setClass(this, ServiceMediaIPlayerPhoneX.class);
        intentClose.setAction(STOP_FOREGROUND_ACTION);
        PendingIntent pendingClose = PendingIntent.getService(this, 0, intentClose, 0);

        views.setOnClickPendingIntent(R.id.btn_image_prev, pendingPrev);
        views.setOnClickPendingIntent(R.id.btn_image_play, pendingPlay);
        views.setOnClickPendingIntent(R.id.btn_image_next, pendingNext);
        views.setOnClickPendingIntent(R.id.img_close, pendingClose);

        smallViews.setOnClickPendingIntent(R.id.btn_image_prev, pendingPrev);
        smallViews.setOnClickPendingIntent(R.id.btn_image_play, pendingPlay);
        smallViews.setOnClickPendingIntent(R.id.btn_image_next, pendingNext);
        smallViews.setOnClickPendingIntent(R.id.img_close, pendingClose);

        builder.setSmallIcon(R.drawable.icon_min_iplayer_phonex);
        builder.setContent(smallViews);
        builder.setCustomBigContentView(views);
        builder.setContentIntent(pendingIntent);
        mNotification = builder.build();
        // Swiping the notification away sends the same stop intent as the close button.
        mNotification.deleteIntent = pendingClose;

        changeDisPlayNo(song);
    }

    /**
     * Called by the player when a track finishes. Example of the early return: five songs at index
     * 4 with no repeat and no shuffle seek to 0 and pause. Otherwise the saved repeat/shuffle
     * modes adjust index first and handlerNext then advances; with ONE_REPEAT, index 2 goes to 1
     * and handlerNext brings it back to 2, replaying the same song.
     */
    @Override
    public void completion() {
        // Without repeat or shuffle, the end of the queue's last song pauses it at its start.
        if (stateRepeat == NOT_REPEAT && stateShuffle != SHUFFLE && index == arrSong.size() - 1) {
            MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().seekTo(0);
            handlerPlayAndPause();
            return;
        }
        handlingShuffleAndLoop();
        handlerNext();
    }

    /**
     * Picks a uniformly random index from 0 to size minus 1; a single song gives 0, and an empty
     * queue leaves index unchanged.
     */
    public void random() {
        Random random = new Random();
        if (arrSong.size() != 0) {
            if (arrSong.size() == 1) {
                index = 0;
            } else {
                index = random.nextInt(arrSong.size());
            }
        }
    }

    /**
     * Reads the saved repeat and shuffle modes into locals that shadow the static fields, and
     * pre-adjusts index for the handlerNext that follows. Repeat-one takes priority over shuffle,
     * and all-repeat without shuffle leaves index alone so handlerNext steps normally. Index 0
     * under repeat-one becomes -1, which handlerNext increments back to 0.
     */
    public void handlingShuffleAndLoop() {
        int stateShuffle = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(this).getShuffle(this); // 3 shuffle
        int stateLoop = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(this).getRepeat(this); // 0 not_repeat; 1 one_repeat; 2 all_repeat
        if (stateLoop == ONE_REPEAT) {
            index--;
        } else if (stateShuffle == SHUFFLE) {
            random();
        }
    }

    /**
     * Pauses when a call rings while music is playing. When the line returns to idle, it resumes
     * only if that ring caused the pause, so music the user paused stays paused. Off-hook changes
     * nothing.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    if (ServiceMediaIPlayerPhoneX.isRunningService == 1 && statusPlayMusic == PLAY) {
                        statusMusicBefore = PLAY;
                        handlerPlayAndPause();
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (ServiceMediaIPlayerPhoneX.isRunningService == 1 && statusPlayMusic == PAUSE && statusMusicBefore == PLAY) {
                        statusMusicBefore = -1;
                        handlerPlayAndPause();
                    }
                    break;
                default:
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * Stores the caller's list object itself, so the service and the caller share one list.
     */
    public void setArrSong(ArrayList<SongIPlayerPhoneX> arrSong) {
        this.arrSong = arrSong;
    }

    public ArrayList<SongIPlayerPhoneX> getArrSong() {
        return arrSong;
    }

    /**
     * Writes the static index, so the change is seen by any code reading
     * ServiceMediaIPlayerPhoneX.index.
     */
    public void setIndex(int index) {
        ServiceMediaIPlayerPhoneX.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Forwards screen-off to onStartCommand through startService, where the lock-screen setting is
     * checked.
     */
    private BroadcastReceiver mLockScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null) {
                return;
            }
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                Intent stickyIntent = new Intent();
                stickyIntent.setClass(context, ServiceMediaIPlayerPhoneX.class);
                stickyIntent.setAction(Intent.ACTION_SCREEN_OFF);
                startService(stickyIntent);
            }
        }
    };

    /**
     * Uses the state extra, 0 for unplugged and 1 for plugged. The first event after registration
     * only sets flags; a later unplug pauses when playing and the saved disconnect option is on,
     * and a later plug resumes when paused and the connect option is on. Registering with no
     * headset gives a state 0 that sets only the unplug flag, so the first plug afterwards also
     * does not resume.
     */
    private BroadcastReceiver headPhoneReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 0:
                        boolean valueDis = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(ServiceMediaIPlayerPhoneX.this).getDisConnect(ServiceMediaIPlayerPhoneX.this);
                        if (checkHeadPhoneRut && isRunningService == 1 && statusPlayMusic == PLAY && valueDis) {
                            handlerPlayAndPause();
                        }
                        checkHeadPhoneRut = true;
                        break;
                    case 1:
                        boolean valueCon = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(ServiceMediaIPlayerPhoneX.this).getConnect(ServiceMediaIPlayerPhoneX.this);
                        if (isRunningService == 1 && statusPlayMusic == PAUSE && checkHeadPhoneCam && valueCon) {
                            handlerPlayAndPause();
                        }
                        checkHeadPhoneRut = true;
                        checkHeadPhoneCam = true;
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Song at the static index; throws if the queue is empty or the index is out of range.
     */
    public SongIPlayerPhoneX getSong () {return arrSong.get(index);}

    /**
     * Audio focus changes have no effect on playback.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {

    }
}
