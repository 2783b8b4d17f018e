/*
 * Drives the music app's playlist screens and song menus under Robolectric, on a copied set of
 * three sample songs, and checks both what the screens show and what ends up in storage. Each test
 * launches the main activity through Device and navigates by clicking RecyclerView rows found by
 * adapter position. After each tap, device.idle lets the looper run so that dialogs and fragments
 * exist before the next lookup. Dialogs are read through ShadowDialog.getLatestDialog, so the step
 * that opens a dialog must come before the one that reads it. The playlist editor is started by
 * hand from the recorded intent, and its result is fed back, so startedEditor must run before
 * finishInto.
 */
package com.fenberen.iplayer.forphonex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.activity_phonex.NewPlaylistActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.device.Device;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreRecentlyManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.PlaylistSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX.TAG_FRAGMENT_ADD_PLAYLIST;
import static com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS;
import static com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX.TAG_FRAGMENT_PLAYLIST;
import static com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX.TAG_FRAGMENT_SONG;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    /**
     * Each test gets a fresh folder, so a file deleted in one test is still there for the next.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private Device device;
    private MainActivityIPlayerPhoneX main;
    private ArrayList<SongIPlayerPhoneX> songs;
    /**
     * Set by startedEditor and read by finishInto, so the result goes back against the same intent
     * the main activity issued.
     */
    private Intent editorRequest;

    @Before
    public void setUp() throws Exception {
        // A copy of the sample music, as a delete removes the file.
        File music = temp.newFolder("music");
        // The path is relative to the working directory. If the folder is missing, listFiles
        // returns null and setUp fails with a NullPointerException.
        for (File file : new File("src/test/resources/music").listFiles()) {
            Files.copy(file.toPath(), new File(music, file.getName()).toPath());
        }
        // Device gets the copied folder, not the resources folder, so deleting a song never
        // touches the originals.
        device = new Device(music);
        // restart also clears the static playlist store, so the first launch starts from the saved
        // preferences alone.
        restart();
        // By title: City Lights, Morning Light, River Song.
        songs = SongManagerIPlayerPhoneX.arrSong(device.app);
    }

    @Test
    public void newPlaylistIsSavedWithThePickedSongsListedOpenedAndEditedUnderTheSameKey() throws Exception {
        // tap idles the looper, so the editor's start request is recorded before startedEditor
        // reads it.
        tap(openPlaylists(), R.id.add_play_list);
        NewPlaylistActivityIPlayerPhoneX editor = startedEditor();
        View done = editor.findViewById(R.id.txt_done);
        // Done stays disabled while the name is empty and enables as soon as the field has text.
        assertFalse(done.isEnabled());
        ((EditText) editor.findViewById(R.id.et_name)).setText("Walk");
        assertTrue(done.isEnabled());
        tap(editor.getWindow().getDecorView(), R.id.linear_add_song);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView pick = (RecyclerView) picker.findViewById(R.id.recycler_view_song);
        // River Song (index 2) is picked before City Lights (index 0). The saved order below shows
        // the playlist keeps pick order, not title order.
        row(pick, 2).performClick();
        row(pick, 0).performClick();
        picker.findViewById(R.id.txt_done).performClick();
        done.performClick();
        finishInto(editor);

        assertEquals(asList("Walk"), Device.texts(playlists()));
        PlaylistSongIPlayerPhoneX saved = saved().get(0);
        assertEquals(asList("River Song", "City Lights"), names(saved.getArrayList()));
        // The cover image comes from the first song in the playlist, which here is River Song.
        assertEquals(songs.get(2).getImageSong(), saved.getPathImage());
        View detail = openDetail();
        // The header texts come first, then the count, then a number and title pair for each song
        // in playlist order.
        assertEquals(asList("Playlist", "Edit", "Walk", "2 songs", "Play", "Shuffle", "1", "River Song", "2", "City Lights"),
                Device.texts(detail));

        tap(detail, R.id.txt_edit);
        editor = startedEditor();
        EditText name = (EditText) editor.findViewById(R.id.et_name);
        assertEquals("Walk", name.getText().toString());
        // Removes row 0, River Song, which leaves only City Lights.
        row((RecyclerView) editor.findViewById(R.id.recycler_view_song), 0).findViewById(R.id.img_remove_song).performClick();
        name.setText("Run");
        editor.findViewById(R.id.txt_done).performClick();
        finishInto(editor);
        // The detail view opened before the edit refreshes in place from the editor's result,
        // without being reopened.
        assertEquals(asList("Playlist", "Edit", "Run", "1 songs", "Play", "Shuffle", "1", "City Lights"), Device.texts(detail));
        PlaylistSongIPlayerPhoneX edited = saved().get(0);
        // The key is unchanged, so the edit replaced the playlist rather than adding a second one.
        // The cover moved to City Lights, which is now first.
        assertEquals(asList(saved.getDateAdded(), "Run", songs.get(0).getImageSong()),
                asList(edited.getDateAdded(), edited.getNamePlaylist(), edited.getPathImage()));
        tap(detail, R.id.linear_back_library);
        assertEquals(asList("Run"), Device.texts(playlists()));
    }

    @Test
    public void playlistsSortByNameOrRecentlyAddedAndTheChoiceIsKeptAcrossARestart() throws Exception {
        // Each playlist gets a name, a key and song 0. The keys differ only in their last digit: b
        // ends in 3, cherry in 2, Apple in 1.
        seed("b", "1700000000003", 0, "Apple", "1700000000001", 0, "cherry", "1700000000002", 0);
        openPlaylists();
        // The default order is by name.
        assertEquals(asList("Apple", "b", "cherry"), Device.texts(playlists()));
        sortBy(R.id.relative_artist);
        // Recently added sorts by key, largest first: b (3), cherry (2), Apple (1).
        assertEquals(asList("b", "cherry", "Apple"), Device.texts(playlists()));
        // The chosen sort is still in effect after the restart.
        restart();
        openPlaylists();
        assertEquals(asList("b", "cherry", "Apple"), Device.texts(playlists()));
        sortBy(R.id.relative_title);
        assertEquals(asList("Apple", "b", "cherry"), Device.texts(playlists()));
    }

    @Test
    public void moreMenuRenamesAndRemovesAndBothAreKeptAcrossARestart() throws Exception {
        // Day holds songs 0 and 1 (City Lights and Morning Light); Night holds song 2.
        seed("Day", "1", 0, 1, "Night", "2", 2);
        openPlaylists();
        // The more menu shows the playlist's name and song count above its three actions.
        assertEquals(asList("Day", "2 songs", "Rename Playlist", "Delete Playlist", "Cancel"), texts(more(0)));
        tap(more(0), R.id.relative_rename_playlist);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = (EditText) rename.findViewById(R.id.et_name);
        View ok = rename.findViewById(R.id.btn_ok);
        assertEquals("Day", name.getText().toString());
        name.setText("");
        // OK is disabled for an empty name.
        assertFalse(ok.isEnabled());
        name.setText("Zoo");
        tap(rename, R.id.btn_ok);
        // After the rename the list sorts by name again, so Night moves to row 0. The remove below
        // therefore deletes Night, not Zoo.
        assertEquals(asList("Night", "Zoo"), Device.texts(playlists()));
        tap(more(0), R.id.relative_remove);
        assertEquals(asList("Zoo"), Device.texts(playlists()));

        restart();
        openPlaylists();
        assertEquals(asList("Zoo"), Device.texts(playlists()));
        // The renamed playlist keeps Day's songs in their saved order.
        assertEquals(asList("City Lights", "Morning Light"), names(saved().get(0).getArrayList()));
    }

    @Test
    public void songMenuSharesTheSongFileThroughAChooser() throws Exception {
        // Row 3 is River Song. Position 0 of the song list is the "Songs" header, so rows 1 to 3
        // map to songs 0 to 2.
        Dialog menu = longPress(openSongs(), 3);
        tap(menu, R.id.relative_add_share_song);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(asList(Intent.ACTION_CHOOSER, "River Song"), asList(chooser.getAction(), chooser.getStringExtra(Intent.EXTRA_TITLE)));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(asList(Intent.ACTION_SEND, "audio/*"), asList(send.getAction(), send.getType()));
        // The stream is a file URI built from the song's data path.
        assertEquals(Uri.fromFile(new File(songs.get(2).getDataSong())), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The song menu closes once the share is started.
        assertFalse(menu.isShowing());
    }

    @Test
    public void songMenuComesBackWithItsSongAndWorksAfterARotation() {
        Dialog menu = longPress(openSongs(), 3);
        // Recreates the activity as a rotation would, so the song menu has to be rebuilt for the
        // same song.
        main.recreate();
        device.idle();
        // A new dialog instance is shown after the recreate, not the old one.
        assertNotSame(menu, ShadowDialog.getLatestDialog());
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("River Song"));
        tap(ShadowDialog.getLatestDialog(), R.id.relative_play_next);
        // With no queue yet, play next makes River Song the only entry.
        assertEquals(asList("River Song"), names(device.service(ServiceMediaIPlayerPhoneX.class).getArrSong()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thePlaylistsScreenKeepsItsModeWhenASongIsAddedFromAbove() {
        // Mix holds City Lights only.
        seed("Mix", "5", 0);
        openPlaylists();
        View detail = openDetail();
        // The detail list has no header row, so row 0 is City Lights. Its menu opens the
        // add-to-playlist screen from inside the playlists screen.
        tap(longPress((RecyclerView) detail.findViewById(R.id.recycler_detail_album_artist), 0), R.id.relative_add_playlist);
        row((RecyclerView) fragment(TAG_FRAGMENT_ADD_PLAYLIST).findViewById(R.id.recycler_view_play_list), 0).performClick();
        device.idle();
        tap(detail, R.id.linear_back_library);
        tap(fragment(TAG_FRAGMENT_PLAYLIST), R.id.add_play_list);
        // Back on the playlists screen, the add button must start the editor in its plain mode,
        // without the "song" extra from the add-to-playlist flow.
        assertFalse(shadowOf(main).getNextStartedActivityForResult().intent.hasExtra("song"));
        tap(fragment(TAG_FRAGMENT_PLAYLIST), R.id.linear_back_library);
        // Back from the playlists screen removes its fragment, which shows the screen did not stay
        // in add-to-playlist mode.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_PLAYLIST).isAdded());
    }

    @Test
    public void playNextGoesRightAfterThePlayingSongAndPlayLaterAtTheEndOrPlaysAtOnceWithNoQueue() throws Exception {
        RecyclerView list = openSongs();
        ServiceMediaIPlayerPhoneX service = device.service(ServiceMediaIPlayerPhoneX.class);
        // Play later with an empty queue starts the queue with River Song and shows it in the
        // bottom bar.
        tap(longPress(list, 3), R.id.relative_play_later);
        assertEquals(asList("River Song"), names(service.getArrSong()));
        assertEquals("River Song", Device.texts(main.findViewById(R.id.relative_below)).get(0));

        // Clicking Morning Light (row 2) plays from the whole list. The queue becomes all three
        // songs, with Morning Light at index 1.
        row(list, 2).performClick();
        device.idle();
        assertEquals(1, ServiceMediaIPlayerPhoneX.index);
        tap(longPress(list, 3), R.id.relative_play_next);
        tap(longPress(list, 1), R.id.relative_play_later);
        // Play next inserts River Song at index 2, right after Morning Light, and play later
        // appends City Lights at the end. That gives City Lights, Morning Light, River Song, River
        // Song, City Lights.
        assertEquals(asList("City Lights", "Morning Light", "River Song", "River Song", "City Lights"), names(service.getArrSong()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addToPlaylistFromSongMenuAddsSavesClosesAndConfirmsAlsoForANewPlaylist() throws Exception {
        seed("Mix", "5", 0);
        RecyclerView list = openSongs();
        // Mix starts with City Lights, so River Song is appended after it.
        tap(longPress(list, 3), R.id.relative_add_playlist);
        row((RecyclerView) fragment(TAG_FRAGMENT_ADD_PLAYLIST).findViewById(R.id.recycler_view_play_list), 0).performClick();
        device.idle();
        // Checks the confirmation text, that the add screen has closed and the songs screen is
        // shown, and that the confirmation goes away after two seconds.
        assertAddedAndClosed("Mix");
        assertEquals(asList("City Lights", "River Song"), names(saved().get(0).getArrayList()));

        tap(longPress(list, 2), R.id.relative_add_playlist);
        tap(fragment(TAG_FRAGMENT_ADD_PLAYLIST), R.id.add_play_list);
        NewPlaylistActivityIPlayerPhoneX editor = startedEditor();
        // The editor opens with the song that was pressed already picked, shown as its title and
        // artist.
        assertEquals(asList("Morning Light", "Anna Field"), Device.texts(editor.findViewById(R.id.recycler_view_song)));
        ((EditText) editor.findViewById(R.id.et_name)).setText("New");
        editor.findViewById(R.id.txt_done).performClick();
        finishInto(editor);
        assertAddedAndClosed("New");
        // The new playlist is saved after Mix, at index 1.
        assertEquals(asList("Morning Light"), names(saved().get(1).getArrayList()));
    }

    @Test
    public void deleteRemovesTheSongFromStoreDiskRecentsPlaylistsQueueAndItsScreen() throws Exception {
        // Mix holds City Lights and Morning Light; Other holds River Song and City Lights.
        seed("Mix", "5", 0, 1, "Other", "6", 2, 0);
        RecyclerView list = openSongs();
        // Playing City Lights (row 1) puts it in the recents list before it is deleted.
        row(list, 1).performClick();
        device.idle();
        // Playback moves on past the song that is deleted.
        device.service(ServiceMediaIPlayerPhoneX.class).handlerNext();
        device.idle();
        View recents = main.findViewById(R.id.recycler_view_recently);
        assertTrue(Device.texts(recents).contains("City Lights"));
        // Row 1 is City Lights. Its remove action opens a confirmation, and delete goes through
        // it.
        tap(longPress(list, 1), R.id.relative_remove);
        tap(ShadowDialog.getLatestDialog(), R.id.relative_delete);

        // Reads the song store again, so the deletion must have reached it.
        assertEquals(asList("Morning Light", "River Song"), names(SongManagerIPlayerPhoneX.arrSong(device.app)));
        assertFalse(new File(songs.get(0).getDataSong()).exists());
        // The song list shows title and artist pairs under its header, without City Lights.
        assertEquals(asList("Songs", "Morning Light", "Anna Field", "River Song", "Anna Field"), Device.texts(list));
        ArrayList<SongIPlayerPhoneX> queue = device.service(ServiceMediaIPlayerPhoneX.class).getArrSong();
        assertEquals(asList("Morning Light", "River Song"), names(queue));
        // The queue lost an entry before the playing song, and index still points at Morning
        // Light.
        assertEquals("Morning Light", queue.get(ServiceMediaIPlayerPhoneX.index).getNameSong());
        assertFalse(Device.texts(recents).contains("City Lights"));
        assertEquals(0, SharePreRecentlyManagerIPlayerPhoneX.getInstance().getArrayRecently().size());
        assertEquals(asList("Morning Light"), names(saved().get(0).getArrayList()));
        assertEquals(asList("River Song"), names(saved().get(1).getArrayList()));
    }

    @Test
    public void deleteFromAPlaylistDetailRefreshesThatDetail() throws Exception {
        // Mix holds City Lights and River Song. Detail row 1 is River Song, because the detail
        // list has no header.
        seed("Mix", "5", 0, 2);
        openPlaylists();
        View detail = openDetail();
        tap(longPress((RecyclerView) detail.findViewById(R.id.recycler_detail_album_artist), 1), R.id.relative_remove);
        tap(ShadowDialog.getLatestDialog(), R.id.relative_delete);
        assertEquals(asList("Playlist", "Edit", "Mix", "1 songs", "Play", "Shuffle", "1", "City Lights"), Device.texts(detail));
    }

    private void assertAddedAndClosed(String playlist) {
        Dialog added = ShadowDialog.getLatestDialog();
        // The confirmation dialog shows only the text "1 song add to" followed by the playlist
        // name.
        assertEquals(asList("1 song add to " + playlist), texts(added));
        // The add-to-playlist fragment counts as closed whether it was removed or only detached.
        android.app.Fragment add = main.getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_ADD_PLAYLIST);
        assertTrue(add == null || !add.isAdded());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_SONG).isAdded());
        assertFalse(main.isFinishing());
        // After 2000 ms of looper time the confirmation must have dismissed itself.
        device.idleFor(2000);
        assertFalse(added.isShowing());
    }

    /**
     * Saves playlists as the app keeps them: name, key (date added), then the indexes of its songs.
     */
    private void seed(Object... playlists) {
        // Playlists added here are written to storage only by the savePlaylist call at the end.
        SharePreSongManagerIPlayerPhoneX store = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(device.app);
        PlaylistSongIPlayerPhoneX playlist = null;
        for (int i = 0; i < playlists.length; i++) {
            if (playlists[i] instanceof String) {
                // A String starts a new playlist, and ++i takes the following argument as its key.
                // Integers then add songs to the latest playlist, so an Integer before any String
                // throws a NullPointerException. The image path is left null.
                playlist = new PlaylistSongIPlayerPhoneX(null, (String) playlists[i], new ArrayList<SongIPlayerPhoneX>(), (String) playlists[++i]);
                store.addNamePlayList(playlist);
            } else {
                playlist.getArrayList().add(songs.get((Integer) playlists[i]));
            }
        }
        store.savePlaylist();
    }

    // The playlists as a new start of the app reads them.
    private ArrayList<PlaylistSongIPlayerPhoneX> saved() {
        // Clearing the static instance makes getInstanceFavorite build a new store from the saved
        // preferences.
        SharePreSongManagerIPlayerPhoneX.sharePreSong = null;
        return SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(device.app).getArrayPlaylist();
    }

    // A new start of the app: the process-wide playlist store is gone, the saved preferences stay.
    private void restart() {
        SharePreSongManagerIPlayerPhoneX.sharePreSong = null;
        // main is replaced, so views taken from the old activity no longer belong to the screen.
        main = device.launch();
    }

    private static List<String> names(List<SongIPlayerPhoneX> list) {
        List<String> names = new ArrayList<>();
        for (SongIPlayerPhoneX song : list) {
            names.add(song.getNameSong());
        }
        return names;
    }

    private static List<String> texts(Dialog dialog) {
        return Device.texts(dialog.getWindow().getDecorView());
    }

    private void tap(Dialog dialog, int id) {
        tap(dialog.getWindow().getDecorView(), id);
    }

    private void tap(View root, int id) {
        root.findViewById(id).performClick();
        device.idle();
    }

    private Dialog longPress(RecyclerView list, int position) {
        // The long press opens the row's menu dialog, and the idle lets it show before it is read.
        row(list, position).performLongClick();
        device.idle();
        return ShadowDialog.getLatestDialog();
    }

    private Dialog more(int position) {
        // img_detail is the row's more button, which opens that playlist's menu.
        row(playlists(), position).findViewById(R.id.img_detail).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void sortBy(int rowId) {
        tap(fragment(TAG_FRAGMENT_PLAYLIST), R.id.txt_sort_playlist);
        // In the sort dialog, relative_title sorts by name and relative_artist sorts by recently
        // added, as the sort test shows.
        tap(ShadowDialog.getLatestDialog(), rowId);
    }

    private View openPlaylists() {
        return open(MainActivityIPlayerPhoneX.PLAYLIST, TAG_FRAGMENT_PLAYLIST);
    }

    private RecyclerView playlists() {
        return (RecyclerView) fragment(TAG_FRAGMENT_PLAYLIST).findViewById(R.id.recycler_view_play_list);
    }

    private View openDetail() {
        row(playlists(), 0).performClick();
        device.idle();
        return fragment(TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS);
    }

    private RecyclerView openSongs() {
        return (RecyclerView) open(MainActivityIPlayerPhoneX.SONGS, TAG_FRAGMENT_SONG).findViewById(R.id.list_song);
    }

    private View open(int libraryRow, String tag) {
        // Library rows are reached by adapter position, using the PLAYLIST and SONGS constants.
        row((RecyclerView) main.findViewById(R.id.recycler_view_library), libraryRow).performClick();
        device.idle();
        return fragment(tag);
    }

    private View fragment(String tag) {
        // Throws a NullPointerException if no fragment has that tag.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen can be reached.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Starts the playlist editor from the intent the app issued, as the system would.
     */
    private NewPlaylistActivityIPlayerPhoneX startedEditor() {
        editorRequest = shadowOf(main).getNextStartedActivityForResult().intent;
        // setup takes the editor through creation to resumed, as a normal start would.
        NewPlaylistActivityIPlayerPhoneX editor = Robolectric.buildActivity(NewPlaylistActivityIPlayerPhoneX.class, editorRequest).setup().get();
        device.idle();
        return editor;
    }

    /**
     * Hands the finished editor's result back to the main screen, which passes it to the fragment that asked.
     */
    private void finishInto(Activity editor) {
        assertTrue(editor.isFinishing());
        // Delivers the editor's code and data to the main activity as its activity result.
        shadowOf(main).receiveResult(editorRequest, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        device.idle();
    }
}
