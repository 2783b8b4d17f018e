/*
 * Drives the running app end to end under Robolectric through a Device that scans a music folder
 * into the media store, launches the main activity and runs its background tasks and main-looper
 * messages. Each test calls start() first, which sets the shared device, activity and service
 * fields that every helper reads. Most tests then open the Songs screen from the library list,
 * tap, sort or press controls, and check the player singleton, the service's queue, the mini bar
 * and the notification's views. A test that presses a song or next/previous again soon after an
 * earlier press first waits out the click guards. Glide is set to load on the calling thread
 * before each test, and its static setup is cleared after each one.
 */
package com.fenberen.iplayer.forphonex;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.adapter_phonex.SongAllAdapterDemoIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.device.Device;
import com.fenberen.iplayer.forphonex.manager_phonex.MusicPlayerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreRecentlyManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.RecentlyIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Songs list, playing a song, mini bar, queue, notification, recently played and phone calls, driven
 * through the running app on the sample songs (title order: City Lights, Morning Light, River Song).
 */
@RunWith(RobolectricTestRunner.class)
public class SongsAndPlaybackTest {
    /**
     * A fresh folder for each test, deleted afterwards; only the side bar test fills it, to scan a
     * song list the sample folder doesn't hold.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set together by start(); until then they are null, and every helper that uses them fails.
     */
    private Device device;
    private MainActivityIPlayerPhoneX activity;
    private ServiceMediaIPlayerPhoneX service;

    @Before
    public void loadImagesAtOnce() throws Exception {
        // Glide loads on the calling thread, so an image is in place after the next idle()
        Glide.setup(new GlideBuilder(RuntimeEnvironment.getApplication())
                .setDiskCacheService(MoreExecutors.newDirectExecutorService())
                .setResizeService(MoreExecutors.newDirectExecutorService()));
    }

    /**
     * Glide keeps its setup in a static that outlives a test.
     */
    @After
    public void resetGlide() throws Exception {
        // getDeclaredField throws NoSuchFieldException if Glide has no field of this name, which
        // fails the teardown; for a static field, set ignores its first argument.
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
    }

    /**
     * The 300dp height keeps some rows off screen, so a side bar touch has a visible effect on
     * which rows are fully shown.
     */
    @Test
    @Config(qualifiers = "w360dp-h300dp-xxhdpi")
    public void songsListHasLetterSectionsAndTheSideBarScrollsToALetter() throws Exception {
        // the sample songs plus an untagged "1999", which sorts last under '#'
        File music = folder.newFolder("music");
        // listFiles returns null if the sample folder is missing, so the loop would throw; copying
        // the samples lets the extra file join them without changing the shared resources.
        for (File song : new File("src/test/resources/music").listFiles()) {
            Files.copy(song.toPath(), new File(music, song.getName()).toPath());
        }
        // With no tags, the scanner takes the file name without its extension as the title, so the
        // song is listed as "1999".
        writeSilentWav(new File(music, "1999.wav"));
        start(new Device(music));
        RecyclerView list = openSongs();
        SongAllAdapterDemoIPlayerPhoneX adapter = (SongAllAdapterDemoIPlayerPhoneX) list.getAdapter();
        // Position 0 is the list's title row, which has no section letter.
        assertEquals(-1, adapter.getHeaderId(0));
        assertEquals(Arrays.asList("C City Lights", "M Morning Light", "R River Song", "# 1999"), rows(list));
        // No title starts with Z, so the adapter has no position for that section.
        assertEquals(-1, adapter.getPositionForSection("Z"));

        View sideBar = activity.findViewById(R.id.side_bar);
        LinearLayoutManager shown = (LinearLayoutManager) list.getLayoutManager();
        // Touching Z, a letter with no songs, leaves the list at its top; '#' scrolls down to the
        // last row, position 4 (title row plus four songs); C brings City Lights, position 1, to
        // the top.
        touch(sideBar, MotionEvent.ACTION_DOWN, "Z");
        assertEquals(0, shown.findFirstCompletelyVisibleItemPosition());
        touch(sideBar, MotionEvent.ACTION_MOVE, "#");
        assertEquals(4, shown.findLastCompletelyVisibleItemPosition());
        touch(sideBar, MotionEvent.ACTION_MOVE, "C");
        assertEquals(1, shown.findFirstCompletelyVisibleItemPosition());
    }

    /**
     * After sorting by artist, each row's header letter is the artist's initial: A for Anna
     * Field's two songs, B for Ben Stone's City Lights.
     */
    @Test
    public void sortDialogSortsByArtistAndTheListKeepsThatOrderWhenOpenedAgain() throws Exception {
        start(new Device());
        RecyclerView list = openSongs();
        sortBy(R.id.relative_artist);
        assertEquals(Arrays.asList("A Morning Light", "A River Song", "B City Lights"), rows(list));

        // Leaving for the library and opening Songs again shows the sort choice lasts beyond that
        // screen.
        activity.findViewById(R.id.linear_back_library).performClick();
        device.idle();
        list = openSongs();
        assertEquals(Arrays.asList("A Morning Light", "A River Song", "B City Lights"), rows(list));
        activity.findViewById(R.id.txtSort).performClick();
        // The latest dialog is the sort dialog just opened; its decor view holds the mark next to
        // each sort row.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(dialog.findViewById(R.id.img_sort_artist).isShown());
        assertFalse(dialog.findViewById(R.id.img_sort_title).isShown());
    }

    @Test
    public void tappingASongPlaysItWithItsListAsQueueAndTheMiniBarControlsIt() throws Exception {
        start(new Device());
        // The mini bar stays hidden until a song plays.
        View miniBar = activity.findViewById(R.id.relative_below);
        assertFalse(miniBar.isShown());
        // Position 2 is Morning Light, because position 0 is the title row.
        tapSong(openSongs(), 2);
        assertEquals("Morning Light", playing());
        assertTrue(player().isPlaying());
        // The whole list becomes the queue in its shown order, not just the tapped song.
        assertEquals(Arrays.asList("City Lights", "Morning Light", "River Song"), queue());
        assertTrue(miniBar.isShown());
        // Device.texts reads the bar's shown, non-empty texts in layout order: title, then artist.
        assertEquals(Arrays.asList("Morning Light", "Anna Field"), Device.texts(miniBar));
        // the sample files carry no album art, so the cover is the song error image
        ImageView cover = (ImageView) activity.findViewById(R.id.img_song_play);
        assertEquals(R.drawable.ic_error_song_iplayer_phonex, shadowOf(cover.getDrawable()).getCreatedFromResId());

        // The same button pauses and then resumes.
        activity.findViewById(R.id.img_play_pause).performClick();
        device.idle();
        assertFalse(player().isPlaying());
        activity.findViewById(R.id.img_play_pause).performClick();
        device.idle();
        assertTrue(player().isPlaying());
        activity.findViewById(R.id.img_next).performClick();
        device.idle();
        assertEquals("River Song", playing());
        assertTrue(player().isPlaying());
        assertEquals(Arrays.asList("River Song", "Anna Field"), Device.texts(miniBar));
    }

    @Test
    public void nextAndPreviousWrapAroundTheQueueAndWithRepeatOffTheLastSongsEndPauses() throws Exception {
        start(new Device());
        // Position 3 is River Song, the last in the queue, so next wraps around to the first song.
        tapSong(openSongs(), 3);
        assertEquals("River Song", playing());
        activity.findViewById(R.id.img_next).performClick();
        device.idle();
        assertEquals("City Lights", playing());
        // Without this wait, the press just after the one before would be ignored by its 500 ms
        // guard.
        waitClickGuards();
        // The notification's previous button from City Lights, the first song, wraps back to the
        // last.
        notificationView(R.id.btn_image_prev).performClick();
        device.idle();
        assertEquals("River Song", playing());
        // River Song, the queue's last, lasts 3 s; with repeat off its end pauses it at its start
        waitClickGuards();
        // The main looper moves on 3.1 s in 10 ms steps, a little past the song's length, so its
        // end is handled.
        device.idleFor(3100);
        assertEquals("River Song", playing());
        assertFalse(player().isPlaying());
        // The end rewinds the song to its start instead of leaving it at its last position.
        assertEquals(0, player().getCurrentPosition());
        activity.findViewById(R.id.img_play_pause).performClick();
        device.idle();
        assertTrue(player().isPlaying());
    }

    @Test
    public void theNotificationShowsTheSongAndItsButtonsControlAndStopPlayback() throws Exception {
        start(new Device());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification shows before anything plays; a single one shows once a song starts.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        tapSong(openSongs(), 2);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("Morning Light", text(notificationView(R.id.txt_name_no)));
        assertEquals("Anna Field", text(notificationView(R.id.txt_artist_no)));

        notificationView(R.id.btn_image_play).performClick();
        device.idle();
        assertFalse(player().isPlaying());
        notificationView(R.id.btn_image_play).performClick();
        device.idle();
        assertTrue(player().isPlaying());
        notificationView(R.id.btn_image_next).performClick();
        device.idle();
        assertEquals("River Song", playing());
        assertEquals("River Song", text(notificationView(R.id.txt_name_no)));

        // The close button stops playback: the player goes back to idle, the notification goes
        // away and the mini bar is hidden.
        notificationView(R.id.img_close).performClick();
        device.idle();
        assertEquals(MusicPlayerIPlayerPhoneX.PLAYER_IDLE, MusicPlayerIPlayerPhoneX.getInstance().getState());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertFalse(activity.findViewById(R.id.relative_below).isShown());
    }

    @Test
    public void recentlyPlayedShowsTheNewestTenFirstAndATapThereReplaysIt() throws Exception {
        // This Device is made before start() so that recently played entries can be stored before
        // the app launches.
        device = new Device();
        // eleven earlier plays: City Lights the newest of them
        List<RecentlyIPlayerPhoneX> earlier = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            // The timestamps go up one second at a time, so Old 10 is the newest of the made-up
            // plays; their file paths are never read here.
            earlier.add(new RecentlyIPlayerPhoneX(String.format("2020/01/01/00/00/%02d", i),
                    new SongIPlayerPhoneX(100 + i, 0, "", "Old " + i, "Someone", "/gone/" + i + ".wav", 0, "", false, 1000)));
        }
        // The stored entry holds the scanned City Lights song, so a tap on it has a real file to
        // play.
        SongIPlayerPhoneX cityLights = SongManagerIPlayerPhoneX.arrSong(device.app).get(0);
        earlier.add(new RecentlyIPlayerPhoneX("2020/01/01/00/00/11", cityLights));
        // commit writes before returning, so the entries are stored before the app reads them at
        // launch.
        device.app.getSharedPreferences(SharePreRecentlyManagerIPlayerPhoneX.KEY_RECENTLY, Context.MODE_PRIVATE).edit()
                .putString(SharePreRecentlyManagerIPlayerPhoneX.KEY_JSON_RECENTLY, new Gson().toJson(earlier)).commit();
        start(device);
        // Playing River Song adds a twelfth entry; the list shows the newest ten: River Song, City
        // Lights, then Old 10 down to Old 3.
        tapSong(openSongs(), 3);
        activity.findViewById(R.id.linear_back_library).performClick();
        device.idle();
        RecyclerView recently = (RecyclerView) activity.findViewById(R.id.recycler_view_recently);
        assertEquals(10, recently.getAdapter().getItemCount());
        assertEquals(Arrays.asList("River Song", "Anna Field", "City Lights", "Ben Stone", "Old 10"),
                Device.texts(recently).subList(0, 5));

        // The song tap just before started a click guard, which would swallow this tap.
        waitClickGuards();
        // Position 1 is City Lights; the queue becomes the recently played list in its shown
        // order, with River Song first.
        recently.findViewHolderForAdapterPosition(1).itemView.performClick();
        device.idle();
        assertEquals("City Lights", playing());
        assertEquals(Arrays.asList("River Song", "City Lights", "Old 10"), queue().subList(0, 3));
    }

    @Test
    public void aRingingCallPausesPlaybackAndItsEndResumesOnlyWhatTheCallPaused() throws Exception {
        start(new Device());
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        tapSong(openSongs(), 2);
        // Setting the call state on the telephony shadow informs the listeners the app registered.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        device.idle();
        assertFalse(player().isPlaying());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        device.idle();
        assertTrue(player().isPlaying());

        // paused by the user before the call: the call's end leaves it paused
        activity.findViewById(R.id.img_play_pause).performClick();
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        device.idle();
        assertFalse(player().isPlaying());
    }

    @Test
    public void aTapInASecondListOfTheSameTypeMakesThatListTheQueue() throws Exception {
        start(new Device());
        RecyclerView list = openSongs();
        tapSong(list, 2);
        assertEquals("Morning Light", playing());
        // the re-sorted song list is a second list of the same type: Morning Light, River Song, City Lights
        sortBy(R.id.relative_artist);
        // The earlier song tap started a click guard that would swallow the next tap.
        waitClickGuards();
        tapSong(list, 3);
        assertEquals("City Lights", playing());
        assertEquals(Arrays.asList("Morning Light", "River Song", "City Lights"), queue());
        // City Lights is last in the new queue, so next wraps around to Morning Light.
        activity.findViewById(R.id.img_next).performClick();
        device.idle();
        assertEquals("Morning Light", playing());
    }

    @Test
    public void theSongsListLeavesOutApplicationFilesAndKeepsASongWithNoArtist() throws Exception {
        device = new Device();
        // An application file to leave out, and a song whose artist (the store's 5th column here) is null.
        String[][] rows = {{"Setup", "application/octet-stream", "Ben Stone"}, {"Voice Memo", "audio/x-wav", null}};
        for (String[] row : rows) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DATA, "/music/" + row[0] + ".wav");
            values.put(MediaStore.Audio.Media.TITLE, row[0]);
            values.put(MediaStore.Audio.Media.MIME_TYPE, row[1]);
            values.put(MediaStore.Audio.Media.ARTIST, row[2]);
            // These rows go into the store after the scan and before launch, so the app's query
            // finds them next to the sample songs.
            device.app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
        start(device);
        assertEquals(Arrays.asList("C City Lights", "M Morning Light", "R River Song", "V Voice Memo"), rows(openSongs()));
    }

    /**
     * Takes the service from the device, the same instance the app binds to, so queue() and
     * notificationView() see the app's own service.
     */
    private void start(Device device) {
        this.device = device;
        activity = device.launch();
        service = device.service(ServiceMediaIPlayerPhoneX.class);
    }

    private RecyclerView openSongs() {
        RecyclerView library = (RecyclerView) activity.findViewById(R.id.recycler_view_library);
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, and the
        // click then throws.
        library.findViewHolderForAdapterPosition(MainActivityIPlayerPhoneX.SONGS).itemView.performClick();
        // the Songs screen fills its list 300 ms after it opens
        device.idleFor(400);
        return (RecyclerView) activity.findViewById(R.id.list_song);
    }

    private void sortBy(int row) {
        activity.findViewById(R.id.txtSort).performClick();
        // The clicked row is found in the sort dialog just opened by the tap before.
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        device.idle();
    }

    private void tapSong(RecyclerView list, int position) {
        // Position 0 is the title row, so the first song is at position 1.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        device.idle();
    }

    /**
     * Touches the side bar in the middle of the letter's slot ("#" then A to Z, top to bottom).
     */
    private void touch(View sideBar, int action, String letter) {
        // The leading space puts '#' at index 1, so slots run from 0 for '#' to 26 for Z; a letter
        // not in the string gives slot -2.
        int slot = " #ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter) - 1;
        // For example, C is slot 3; on a bar 270 px tall, y = 270 × 3.5 / 27 = 35, the middle of
        // the fourth of 27 slots.
        float y = sideBar.getHeight() * (slot + 0.5F) / 27;
        // The touch lands at the bar's horizontal middle; the down time and event time are both 0.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, sideBar.getWidth() / 2F, y, 0));
        // A second on the main looper lets the scroll and any delayed messages from the side bar
        // run.
        device.idleFor(1000);
    }

    /**
     * Each song row after the list's title row as its sticky header letter and title, as the adapter binds it.
     */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        // Each position is bound into a new view holder, so rows scrolled off screen are read as
        // well.
        SongAllAdapterDemoIPlayerPhoneX adapter = (SongAllAdapterDemoIPlayerPhoneX) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // The header id is the letter's char code, for example 67 for 'C', so casting it back
            // gives the letter.
            rows.add((char) adapter.getHeaderId(i) + " " + text(row.itemView.findViewById(R.id.txt_name)));
        }
        return rows;
    }

    private List<String> queue() {
        List<String> titles = new ArrayList<>();
        // The titles in the service's queue order, which next and previous step through.
        for (SongIPlayerPhoneX song : service.getArrSong()) {
            titles.add(song.getNameSong());
        }
        return titles;
    }

    private static String playing() {
        // Throws if no song has been set on the player.
        return MusicPlayerIPlayerPhoneX.getInstance().getSong().getNameSong();
    }

    private static MediaPlayer player() {
        return MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * A view of the service's current notification, inflated as the status bar would show it.
     */
    private View notificationView(int id) {
        // Each call inflates the notification's big content view again, so it shows the latest
        // notification set to foreground.
        return shadowOf(service).getLastForegroundNotification().bigContentView.apply(activity, null).findViewById(id);
    }

    /**
     * The song taps and next/previous ignore a second press for 500 ms, counted by a worker thread;
     * waits for those threads to finish.
     */
    private void waitClickGuards() throws Exception {
        // getDeclaredField finds only a field declared on the object's own class, not on a
        // superclass, and throws if there is none.
        for (Object owner : new Object[]{activity, service}) {
            Field field = owner.getClass().getDeclaredField("thread");
            field.setAccessible(true);
            Thread thread = (Thread) field.get(owner);
            // A null thread means no press has started a guard yet.
            if (thread != null) {
                thread.join();
            }
        }
    }

    /**
     * An untagged one-second silent WAV file (8 kHz, mono, 16-bit PCM).
     */
    private static void writeSilentWav(File file) throws Exception {
        // 44 header bytes plus 16000 data bytes: 8000 samples a second × 2 bytes × 1 channel × 1
        // s; the buffer starts zeroed, so the samples are silence.
        ByteBuffer wav = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN);
        // The standard WAV header: RIFF size 36 + 16000 (the file size minus 8), a 16-byte fmt
        // chunk, format 1 (PCM), 1 channel, 8000 Hz, 16000 bytes a second, 2-byte blocks, 16 bits,
        // then a data chunk of 16000 bytes.
        wav.put("RIFF".getBytes()).putInt(36 + 16000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(16000);
        // array() returns the whole backing array, whatever the buffer's position, so all 16044
        // bytes are written.
        Files.write(file.toPath(), wav.array());
    }
}
