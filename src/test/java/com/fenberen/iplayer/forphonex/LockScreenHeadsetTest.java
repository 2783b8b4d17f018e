/*
 * Robolectric tests, run with native graphics so blurred pixels can be read, that drive the app
 * through the Device helper, system broadcasts and the shadow window manager. They check the lock
 * screen view added when the screen turns off, the headset button and plug receiver, and the
 * status-strip overlay shown at launch. launchAndPlay must run before screenOff, press or plug can
 * affect playback. Each lock screen that screenOff finds is kept in lockScreens, so that the
 * @After method can stop its ticker thread by reflection. The helpers press and commandsAfter send
 * media-button broadcasts straight to the receiver and then drain the services it started.
 * mixedPixels tells a blurred copy of the half-red, half-blue wallpaper apart from a sharp one.
 */
package com.fenberen.iplayer.forphonex;

import android.app.Application;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.broadcast_phonex.HeadsetBroadcastReceiverPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.view_manager.LockScreenViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.device.Device;
import com.fenberen.iplayer.forphonex.manager_phonex.MusicPlayerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;
import com.lib.common.device.DeviceInfoHelper;
import com.lib.common.lockscreen.LockScreenService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The music lock screen (J17), the headset button and plug (J19), and the maker's lock overlay that
 * Ki_Aaaaaaaaaa.ki_a() starts. Native graphics, so that blurred pixels can be read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenHeadsetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by launchAndPlay or by a test directly; it is still null when plug runs before launch,
     * which is why plug checks it.
     */
    private Device device;
    private MainActivityIPlayerPhoneX activity;
    /**
     * The same view can be added twice, since a test may call screenOff twice; clearing its flag
     * twice does no harm.
     */
    private final List<View> lockScreens = new ArrayList<>();

    /**
     * Ends the ticker thread of each lock screen still shown: it would go on posting to this test's
     * views during the tests that follow.
     */
    @After
    public void stopLockScreenTickers() throws Exception {
        // The field is found by its private name, so renaming it in the view makes this throw
        // NoSuchFieldException after every test.
        Field running = LockScreenViewIPlayerPhoneX.class.getDeclaredField("isRunning");
        running.setAccessible(true);
        for (View lock : lockScreens) {
            running.setBoolean(lock, false);
        }
    }

    @Test
    public void screenOffAfterPlayShowsSongWallpaperClockAndWorkingControls() throws Exception {
        // The wallpaper is set before launch so that both the sharp and the blurred lock-screen
        // images are made from it.
        WallpaperManager.getInstance(app).setBitmap(halfRedHalfBlue());
        launchAndPlay();
        Date before = new Date();
        LockScreenViewIPlayerPhoneX lock = screenOff();
        // A second screen-off must return the same view and add no window, so the count is taken
        // between the two calls.
        int windowCount = windows().size();
        assertSame(lock, screenOff());
        assertEquals(windowCount, windows().size());
        assertTrue((((WindowManager.LayoutParams) lock.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        // Each round waits up to 100 ms for a message posted from the ticker thread, then runs it,
        // so the loop gives up after about 100 rounds.
        for (int i = 0; i < 100 && ((TextView) lock.findViewById(R.id.txt_time)).length() == 0; i++) {
            // the view's ticker thread sets the clock
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
            device.idle();
        }
        List<String> texts = Device.texts(lock);
        assertTrue(texts.containsAll(Arrays.asList("City Lights", "Ben Stone-Night Drive")));
        for (String pattern : new String[]{"HH:mm", "EEEE, MMMM dd"}) {
            // The date from before screenOff is also accepted, in case the minute or the day
            // changes while the clock is being set.
            assertTrue(texts.contains(new SimpleDateFormat(pattern).format(new Date()))
                    || texts.contains(new SimpleDateFormat(pattern).format(before)));
        }
        // City Lights lasts 4 s, so a maximum of 4000 shows the bar counts milliseconds.
        assertEquals(4000, ((SeekBar) lock.findViewById(R.id.seek_bar)).getMax());
        // The lock image shows the wallpaper sharp (no mixed pixels), while the blur view should
        // show a band of more than 20.
        assertEquals(0, mixedPixels(((BitmapDrawable) ((ImageView) lock.findViewById(R.id.img_lock_screen)).getDrawable()).getBitmap()));
        assertTrue(mixedPixels(drawn(lock.findViewById(R.id.image_blur_lock))) > 20);

        // The play button toggles: the first click pauses, the second resumes.
        lock.findViewById(R.id.im_play).performClick();
        device.idle();
        assertFalse(playing());
        lock.findViewById(R.id.im_play).performClick();
        device.idle();
        assertTrue(playing());
        lock.findViewById(R.id.im_next).performClick();
        device.idle();
        assertEquals("Morning Light", MusicPlayerIPlayerPhoneX.getInstance().getSong().getNameSong());
        assertTrue(Device.texts(lock).contains("Morning Light"));
    }

    @Test
    public void lockScreenSeekBarSeeksOnReleaseAndVolumeBarSetsMusicVolume() throws Exception {
        launchAndPlay();
        LockScreenViewIPlayerPhoneX lock = screenOff();
        SeekBar seek = (SeekBar) lock.findViewById(R.id.seek_bar);
        // The finger goes down at a quarter of the width and moves to half; until it lifts,
        // playback must not be sought, hence the check for under 1000 ms.
        float y = seek.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seek.getWidth() / 4f, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, seek.getWidth() / 2f, y, 0));
        assertTrue(MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().getCurrentPosition() < 1000);
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, seek.getWidth() / 2f, y, 0));
        // Half of 4000 ms gives 0:02 elapsed and -0:02 remaining, shown as soon as the finger
        // lifts.
        assertTrue(Device.texts(lock).containsAll(Arrays.asList("0:02", "-0:02")));
        device.idle();
        // A 200 ms tolerance allows for rounding from touch x to progress and for playback time
        // passing while idling.
        assertEquals(2000, MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().getCurrentPosition(), 200);

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = (SeekBar) lock.findViewById(R.id.sb_vol);
        // The volume bar's range is the music stream's own range, so progress 3 maps directly to
        // stream volume 3.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        volume.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void dragFromBottomRemovesLockScreenOnlyPastThirtyPercent() throws Exception {
        launchAndPlay();
        final LockScreenViewIPlayerPhoneX lock = screenOff();
        // 30 % of 1920 px is 576 px
        assertEquals(-560, dragUp(lock, 560), 1);
        device.idleFor(300);
        assertEquals(0, lock.getChildAt(0).getTranslationY(), 1);
        assertTrue(windows().contains(lock));

        // 600 px passes the threshold: the window is removed, its broadcast receiver is
        // unregistered and its ticker ends.
        assertEquals(-600, dragUp(lock, 600), 1);
        device.idleFor(300);
        assertFalse(windows().contains(lock));
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.getBroadcastReceiver() == lock.getBroadCast()));
        assertTickerEnds(lock);
        // The lock-screen setting is still on, so the next screen-off adds a new lock screen.
        assertNotNull(screenOff());
    }

    @Test
    public void lockButtonRemovesLockScreenAndTurnsTheSettingOff() throws Exception {
        launchAndPlay();
        LockScreenViewIPlayerPhoneX lock = screenOff();
        lock.findViewById(R.id.img_lock_enable).performClick();
        device.idle();
        assertFalse(windows().contains(lock));
        assertTickerEnds(lock);
        // The lock button turns the saved setting off, so the following screen-off adds no lock
        // screen and screenOff returns null.
        assertFalse(SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(app).getLockScreen(app));
        assertNull(screenOff());
    }

    @Test
    public void headsetButtonPausesResumesAndSkips() throws Exception {
        launchAndPlay();
        // The 500 ms idle after each press lets the receiver's press-counting window close before
        // the next press, so one press toggles play and two presses skip.
        press(1);
        device.idleFor(500);
        assertFalse(playing());
        press(1);
        device.idleFor(500);
        assertTrue(playing());
        press(2);
        device.idleFor(500);
        assertEquals("Morning Light", MusicPlayerIPlayerPhoneX.getInstance().getSong().getNameSong());
    }

    @Test
    public void pressesWithinHalfASecondMakeOneCommandUnlessHeadsetSettingIsOff() {
        // Within one 500 ms window, one press starts play/pause, two start next and three start
        // previous.
        assertEquals(Collections.singletonList(ServiceMediaIPlayerPhoneX.PLAY_ACTION_NOTI), commandsAfter(1));
        assertEquals(Collections.singletonList(ServiceMediaIPlayerPhoneX.NEXT_ACTION_NOTI), commandsAfter(2));
        assertEquals(Collections.singletonList(ServiceMediaIPlayerPhoneX.PREV_ACTION_NOTI), commandsAfter(3));
        // A press followed by 600 ms, which is past the window, stays a command of its own; the
        // queue is not drained in between, so commandsAfter(1) returns both play commands.
        press(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Arrays.asList(ServiceMediaIPlayerPhoneX.PLAY_ACTION_NOTI, ServiceMediaIPlayerPhoneX.PLAY_ACTION_NOTI),
                commandsAfter(1));
        // With the headset setting off, the receiver starts no service at all.
        SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(app).putHeadset(app, false);
        assertEquals(Collections.emptyList(), commandsAfter(1));
    }

    @Test
    public void unplugPausesAndPlugResumesOnlyWhileTheirSettingsAreOn() throws Exception {
        // The plugged-in sticky state is set before launch; device is still null here, so plug
        // skips idling.
        plug(1);
        launchAndPlay();
        plug(0);
        assertFalse(playing());
        plug(1);
        assertTrue(playing());

        // The two setting rows are clicked once each, which turns off both pause-on-unplug and
        // resume-on-plug, as the following asserts show.
        activity.findViewById(R.id.rb_setting).performClick();
        device.idle();
        activity.findViewById(R.id.relative_dis).performClick();
        activity.findViewById(R.id.relative_con).performClick();
        plug(0);
        assertTrue(playing());
        // Playback is paused from the main screen, so that a plug event would resume it if that
        // setting were still on.
        activity.findViewById(R.id.img_play_pause).performClick();
        plug(1);
        assertFalse(playing());
    }

    @Test
    public void overlayStartedAtLaunchShowsBlurredWallpaperAndKeepsStatusStripCurrent() throws Exception {
        WallpaperManager.getInstance(app).setBitmap(halfRedHalfBlue());
        device = new Device();
        device.launch();
        View overlay = window(R.id.infor_statusbar);
        // Masking with the four flags and comparing against them requires all four to be set while
        // ignoring any other flags.
        int kept = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        assertEquals(kept, ((WindowManager.LayoutParams) overlay.getLayoutParams()).flags & kept);
        assertTrue(mixedPixels(drawn(overlay.findViewById(R.id.blurring_view))) > 20);
        // Without any telephony or battery state set, the overlay's only text is "No SIM".
        assertEquals(Collections.singletonList("No SIM"), Device.texts(overlay));

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("Carrier");
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // Connectivity, airplane mode, Bluetooth, power and battery changes are each announced
        // only by broadcast, and the idle below delivers them.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(battery(60, 100));
        device.idle();
        assertEquals(Arrays.asList("Carrier", "60%"), Device.texts(overlay));
        for (int id : new int[]{R.id.img_wifi, R.id.img_plane,
                R.id.img_bluetooth, R.id.img_charging}) {
            // The resource entry name is the assert message, so a failure names the icon that
            // stayed hidden.
            assertEquals(app.getResources().getResourceEntryName(id), View.VISIBLE, overlay.findViewById(id).getVisibility());
        }
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // The system UI flags are cleared by hand; closing system dialogs must make the overlay
        // hide the navigation again.
        overlay.setSystemUiVisibility(0);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        device.idle();
        assertEquals(View.GONE, overlay.findViewById(R.id.img_charging).getVisibility());
        assertTrue((overlay.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

        // No broadcast and no idle are used here: the signal-strength change alone must refresh
        // the carrier name.
        shadowOf(telephony).setNetworkOperatorName("Roaming");
        shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder().build());
        assertEquals(Arrays.asList("Roaming", "60%"), Device.texts(overlay));
    }

    @Test
    public void stoppedOverlayServiceNoLongerFollowsBroadcastsOrPhoneState() throws Exception {
        device = new Device();
        device.launch();
        View overlay = window(R.id.infor_statusbar);
        // onDestroy is called directly; afterwards the service instance is cleared and the overlay
        // window is removed.
        device.service(LockScreenService.class).onDestroy();
        assertNull(LockScreenService.getInstance());
        assertFalse(windows().contains(overlay));

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("Carrier");
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder().build());
        app.sendBroadcast(battery(60, 100));
        device.idle();
        // The detached overlay keeps its launch-time texts, even though the phone state and
        // battery changed after it was stopped.
        assertEquals("No SIM", ((TextView) overlay.findViewById(R.id.tv_mobi)).getText().toString());
        assertEquals("", ((TextView) overlay.findViewById(R.id.tv_batter)).getText().toString());
    }

    @Test
    public void batteryBarsShowOneBarPerStartedQuarter() throws Exception {
        device = new Device();
        device.launch();
        View overlay = window(R.id.infor_statusbar);
        // Each row is level, scale and expected bars; one bar is shown per started quarter, so
        // 25/100 is exactly one quarter (1 bar), 26/100 starts a second (2) and 3/4 gives 3.
        int[][] levelScaleBars = {{0, 100, 0}, {1, 100, 1}, {25, 100, 1}, {26, 100, 2}, {3, 4, 3}, {100, 100, 4}};
        for (int[] row : levelScaleBars) {
            app.sendBroadcast(battery(row[0], row[1]));
            device.idle();
            int shown = 0;
            for (int id : new int[]{R.id.img_batt1, R.id.img_batt2,
                    R.id.img_batt3, R.id.img_batt4}) {
                shown += overlay.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals("level " + row[0] + "/" + row[1], row[2], shown);
        }
    }

    @Test
    public void chargingIsReadFromTheStickyBatteryState() {
        // No sticky battery intent has been sent yet, so nothing reports charging.
        assertFalse(DeviceInfoHelper.isCharging(app));
        app.sendStickyBroadcast(battery(50, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertFalse(DeviceInfoHelper.isCharging(app));
        app.sendStickyBroadcast(battery(50, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        assertTrue(DeviceInfoHelper.isCharging(app));
        // This sticky intent replaces the charging one and has no status extra; being plugged into
        // USB alone still counts as charging.
        app.sendStickyBroadcast(battery(100, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        assertTrue(DeviceInfoHelper.isCharging(app));
    }

    /**
     * Launches the app and taps the first song of Library > Songs, "City Lights" (4 s).
     */
    private void launchAndPlay() throws Exception {
        device = new Device();
        activity = device.launch();
        ((RecyclerView) activity.findViewById(R.id.recycler_view_library)).getChildAt(3).performClick();
        device.idle();
        ((RecyclerView) activity.findViewById(R.id.list_song)).getChildAt(1).performClick();
        device.idle();
    }

    /**
     * The lock screen's ticker thread stops once the view is removed.
     */
    private static void assertTickerEnds(LockScreenViewIPlayerPhoneX lock) throws Exception {
        Field thread = LockScreenViewIPlayerPhoneX.class.getDeclaredField("thread");
        thread.setAccessible(true);
        ((Thread) thread.get(lock)).join(2000);
        assertFalse(((Thread) thread.get(lock)).isAlive());
    }

    private static boolean playing() {
        return MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().isPlaying();
    }

    private LockScreenViewIPlayerPhoneX screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        device.idle();
        // The lock screen is the window that holds the lock image; it is null when the setting is
        // off, and only a view that was found is recorded.
        View lock = window(R.id.img_lock_screen);
        if (lock != null) {
            lockScreens.add(lock);
        }
        return (LockScreenViewIPlayerPhoneX) lock;
    }

    /**
     * The view added to the window manager that holds the given id, or null.
     */
    private View window(int id) {
        for (View view : windows()) {
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }

    private List<View> windows() {
        // These are the views the app added through the window manager, in the shadow's order.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * Drags the view up from near its bottom and lets go; returns its child's offset before the release.
     */
    private static float dragUp(ViewGroup view, float distance) {
        long t = SystemClock.uptimeMillis();
        // The drag starts 20 px above the bottom edge.
        float bottom = view.getHeight() - 20;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, bottom, 0));
        // A first short move gets the drag under way before the move to the full distance.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 540, bottom - 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 540, bottom - distance, 0));
        // The offset is read before the release, because the release then animates the child back
        // or removes the view.
        float offset = view.getChildAt(0).getTranslationY();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 540, bottom - distance, 0));
        return offset;
    }

    /**
     * Presses and releases the headset button, as the system sends it to the registered receiver.
     */
    private void press(int times) {
        for (int i = 0; i < times; i++) {
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                // Setting the component delivers the key events straight to the headset receiver,
                // as the system does for a media button.
                app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                        .setComponent(new ComponentName(app, HeadsetBroadcastReceiverPhoneX.class))
                        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK)));
            }
        }
        // Idling the main looper runs the receiver for every queued broadcast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The service actions the receiver starts within 500 ms of the presses (no app running).
     */
    private List<String> commandsAfter(int presses) {
        press(presses);
        // After 500 ms the counting window has closed, so the receiver has started its service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> actions = new ArrayList<>();
        // Each call removes one intent from the shadow's record of started services, so the loop
        // drains it.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            actions.add(started.getAction());
        }
        return actions;
    }

    /**
     * A headset plugged in (1) or out (0): the system's sticky broadcast.
     */
    private void plug(int state) {
        // The broadcast is sticky, so a receiver registered later still gets the current plug
        // state.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
        if (device != null) {
            device.idle();
        }
    }

    private static Intent battery(int level, int scale) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale);
    }

    private Bitmap halfRedHalfBlue() {
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        // Clipping to the right half makes the blue fill leave the left half red.
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawColor(Color.BLUE);
        return bitmap;
    }

    private static Bitmap drawn(View view) {
        // The bitmap takes the view's laid-out size, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Pixels of the middle row holding both red and blue: none on the sharp half-red, half-blue
     * wallpaper, a band around its middle once blurred.
     */
    private static int mixedPixels(Bitmap bitmap) {
        int mixed = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // Only the middle row is read; pure red has blue 0 and pure blue has red 0, so only
            // blended pixels pass both thresholds of 40.
            int color = bitmap.getPixel(x, bitmap.getHeight() / 2);
            mixed += Color.red(color) > 40 && Color.blue(color) > 40 ? 1 : 0;
        }
        return mixed;
    }
}
