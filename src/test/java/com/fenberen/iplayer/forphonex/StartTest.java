/*
 * Launches the app on a fresh Device that scans the default music folder, then checks that the
 * library list on the first screen has exactly four rows, shown in this order: Playlists, Artists,
 * Albums, Songs.
 */
package com.fenberen.iplayer.forphonex;

import android.support.v7.widget.RecyclerView;

import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReachesLibraryScreenWithItsFourRows() throws Exception {
        MainActivityIPlayerPhoneX activity = new Device().launch();
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.recycler_view_library);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Playlists", "Artists", "Albums", "Songs"), Device.texts(rows));
    }
}
