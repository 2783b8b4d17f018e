/*
 * Robolectric tests of the now-playing screen. Each test starts the main activity on a Device
 * music folder and starts a song through onClickItemSong. It then builds the play activity from
 * the intent that the main screen started, and checks texts, icons, saved preferences and the
 * media service's queue and index. Every tap goes through debounceOver, which clears the service's
 * next/previous guard by reflection so that quick taps are not dropped. Queue drags and swipes run
 * through gesture, which feeds ten finger moves with a layout and a draw between them, then idles
 * and draws so animations settle. play must run before openStarted, and openStarted before tap,
 * since both read device, service and play.
 */
package com.fenberen.iplayer.forphonex;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.activity_phonex.PlayActivityAppBarPhoneX;
import com.fenberen.iplayer.forphonex.device.Device;
import com.fenberen.iplayer.forphonex.fragment_phonex.PlaylistFragmentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.MusicPlayerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The now-playing screen opened from the mini bar with a song playing (songs by title: City Lights
 * 4 s, Morning Light 2 s, River Song 3 s), its dialogs, and what the service does with its choices.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {
    private static final String CITY = "City Lights", MORNING = "Morning Light", RIVER = "River Song";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Device device;
    private ActivityController<MainActivityIPlayerPhoneX> mainController;
    private MainActivityIPlayerPhoneX main;
    private PlayActivityAppBarPhoneX play;
    private ServiceMediaIPlayerPhoneX service;

    /**
     * Starts the app on the folder and taps the song at this position of the song list (by title);
     * playAndOpen then opens the play screen with a tap on the mini bar.
     */
    private void play(File folder, int position) throws Exception {
        // A null folder uses the Device's default music.
        device = folder == null ? new Device() : new Device(folder);
        mainController = Robolectric.buildActivity(MainActivityIPlayerPhoneX.class).setup();
        main = mainController.get();
        device.idle();
        // The service is looked up after the idle, once the main activity has started it.
        service = device.service(ServiceMediaIPlayerPhoneX.class);
        ArrayList<SongIPlayerPhoneX> songs = SongManagerIPlayerPhoneX.arrSong(main);
        main.onClickItemSong(songs.get(position), position, 0, -1, songs);
        device.idle();
    }

    private void playAndOpen(File folder, int position) throws Exception {
        play(folder, position);
        main.findViewById(R.id.relative_layout).performClick();
        openStarted();
    }

    private void openStarted() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivityAppBarPhoneX.class.getName(), intent.getComponent().getClassName());
        // The main activity is paused and stopped first, as the system does when another activity
        // covers it.
        mainController.pause().stop();
        play = Robolectric.buildActivity(PlayActivityAppBarPhoneX.class, intent).setup().get();
        device.idle();
    }

    private List<String> screen() {
        // The texts of the whole window, in view order; tests index into this list by position.
        return Device.texts(play.getWindow().getDecorView());
    }

    private String playing() {
        return MusicPlayerIPlayerPhoneX.getInstance().getSong().getNameSong();
    }

    private int playIcon() {
        // The play button's state is read from the resource id its drawable was created from.
        return shadowOf(((ImageView) play.findViewById(R.id.im_play)).getDrawable()).getCreatedFromResId();
    }

    private int prefs(String key) {
        // A key that was never saved reads as -1.
        return PreferenceManager.getDefaultSharedPreferences(device.app).getInt(key, -1);
    }

    private List<String> queue() {
        List<String> names = new ArrayList<>();
        // Titles of the service's current queue, in play order.
        for (SongIPlayerPhoneX song : service.getArrSong()) {
            names.add(song.getNameSong());
        }
        return names;
    }

    private void tap(int id) throws Exception {
        debounceOver();
        play.findViewById(id).performClick();
        device.idle();
    }

    /**
     * Ends the service's 500 ms (wall time) guard against a second next or previous.
     */
    private void debounceOver() throws Exception {
        // The flag is cleared first so the guard thread ends; it is joined before the time is
        // reset to 0, so the thread cannot write after the reset.
        ReflectionHelpers.setField(service, "isRunA", false);
        Thread thread = ReflectionHelpers.getField(service, "thread");
        if (thread != null) {
            thread.join();
        }
        ReflectionHelpers.setField(service, "time", 0);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and move times are equal; the tests depend only on positions, and each event is
        // recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A layout and a drawn frame, as a device makes between finger moves (the drag helper swaps
     * rows after a layout, drops ended animations on draw). No looper run while the finger is down:
     * the helper's edge scroll wants a frame every frame, and frames move Robolectric's clock.
     */
    private static void frame(View view, Canvas canvas) {
        View root = view.getRootView();
        // The root is measured exactly at its current size, so the layout only places children and
        // does not resize anything.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        view.draw(canvas);
    }

    private void gesture(View view, float x, float y, float dx, float dy) {
        // All frames draw into one off-screen bitmap the size of the view.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            // Each of the ten moves goes a tenth further, so a 200 px drag moves 20 px per step.
            touch(view, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10);
            frame(view, canvas);
        }
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
        // Twenty rounds of 20 ms give 400 ms for settle and remove animations, with a frame drawn
        // after each round.
        for (int step = 0; step < 20; step++) {
            device.idleFor(20);
            frame(view, canvas);
        }
    }

    private RecyclerView openQueue() throws Exception {
        // Playback is paused first, as im_play toggles, so the playing song cannot end during the
        // idle time of the gestures that follow.
        tap(R.id.im_play);
        tap(R.id.txt_play_next);
        return ShadowDialog.getLatestDialog().findViewById(R.id.recycler_playing);
    }

    /**
     * Drags a row by its handle by whole rows, a little past the move threshold.
     */
    private void drag(RecyclerView list, int position, float rows) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View handle = row.findViewById(R.id.img_drag);
        // Each row counts as its height plus 10 px, so a drag by 1 row ends a little past the
        // neighbour's threshold; a negative count drags up.
        gesture(list, handle.getLeft() + 10, row.getTop() + row.getHeight() / 2f, 0, rows * (row.getHeight() + 10));
    }

    private void swipe(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The swipe starts 100 px from the left and travels 80% of the list's width to the right.
        gesture(list, 100, row.getTop() + row.getHeight() / 2f, list.getWidth() * 0.8f, 0);
    }

    @Test
    public void screenShowsPlayingSongFollowsPlaybackAndSeeksOnRelease() throws Exception {
        playAndOpen(null, 0);
        // The first five texts are title, artist, the next line of the song's details, elapsed
        // time and duration.
        assertEquals(Arrays.asList(CITY, "Ben Stone", "Night Drive", "0:00", "0:04"), screen().subList(0, 5));
        device.idleFor(1000);
        SeekBar bar = play.findViewById(R.id.seek_bar);
        assertEquals(4000, bar.getMax());
        assertEquals("0:01", screen().get(3));
        tap(R.id.im_play);
        MediaPlayer player = MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play_black_iplayer_phonex, playIcon());
        // A drag on the bar to its middle seeks there when the finger lifts.
        int at = player.getCurrentPosition();
        float x = bar.getWidth() / 2f, y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, x, y);
        // A 1 px move updates the elapsed label to the middle (0:02 of 0:04) but must not seek
        // until the finger lifts.
        touch(bar, MotionEvent.ACTION_MOVE, x + 1, y);
        device.idle();
        assertEquals(at, player.getCurrentPosition());
        assertEquals("0:02", screen().get(3));
        touch(bar, MotionEvent.ACTION_UP, x + 1, y);
        device.idle();
        assertEquals(bar.getProgress(), player.getCurrentPosition());
        // The middle of a 4000 ms bar is about 2000; 100 ms allows for rounding of the touch
        // position.
        assertTrue(Math.abs(bar.getProgress() - 2000) < 100);
        // The notification's play button reaches the screen through the service's broadcast.
        play.startService(new Intent(play, ServiceMediaIPlayerPhoneX.class).setAction(ServiceMediaIPlayerPhoneX.PLAY_ACTION_NOTI));
        device.idle();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause_black_24dp_iplayer_phonex, playIcon());

        tap(R.id.im_next);
        assertEquals(Arrays.asList(MORNING, "Anna Field", "First Steps"), screen().subList(0, 3));
        assertEquals(2000, bar.getMax());
        // From Morning Light, previous goes to City Lights, then wraps round to River Song.
        tap(R.id.im_pre);
        tap(R.id.im_pre);
        assertEquals(RIVER, screen().get(0));
        // The end of the song moves the screen on.
        tap(R.id.im_pre);
        debounceOver();
        device.idleFor(2100);
        assertEquals(RIVER, screen().get(0));
    }

    @Test
    public void shuffleAndRepeatAreShownAndKeptAsTheServiceReadsThem() throws Exception {
        playAndOpen(null, 0);
        // Texts 5 and 6 are the shuffle and repeat labels.
        assertEquals(Arrays.asList("Shuffle: Off", "Repeat: Off"), screen().subList(5, 7));
        // Shuffle goes to On, and repeat goes from Off to One and then to All, saved as 3 and 2.
        tap(R.id.txt_shuffle);
        tap(R.id.txt_repeat);
        assertEquals("Repeat: One", screen().get(6));
        tap(R.id.txt_repeat);
        assertEquals(Arrays.asList(3, 2), Arrays.asList(prefs("KEY_SHUFLLE"), prefs("KEY_REPEAT")));
        // After a restart the service starts with the saved modes, and the screen shows them.
        play(null, 0);
        assertEquals(ServiceMediaIPlayerPhoneX.SHUFFLE, ServiceMediaIPlayerPhoneX.stateShuffle);
        assertEquals(ServiceMediaIPlayerPhoneX.ALL_REPEAT, ServiceMediaIPlayerPhoneX.stateRepeat);
        main.findViewById(R.id.relative_layout).performClick();
        openStarted();
        assertEquals(Arrays.asList("Shuffle: On", "Repeat: All"), screen().subList(5, 7));
        tap(R.id.txt_shuffle);
        tap(R.id.txt_repeat);
        assertEquals(Arrays.asList("Shuffle: Off", "Repeat: Off"), screen().subList(5, 7));
        // Turning both off saves 4 for shuffle and 0 for repeat.
        assertEquals(Arrays.asList(4, 0), Arrays.asList(prefs("KEY_SHUFLLE"), prefs("KEY_REPEAT")));
        assertEquals(ServiceMediaIPlayerPhoneX.NOT_SHUFFLE, ServiceMediaIPlayerPhoneX.stateShuffle);
    }

    @Test
    public void endOfSongAndNextFollowRepeatAndShuffle() throws Exception {
        playAndOpen(null, 1);
        // Repeat one: after 2100 ms, past Morning Light's 2 s end, the same song plays again.
        tap(R.id.txt_repeat);
        debounceOver();
        device.idleFor(2100);
        assertEquals(MORNING, playing());
        // Next still moves on under repeat one.
        tap(R.id.im_next);
        assertEquals(RIVER, playing());
        // A second tap sets repeat all; 3100 ms runs past River Song's 3 s end and wraps to City
        // Lights.
        tap(R.id.txt_repeat);
        debounceOver();
        device.idleFor(3100);
        assertEquals(CITY, playing());
        // Shuffled, next leaves the queue's order (20 steps all in order: 1 in 3^20).
        tap(R.id.txt_shuffle);
        boolean outOfOrder = false;
        for (int step = 0; step < 20; step++) {
            int before = ServiceMediaIPlayerPhoneX.index;
            tap(R.id.im_next);
            // In order, next would be the following index modulo the 3-song queue.
            outOfOrder |= ServiceMediaIPlayerPhoneX.index != (before + 1) % 3;
            assertEquals(queue().get(ServiceMediaIPlayerPhoneX.index), playing());
        }
        assertTrue(outOfOrder);
    }

    @Test
    public void queueReordersByHandleRemovesBySwipeAndPlaysOnTap() throws Exception {
        playAndOpen(null, 1);
        RecyclerView list = openQueue();
        assertEquals(Arrays.asList(CITY, "Ben Stone", MORNING, "Anna Field", RIVER, "Anna Field"), Device.texts(list));
        // Queue City, Morning, River: dragging row 0 down one row swaps the first two.
        drag(list, 0, 1);
        assertEquals(Arrays.asList(MORNING, CITY, RIVER), queue());
        // Row 2 (River Song) is swiped away, and the list shows the two rows that remain.
        swipe(list, 2);
        assertEquals(Arrays.asList(MORNING, CITY), queue());
        assertEquals(Arrays.asList(MORNING, "Anna Field", CITY, "Ben Stone"), Device.texts(list));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        device.idle();
        assertEquals(CITY, playing());
        assertEquals(1, ServiceMediaIPlayerPhoneX.index);
        assertEquals(CITY, screen().get(0));
        assertEquals(R.drawable.ic_pause_black_24dp_iplayer_phonex, playIcon());
    }

    @Test
    public void queueIndexFollowsThePlayingSongThroughMovesAndRemovals() throws Exception {
        playAndOpen(null, 1);
        RecyclerView list = openQueue();
        // Morning Light, playing at index 1, is moved to the end, and the index follows it to 2.
        drag(list, 1, 1);
        assertEquals(Arrays.asList(CITY, RIVER, MORNING), queue());
        assertEquals(2, ServiceMediaIPlayerPhoneX.index);
        // City moves from first to last, so the playing Morning Light shifts back to index 1.
        drag(list, 0, 2);
        assertEquals(Arrays.asList(RIVER, MORNING, CITY), queue());
        assertEquals(1, ServiceMediaIPlayerPhoneX.index);
        // City goes back from last to first, which pushes Morning Light to index 2.
        drag(list, 2, -2);
        assertEquals(Arrays.asList(CITY, RIVER, MORNING), queue());
        assertEquals(2, ServiceMediaIPlayerPhoneX.index);
        // A row picked up and put down in place moves nothing.
        drag(list, 0, 0);
        assertEquals(2, ServiceMediaIPlayerPhoneX.index);
        // Removing City, in front of the playing song, lowers the index from 2 to 1.
        swipe(list, 0);
        assertEquals(Arrays.asList(RIVER, MORNING), queue());
        assertEquals(1, ServiceMediaIPlayerPhoneX.index);
        // Next from the last index wraps round to River Song.
        tap(R.id.im_next);
        assertEquals(RIVER, playing());
    }

    @Test
    public void lyricsDialogShowsTheLyricsTagOfThePlayingFile() throws Exception {
        // The tag is written to a copy in a temporary folder, leaving the test resource unchanged;
        // that folder holds only this song.
        File copy = new File(temp.newFolder("music"), "river_song.wav");
        Files.copy(new File("src/test/resources/music/river_song.wav").toPath(), copy.toPath());
        AudioFile audio = AudioFileIO.read(copy);
        audio.getTag().setField(FieldKey.LYRICS, "Down by the river we sing");
        audio.commit();
        playAndOpen(copy.getParentFile(), 0);
        tap(R.id.txt_lyrics);
        List<String> texts = Device.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(RIVER, "Anna Field", "Down by the river we sing")));
    }

    @Test
    public void moreSheetSharesTheSongAndAddsItToAPlaylistOnTheMainScreen() throws Exception {
        playAndOpen(null, 0);
        tap(R.id.img_detail);
        ShadowDialog.getLatestDialog().findViewById(R.id.relative_add_share_song).performClick();
        // The share intent is wrapped in a chooser and is read from its EXTRA_INTENT.
        Intent send = shadowOf(play).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/city_lights.wav"));

        tap(R.id.img_detail);
        ShadowDialog.getLatestDialog().findViewById(R.id.relative_add_playlist).performClick();
        // The system brings the main screen back to the front with the intent.
        mainController.restart().newIntent(shadowOf(play).getNextStartedActivity()).resume();
        device.idle();
        PlaylistFragmentIPlayerPhoneX add = (PlaylistFragmentIPlayerPhoneX) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivityIPlayerPhoneX.TAG_FRAGMENT_ADD_PLAYLIST);
        assertEquals(2, add.getType());
        assertEquals(CITY, PlaylistFragmentIPlayerPhoneX.song.getNameSong());
    }

    @Test
    public void sleepTimerStopsPlaybackWhenItsAlarmFires() throws Exception {
        playAndOpen(null, 0);
        tap(R.id.img_detail);
        ShadowDialog.getLatestDialog().findViewById(R.id.relative_remove).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the picker is 15 minutes, saved as 15.
        assertEquals("15 minutes", picker.getListView().getItemAtPosition(1));
        long before = System.currentTimeMillis();
        shadowOf(picker).clickOnItem(1);
        long after = System.currentTimeMillis();
        assertEquals(15, prefs("KEY_SLEEP_MODE"));
        AlarmManager alarms = (AlarmManager) device.app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        long minutes15 = 15 * 60 * 1000;
        // The alarm must be set 15 minutes after a time between the two clock reads taken around
        // the click.
        assertTrue(alarm.getTriggerAtMs() >= before + minutes15 && alarm.getTriggerAtMs() <= after + minutes15);
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        assertTrue(MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().isPlaying());
        shadowOf(alarms).fireAlarm(alarm);
        device.idle();
        // When the alarm fires, the player is released, the saved sleep time is reset to 0 and the
        // play screen finishes.
        assertNull(MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer());
        assertEquals(0, prefs("KEY_SLEEP_MODE"));
        assertTrue(play.isFinishing());
    }

    @Test
    public void swipeUpOnMiniBarAndNotificationTapOpenTheScreen() throws Exception {
        play(null, 0);
        View bar = main.findViewById(R.id.relative_layout);
        // The finger goes down more than touch_music below where the moves end, so the upward
        // swipe is long enough to count.
        float far = main.getResources().getDimension(R.dimen.touch_music) + 5;
        touch(bar, MotionEvent.ACTION_DOWN, 10, far + 10);
        touch(bar, MotionEvent.ACTION_MOVE, 10, 10);
        touch(bar, MotionEvent.ACTION_MOVE, 10, 5);
        assertEquals(PlayActivityAppBarPhoneX.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The swipe started exactly one activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Back on the main screen, a tap on the notification opens the play screen again.
        mainController.pause().resume();
        // The foreground notification's content intent is sent, and the activity it starts is
        // delivered to the main screen as a new intent.
        shadowOf(service).getLastForegroundNotification().contentIntent.send();
        mainController.newIntent(shadowOf(device.app).getNextStartedActivity());
        device.idle();
        openStarted();
        assertEquals(CITY, screen().get(0));
    }
}
