/*
 * Shows the library screen: a vertical list of library entries from the player manager, and a
 * two-column grid of the ten most recently played songs read from shared preferences, with theme
 * colours applied to the titles and the divider. onCreateView takes the click callbacks from the
 * host activity and binds the view fields. onViewCreated then builds both lists before it attaches
 * the library click listener. updateRecyclerRecently rebuilds the recent grid and can be called
 * again once the views exist.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.adapter_phonex.LibraryAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.adapter_phonex.RecentlyAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.IPlayerManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreRecentlyManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.LibraryModelIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.RecentlyIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class LibraryFragmentIPlayerPhoneX extends Fragment {
    /**
     * Backing list handed to the library adapter; it is filled once in initializeViews.
     */
    private ArrayList<LibraryModelIPlayerPhoneX> arrayList;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.recycler_view_library)
    RecyclerView recyclerView;
    @Bind(R.id.recycler_view_recently)
    RecyclerView recyclerRecently;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.relative_background_library)
    RelativeLayout relativeBackgroundLibrary;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.txt_title_library)
    TextIOSBoldIPlayerPhoneX txtTitleLibrary;
    @Bind(R.id.title_2)
    TextIOSBoldIPlayerPhoneX txtTitleRecent;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.view_1)
    View lineView;

    @SuppressWarnings("FieldCanBeLocal")
    private ArrayList<SongIPlayerPhoneX> listSongRecently;
    @SuppressWarnings("FieldCanBeLocal")
    private LibraryAdapterIPlayerPhoneX libraryAdapter;
    @SuppressWarnings("FieldCanBeLocal")
    private OnClickItemSongRecyclerViewIPlayerPhoneX onClickItemSongRecyclerView;
    /**
     * Recent entries in sorted order, kept in step with listSongRecently; both lists are cleared
     * and refilled together on each update.
     */
    private ArrayList<RecentlyIPlayerPhoneX> recentlyArrayList;
    private RecentlyAdapterIPlayerPhoneX recentlyAdapter;
    private LibraryAdapterIPlayerPhoneX.OnClickItemLibrary onClickItemLibrary;

    public static LibraryFragmentIPlayerPhoneX newInstance() {
        return new LibraryFragmentIPlayerPhoneX();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must implement both callback interfaces, otherwise these casts throw
        // ClassCastException when the view is created.
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewIPlayerPhoneX) getActivity();
        onClickItemLibrary = (LibraryAdapterIPlayerPhoneX.OnClickItemLibrary) getActivity();
        View view = inflater.inflate(R.layout.fragment_library_iplayer_phonex, container, false);
        // Binding here fills the @Bind fields before onViewCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        // initializeViews must run before initListener, because it creates the libraryAdapter that
        // initListener uses.
        initializeViews();
        initListener();
    }

    private void initializeViews() {
        initThemeLibrary();
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        listSongRecently = new ArrayList<>();
        arrayList = new ArrayList<>();
        // Entries are copied into a new list, so the adapter's list is a separate object from the
        // one the manager returns.
        arrayList.addAll(IPlayerManagerIPlayerPhoneX.getListLibrary(getContext()));
        libraryAdapter = new LibraryAdapterIPlayerPhoneX(arrayList);
        recyclerView.setAdapter(libraryAdapter);
        initRecyclerViewRecently();
    }

    private void getData(){

    }

    private void initThemeLibrary() {
        txtTitleLibrary.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtTitleRecent.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        lineView.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
    }

    private void initRecyclerViewRecently() {
        // Two spans per row, so recent songs are laid out in pairs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        recyclerRecently.setLayoutManager(gridLayoutManager);
        recentlyArrayList = new ArrayList<>();
        recentlyAdapter = new RecentlyAdapterIPlayerPhoneX(recentlyArrayList);
        recyclerRecently.setAdapter(recentlyAdapter);

        // The recent adapter reports song clicks straight to the host activity through the
        // callback taken in onCreateView.
        recentlyAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
        updateRecyclerRecently();
    }


    /**
     * Requires initializeViews to have run first, since it uses recentlyArrayList,
     * listSongRecently and recentlyAdapter, which are all null before then.
     */
    public void updateRecyclerRecently() {
        recentlyArrayList.clear();
        listSongRecently.clear();
        ArrayList<RecentlyIPlayerPhoneX> recentlySorted = new ArrayList<>();
        // The stored list can be null, in which case nothing is sorted and the grid is emptied.
        ArrayList<RecentlyIPlayerPhoneX> savedRecently = SharePreRecentlyManagerIPlayerPhoneX.getInstance().getArrayRecently();
        if (savedRecently != null) {
            recentlySorted.addAll(savedRecently);
            Comparator<RecentlyIPlayerPhoneX> comparator = new Comparator<RecentlyIPlayerPhoneX>() {
                @Override
                public int compare(RecentlyIPlayerPhoneX o1, RecentlyIPlayerPhoneX o2) {
                    // The arguments are swapped so the sort runs in descending date order, putting
                    // the latest play first.
                    return (o2.getDate().compareTo(o1.getDate()));
                }
            };
            Collections.sort(recentlySorted, comparator);
        }
        if (recentlySorted.size() != 0) {
            for (int i = 0; i < recentlySorted.size(); i++) {
                // Caps the result at ten entries: with fifteen saved entries, only indices 0 to 9
                // (the ten newest) are copied.
                if (i >= 10)
                    break;
                recentlyArrayList.add(recentlySorted.get(i));
                listSongRecently.add(recentlySorted.get(i).getSong());
            }
        }
        // Only the song list is passed to the adapter; recentlyArrayList keeps the matching
        // entries together with their dates.
        recentlyAdapter.updateData(listSongRecently);
    }


    @SuppressWarnings("unused")
    private void initListener() {
        // Routes library item clicks to the host activity captured in onCreateView.
        libraryAdapter.setOnClickItemLibrary(onClickItemLibrary);
    }


}
