/*
 * Main screen of a music player. A bottom bar of four radio buttons swaps library, search,
 * equalizer and settings fragments into view_list, and a mini player bar (relativeBelow) shows the
 * current song. onCreate only binds views and starts an asynchronous theme load; the theme
 * callback does the rest of setup (service start and bind, views, listeners), so most fields stay
 * null until it fires. Adapter and dialog callbacks either push detail fragments onto the back
 * stack or build the playback queue and hand it to the bound service, sharing the static index and
 * play status with it. A receiver registered at runtime keeps the mini bar in step with the
 * service's next, prev and play broadcasts.
 */
package com.fenberen.iplayer.forphonex.activity_phonex;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenberen.iplayer.forphonex.AppControllerPhoneX;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.adapter_phonex.AlbumAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.adapter_phonex.ArtistAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.adapter_phonex.LibraryAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.adapter_phonex.PlaylistSongAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.broadcast_phonex.HeadsetBroadcastReceiverPhoneX;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogAddedIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogBlurAlbumPlaylistIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogBlurSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogDeleteIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogPlaylistIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.fragment_phonex.AlbumArtistsFragmentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.fragment_phonex.DetailAlbumArtistsFragmentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.fragment_phonex.FragmentEqualizerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.fragment_phonex.FragmentSettingsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.fragment_phonex.LibraryFragmentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.fragment_phonex.PlaylistFragmentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.fragment_phonex.SearchFragmentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.fragment_phonex.SongFragmentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.item_phonex.EqualizerDataIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.FolderManagerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.MusicPlayerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreRecentSearchIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreRecentlyManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.AlbumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.ArtistIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.PlaylistSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.RecentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.RecentlyIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.ThemeMusicIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.AsyncTaskLoadThemeFromJsonIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.lib.common.Ki_Aaaaaaaaaa;

import company.librate.DialogFiveStars;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as the listener for every adapter and dialog interface in the implements list, so those
 * components report taps through the callback methods below rather than switching screens
 * themselves.
 */
public class MainActivityIPlayerPhoneX extends AppCompatActivity implements View.OnClickListener,
        LibraryAdapterIPlayerPhoneX.OnClickItemLibrary, OnClickItemSongRecyclerViewIPlayerPhoneX, CustomDialogDeleteIPlayerPhoneX.OnClickDeleteSongLibrary,
        AlbumAdapterIPlayerPhoneX.OnListenerItemAlbum, PlaylistSongAdapterIPlayerPhoneX.OnClickPlaylistItem,
        ArtistAdapterIPlayerPhoneX.OnClickItemArtists, CustomDialogBlurSongIPlayerPhoneX.OnListenerDialogBlur, View.OnTouchListener {

    /**
     * Set by initFirstService. onDestroy treats a non-null value as the sign that bindService was
     * called and unbinding is needed.
     */
    public Intent serviceIntent;

    //library item type
    public static final int PLAYLIST = 0;
    /**
     * These values double as library row positions: onClickItemLibrary switches on the position it
     * receives, from PLAYLIST 0 through SONGS 3.
     */
    public static final int ARTISTS = 1;
    public static final int ALBUMS = 2;
    public static final int SONGS = 3;
    /**
     * Bundle key for the tapped library position (ARTISTS or ALBUMS) handed to the album/artists
     * fragment.
     */
    public static final String POSITION = "POSITION";

    //Tag fragment
    public static final String TAG_FRAGMENT_LIBRARY = "TAG_FRAGMENT_LIBRARY";
    /**
     * The tags serve both as back-stack names in addFragmentAnimation and as lookup keys for
     * removeFragment and removeFragmentNotAnimationAddPlaylist.
     */
    public static final String TAG_FRAGMENT_SONG = "TAG_FRAGMENT_SONG";
    public static final String TAG_FRAGMENT_ALBUM_ARTISTS = "TAG_FRAGMENT_ALBUM_ARTISTS";
    public static final String TAG_FRAGMENT_PLAYLIST = "TAG_FRAGMENT_PLAYLIST";
    public static final String TAG_FRAGMENT_ADD_PLAYLIST = "TAG_FRAGMENT_ADD_PLAYLIST";
    public static final String TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS = "TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS";
    public static final String TAG_FRAGMENT_SEARCH = "TAG_FRAGMENT_SEARCH";
    public static final String TAG_FRAGMENT_THEME = "TAG_FRAGMENT_THEME";
    private static final String TAG_FRAGMENT_EQUALIZER = "TAG_FRAGMENT_EQUALIZER";
    private static final String TAG_FRAGMENT_SETTINGS = "TAG_FRAGMENT_SETTINGS";

    //TYPE MUSIC
    public static final int TYPE_ALL_SONG_PLAYING = 0;
    /**
     * TYPE_ALL_SONG changes how onClickItemSong maps a list position to the queue index;
     * TYPE_ALBUM, TYPE_ARTISTS and TYPE_PLAY_LIST choose which list onRemoveSong refreshes.
     */
    public static final int TYPE_ALL_SONG = 1;
    public static final int TYPE_ALBUM = 2;
    public static final int TYPE_ARTISTS = 3;
    public static final int TYPE_PLAY_LIST = 4;
    public static final int TYPE_NOT_CHANGE_SONG = 5;
    public static final int TYPE_SHUFFLE = 6;
    public static final int TYPE_SONG_RECENTLY = 7;

    //KEY bundle send Song
    public static final String KEY_CURRENT_SONG = "KEY_CURRENT_SONG";
    public static final String KEY_SONG_CURRENT = "KEY_SONG_CURRENT";
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_DETAIL_ARTIST = "KEY_DETAIL_ARTIST";
    public static final String KEY_DETAIL_ALBUM = "KEY_DETAIL_ALBUM";
    public static final String KEY_POSITION_PLAYLIST = "KEY_POSITION_PLAYLIST";
    public static final String KEY_DETAIL_PLAYLIST = "KEY_DETAIL_PLAYLIST";
    public static final String KEY_POSITION_DETAIL = "KEY_POSITION_DETAIL";

    /**
     * Read from the KEY_FROM_SERVICE extra in getData. A value of 1 opens the play screen, after
     * which it is set back to -1.
     */
    private int valueWhere;

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binder, which assigns these
     * package-private fields directly, so they must not be made private.
     */
    @Bind(R.id.rb_library)
    RadioButton rbLibrary;
    @Bind(R.id.rb_playlist)
    RadioButton rbPlaylist;
    @Bind(R.id.rb_search)
    RadioButton rbSearch;
    @Bind(R.id.rb_setting)
    RadioButton rbSettings;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.relative_layout)
    RelativeLayout relativeMusic;
    @Bind(R.id.relative_below)
    RelativeLayout relativeBelow;
    @Bind(R.id.view_list)
    RelativeLayout viewList;
    @Bind(R.id.img_song_play)
    ImageView imgSong;
    @Bind(R.id.txt_name_play)
    TextView txtNameSong;
    @Bind(R.id.txt_artist_play)
    TextView txtArtistSong;
    @Bind(R.id.img_play_pause)
    ImageView imgPlayPause;
    @Bind(R.id.img_next)
    ImageView imgNext;
    @Bind(R.id.relative_layout1)
    RelativeLayout relativeLayout1;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.image_background)
    ImageView imageView;

    //Fragment
    private LibraryFragmentIPlayerPhoneX libraryFragment;
    /**
     * Latest instance of each screen, kept so callbacks can refresh it. Each is replaced whenever
     * a new instance is shown and is null if that screen has not been opened.
     */
    private SongFragmentIPlayerPhoneX songFragment;
    private PlaylistFragmentIPlayerPhoneX playlistFragment;
    private DetailAlbumArtistsFragmentIPlayerPhoneX detailAlbumArtistsFragment;
    private CustomDialogBlurSongIPlayerPhoneX customDialogBlurSong;
    private SearchFragmentIPlayerPhoneX searchFragment;
    private FragmentEqualizerIPlayerPhoneX fragmentEqualizer;
    private CustomDialogBlurAlbumPlaylistIPlayerPhoneX customDialogBlurAlbumPlaylist;

    /**
     * Last song shown in the mini bar. Play/pause taps are ignored while it is null.
     */
    private SongIPlayerPhoneX updateSong;
    private ServiceMediaIPlayerPhoneX serviceMedia;
    private BroadCastMainActivity broadCast;

    /**
     * Queue handed to the service. It is replaced by a fresh copy on each song tap and appended to
     * when play next or play later finds the service queue empty.
     */
    private ArrayList<SongIPlayerPhoneX> listSongPlaying;
    /**
     * -1 means the play screen may be opened. A tap or swipe sets it to 2 so repeated events do
     * not start that screen twice; onResume puts it back to -1.
     */
    private int checkJumpActivity = -1;

    //screen scale ratios
    public static float ratio;
    /**
     * Public statics written by initViews: ratio ends up as the smaller of the height and width
     * scales against 1080x1920, and ratio2 stays the width scale.
     */
    public static float ratio2;

    //get color theme song
    private String colorMusic;

    /**
     * Touch Y positions on the mini bar: yOld is taken at finger down and yNew at each move, and
     * onTouch compares the two.
     */
    private int yOld;
    private int yNew;

    /**
     * Created in the theme callback, so onBackPressed checks it for null before using it.
     */
    private DialogFiveStars dialogFiveStars;

    /**
     * serviceMedia stays null until the binding completes; the mini bar buttons wait for it, the
     * other click handlers that call it assume it is already set.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder belongs to the service's own class, so this cast gives direct access to
            // the service object.
            ServiceMediaIPlayerPhoneX.MyBinderMedia binder = (ServiceMediaIPlayerPhoneX.MyBinderMedia) iBinder;
            serviceMedia = binder.getServiceMedia();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Media button receiver component, registered in initHeadset and unregistered when the
     * fore_service broadcast arrives with isRunningService 2.
     */
    private ComponentName mReceiverComponent;
    /**
     * Passed to requestAudioFocus in initSound. It acts only on a focus gain (full volume and
     * start) and on a transient duck (volume 0.2); the loss cases leave playback as it is.
     */
    private AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().setVolume(1.0f, 1.0f);
                    MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().start();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().setVolume(0.2f, 0.2f);
                    break;
            }
        }
    };
    private AudioManager mAudioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A song menu shown before a rotation is restored; its rows dismiss it through this field.
        customDialogBlurSong = (CustomDialogBlurSongIPlayerPhoneX) getSupportFragmentManager().findFragmentByTag("blur_fragment_song");
        // Lets the layout draw under the status bar while its size stays stable as system bars
        // show or hide.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_main_iplayer_phonex);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        Ki_Aaaaaaaaaa commonLib = new Ki_Aaaaaaaaaa(this);
        commonLib.ki_a();
        // Everything else in setup waits for the theme to load and runs in itfLoadThemeCallback.
        loadThemeFromJson();
    }

    private void loadThemeFromJson() {
        ThemeControllerIPlayerPhoneX.loadThemeFromJson(this, itfLoadThemeCallback);
    }

    /**
     * Finishes setup once the theme has loaded. setThemeModel must run before initViews, because
     * initThemeMain reads the theme colors. initFirstService only starts the binding, which
     * completes later, so serviceMedia can still be null when the listeners go live.
     */
    private AsyncTaskLoadThemeFromJsonIPlayerPhoneX.ITFLoadThemeCallback itfLoadThemeCallback = new AsyncTaskLoadThemeFromJsonIPlayerPhoneX.ITFLoadThemeCallback() {
        @Override
        public void callBack(ThemeMusicIPlayerPhoneX themeMusic) {
            // Runs first, so a launch that carries KEY_FROM_SERVICE 1 opens the play screen
            // straight away.
            getData();
            ThemeControllerIPlayerPhoneX.getInstance().setThemeModel(themeMusic);
            loadDataTheFirstTime();
            dialogFiveStars = new DialogFiveStars(MainActivityIPlayerPhoneX.this, "", getString(R.string.app_name), R.drawable.icon_144_iplayer_phonex);
            initFirstService();
            initViews();
            initListener();
        }
    };

    /**
     * relativeMusic gets both a click and a touch listener. onTouch returns false, so a short tap
     * still reaches onClick.
     */
    private void initListener() {
        rbLibrary.setOnClickListener(this);
        rbPlaylist.setOnClickListener(this);
        rbSettings.setOnClickListener(this);
        rbSearch.setOnClickListener(this);
        relativeMusic.setOnClickListener(this);
        relativeMusic.setOnTouchListener(this);
        imgPlayPause.setOnClickListener(this);
        imgNext.setOnClickListener(this);
    }

    private void initViews() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screen_width = display.getWidth();
        int screen_height = display.getHeight();
        // Scale factors against a 1080x1920 base. For example, 720x1280 gives 0.667 for both, and
        // 1080x2340 gives a height ratio of 1.219 and a width ratio of 1.0, so ratio becomes 1.0.
        ratio = ((float) screen_height / 1920);
        ratio2 = ((float) screen_width / 1080);
        ratio = Math.min(ratio, ratio2);
        initThemeMain();
        listSongPlaying = new ArrayList<>();
        libraryFragment = LibraryFragmentIPlayerPhoneX.newInstance();
        // setChecked does not call onClick, so the library fragment is added explicitly to keep
        // the tab and its content in step.
        rbLibrary.setChecked(true);
        addFragmentStart(libraryFragment, TAG_FRAGMENT_LIBRARY);
        // The bar is shown with the player's current song only when isRunningService is 1 and that
        // song is not null; in every other case the bar stays hidden.
        if (ServiceMediaIPlayerPhoneX.isRunningService == 1) {
            SongIPlayerPhoneX song = MusicPlayerIPlayerPhoneX.getInstance().getSong();
            if (song == null) {
                relativeBelow.setVisibility(View.GONE);
            } else {
                relativeBelow.setVisibility(View.VISIBLE);
                updateUISong(song);
            }
        } else {
            relativeBelow.setVisibility(View.GONE);
        }
        // relativeLayout1 is shown only together with the bar. If the bar is hidden here,
        // handlingPlaySong shows relativeLayout1 later, once its slide-in animation ends.
        if (relativeBelow.getVisibility() == View.VISIBLE) {
            relativeLayout1.setVisibility(View.VISIBLE);
        }

        setUpRadioButton();
        initBroadCast();
        initHeadset();
        FolderManagerPhoneX folderManager = new FolderManagerPhoneX(MainActivityIPlayerPhoneX.this);
        folderManager.execute();
    }

    /**
     * Sends hardware media button presses to HeadsetBroadcastReceiverPhoneX. The fore_service
     * branch of the receiver can undo this.
     */
    private void initHeadset() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mReceiverComponent = new ComponentName(this, HeadsetBroadcastReceiverPhoneX.class);
        mAudioManager.registerMediaButtonEventReceiver(mReceiverComponent);
    }

    private void initSound() {
        mAudioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * With a custom theme (value 1) the background is an asset image; otherwise the list area and
     * tab bar get flat theme colors. In both cases the separator, mini bar, title color and tab
     * icons come from the theme. colorMusic is kept because setIconPlayPause makes the same
     * comparison to choose white or gray icons.
     */
    private void initThemeMain() {
        if (SharePreThemeManagerIPlayerPhoneX.getInstance().getValueThemeCustom(this) == 1) {
            HelpUtilsIPlayerPhoneX.setImageFromAsset(this, imageView);
        } else {
            viewList.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorBackground());
            radioGroup.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorRadioGroup());
        }
        view.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        relativeBelow.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getColorBelowMusic(),this));
        relativeLayout1.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getColorBelowMusic(),this));
        txtNameSong.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        colorMusic = ThemeControllerIPlayerPhoneX.getInstance().getColorMusicString();
        // Only the blue color string selects the blue icon set. Any other value falls through to
        // the red set and also recolors the status bar.
        if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
            rbLibrary.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_library_blue_iplayer_phonex, 0, 0);
            rbSearch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_search_blue_iplayer_phonex, 0, 0);
            rbPlaylist.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_equalizer_blue_iplayer_phonex, 0, 0);
            rbSettings.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_settings_blue_iplayer_phonex, 0, 0);
            rbLibrary.setTextColor(ContextCompat.getColorStateList(AppControllerPhoneX.getContext(), R.color.sel_radio_button_color_blue_phonex));
            rbSearch.setTextColor(ContextCompat.getColorStateList(AppControllerPhoneX.getContext(), R.color.sel_radio_button_color_blue_phonex));
            rbPlaylist.setTextColor(ContextCompat.getColorStateList(AppControllerPhoneX.getContext(), R.color.sel_radio_button_color_blue_phonex));
            rbSettings.setTextColor(ContextCompat.getColorStateList(AppControllerPhoneX.getContext(), R.color.sel_radio_button_color_blue_phonex));
            Glide.with(this).load(R.drawable.ic_next_white_iplayer_phonex).override(60, 60).into(imgNext);
        } else {
            HelpUtilsIPlayerPhoneX.setColorNotibar(this, ContextCompat.getColor(this, R.color.colorStatusBar));
            rbLibrary.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_library_red_iplayer_phonex, 0, 0);
            rbSearch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_search_red_iplayer_phonex, 0, 0);
            rbPlaylist.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_equalizer_red_iplayer_phonex, 0, 0);
            rbSettings.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_settings_red_iplayer_phonex, 0, 0);
            rbLibrary.setTextColor(ContextCompat.getColorStateList(AppControllerPhoneX.getContext(), R.color.sel_radio_button_color_red_phonex));
            rbSearch.setTextColor(ContextCompat.getColorStateList(AppControllerPhoneX.getContext(), R.color.sel_radio_button_color_red_phonex));
            rbPlaylist.setTextColor(ContextCompat.getColorStateList(AppControllerPhoneX.getContext(), R.color.sel_radio_button_color_red_phonex));
            rbSettings.setTextColor(ContextCompat.getColorStateList(AppControllerPhoneX.getContext(), R.color.sel_radio_button_color_red_phonex));
            Glide.with(this).load(R.drawable.ic_next_gray_iplayer_phonex).override(60, 60).into(imgNext);
        }

    }

    @Override
    public void onBackPressed() {
        // The keyboard is closed whatever back then does, so a pending search input is dismissed
        // too.
        HelpUtilsIPlayerPhoneX.closeSoftKeyboard(this);
        // The rating dialog appears only when backing out of the root screen (empty back stack)
        // and the user has not rated yet. Otherwise, or before the theme callback has made the
        // dialog, back behaves normally.
        if (checkFragmentLibrary() && dialogFiveStars != null && !dialogFiveStars.isRate()) {
            dialogFiveStars.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Registered with the service's RECEIVER_PERMISSION, so only senders holding it reach
     * BroadCastMainActivity. The action strings here must match the cases in its onReceive.
     */
    public void initBroadCast() {
        broadCast = new BroadCastMainActivity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fenberen.iplayer.forphonex.next");
        intentFilter.addAction("com.fenberen.iplayer.forphonex.prev");
        intentFilter.addAction("com.fenberen.iplayer.forphonex.play");
        intentFilter.addAction("com.fenberen.iplayer.forphonex.clicksong");
        intentFilter.addAction("com.fenberen.iplayer.forphonex.fore_service");
        intentFilter.addAction("com.fenberen.iplayer.forphonex.removesong");
        registerReceiver(broadCast, intentFilter, ServiceMediaIPlayerPhoneX.RECEIVER_PERMISSION, null);
    }

    @Override
    protected void onDestroy() {
        // A failed unregister is only printed, so the unbind and the super call still run.
        if (broadCast != null) {
            try {
                unregisterReceiver(broadCast);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unbinds once initFirstService has bound, whether or not the service is connected yet.
        if (serviceIntent != null) {
            unbindService(connection);
        }
        super.onDestroy();
    }

    /**
     * On Lollipop and later the mini bar cover is shared with the play screen under the name
     * detail:header:image, and the target view there must use the same name for the transition to
     * animate. Older versions start the screen plainly.
     */
    public void nextActivityTransition() {
        Intent intent = new Intent();
        intent.setClass(this, PlayActivityAppBarPhoneX.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(this, imgSong, "detail:header:image");
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setUpRadioButton() {
        // The font is loaded from assets on each call; rbSettings keeps its default typeface.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ios.otf");
        rbLibrary.setTypeface(font);
        rbPlaylist.setTypeface(font);
        rbSearch.setTypeface(font);
    }

    /**
     * Seeds the equalizer preference once. When key_equalizer is missing or empty, it stores the
     * JSON of an EqualizerDataIPlayerPhoneX built from false and 0; a value that is already there
     * is left alone.
     */
    public void loadDataTheFirstTime() {
        SharedPreferences mSharedPreferences = getSharedPreferences("name_share_equalizer", Context.MODE_PRIVATE);
        if (mSharedPreferences.getString("key_equalizer", "").equals("")) {
            EqualizerDataIPlayerPhoneX equalizer = new EqualizerDataIPlayerPhoneX(false, 0);
            mSharedPreferences.edit().putString("key_equalizer", new Gson().toJson(equalizer)).apply();
        }
    }

    /**
     * Swaps the view_list content without a back-stack entry, so back does not undo a tab switch.
     * commitAllowingStateLoss lets this run even after state is saved, but such a change can be
     * lost if the activity is recreated.
     */
    public void addFragmentStart(Fragment fragment, String tagFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.view_list, fragment, tagFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Adds on top of the current content and pushes a back-stack entry named by the tag, so back
     * pops it with the reverse slide. checkFragmentLibrary counts these entries.
     */
    public void addFragmentAnimation(Fragment fragment, String tagFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_phonex, R.anim.slide_out_phonex,
                R.anim.slide_in_phonex, R.anim.slide_out_phonex);
        transaction.add(R.id.view_list, fragment, tagFragment);
        transaction.addToBackStack(tagFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * True only when no pushed screen is present, which is when onBackPressed may show the rating
     * dialog.
     */
    public boolean checkFragmentLibrary() {
        int check = getSupportFragmentManager().getBackStackEntryCount();
        return check == 0;
    }

    /**
     * Removes the fragment found under the tag without animation, then calls its onDestroy
     * directly; it does nothing when no fragment has that tag. Plain commit throws if it runs
     * after the activity's state has been saved.
     */
    public void removeFragmentNotAnimationAddPlaylist(String typeFragment) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(typeFragment);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment.onDestroy();
        }
    }

    /**
     * Same as above, but with a fade/slide-out animation on removal.
     */
    public void removeFragment(String typeFragment) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(typeFragment);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_out_phonex,
                    R.anim.slide_out_phonex).remove(fragment).commit();
            fragment.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the mini bar opens the play screen only once until onResume resets the
            // guard.
            case R.id.relative_layout:
                if (checkJumpActivity == -1) {
                    checkJumpActivity = 2;
                    nextActivityTransition();
                }
                break;
            case R.id.img_play_pause:
                // Play/pause is ignored until a song has been shown in the mini bar and the
                // service is connected.
                if (updateSong != null && serviceMedia != null) {
                    serviceMedia.handlerPlayAndPause();
                }
                break;
            case R.id.img_next:
                if (serviceMedia != null) {
                    serviceMedia.handlerNext();
                }
                break;
            // Each tab tap builds a new fragment, even when that tab is already showing.
            case R.id.rb_library:
                libraryFragment = LibraryFragmentIPlayerPhoneX.newInstance();
                addFragmentStart(libraryFragment, TAG_FRAGMENT_LIBRARY);
                break;
            case R.id.rb_search:
                searchFragment = SearchFragmentIPlayerPhoneX.newInstance();
                addFragmentStart(searchFragment, TAG_FRAGMENT_SEARCH);
                break;
            // The rb_playlist tab opens the equalizer screen.
            case R.id.rb_playlist:
                fragmentEqualizer = FragmentEqualizerIPlayerPhoneX.newInstance();
                addFragmentStart(fragmentEqualizer, TAG_FRAGMENT_EQUALIZER);
                break;
            case R.id.rb_setting:
                FragmentSettingsIPlayerPhoneX fragmentSettings = FragmentSettingsIPlayerPhoneX.newInstance();
                addFragmentStart(fragmentSettings, TAG_FRAGMENT_SETTINGS);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the play screen lands here, so the mini bar can open it again.
        checkJumpActivity = -1;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClickItemLibrary(int position) {
        switch (position) {
            case ARTISTS:
                Bundle bundle = new Bundle();
                bundle.putInt(POSITION, position);
                AlbumArtistsFragmentIPlayerPhoneX albumArtistsFragment = AlbumArtistsFragmentIPlayerPhoneX.newInstance(bundle);
                addFragmentAnimation(albumArtistsFragment, TAG_FRAGMENT_ALBUM_ARTISTS);
                break;
            case ALBUMS:
                bundle = new Bundle();
                bundle.putInt(POSITION, position);
                albumArtistsFragment = AlbumArtistsFragmentIPlayerPhoneX.newInstance(bundle);
                addFragmentAnimation(albumArtistsFragment, TAG_FRAGMENT_ALBUM_ARTISTS);
                break;
            case SONGS:
                songFragment = SongFragmentIPlayerPhoneX.newInstance();
                addFragmentAnimation(songFragment, TAG_FRAGMENT_SONG);
                break;
            case PLAYLIST:
                // Created with no song and 1; onClickAdd creates the same class with a song and 2.
                playlistFragment = PlaylistFragmentIPlayerPhoneX.newInstance(null, 1);
                addFragmentAnimation(playlistFragment, TAG_FRAGMENT_PLAYLIST);
                break;
        }
    }

    @Override
    public void onClickItemSong(SongIPlayerPhoneX song, int position, int type, int typeSearch,
                                ArrayList<SongIPlayerPhoneX> arrayList) {
        try {
            // Only a tap that arrives while the counter is at zero is played. A tap that arrives
            // while it is counting down is dropped.
            if (timeClick == 0) {
                // The queue is always the list that was tapped (copied, as it may be the queue itself).
                listSongPlaying = new ArrayList<>(arrayList);
                serviceMedia.setArrSong(listSongPlaying);
                // A tap from search results also stores the current search text as a recent
                // search. This needs searchFragment, which is set once the search tab has been
                // opened.
                if (typeSearch == SearchFragmentIPlayerPhoneX.TYPE_SEARCH) {
                    SharePreRecentSearchIPlayerPhoneX.getInstance().saveRecently(
                            new RecentIPlayerPhoneX(searchFragment.getEdtSearch().getText().toString()));
                    HelpUtilsIPlayerPhoneX.closeSoftKeyboard(this);
                }
                // For TYPE_ALL_SONG the index is one below the tapped position: tapping position 3
                // sets index 2. Every other type uses the position unchanged.
                if (type == TYPE_ALL_SONG) {
                    ServiceMediaIPlayerPhoneX.index = position - 1;
                } else {
                    ServiceMediaIPlayerPhoneX.index = position;
                }
                handlingPlaySong(song, ServiceMediaIPlayerPhoneX.PLAY);
            }
            // ignore further clicks until the counter runs down (about 500 ms)
            if (timeClick == 0) {
                // 50 steps of 10 ms makes about 500 ms. The fields are shared with the worker
                // thread, so they are volatile.
                timeClick = 50;
                isRun = true;
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The worker lowers timeClick by one every 10 ms and ends at zero,
                        // clearing isRun so the next lock starts a new thread.
                        while (isRun) {
                            if (timeClick != 0) {
                                timeClick--;
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                isRun = false;
                                break;
                            }
                        }
                    }
                });
                thread.start();
            } else {
                // A tap during the countdown only resets the counter to 50, so the lock lasts
                // until about 500 ms after the last tap.
                if (thread != null) {
                    timeClick = 50;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLongClickItemSong(SongIPlayerPhoneX song, int position, int type) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
        customDialogBlurSong = CustomDialogBlurSongIPlayerPhoneX.newInstance(song, type);
        customDialogBlurSong.setOnListenerDialogBlur(this);
        customDialogBlurSong.show(getSupportFragmentManager(), "blur_fragment_song");
    }

    @Override
    public void onLongClickItemAlbum(AlbumIPlayerPhoneX album, int position) {

    }

    @Override
    public void onRemoveSong(int type, String path, boolean checkDelete) {
        for (int i = 0; i < serviceMedia.getArrSong().size(); i++) {
            if (serviceMedia.getArrSong().get(i).getDataSong().equals(path)) {
                serviceMedia.getArrSong().remove(i);
                // As in the queue dialog, the index follows: a removal at or before it moves it back.
                if (i <= ServiceMediaIPlayerPhoneX.index) {
                    ServiceMediaIPlayerPhoneX.index--;
                }
                break;
            }
        }
        if (checkDelete) {
            if (libraryFragment != null) {
                libraryFragment.updateRecyclerRecently();
            }
        }
        // type decides which open list is refreshed. Album, artist and playlist all go to the
        // single detail fragment, each through the update method for its kind.
        switch (type) {
            case TYPE_ALL_SONG:
                if (songFragment != null) {
                    songFragment.updateDeleteSong();
                }
                break;
            case TYPE_ALBUM:
                if (detailAlbumArtistsFragment != null) {
                    detailAlbumArtistsFragment.updateAlbumList();
                }
                break;
            case TYPE_ARTISTS:
                if (detailAlbumArtistsFragment != null) {
                    detailAlbumArtistsFragment.updateArtistList();
                }
                break;
            case TYPE_PLAY_LIST:
                if (detailAlbumArtistsFragment != null) {
                    detailAlbumArtistsFragment.updatePlayList();
                }
                break;
        }
    }

    /**
     * Shows the mini bar with a slide-in if it is hidden, sets the shared play status, asks the
     * service to play, and records the song with a timestamp in recently played. libraryFragment
     * is expected to be set, which initViews does.
     */
    public void handlingPlaySong(final SongIPlayerPhoneX song, int statusPlayOrPause) {
        if (relativeBelow.getVisibility() == View.GONE) {
            relativeBelow.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.h_fragment_enter_phonex);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    relativeLayout1.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            relativeBelow.startAnimation(animation);
        }
        // statusPlayMusic is a static shared with the service and read by setIconPlayPause, so it
        // is set before playAudioClickItem.
        ServiceMediaIPlayerPhoneX.statusPlayMusic = statusPlayOrPause;
        serviceMedia.playAudioClickItem(song);
        RecentlyIPlayerPhoneX recently = new RecentlyIPlayerPhoneX(getStringCurrentDate(), song);
        SharePreRecentlyManagerIPlayerPhoneX.getInstance().saveRecently(recently);
        libraryFragment.updateRecyclerRecently();
    }

    /**
     * Fields run from year down to second, zero padded, so strings in this format sort in time
     * order when compared as text.
     */
    private String getStringCurrentDate() {
        String timeStyle = "yyyy/MM/dd/HH/mm/ss";
        SimpleDateFormat format = new SimpleDateFormat(timeStyle);
        return format.format(new Date());
    }

    /**
     * Stores the song even when it is null, which disables play/pause again. Only a non-null song
     * updates the icon, the cover (with an error image if loading fails), the title and the
     * artist; any exception is swallowed.
     */
    public void updateUISong(SongIPlayerPhoneX song) {
        try {
            updateSong = song;
            if (song != null) {
                setIconPlayPause();
                Glide.with(this).load(song.getImageSong()).
                        error(R.drawable.ic_error_song_iplayer_phonex).
                        override(120, 120).
                        into(imgSong);
                txtNameSong.setText(song.getNameSong());
                // A title set to marquee in the layout scrolls only while it is selected.
                txtNameSong.setSelected(true);
                txtArtistSong.setText(song.getArtistSong());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows pause while the status is PLAY and play otherwise, in white on the blue theme and gray
     * on any other. colorMusic must already be set by initThemeMain.
     */
    public void setIconPlayPause() {
        if (ServiceMediaIPlayerPhoneX.statusPlayMusic == ServiceMediaIPlayerPhoneX.PLAY) {
            if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
                Glide.with(this).load(R.drawable.ic_pause_white_iplayer_phonex).override(60, 60).into(imgPlayPause);
            } else {
                Glide.with(this).load(R.drawable.ic_pause_gray_iplayer_phonex).override(60, 60).into(imgPlayPause);
            }
        } else {
            if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
                Glide.with(this).load(R.drawable.ic_play_gray_white_iplayer_phonex).override(60, 60).into(imgPlayPause);
            } else {
                Glide.with(this).load(R.drawable.ic_play_gray_iplayer_phonex).override(60, 60).into(imgPlayPause);
            }
        }
    }

    /**
     * Both starts and binds the service. Starting keeps the service running after onDestroy
     * unbinds; binding delivers serviceMedia through connection.
     */
    public void initFirstService() {
        serviceIntent = new Intent();
        serviceIntent.setClass(AppControllerPhoneX.getContext(), ServiceMediaIPlayerPhoneX.class);
        serviceIntent.setAction("com.fenberen.iplayer.forphonex.action_none");
        startService(serviceIntent);
        bindService(serviceIntent, connection, BIND_AUTO_CREATE);
    }

    @Override
    public void onClickItemAlbum(AlbumIPlayerPhoneX album, int position, int typeSearch) {
        if (typeSearch == SearchFragmentIPlayerPhoneX.TYPE_SEARCH) {
            SharePreRecentSearchIPlayerPhoneX.getInstance().saveRecently(
                    new RecentIPlayerPhoneX(searchFragment.getEdtSearch().getText().toString()));
            HelpUtilsIPlayerPhoneX.closeSoftKeyboard(this);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION_DETAIL, TYPE_ALBUM);
        bundle.putParcelable(KEY_DETAIL_ALBUM, album);
        detailAlbumArtistsFragment = DetailAlbumArtistsFragmentIPlayerPhoneX.newInstance(bundle);
        addFragmentAnimation(detailAlbumArtistsFragment, TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS);
    }

    @Override
    public void onClickItemArtists(ArtistIPlayerPhoneX artist, int position, int typeSearch) {
        if (typeSearch == SearchFragmentIPlayerPhoneX.TYPE_SEARCH) {
            SharePreRecentSearchIPlayerPhoneX.getInstance().saveRecently(
                    new RecentIPlayerPhoneX(searchFragment.getEdtSearch().getText().toString()));
            HelpUtilsIPlayerPhoneX.closeSoftKeyboard(this);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION_DETAIL, TYPE_ARTISTS);
        bundle.putParcelable(KEY_DETAIL_ARTIST, artist);
        detailAlbumArtistsFragment = DetailAlbumArtistsFragmentIPlayerPhoneX.newInstance(bundle);
        addFragmentAnimation(detailAlbumArtistsFragment, TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS);
    }

    @Override
    public void onLongClickItemArtists(ArtistIPlayerPhoneX artist, int position) {

    }

    @Override
    public void onClickItemPlaylist(PlaylistSongIPlayerPhoneX playlistSong, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION_DETAIL, TYPE_PLAY_LIST);
        bundle.putInt(KEY_POSITION_PLAYLIST, position);
        bundle.putSerializable(KEY_DETAIL_PLAYLIST, playlistSong);
        detailAlbumArtistsFragment = DetailAlbumArtistsFragmentIPlayerPhoneX.newInstance(bundle);
        addFragmentAnimation(detailAlbumArtistsFragment, TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS);
    }

    @Override
    public void onClickItemPlaylistSongNull(String dateAdded) {
        final String namePlaylist = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(AppControllerPhoneX.getContext()).addSongToPlaylist(PlaylistFragmentIPlayerPhoneX.song, dateAdded);
        SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(AppControllerPhoneX.getContext()).savePlaylist();
        removeFragmentNotAnimationAddPlaylist(TAG_FRAGMENT_ADD_PLAYLIST);
        onBackPressed();
        final CustomDialogAddedIPlayerPhoneX customDialogAdded = new CustomDialogAddedIPlayerPhoneX(this, namePlaylist);
        customDialogAdded.getWindow().getAttributes().gravity = Gravity.CENTER;
        customDialogAdded.show();
        // The Handler is created on the main thread, so the dismiss runs there 2000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                customDialogAdded.dismiss();
            }
        }, 2000);
    }

    @Override
    public void onClickMorePlaylist(PlaylistSongIPlayerPhoneX playlistSong) {
        CustomDialogPlaylistIPlayerPhoneX customDialogPlaylist = new CustomDialogPlaylistIPlayerPhoneX(this, playlistSong);
        customDialogPlaylist.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        customDialogPlaylist.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        customDialogPlaylist.show();
        customDialogPlaylist.setOnListenerDialogBlur(this);
        customDialogPlaylist.setOnListenerPlaylistDialog(new CustomDialogPlaylistIPlayerPhoneX.OnListenerPlaylistDialog() {
            @Override
            public void onDeletePlaylist() {
                playlistFragment.updateRecyclerView();
            }

            @Override
            public void onRenamePlaylist() {
                playlistFragment.updateRecyclerView();
            }
        });
    }

    @Override
    public void onClickAdd(SongIPlayerPhoneX song) {
        // This local shadows the playlistFragment field, so the picker instance is not stored
        // here; removeFragmentNotAnimationAddPlaylist finds it later by TAG_FRAGMENT_ADD_PLAYLIST.
        PlaylistFragmentIPlayerPhoneX playlistFragment = PlaylistFragmentIPlayerPhoneX.newInstance(song, 2);
        addFragmentAnimation(playlistFragment, TAG_FRAGMENT_ADD_PLAYLIST);
    }

    @Override
    public void onClickPlayNext(SongIPlayerPhoneX song) {
        try {
            if(serviceMedia.getArrSong() != null && serviceMedia.getArrSong().size() != 0){
                int next = ServiceMediaIPlayerPhoneX.index + 1;
                if (serviceMedia.getArrSong().size() == 0) {
                    serviceMedia.getArrSong().add(song);
                } else {
                    serviceMedia.getArrSong().add(next, song);
                }
            }
            else{
                listSongPlaying.add(song);
                serviceMedia.setArrSong(listSongPlaying);
                ServiceMediaIPlayerPhoneX.index = 0;
                handlingPlaySong(song, ServiceMediaIPlayerPhoneX.PLAY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissed after the try, so it closes even when queuing failed. customDialogBlurSong
        // comes from onLongClickItemSong or from the lookup in onCreate.
        customDialogBlurSong.dismiss();
    }

    @Override
    public void onClickPlayLater(SongIPlayerPhoneX song) {
        try {
            if(serviceMedia.getArrSong() != null &&  serviceMedia.getArrSong().size() != 0){
                serviceMedia.getArrSong().add(serviceMedia.getArrSong().size(), song);
            }
            else{
                listSongPlaying.add(song);
                serviceMedia.setArrSong(listSongPlaying);
                ServiceMediaIPlayerPhoneX.index = 0;
                handlingPlaySong(song, ServiceMediaIPlayerPhoneX.PLAY);
            }
            customDialogBlurSong.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                yOld = y;
                break;
            case MotionEvent.ACTION_MOVE:
                yNew = y;
                if (yOld - yNew > getResources().getDimension(R.dimen.touch_music)) {
                    if (checkJumpActivity == -1) {
                        checkJumpActivity = 2;
                        nextActivityTransition();
                    }
                }
                break;
        }
        return false;
    }

    /**
     * An inner class, so it updates this activity's views directly. Each song action reads a
     * Serializable song from the extras under its own key: next, prev or CLICK_ITEM_SONG.
     */
    public class BroadCastMainActivity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.fenberen.iplayer.forphonex.next":
                    SongIPlayerPhoneX song = (SongIPlayerPhoneX) intent.getExtras().getSerializable("next");
                    updateUISong(song);
                    break;
                case "com.fenberen.iplayer.forphonex.prev":
                    song = (SongIPlayerPhoneX) intent.getExtras().getSerializable("prev");
                    updateUISong(song);
                    break;
                case "com.fenberen.iplayer.forphonex.play":
                    setIconPlayPause();
                    break;
                case "com.fenberen.iplayer.forphonex.removesong":
                    break;
                case "com.fenberen.iplayer.forphonex.clicksong":
                    song = (SongIPlayerPhoneX) intent.getExtras().getSerializable("CLICK_ITEM_SONG");
                    updateUISong(song);
                    break;
                // When isRunningService is 2 the bar plays its exit animation and the media button
                // receiver is unregistered. The bar ends hidden in every case.
                case "com.fenberen.iplayer.forphonex.fore_service":
                    if (ServiceMediaIPlayerPhoneX.isRunningService == 2) {
                        relativeBelow.setVisibility(View.VISIBLE);
                        relativeLayout1.setVisibility(View.GONE);
                        Animation animation = AnimationUtils.loadAnimation(MainActivityIPlayerPhoneX.this, R.anim.h_fragment_pop_exit_phonex);
                        relativeBelow.startAnimation(animation);
                        try {
                            mAudioManager.unregisterMediaButtonEventReceiver(mReceiverComponent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    relativeBelow.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Debounce state for onClickItemSong: timeClick holds the 10 ms steps left, and zero means the
     * next tap will play.
     */
    private Thread thread;
    private volatile int timeClick = 0;
    private volatile boolean isRun = true;

    /**
     * The notification opens the play screen, and the play screen's add to playlist comes back
     * here with the song, also when this screen already exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getData read the extras of the new intent instead of those the activity was first
        // started with.
        setIntent(intent);
        getData();
        if (intent.hasExtra("song")) {
            onClickAdd((SongIPlayerPhoneX) intent.getSerializableExtra("song"));
        }
    }

    /**
     * Called from the theme callback and on each new intent. A KEY_FROM_SERVICE value of 1 opens
     * the play screen; any other value, or a missing extra read as -1, does nothing.
     */
    public void getData() {
        if (getIntent() != null) {
            valueWhere = getIntent().getIntExtra("KEY_FROM_SERVICE", -1);
            if (valueWhere == 1) {
                Intent intent = new Intent();
                intent.setClass(this, PlayActivityAppBarPhoneX.class);
                startActivity(intent);
                valueWhere = -1;
            }
        }
    }
}
