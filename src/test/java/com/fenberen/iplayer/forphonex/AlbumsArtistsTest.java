/*
 * Drives MainActivityIPlayerPhoneX through the Library's Albums, Artists and Playlists screens and
 * their detail screens, checking the texts shown, the play queue and the shuffle state. Each test
 * starts with launch, which keeps the Device and its activity in fields that the helpers read; the
 * helpers then tap views, let pending work run through device.idle or idleFor, and find screens by
 * fragment tag. What plays is read from the MusicPlayerIPlayerPhoneX singleton and from the song
 * list of the running ServiceMediaIPlayerPhoneX. Rows are reached through
 * findViewHolderForAdapterPosition, which gives null for a row that is not laid out, so only
 * laid-out rows can be read.
 */
package com.fenberen.iplayer.forphonex;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.activity_phonex.NewPlaylistActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.device.Device;
import com.fenberen.iplayer.forphonex.manager_phonex.MusicPlayerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.PlaylistSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX.ALBUMS;
import static com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX.ARTISTS;
import static com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX.PLAYLIST;
import static com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX.TAG_FRAGMENT_ALBUM_ARTISTS;
import static com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS;
import static com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX.TAG_FRAGMENT_PLAYLIST;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Library > Albums and Artists, their detail screens and a playlist's detail screen, on the sample
 * songs: "Morning Light" and "River Song" by Anna Field on "First Steps", "City Lights" by Ben Stone
 * on "Night Drive".
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumsArtistsTest {
    /**
     * Both songs of "First Steps" in track order, the queue expected whenever that album or its
     * artist "Anna Field" plays.
     */
    private static final List<String> FIRST_STEPS = Arrays.asList("Morning Light", "River Song");
    /**
     * Gives each test a fresh folder, removed afterwards, that holds either an empty library or
     * song files that the test may delete.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by launch; the helpers below read both, so launch must run before any of them.
     */
    private Device device;
    private MainActivityIPlayerPhoneX activity;

    @Test
    public void albumsShowNameAndArtistAndSortByTitleOrArtistKeepingTheChoice() throws Exception {
        launch(new Device());
        // Album and artist id 10 differ from the ids 1 and 2 that the scanned files got, so "Blue
        // Hour" by "Zoe Lane" becomes a third album.
        addSong("Blue Note", "Zoe Lane", "Blue Hour", 10, 1);
        View albums = open(ALBUMS);
        // Title order is the default; each album row yields its name and then its artist, so the
        // texts come in pairs, one pair per row.
        assertEquals(Arrays.asList("Blue Hour", "Zoe Lane", "First Steps", "Anna Field", "Night Drive", "Ben Stone"),
                Device.texts(albums.findViewById(R.id.recycler_album_artist)));
        click(albums.findViewById(R.id.txt_sort));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.relative_artist));
        // After artist order is chosen, Anna Field, Ben Stone and Zoe Lane put their albums in
        // this order; column 0 takes each row's album name.
        assertEquals(Arrays.asList("First Steps", "Night Drive", "Blue Hour"), column(albums, R.id.recycler_album_artist, 0));

        // Opened again, the list comes sorted by artist and the dialog ticks the kept choice.
        click(albums.findViewById(R.id.linear_back_library));
        albums = open(ALBUMS);
        assertEquals(Arrays.asList("First Steps", "Night Drive", "Blue Hour"), column(albums, R.id.recycler_album_artist, 0));
        click(albums.findViewById(R.id.txt_sort));
        Dialog sort = ShadowDialog.getLatestDialog();
        // The tick marks the kept artist choice, and the title tick stays hidden.
        assertEquals(View.VISIBLE, sort.findViewById(R.id.img_sort_artist).getVisibility());
        assertEquals(View.GONE, sort.findViewById(R.id.img_sort_title).getVisibility());
        click(sort.findViewById(R.id.relative_title));
        // Picking title in the reopened dialog sorts the list again at once.
        assertEquals(Arrays.asList("Blue Hour", "First Steps", "Night Drive"), column(albums, R.id.recycler_album_artist, 0));
    }

    @Test
    public void albumsPlayStartsTheFirstAlbumAndShuffleStartsInsideARandomAlbum() throws Exception {
        launch(new Device());
        View albums = open(ALBUMS);
        tapSong(albums.findViewById(R.id.linear_play));
        // Play starts the first album in title order, "First Steps", from its first track, with
        // only that album in the queue.
        assertPlaying("Morning Light", FIRST_STEPS);

        // Each press picks an album and a song of it; over 16 presses both albums come up.
        Set<String> picked = new HashSet<>();
        // tapSong waits out the tap guard after every press, so each of the 16 presses counts.
        for (int i = 0; i < 16; i++) {
            tapSong(albums.findViewById(R.id.linear_shuffle));
            List<String> queue = queue();
            // Each press queues exactly one whole album, never a mix of both.
            assertTrue(queue.toString(), queue.equals(FIRST_STEPS) || queue.equals(Arrays.asList("City Lights")));
            // Shuffle may start on any song, so the check is that the song playing sits at the
            // service's current index.
            assertEquals(queue.get(ServiceMediaIPlayerPhoneX.index), playing());
            picked.add(queue.get(0));
        }
        // Two distinct first titles mean that both albums were picked at least once.
        assertEquals(2, picked.size());
        assertShuffleOn();
    }

    @Test
    public void artistsPlayShuffleAndOpenTheArtistWithItsCounts() throws Exception {
        launch(new Device());
        View artists = open(ARTISTS);
        // Artists are listed by name, one text per row.
        assertEquals(Arrays.asList("Anna Field", "Ben Stone"), Device.texts(artists.findViewById(R.id.recycler_album_artist)));
        tapSong(artists.findViewById(R.id.linear_play));
        assertPlaying("Morning Light", FIRST_STEPS);
        tapSong(artists.findViewById(R.id.linear_shuffle));
        assertShuffleOn();
        assertEquals(queue().get(ServiceMediaIPlayerPhoneX.index), playing());

        click(row(artists, R.id.recycler_album_artist, 0));
        // The artist header counts albums and songs with no singular form ("1 albums"); each song
        // row gives its number and then its title.
        assertEquals(Arrays.asList("Artists", "Anna Field", "1 albums", "2 songs", "Play", "Shuffle",
                "1", "Morning Light", "2", "River Song"), Device.texts(detail()));
    }

    @Test
    public void anEmptyLibraryShowsTheEmptyAlbumsAndArtistsImages() throws Exception {
        // An empty folder leaves the media store with no songs.
        launch(new Device(folder.newFolder("empty")));
        View albums = open(ALBUMS);
        assertEquals(View.VISIBLE, albums.findViewById(R.id.img_no_album_artist).getVisibility());
        assertEquals(R.drawable.fail_albums_iplayer_phonex, image(albums.findViewById(R.id.img_no_album_artist)));
        // A plain click, not tapSong, because nothing is expected to start playing here.
        click(albums.findViewById(R.id.linear_play));
        click(albums.findViewById(R.id.linear_shuffle));
        // Neither Play nor Shuffle sets a song on an empty library.
        assertNull(MusicPlayerIPlayerPhoneX.getInstance().getSong());
        click(albums.findViewById(R.id.linear_back_library));

        View artists = open(ARTISTS);
        assertEquals(View.VISIBLE, artists.findViewById(R.id.img_no_album_artist).getVisibility());
        // Artists get a different empty image from the albums screen.
        assertEquals(R.drawable.fail_artists_iplayer_phonex, image(artists.findViewById(R.id.img_no_album_artist)));
    }

    @Test
    public void albumDetailPlaysShufflesTapsOpensTheSongMenuAndGoesBack() throws Exception {
        launch(new Device());
        View albums = open(ALBUMS);
        click(row(albums, R.id.recycler_album_artist, 0));
        View detail = detail();
        // The header starts with the screen it was opened from ("Albums"), then the album, its
        // artist and the song count.
        assertEquals(Arrays.asList("Albums", "First Steps", "Anna Field", "2 songs", "Play", "Shuffle",
                "1", "Morning Light", "2", "River Song"), Device.texts(detail));
        tapSong(detail.findViewById(R.id.linear_play));
        assertPlaying("Morning Light", FIRST_STEPS);
        tapSong(detail.findViewById(R.id.linear_shuffle));
        assertShuffleOn();
        // Shuffle on the detail screen keeps the queue in track order.
        assertEquals(FIRST_STEPS, queue());
        click(row(detail, R.id.recycler_detail_album_artist, 1));
        // Tapping row 1 plays "River Song" inside the album queue, at service index 1.
        assertPlaying("River Song", FIRST_STEPS);
        assertEquals(1, ServiceMediaIPlayerPhoneX.index);

        // A long press on a song row opens that song's menu as a dialog.
        row(detail, R.id.recycler_detail_album_artist, 0).performLongClick();
        device.idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertTrue(Device.texts(menu.getWindow().getDecorView()).contains("Morning Light"));
        menu.dismiss();
        // A tap on the back arrow, 12 dp from the left edge in the top 48 dp row, reaches it.
        float dp = activity.getResources().getDisplayMetrics().density;
        // Density turns dp into pixels; a down and an up at the same point, 50 ms apart, make a
        // tap at x 12 dp, y 24 dp.
        detail.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12 * dp, 24 * dp, 0));
        detail.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 12 * dp, 24 * dp, 0));
        device.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS));

        // A drag from the left edge past a third of the width closes the detail screen too.
        click(row(albums, R.id.recycler_album_artist, 1));
        View swipe = detail();
        float middle = swipe.getWidth() / 2f;
        // The press starts at x 5 px, right at the left edge, then moves to 40 dp and on to half
        // the width, which is past a third of it.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 25, MotionEvent.ACTION_MOVE, 40 * dp, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, middle, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, middle, 300, 0));
        // A full second lets the closing run to its end before the fragment is looked up.
        device.idleFor(1000);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS));
        assertTrue(screen(TAG_FRAGMENT_ALBUM_ARTISTS).isShown());
    }

    @Test
    public void albumAndArtistSongsLeaveOutRowsThatAreNotMusicOrHaveNoTitle() throws Exception {
        launch(new Device());
        // Same album and artist id 2 as "First Steps", but IS_MUSIC is 0, so the row is not music.
        addSong("Ring", "Anna Field", "First Steps", 2, 0);
        // Marked as music but with an empty title.
        addSong("", "Anna Field", "First Steps", 2, 1);
        View albums = open(ALBUMS);
        click(row(albums, R.id.recycler_album_artist, 0));
        // Column 1 is the title, after the track number; only the two real songs remain, here on
        // the album screen and below on the artist screen.
        assertEquals(FIRST_STEPS, column(detail(), R.id.recycler_detail_album_artist, 1));
        click(detail().findViewById(R.id.linear_back_library));
        click(albums.findViewById(R.id.linear_back_library));

        View artists = open(ARTISTS);
        click(row(artists, R.id.recycler_album_artist, 0));
        assertEquals(FIRST_STEPS, column(detail(), R.id.recycler_detail_album_artist, 1));
    }

    @Test
    public void playlistDetailShowsItsSongsAndTheEditedPlaylistOnTheEditResult() throws Exception {
        launch(new Device());
        View detail = openPlaylist();
        assertEquals(Arrays.asList("Playlist", "Edit", "Road Trip", "2 songs", "Play", "Shuffle",
                "1", "City Lights", "2", "Morning Light"), Device.texts(detail));
        tapSong(detail.findViewById(R.id.linear_play));
        // A playlist plays in its own order, "City Lights" first.
        assertPlaying("City Lights", Arrays.asList("City Lights", "Morning Light"));

        click(detail.findViewById(R.id.txt_edit));
        // Edit starts NewPlaylistActivityIPlayerPhoneX for a result, carrying the playlist as the
        // serializable extra KEY_ITEM_PLAYLIST.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("Road Trip", ((PlaylistSongIPlayerPhoneX) edit.getSerializableExtra("KEY_ITEM_PLAYLIST")).getNamePlaylist());
        // The editor is built from that same intent, so it opens on "Road Trip".
        Activity editor = Robolectric.buildActivity(NewPlaylistActivityIPlayerPhoneX.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_name)).setText("Night Ride");
        // Removes row 0, "City Lights", which leaves "Morning Light".
        row(editor.getWindow().getDecorView(), R.id.recycler_view_song, 0).findViewById(R.id.img_remove_song).performClick();
        editor.findViewById(R.id.txt_done).performClick();
        ShadowActivity edited = shadowOf(editor);
        assertEquals(Activity.RESULT_OK, edited.getResultCode());
        // The editor's result is handed back to the main activity by hand; the open detail screen
        // then shows the new name and the one song left.
        shadowOf(activity).receiveResult(edit, edited.getResultCode(), edited.getResultIntent());
        device.idle();
        assertEquals(Arrays.asList("Playlist", "Edit", "Night Ride", "1 songs", "Play", "Shuffle",
                "1", "Morning Light"), Device.texts(detail));
    }

    @Test
    public void removingASongOnAPlaylistOpenedAfterAnAlbumRefreshesThePlaylist() throws Exception {
        // The song file is deleted with its row, so the songs are copies.
        File music = folder.newFolder("music");
        // Copies every file of the sample music folder into the temporary folder.
        for (File song : new File("src/test/resources/music").listFiles()) {
            Files.copy(song.toPath(), new File(music, song.getName()).toPath());
        }
        launch(new Device(music));
        // Visiting the first album's detail screen and backing out to Library comes before the
        // playlist is opened.
        View albums = open(ALBUMS);
        click(row(albums, R.id.recycler_album_artist, 0));
        click(detail().findViewById(R.id.linear_back_library));
        click(albums.findViewById(R.id.linear_back_library));

        View detail = openPlaylist();
        // A long press on row 0, "City Lights", opens its song menu.
        row(detail, R.id.recycler_detail_album_artist, 0).performLongClick();
        device.idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.relative_remove));
        // Confirms in the dialog that the remove choice opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.relative_delete));
        assertEquals(Arrays.asList("Playlist", "Edit", "Road Trip", "1 songs", "Play", "Shuffle",
                "1", "Morning Light"), Device.texts(detail));
    }

    private void launch(Device newDevice) {
        device = newDevice;
        activity = device.launch();
    }

    /**
     * Taps a Library row and waits for the screen's delayed load.
     */
    private View open(int libraryRow) {
        // The row constants double as list positions, so libraryRow picks the Library row
        // directly.
        row(activity.getWindow().getDecorView(), R.id.recycler_view_library, libraryRow).performClick();
        device.idleFor(400);
        // Albums and Artists share one fragment tag; only Playlists has a tag of its own.
        return screen(libraryRow == PLAYLIST ? TAG_FRAGMENT_PLAYLIST : TAG_FRAGMENT_ALBUM_ARTISTS);
    }

    /**
     * Saves the playlist "Road Trip" of "City Lights" and "Morning Light", as the playlist editor
     * does, and opens it from Library > Playlists.
     */
    private View openPlaylist() {
        // A copy of the first two scanned songs, "City Lights" and "Morning Light", because
        // subList is only a view of the list arrSong returns.
        ArrayList<SongIPlayerPhoneX> songs = new ArrayList<>(SongManagerIPlayerPhoneX.arrSong(activity).subList(0, 2));
        SharePreSongManagerIPlayerPhoneX playlists = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(activity);
        // The first song's image serves as the playlist cover.
        playlists.addNamePlayList(new PlaylistSongIPlayerPhoneX(songs.get(0).getImageSong(), "Road Trip", songs, "1"));
        // Stores the playlist so that the Playlists screen, opened next, shows it as row 0.
        playlists.savePlaylist();
        click(row(open(PLAYLIST), R.id.recycler_view_play_list, 0));
        return detail();
    }

    /**
     * A media store row as the scanner writes it, on a scanned file. The scanner numbered albums and
     * artists in file order: 1 "Night Drive" and "Ben Stone", 2 "First Steps" and "Anna Field".
     */
    private void addSong(String title, String artist, String album, int id, int isMusic) {
        ContentValues row = new ContentValues();
        // Every added row points at an existing sample file, so only the metadata below sets it
        // apart.
        row.put(MediaStore.Audio.Media.DATA, new File("src/test/resources/music/city_lights.wav").getAbsolutePath());
        row.put(MediaStore.Audio.Media.TITLE, title);
        row.put(MediaStore.Audio.Media.MIME_TYPE, "audio/x-wav");
        row.put(MediaStore.Audio.Media.ARTIST, artist);
        row.put(MediaStore.Audio.Media.ALBUM, album);
        // The album and the artist get the same id, so id 2 joins both "First Steps" and "Anna
        // Field".
        row.put(MediaStore.Audio.Media.ALBUM_ID, id);
        row.put(MediaStore.Audio.Media.ARTIST_ID, id);
        // 1 marks the row as music, 0 as not music.
        row.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);
        activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
    }

    private View screen(String tag) {
        // Throws NullPointerException when no fragment has that tag, so the screen must be open.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private View detail() {
        return screen(TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS);
    }

    private void click(View view) {
        view.performClick();
        // Lets the work queued by the click run before the next check.
        device.idle();
    }

    /**
     * Taps a control that plays a song, then waits out the activity's 500 ms tap guard (a thread of
     * its own) so that the next tap counts.
     */
    private void tapSong(View view) throws Exception {
        click(view);
        // The guard thread is a private field read by reflection; join blocks until that thread
        // ends.
        Field thread = MainActivityIPlayerPhoneX.class.getDeclaredField("thread");
        thread.setAccessible(true);
        ((Thread) thread.get(activity)).join();
    }

    private static View row(View screen, int listId, int position) {
        // The row must be laid out; otherwise there is no view holder and the call throws.
        return ((RecyclerView) screen.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The index-th text of each row of the list.
     */
    private static List<String> column(View screen, int listId, int index) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount(); i++) {
            // In a detail row, index 0 is the track number and 1 the title; in an album row, 0 is
            // the album name.
            texts.add(Device.texts(row(screen, listId, i)).get(index));
        }
        return texts;
    }

    private static int image(View view) {
        // The resource id that the shown drawable was created from, as Robolectric's shadow
        // records it.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private String playing() {
        // Throws when no song is set; the empty-library test checks getSong for null directly.
        return MusicPlayerIPlayerPhoneX.getInstance().getSong().getNameSong();
    }

    private List<String> queue() {
        List<String> titles = new ArrayList<>();
        // Titles of the songs held by the running ServiceMediaIPlayerPhoneX, in queue order.
        for (SongIPlayerPhoneX song : device.service(ServiceMediaIPlayerPhoneX.class).getArrSong()) {
            titles.add(song.getNameSong());
        }
        return titles;
    }

    private void assertPlaying(String title, List<String> queue) {
        assertEquals(title, playing());
        // The player must actually be playing, not only have a song set.
        assertTrue(MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().isPlaying());
        assertEquals(queue, queue());
    }

    private void assertShuffleOn() {
        // Shuffle on is the value 3, checked both in the service's static field and in the saved
        // preference.
        assertEquals(3, ServiceMediaIPlayerPhoneX.stateShuffle);
        assertEquals(3, SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(activity).getShuffle(activity));
    }
}
