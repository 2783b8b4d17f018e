/*
 * Drives a search screen. It loads the song, album and artist sets, and on each edit of the search
 * box it runs three background searches whose results fill one list shown by a shared adapter.
 * onCreateView inflates and binds the views; onViewCreated then builds the lists and adapters
 * before attaching listeners, because the listeners use the recent-search adapter. Text edits
 * reach requestAutocomplete half a second later. Each call takes a new request number, and only
 * callbacks carrying the latest number update the result lists and feed checkArray, which counts
 * them to decide when to show the no-result message. Taps on the overlay, cancel, recent items and
 * clear switch between the recent-search view and the search box with animations.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.AppControllerPhoneX;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.adapter_phonex.RecentAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.adapter_phonex.SearchAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.asynctask_phonex.SearchAlbumAsyncTaskIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.asynctask_phonex.SearchArtistAsyncTaskIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.asynctask_phonex.SearchSongAsyncTaskIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.AlbumManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.ArtistManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreRecentSearchIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.AlbumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.ArtistIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.RecentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * The fields marked with Bind are filled by ButterKnife.bind in onCreateView, so every method
 * below depends on that call having run first.
 */
public class SearchFragmentIPlayerPhoneX extends Fragment {


    public static final int TYPE_SEARCH = 1;

    @Bind(R.id.relative_list)
    RecyclerView recyclerView;

    @Bind(R.id.recycler_view_recent)
    RecyclerView recyclerViewRecent;

    @Bind(R.id.edt_search)
    EditText edtSearch;

    @Bind(R.id.search)
    RelativeLayout search;

    @Bind(R.id.img_close)
    ImageView imgClose;

    @Bind(R.id.txt_cancel)
    TextIOSMediumIPlayerPhoneX txtCancel;

    @Bind(R.id.txt_title_not_result)
    TextIOSLightIPlayerPhoneX txtTitleNotResult;

    @Bind(R.id.txt_message_not_result)
    TextIOSLightIPlayerPhoneX txtMessageNotResult;

    @Bind(R.id.img_search)
    ImageView imgSearch;

    @Bind(R.id.relative_title_search)
    RelativeLayout relativeTitleSearch;

    @Bind(R.id.relative_search)
    RelativeLayout relativeSearch;

    @Bind(R.id.relative_container)
    RelativeLayout relativeContainer;

    @Bind(R.id.relative_visible)
    RelativeLayout relativeVisible;

    @Bind(R.id.txt_clear)
    TextIOSMediumIPlayerPhoneX txtClear;

    @Bind(R.id.scroll_view)
    ScrollView scrollView;

    @Bind(R.id.relative_background)
    RelativeLayout relativeBackground;

    @Bind(R.id.title_search)
    TextIOSBoldIPlayerPhoneX txtTitleSearch;

    @Bind(R.id.txt_title_recent)
    TextIOSBoldIPlayerPhoneX txtTitleRecent;

    /**
     * Number of accepted search callbacks for the current query. It is set to 0 when a search
     * starts and raised by checkArray, so it reaches 3 once songs, albums and artists have all
     * answered.
     */
    private int count = 0;
    /**
     * Raised by each requestAutocomplete; a search callback counts only while its number is the
     * latest, so an earlier query's late results neither show nor count.
     */
    private int requests = 0;

    private RecentAdapterIPlayerPhoneX recentAdapter;
    /**
     * Result lists handed to searchAdapter by reference. They are cleared and refilled in place
     * and never replaced, so the adapter always sees the current results.
     */
    private ArrayList<AlbumIPlayerPhoneX> searchAlbums;
    private ArrayList<ArtistIPlayerPhoneX> searchArtists;
    private ArrayList<SongIPlayerPhoneX> searchSongs;
    private SearchAdapterIPlayerPhoneX searchAdapter;
    /**
     * Full song, album and artist sets that the search tasks look through. songs is filled at
     * once, while albums and arrayArtists fill only when their loaders call back.
     */
    private ArrayList<SongIPlayerPhoneX> songs;
    private ArrayList<AlbumIPlayerPhoneX> albums;
    private ArrayList<ArtistIPlayerPhoneX> arrayArtists;
    /**
     * Backing list of recentAdapter, refilled in place by updateRecyclerRecent.
     */
    private ArrayList<RecentIPlayerPhoneX> recentArrayList;

    public static SearchFragmentIPlayerPhoneX newInstance() {
        SearchFragmentIPlayerPhoneX fragment = new SearchFragmentIPlayerPhoneX();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set on the activity's window, so it holds for the whole activity: an opening keyboard
        // neither resizes nor pans the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        View view = inflater.inflate(R.layout.fragment_search_demo_iplayer_phonex, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initializeViews must run before initListener, because initListener attaches a listener
        // to recentAdapter, which setUpRecyclerView creates.
        getData();
        initializeViews();
        initListener();
    }

    private void getData() {
    }

    private void initializeViews() {
        initThemeSearch();
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        txtTitleNotResult.setVisibility(View.GONE);
        txtMessageNotResult.setVisibility(View.GONE);
        edtSearch.requestFocus();
        // These lists are created before setUpRecyclerView, so both adapters receive these same
        // instances.
        songs = new ArrayList<>();
        albums = new ArrayList<>();
        arrayArtists = new ArrayList<>();
        searchSongs = new ArrayList<>();
        searchAlbums = new ArrayList<>();
        searchArtists = new ArrayList<>();
        recentArrayList = new ArrayList<>();
        search.setBackgroundColor(Color.parseColor("#60000000"));
        recyclerView.setVisibility(View.GONE);
        setUpRecyclerView();
        // Songs are read at once. Albums and artists arrive later through the callbacks below, so
        // a query typed before those finish may search an incomplete set.
        songs.addAll(SongManagerIPlayerPhoneX.arrSong(AppControllerPhoneX.context));

        AlbumManagerIPlayerPhoneX albumManager = new AlbumManagerIPlayerPhoneX(getContext(), new AlbumManagerIPlayerPhoneX.OnListenerLoadAlbum() {
            @Override
            public void onComplete(ArrayList<AlbumIPlayerPhoneX> album) {
                if (album != null) {
                    albums.addAll(album);
                }
            }
        });
        albumManager.execute();
        ArtistManagerIPlayerPhoneX artistManager = new ArtistManagerIPlayerPhoneX(getContext(), new ArtistManagerIPlayerPhoneX.OnListenerLoadArtist() {
            @Override
            public void onComplete(ArrayList<ArtistIPlayerPhoneX> artists) {
                if (artists != null) {
                    arrayArtists.addAll(artists);
                }
            }
        });
        artistManager.execute();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                // Every change posts its own delayed call, and earlier posts are not cancelled.
                // Typing "a" then "ab" quickly yields two calls, and the requests counter lets
                // only the later call's results count. The Handler uses the looper of the calling
                // UI thread, so the call runs on that thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestAutocomplete(s);
                    }
                }, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateRecyclerRecent();
    }

    private void initThemeSearch() {
        // Theme colours are applied once here, and requestAutocomplete sets the result background
        // again each time it shows the list.
        recyclerView.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorBackground());
        relativeVisible.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorBackground());

        txtTitleSearch.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());

        txtTitleRecent.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());

        txtClear.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());

        txtCancel.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
    }

    /**
     * Called once for each finished search of the latest query. Only the third call can show the
     * "no result" message, and only when all three result lists are empty. Any other call hides
     * it. Nothing is shown once the fragment has left its activity.
     */
    public void checkArray(CharSequence s) {
        if (!isAdded()) {
            return;
        }
        // count rises only here and resets only in requestAutocomplete, so one query gives at most
        // three calls. A task that reports an error never calls this method, so count stops short
        // of 3 and the message stays hidden.
        count++;
        if (count == 3) {
            // Example: songs answer first (count 1, message hidden), then albums (count 2,
            // hidden), then artists (count 3). Only now, and only if all three lists are empty, is
            // the message built with the query in quotes.
            if (searchSongs.size() == 0 && searchAlbums.size() == 0 && searchArtists.size() == 0) {
                txtTitleNotResult.setVisibility(View.VISIBLE);
                txtMessageNotResult.setVisibility(View.VISIBLE);
                txtTitleNotResult.setText(getResources().getString(R.string.not_result_title));
                txtMessageNotResult.setText(getResources().getString(R.string.not_result_message_1) + " \"" + s + "\"." + getResources().getString(R.string.not_result_message_2));

            }
        } else {
            txtTitleNotResult.setVisibility(View.GONE);
            txtMessageNotResult.setVisibility(View.GONE);

        }
    }

    private void requestAutocomplete(final CharSequence s) {
        // The number is taken before the length check, even for an empty query, so any search
        // still running for the previous text drops its results.
        final int request = ++requests;

        // An empty query hides the results, the no-result message and restores the dark overlay;
        // no search runs for it.
        if (s.length() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorBackground());
            imgClose.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            search.setBackgroundColor(Color.parseColor("#60000000"));
            imgClose.setVisibility(View.GONE);
            txtTitleNotResult.setVisibility(View.GONE);
            txtMessageNotResult.setVisibility(View.GONE);
        }

        // The same test as above. Resetting count here makes the three callbacks that follow count
        // from 1.
        if (s.length() >= 1) {
            count = 0;
            // Each task gets the query and its full set to search. Its callback compares the
            // captured request number with the latest one, so results from a superseded query are
            // dropped.
            SearchSongAsyncTaskIPlayerPhoneX searchSongAsyncTask = new SearchSongAsyncTaskIPlayerPhoneX(s, songs, getContext(), new SearchSongAsyncTaskIPlayerPhoneX.OnGetDetailSongListener() {
                @Override
                public void completed(ArrayList<SongIPlayerPhoneX> recommends) {
                    if (recommends != null && request == requests) {
                        searchSongs.clear();
                        searchSongs.addAll(recommends);
                        // Song results refresh row 0 of searchAdapter, album results row 1 and
                        // artist results row 2.
                        searchAdapter.notifyItemChanged(0);
                        checkArray(s);

                    }
                }

                // Errors are ignored here, so a failed task adds nothing to count and leaves its
                // result list as it was.
                @Override
                public void error(Exception l) {
                }
            });
            searchSongAsyncTask.execute();
            SearchAlbumAsyncTaskIPlayerPhoneX searchAlbumAsyncTask = new SearchAlbumAsyncTaskIPlayerPhoneX(s, albums, getContext(), new SearchAlbumAsyncTaskIPlayerPhoneX.OnGetDetailSongListener() {
                @Override
                public void completed(ArrayList<AlbumIPlayerPhoneX> recommends) {
                    if (recommends != null && request == requests) {
                        searchAlbums.clear();
                        searchAlbums.addAll(recommends);
                        searchAdapter.notifyItemChanged(1);
                        checkArray(s);

                    }

                }

                @Override
                public void error(Exception l) {
                }
            });
            searchAlbumAsyncTask.execute();
            SearchArtistAsyncTaskIPlayerPhoneX searchArtistAsyncTask = new SearchArtistAsyncTaskIPlayerPhoneX(s, arrayArtists, getContext(), new SearchArtistAsyncTaskIPlayerPhoneX.OnGetDetailSongListener() {
                @Override
                public void completed(ArrayList<ArtistIPlayerPhoneX> recommends) {
                    if (recommends != null && request == requests) {
                        searchArtists.clear();
                        searchArtists.addAll(recommends);
                        searchAdapter.notifyItemChanged(2);
                        checkArray(s);

                    }

                }

                @Override
                public void error(Exception l) {
                }
            });
            searchArtistAsyncTask.execute();
        }
    }

    /**
     * Both lists use a vertical LinearLayoutManager. The host activity is cast to
     * MainActivityIPlayerPhoneX for three adapter arguments, so the fragment must be attached to
     * that activity or a ClassCastException is thrown.
     */
    public void setUpRecyclerView() {
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        recentAdapter = new RecentAdapterIPlayerPhoneX(recentArrayList);
        recyclerViewRecent.setLayoutManager(linearLayoutManager2);
        recyclerViewRecent.setAdapter(recentAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        searchAdapter = new SearchAdapterIPlayerPhoneX(searchSongs, searchAlbums, searchArtists, (MainActivityIPlayerPhoneX) getActivity(), (MainActivityIPlayerPhoneX) getActivity(), (MainActivityIPlayerPhoneX) getActivity());
        recyclerView.setAdapter(searchAdapter);
    }

    public EditText getEdtSearch() {
        return edtSearch;
    }

    public void updateRecyclerRecent() {
        // The list is cleared first, so a null stored array leaves it empty rather than stale. The
        // adapter is then told that every row may have changed.
        recentArrayList.clear();
        if (SharePreRecentSearchIPlayerPhoneX.getInstance().getArrayRecent() != null)
            recentArrayList.addAll(SharePreRecentSearchIPlayerPhoneX.getInstance().getArrayRecent());
        recentAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which after the delay hides the results,
                // the close icon and the no-result message.
                edtSearch.setText("");
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // On ACTION_DOWN it closes the keyboard, animates the search panel away and shows the
        // title and the recent list, the same steps as Cancel. Returning false leaves the event
        // unconsumed, so the view's own touch handling still runs.
        search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        HelpUtilsIPlayerPhoneX.closeSoftKeyboard(getActivity());
                        hideAnimationAnimationSearch();
                        relativeTitleSearch.setVisibility(View.VISIBLE);
                        updateRecyclerRecent();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher, so half a second later the result list
                // is hidden and any running search is superseded.
                showAnimationSearch();
                hideAnimationSearch();
                HelpUtilsIPlayerPhoneX.openSoftKeyboard(getContext(), edtSearch);
                edtSearch.setText("");
                edtSearch.requestFocus();
                relativeContainer.setVisibility(View.VISIBLE);

            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpUtilsIPlayerPhoneX.closeSoftKeyboard(getActivity());
                hideAnimationAnimationSearch();
                relativeTitleSearch.setVisibility(View.VISIBLE);
                updateRecyclerRecent();

            }
        });
        recentAdapter.setOnListenerRecent(new RecentAdapterIPlayerPhoneX.OnListenerRecent() {
            @Override
            public void onClickRecent(int position) {
                relativeContainer.setVisibility(View.VISIBLE);
                // Setting the text fires the watcher, so the chosen recent term is searched after
                // the delay. The cursor is then moved to the end of the term.
                edtSearch.setText(recentArrayList.get(position).getNameRecent());
                edtSearch.setSelection(edtSearch.getText().length());
            }
        });
        txtClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the stored terms, then reloads the now-empty list into the adapter.
                SharePreRecentSearchIPlayerPhoneX.getInstance().clearRecent();
                updateRecyclerRecent();
            }
        });
    }



    public void showAnimationSearch() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_scale_zoom_out_search_phonex);
        relativeVisible.startAnimation(animation);
    }

    public void hideAnimationSearch() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_below_ablow_search_phonex);
        relativeSearch.startAnimation(animation);

    }

    public void hideAnimationAnimationSearch() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_above_search_phonex);
        // The overlay colour is cleared at once, while relativeContainer is hidden 300 ms later on
        // the UI thread. This gives the animation on relativeVisible time to start before the
        // container goes.
        search.setBackgroundColor(Color.TRANSPARENT);
        relativeVisible.startAnimation(animation);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                relativeContainer.setVisibility(View.GONE);

            }
        }, 300);
    }
}
