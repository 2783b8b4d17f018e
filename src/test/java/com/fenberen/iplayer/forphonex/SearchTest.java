/*
 * Tests the search tab against the three sample songs of the default Device. Each test types into
 * the box, waits past the search delay, and reads the grouped Songs, Albums and Artists results as
 * a flat list of texts. openSearch runs before each test: it opens the tab and the search panel
 * and keeps the fragment's view, and every helper looks up views inside it. Found items are
 * reached with two nested row lookups, first the section and then the item. Recent searches are
 * checked both on screen and by reading a fresh manager after clearing its static instance.
 */
package com.fenberen.iplayer.forphonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.device.Device;
import com.fenberen.iplayer.forphonex.manager_phonex.MusicPlayerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreRecentSearchIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.RecentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS;
import static com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX.TAG_FRAGMENT_SEARCH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Search tab on the sample songs: "Morning Light" and "River Song" by Anna Field on "First
 * Steps", "City Lights" by Ben Stone on "Night Drive".
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Device device;
    private MainActivityIPlayerPhoneX activity;
    /**
     * Taken once in openSearch, so it holds only while the search fragment keeps the same view.
     */
    private View search;

    @Before
    public void openSearch() throws Exception {
        device = new Device();
        activity = device.launch();
        activity.findViewById(R.id.rb_search).performClick();
        device.idle();
        search = activity.getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_SEARCH).getView();
        // Opens the search panel with the text box.
        tap(R.id.relative_search);
    }

    @Test
    public void foundSongsPlayFoundAlbumsAndArtistsOpenAndEachSearchIsRemembered() throws Exception {
        type("LIGHT");
        // Matching ignores case. Each song shows its title followed by its artist.
        assertEquals(Arrays.asList("Songs", "City Lights", "Ben Stone", "Morning Light", "Anna Field"), results());
        found(0, 1).performClick();
        device.idle();
        // Tapping a found song plays it and queues all the found songs in the order shown.
        assertEquals("Morning Light", MusicPlayerIPlayerPhoneX.getInstance().getSong().getNameSong());
        assertTrue(MusicPlayerIPlayerPhoneX.getInstance().getMediaPlayer().isPlaying());
        assertEquals(Arrays.asList("City Lights", "Morning Light"), queue());

        type("night");
        // "night" matches only the album Night Drive; no title or artist contains it.
        assertEquals(Arrays.asList("Albums", "Night Drive", "Ben Stone"), results());
        found(1, 0).performClick();
        device.idle();
        View detail = activity.getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS).getView();
        // The album's detail screen lists its one song.
        assertEquals(Arrays.asList("Albums", "Night Drive", "Ben Stone", "1 songs", "Play", "Shuffle", "1", "City Lights"),
                Device.texts(detail));
        detail.findViewById(R.id.linear_back_library).performClick();
        device.idle();

        type("anna");
        assertEquals(Arrays.asList("Artists", "Anna Field"), results());
        found(2, 0).performClick();
        device.idle();
        detail = activity.getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS).getView();
        assertEquals("Anna Field", ((TextView) detail.findViewById(R.id.txt_name_play)).getText().toString());
        detail.findViewById(R.id.linear_back_library).performClick();
        device.idle();

        // Cancel closes the search panel and shows the recent searches, newest first.
        tap(R.id.txt_cancel);
        // Lets the panel's closing finish before its visibility is checked.
        device.idleFor(300);
        assertEquals(View.GONE, search.findViewById(R.id.relative_container).getVisibility());
        // The searches keep their case as typed, so LIGHT stays upper case.
        assertEquals(Arrays.asList("anna", "night", "LIGHT"), Device.texts(search.findViewById(R.id.recycler_view_recent)));

        // A recent search fills the box and runs again; Clear empties the list.
        row(search.findViewById(R.id.recycler_view_recent), 1).performClick();
        // Picking a recent search waits the same 510 ms as typing, because it runs through the
        // same delayed search.
        device.idleFor(510);
        assertEquals(View.VISIBLE, search.findViewById(R.id.relative_container).getVisibility());
        assertEquals("night", box().getText().toString());
        assertEquals(Arrays.asList("Albums", "Night Drive", "Ben Stone"), results());
        tap(R.id.txt_clear);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_view_recent)).getAdapter().getItemCount());
    }

    @Test
    public void nothingFoundShowsTheMessageAndTheCloseControlEmptiesTheBox() {
        type("zzz");
        // With no matches there are no result rows, only the message.
        assertEquals(Collections.emptyList(), results());
        assertEquals(Arrays.asList("No Results", "There were no results for \"zzz\". Try a new search."),
                Device.texts(search.findViewById(R.id.search)));

        type("river");
        // The whole search view now shows only results, so the no-results message has gone.
        assertEquals(Arrays.asList("Songs", "River Song", "Anna Field"), Device.texts(search.findViewById(R.id.search)));
        assertEquals(View.VISIBLE, search.findViewById(R.id.img_close).getVisibility());
        tap(R.id.img_close);
        device.idleFor(510);
        assertEquals("", box().getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.relative_list).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.img_close).getVisibility());

        // Leaving the tab before a search for nothing has finished.
        box().setText("zzz");
        activity.findViewById(R.id.rb_library).performClick();
        device.idleFor(510);
        assertTrue(activity.findViewById(R.id.recycler_view_library).isShown());
    }

    @Test
    public void songsMatchByTitleAlbumsAndArtistsByNameAnywhereInTheWordIgnoringCase() {
        type("iVeR");
        assertEquals(Arrays.asList("Songs", "River Song", "Anna Field"), results());
        type("first");
        assertEquals(Arrays.asList("Albums", "First Steps", "Anna Field"), results());
        type("STONE");
        assertEquals(Arrays.asList("Artists", "Ben Stone"), results());
        type("i");
        // Every title contains "i" and so do both albums, but among the artists only Anna Field
        // does, so Ben Stone appears only as a song's artist.
        assertEquals(Arrays.asList("Songs", "City Lights", "Ben Stone", "Morning Light", "Anna Field", "River Song",
                "Anna Field", "Albums", "First Steps", "Anna Field", "Night Drive", "Ben Stone", "Artists",
                "Anna Field"), results());
    }

    @Test
    public void recentSearchesKeepTheNewestEightOnceEachAndSurviveARestart() {
        // Saves nine searches, one more than the limit.
        for (int i = 1; i <= 9; i++) {
            SharePreRecentSearchIPlayerPhoneX.getInstance().saveRecently(new RecentIPlayerPhoneX("q" + i));
        }
        List<String> newest = Arrays.asList("q9", "q8", "q7", "q6", "q5", "q4", "q3", "q2");
        // Only the newest eight are kept, so q1 is dropped.
        assertEquals(newest, recents());

        // A search made again moves to the front instead of showing twice.
        SharePreRecentSearchIPlayerPhoneX.getInstance().saveRecently(new RecentIPlayerPhoneX("q5"));
        List<String> names = recents();
        List<String> others = new ArrayList<>(newest);
        others.remove("q5");
        assertEquals("q5", names.get(0));
        // Apart from q5 at the front, the remaining searches keep their relative order. Only as
        // many as the list holds are compared.
        assertEquals(others.subList(0, names.size() - 1), names.subList(1, names.size()));
    }

    /**
     * The recent searches as stored, read by a fresh manager as after a restart.
     */
    private static List<String> recents() {
        // Clearing the static instance makes getInstance read from storage again.
        SharePreRecentSearchIPlayerPhoneX.sharePreSong = null;
        List<String> names = new ArrayList<>();
        for (RecentIPlayerPhoneX recent : SharePreRecentSearchIPlayerPhoneX.getInstance().getArrayRecent()) {
            names.add(recent.getNameRecent());
        }
        return names;
    }

    private void tap(int id) {
        search.findViewById(id).performClick();
        device.idle();
    }

    private EditText box() {
        return (EditText) search.findViewById(R.id.edt_search);
    }

    /**
     * Types into the search box and lets the 500 ms delay and the searches run.
     */
    private void type(String text) {
        box().setText(text);
        // 510 ms lets the delay run out with a little to spare.
        device.idleFor(510);
    }

    /**
     * The shown texts of the three result rows: songs, albums, artists.
     */
    private List<String> results() {
        return Device.texts(search.findViewById(R.id.relative_list));
    }

    /**
     * A found item: row 0 songs, 1 albums, 2 artists.
     */
    private View found(int section, int position) {
        // Each section row holds its own song RecyclerView, and the item is taken from that inner
        // list.
        return row(row(search.findViewById(R.id.relative_list), section).findViewById(R.id.recycler_view_song), position);
    }

    private static View row(View list, int position) {
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> queue() {
        List<String> titles = new ArrayList<>();
        for (SongIPlayerPhoneX song : device.service(ServiceMediaIPlayerPhoneX.class).getArrSong()) {
            titles.add(song.getNameSong());
        }
        return titles;
    }
}
