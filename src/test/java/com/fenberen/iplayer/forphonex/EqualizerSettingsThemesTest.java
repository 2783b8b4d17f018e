/*
 * Robolectric tests that launch the app through Device, drive its equalizer, settings, theme and
 * back-button screens with clicks and synthetic touches, and check the outcome in the media
 * service's static audio effects, in shared preferences, in started intents and in dialogs. Most
 * tests begin with launchAndPlay or a fresh Device launch, then switch tabs with tab, which idles
 * the main looper so that posted work has run before any assertion. Band levels are read through
 * levels from the current static equalizer. The saved equalizer is one JSON string under one
 * preference key, which saveEqualizer writes and the preset-mode test reads back.
 * ShadowDeviceEqualizer.unavailable is static, so the test that sets it resets it in a finally
 * block.
 */
package com.fenberen.iplayer.forphonex;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.broadcast_phonex.HeadsetBroadcastReceiverPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.view_manager.LockScreenViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.device.Device;
import com.fenberen.iplayer.forphonex.device.ShadowDeviceEqualizer;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogReloadThemeIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogShowThemeIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.MusicPlayerIPlayerPhoneX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX.bassBoost;
import static com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX.mEqualizer;
import static com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX.presetReverb;
import static org.robolectric.Shadows.shadowOf;

/**
 * The equalizer tab (J13), the themes (J14), the settings tab (J15) and the rate prompt on back (J16).
 */
@RunWith(RobolectricTestRunner.class)
public class EqualizerSettingsThemesTest {
    /**
     * Levels of preset index 9, the preset the first test picks at spinner position 9; the
     * next-song check then compares against it band by band.
     */
    private static final short[] ROCK = ShadowDeviceEqualizer.PRESET_LEVELS[9];
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned by every test, and replaced partway through some tests to stand for a fresh app
     * start.
     */
    private Device device;
    private MainActivityIPlayerPhoneX activity;

    @Test
    public void equalizerTabDrivesTheEffectsAndTheNextSongTakesWhatWasSaved() throws Exception {
        launchAndPlay();
        tab(R.id.rb_playlist);
        Spinner presets = (Spinner) activity.findViewById(R.id.spinnerPreset);
        assertEquals(10, presets.getCount());
        // Spinner position and preset index coincide here: position 9 must give PRESET_LEVELS[9].
        presets.setSelection(9);
        device.idle();
        assertArrayEquals(ROCK, levels());
        // At 45 degrees, lower right, both knobs are at the end of their travel: strength 1000 and
        // reverb preset 6, as the knob test also shows.
        turn(R.id.controllerBass, 45);
        turn(R.id.controller3D, 45);
        assertEquals(1000, bassBoost.getRoundedStrength());
        assertEquals(6, presetReverb.getPreset());
        // The first click enters custom mode, which unlocks the band sliders; a touch at the top
        // edge of a slider sets its band to the maximum, 1500.
        activity.findViewById(R.id.tvSwipeEnableOrNot).performClick();
        View band3600 = activity.findViewById(R.id.sb_3600hz);
        touch(band3600, band3600.getWidth() / 2f, 0);
        assertEquals(1500, levels()[3]);

        // Leave the equalizer tab before skipping, so the next song applies what was saved.
        tab(R.id.rb_library);
        AudioEffect[] before = {mEqualizer, bassBoost, presetReverb};
        activity.findViewById(R.id.img_next).performClick();
        device.idle();
        // Skipping builds new effect objects, so identity tells old from new.
        assertNotSame(before[0], mEqualizer);
        // the last song's effects are all released
        for (AudioEffect effect : before) {
            assertEquals(0, (int) ReflectionHelpers.<Integer>getField(effect, "mState"));
        }
        // Band 3 is the 3600 Hz slider touched above; the other bands still hold the preset 9
        // levels that were active when custom mode began.
        assertArrayEquals(new short[]{ROCK[0], ROCK[1], ROCK[2], 1500, ROCK[4]}, levels());
        assertEquals(1000, bassBoost.getRoundedStrength());
        assertEquals(6, presetReverb.getPreset());
    }

    @Test
    public void preparedSongTakesSavedCustomLevelsBandByBandOrTheSavedPreset() throws Exception {
        // Custom mode: each value_ key sets one band, in the order 60, 230, 910, 3600, 14000 Hz
        // that levels reads them.
        saveEqualizer("{\"value_60hz\":-300,\"value_230hz\":-100,\"value_910hz\":200,\"value_3600hz\":700,"
                + "\"value_14000hz\":1100,\"isCustom\":true,\"mTypeDefault\":0}");
        // Bass strength and reverb preset are kept in the default preferences, apart from the
        // JSON.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("KEY_BASS", 526).putInt("KEY_REVERB", 3).commit();
        launchAndPlay();
        assertArrayEquals(new short[]{-300, -100, 200, 700, 1100}, levels());
        assertEquals(526, bassBoost.getRoundedStrength());
        assertEquals(3, presetReverb.getPreset());

        // With isCustom false, mTypeDefault chooses the preset that the next song applies.
        saveEqualizer("{\"value_60hz\":-300,\"isCustom\":false,\"mTypeDefault\":2}");
        activity.findViewById(R.id.img_next).performClick();
        device.idle();
        assertArrayEquals(ShadowDeviceEqualizer.PRESET_LEVELS[2], levels());
    }

    @Test
    public void aSongWhoseEqualizerCannotBeMadePlaysWithoutEffectsAndTheTabStillOpens() throws Exception {
        launchAndPlay();
        // Static flag read by the shadow; the finally block clears it even if the click throws, so
        // later tests still get an equalizer.
        ShadowDeviceEqualizer.unavailable = true;
        try {
            activity.findViewById(R.id.img_next).performClick();
            device.idle();
        } finally {
            ShadowDeviceEqualizer.unavailable = false;
        }
        assertNull(mEqualizer);
        assertTrue(MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().isPlaying());
        // levels would throw here with a null equalizer, so the check is only that opening the tab
        // does not throw.
        tab(R.id.rb_playlist);
    }

    @Test
    public void knobProgressFromStartToEndSetsBassStrengthAndReverbPreset() throws Exception {
        launchAndPlay();
        tab(R.id.rb_playlist);
        // just right of the top is progress 10, lower right 19, lower left 1
        int[][] angleStrengthPreset = {{275, 526, 3}, {45, 1000, 6}, {135, 52, 0}};
        for (int[] row : angleStrengthPreset) {
            turn(R.id.controllerBass, row[0]);
            turn(R.id.controller3D, row[0]);
            assertEquals(row[1], bassBoost.getRoundedStrength());
            assertEquals(row[2], presetReverb.getPreset());
        }
    }

    @Test
    public void presetModeLocksTheBandsAndCustomModeLocksThePresets() throws Exception {
        launchAndPlay();
        tab(R.id.rb_playlist);
        Spinner presets = (Spinner) activity.findViewById(R.id.spinnerPreset);
        View band60 = activity.findViewById(R.id.sb_60hz);
        // leaving custom mode applies the saved preset, also preset 0, which custom mode selects
        activity.findViewById(R.id.tvSwipeEnableOrNot).performClick();
        // A touch at the bottom edge of a slider sets the minimum, -1500, while custom mode is on.
        touch(band60, band60.getWidth() / 2f, band60.getHeight());
        activity.findViewById(R.id.tvSwipeEnableOrNot).performClick();
        device.idle();
        assertArrayEquals(ShadowDeviceEqualizer.PRESET_LEVELS[0], levels());

        presets.setSelection(8);
        device.idle();
        // In preset mode the same touch leaves every band at preset 8.
        touch(band60, band60.getWidth() / 2f, band60.getHeight());
        assertArrayEquals(ShadowDeviceEqualizer.PRESET_LEVELS[8], levels());
        assertTrue(presets.isEnabled());

        activity.findViewById(R.id.tvSwipeEnableOrNot).performClick();
        device.idle();
        assertFalse(presets.isEnabled());
        touch(band60, band60.getWidth() / 2f, band60.getHeight());
        // Custom mode disables the spinner and lets the same touch reach the band.
        assertEquals(-1500, levels()[0]);

        // back in preset mode the saved preset is chosen again
        activity.findViewById(R.id.tvSwipeEnableOrNot).performClick();
        device.idle();
        assertArrayEquals(ShadowDeviceEqualizer.PRESET_LEVELS[8], levels());
        tab(R.id.rb_library);
        // The saved JSON is read after leaving the tab; it is passed as the assertion message so a
        // failure shows it.
        String saved = app.getSharedPreferences("name_share_equalizer", Context.MODE_PRIVATE).getString("key_equalizer", "");
        assertTrue(saved, saved.contains("\"isCustom\":false,\"mTypeDefault\":8"));
    }

    @Test
    public void settingsSwitchesAreKeptAndTurnOffLockScreenAndHeadsetButtons() throws Exception {
        launchAndPlay();
        tab(R.id.rb_setting);
        // One click on each of these two rows turns its switch off; the other two switches are
        // left on.
        activity.findViewById(R.id.relative_lock_screen).performClick();
        activity.findViewById(R.id.relative_head).performClick();
        // Leaving and reopening the tab rebuilds the switch icons from the kept settings.
        tab(R.id.rb_library);
        tab(R.id.rb_setting);
        for (int id : new int[]{R.id.img_lock_enable, R.id.img_dis_enable, R.id.img_con_enable, R.id.img_head_enable}) {
            boolean off = id == R.id.img_lock_enable || id == R.id.img_head_enable;
            assertEquals(off ? R.drawable.switch_off_iplayer_phonex : R.drawable.switch_on_iplayer_phonex,
                    shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId());
        }

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        device.idle();
        // With the lock screen off, screen-off must add no lock view to the window manager.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            assertFalse(window instanceof LockScreenViewIPlayerPhoneX);
        }
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setComponent(new ComponentName(app, HeadsetBroadcastReceiverPhoneX.class))
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)));
        // 600 ms lets delayed handling of the press run before checking that playback is still
        // going.
        device.idleFor(600);
        assertTrue(MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().isPlaying());
    }

    @Test
    public void feedbackRateAndPolicyRowsStartTheirIntentsAndRateFallsBackToTheWebStore() throws Exception {
        // These rows need no song, so the app is only launched.
        device = new Device();
        activity = device.launch();
        tab(R.id.rb_setting);
        activity.findViewById(R.id.relative_feed_back).performClick();
        // Feedback starts a chooser, and the mail intent is carried in its EXTRA_INTENT.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@player.example", Uri.decode(mail.getDataString()));
        assertEquals("FeedBack Music", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        activity.findViewById(R.id.relative_policy).performClick();
        assertEquals("https://policy.example/home", shadowOf(app).getNextStartedActivity().getDataString());
        String store = "details?id=" + app.getPackageName();
        activity.findViewById(R.id.relative_rate_us).performClick();
        assertEquals("market://" + store, shadowOf(app).getNextStartedActivity().getDataString());

        // a device with a browser and no store app
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.relative_rate_us).performClick();
        assertEquals("https://play.google.com/store/apps/" + store, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void themePickerShowsTheTwoThemesPreviewsOnLongPressAndReloadsInTheTappedOne() throws Exception {
        device = new Device();
        activity = device.launch();
        RadioButton library = (RadioButton) activity.findViewById(R.id.rb_library);
        // Library tab colour under the default theme, before any theme is chosen.
        assertEquals(0xFFFF2D55, library.getCurrentTextColor());
        RecyclerView themes = openThemes();
        // Device.texts lists the texts of each row in order, three for each of the two themes.
        assertEquals(Arrays.asList("Default", "Free", "(5232)", "Black", "Free", "(4021)"), Device.texts(themes));
        assertEquals(4.3f, ((RatingBar) themes.getChildAt(1).findViewById(R.id.ratingBar)).getRating(), 0.01);
        // The tick marks the current theme, here the first row.
        assertEquals(Arrays.asList(View.VISIBLE, View.INVISIBLE), ticks(themes));

        themes.getChildAt(1).performLongClick();
        // A long press vibrates for 50 ms and shows the preview dialog.
        assertEquals(50, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof CustomDialogShowThemeIPlayerPhoneX && preview.isShowing());
        preview.dismiss();
        themes.getChildAt(1).performClick();
        Dialog reload = ShadowDialog.getLatestDialog();
        assertTrue(reload instanceof CustomDialogReloadThemeIPlayerPhoneX);
        // Reload finishes this activity; the activity it started is rebuilt below to stand for the
        // restart.
        reload.findViewById(R.id.relative_reload).performClick();
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(MainActivityIPlayerPhoneX.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        device.idle();
        // The chosen theme is written to the storage path that themeFile builds.
        assertTrue(themeFile("theme_black").exists());
        assertEquals(0xFF000000, background(R.id.view_list));
        assertEquals(0xFF1C1C1E, background(R.id.radio_group));
        library = (RadioButton) activity.findViewById(R.id.rb_library);
        assertEquals(0xFF0A84FF, library.getCurrentTextColor());
        assertEquals(R.drawable.sel_radio_button_drawable_library_blue_iplayer_phonex,
                shadowOf(library.getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals(Arrays.asList(View.INVISIBLE, View.VISIBLE), ticks(openThemes()));
    }

    @Test
    public void savedThemeNameChoosesTheFileOnStorageBeforeTheAsset() throws Exception {
        // A saved name plus a storage file whose black background is swapped out, so only reading
        // that file can yield 0xFF123456.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY_PATH_THEME", "theme_black").commit();
        themeFile("theme_black").getParentFile().mkdirs();
        String black = new String(Files.readAllBytes(Paths.get("src/main/assets/theme/theme_black.txt")), "UTF-8");
        Files.write(themeFile("theme_black").toPath(), black.replace("#000000", "#123456").getBytes("UTF-8"));
        device = new Device();
        activity = device.launch();
        assertEquals(0xFF123456, background(R.id.view_list));
        // Loading a saved theme does not write the default one.
        assertFalse(themeFile("theme_default").exists());
    }

    @Test
    public void backOnTheRootScreenAsksForARatingThatLeavesEitherWayUntilRated() throws Exception {
        device = new Device();
        activity = device.launch();
        ((RecyclerView) activity.findViewById(R.id.recycler_view_library)).getChildAt(3).performClick();
        device.idle();
        // The first back only closes the song list; 1000 ms lets that finish, and no rating prompt
        // appears yet.
        activity.onBackPressed();
        device.idleFor(1000);
        assertNull(activity.findViewById(R.id.list_song));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertFalse(activity.isFinishing());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        device.idle();
        assertTrue(activity.isFinishing());

        // "Later" is not remembered: the next start asks again, and "Rate" leaves too and is remembered.
        device = new Device();
        activity = device.launch();
        activity.onBackPressed();
        // prompt is read for the first argument before the assignment, so the old dialog is
        // compared with the new latest one, which then becomes prompt.
        assertNotSame(prompt, prompt = ShadowAlertDialog.getLatestAlertDialog());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        device.idle();
        assertTrue(activity.isFinishing());

        device = new Device();
        activity = device.launch();
        activity.onBackPressed();
        // After Rate no new dialog is built: the latest is still the old one, and back leaves at
        // once.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());

        // Back before the theme has loaded, so before the prompt exists, leaves too.
        device = new Device();
        // setup without device.idle leaves the posted loading unrun when back is pressed.
        activity = Robolectric.buildActivity(MainActivityIPlayerPhoneX.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Launches the app and taps the first song of Library > Songs, "City Lights".
     */
    private void launchAndPlay() throws Exception {
        device = new Device();
        activity = device.launch();
        ((RecyclerView) activity.findViewById(R.id.recycler_view_library)).getChildAt(3).performClick();
        device.idle();
        ((RecyclerView) activity.findViewById(R.id.list_song)).getChildAt(1).performClick();
        device.idle();
        activity.onBackPressed();
        device.idle();
    }

    /**
     * Idling after the click lets the tab's posted work finish before the caller asserts.
     */
    private void tab(int id) {
        activity.findViewById(id).performClick();
        device.idle();
    }

    /**
     * Returns the theme list that the theme row opens on the settings tab.
     */
    private RecyclerView openThemes() {
        tab(R.id.rb_setting);
        activity.findViewById(R.id.relative_select_theme).performClick();
        device.idle();
        return (RecyclerView) activity.findViewById(R.id.recycleView);
    }

    /**
     * Visibility of the tick on the first two rows only, the two themes the picker shows.
     */
    private static List<Integer> ticks(RecyclerView themes) {
        return Arrays.asList(themes.getChildAt(0).findViewById(R.id.image_tick).getVisibility(),
                themes.getChildAt(1).findViewById(R.id.image_tick).getVisibility());
    }

    /**
     * Throws ClassCastException if the background is not a plain colour drawable.
     */
    private int background(int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /**
     * Storage path of a theme's text file: a folder named after the theme holding name.txt, under
     * the app's external data folder.
     */
    private File themeFile(String name) {
        return new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + app.getPackageName() + "/.theme/" + name + "/" + name + ".txt");
    }

    /**
     * Same preference file and key that the preset-mode test reads back.
     */
    private void saveEqualizer(String json) {
        app.getSharedPreferences("name_share_equalizer", Context.MODE_PRIVATE).edit().putString("key_equalizer", json).commit();
    }

    /**
     * Reads the five bands from the current static equalizer; throws NullPointerException when no
     * equalizer could be made.
     */
    private static short[] levels() {
        short[] levels = new short[5];
        for (short band = 0; band < 5; band++) {
            levels[band] = mEqualizer.getBandLevel(band);
        }
        return levels;
    }

    /**
     * Touches the knob halfway out from its centre at the screen angle (0 at 3 o'clock, clockwise).
     */
    private void turn(int knobId, double degrees) {
        View knob = activity.findViewById(knobId);
        // For a 200 × 250 knob: radius = min(200, 200) / 4 = 50 and the centre is (100, 100), so
        // 45 degrees touches near (135.4, 135.4).
        float radius = Math.min(knob.getWidth(), knob.getHeight() * 0.8F) / 4F;
        touch(knob, knob.getWidth() / 2F + radius * (float) Math.cos(Math.toRadians(degrees)),
                knob.getHeight() * 0.4F + radius * (float) Math.sin(Math.toRadians(degrees)));
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, so together they form one tap, with the up 10 ms after
        // the down at the same point.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
