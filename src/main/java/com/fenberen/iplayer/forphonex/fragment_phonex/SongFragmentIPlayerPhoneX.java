/*
 * Shows a list of songs in a RecyclerView, with sticky headers, a letter side bar for jumping and
 * a dialog for sorting by title or artist. After the view is created, theme colors are applied and
 * the adapter is attached. Songs are then loaded after a 300 ms delay, either copied from the
 * static list in SongManagerIPlayerPhoneX or, when that list is null, fetched by a new loader. The
 * fragment keeps two lists shared with the adapter: songs, and arrayList, which holds the Integer
 * 1 followed by the same songs. Sorting reorders songs and the static list, rebuilds arrayList and
 * stores the chosen order.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.adapter_phonex.SongAllAdapterDemoIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.layout.SideBarIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogSortSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.ImageUtilsIPlayerPhoneX;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import me.yokeyword.swipebackfragment.SwipeBackFragment;

/**
 * The fragment is its own click and side-bar listener, so onClick switches on view ids and
 * onTouchingLetterChanged scrolls the list.
 */
public class SongFragmentIPlayerPhoneX extends SwipeBackFragment implements View.OnClickListener, SideBarIPlayerPhoneX.OnTouchingLetterChangedListener {
    /**
     * These two values are what the sort dialog stores in preferences and passes to the adapter's
     * setTypeSort.
     */
    public static final int SORT_SONG = 0;
    public static final int SORT_ARTISTS = 1;

    @Bind(R.id.list_song)
    RecyclerView listSong;

    @Bind(R.id.linear_back_library)
    LinearLayout linearBackLibrary;
    @Bind(R.id.relative_background_song)
    RelativeLayout relativeBackGroundSong;
    @Bind(R.id.txt_back_library)
    TextIOSLightIPlayerPhoneX txtBackLibrary;
    @Bind(R.id.txtSort)
    TextIOSLightIPlayerPhoneX txtSort;
    @Bind(R.id.txt_title)
    TextIOSBoldIPlayerPhoneX txtTitle;
    @Bind(R.id.img_progress)
    ImageView imgProgress;
    @Bind(R.id.side_bar)
    SideBarIPlayerPhoneX sideBar;
    @Bind(R.id.im_back1)
    ImageView imgBack;
    @Bind(R.id.img_no_song)
    ImageView imgNoSong;
    @Bind(R.id.image_background)
    ImageView imageView;

    // recycler View
    private SongAllAdapterDemoIPlayerPhoneX songAllAdapterDemo;
    private LinearLayoutManager linearLayoutManager;
    private OnClickItemSongRecyclerViewIPlayerPhoneX onClickItemSongRecyclerView;
    private SongManagerIPlayerPhoneX songManager;
    /**
     * Adapter list with index 0 holding the Integer 1 and the songs after it, so three songs give
     * size 4 as [1, s0, s1, s2]. The scroll listener treats position 0 as that first entry.
     */
    private ArrayList<Object> arrayList;
    /**
     * Both list objects are given to the adapter once in initRecyclerView and afterwards only
     * cleared and refilled, never reassigned.
     */
    private ArrayList<SongIPlayerPhoneX> songs;
    /**
     * Sort choice read from preferences when the list is set up and passed to the adapter's
     * constructor.
     */
    private int typeSort;


    public static SongFragmentIPlayerPhoneX newInstance() {
        SongFragmentIPlayerPhoneX fragment = new SongFragmentIPlayerPhoneX();
        return fragment;
    }

    /**
     * Khởi tạo
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The hosting activity must implement OnClickItemSongRecyclerViewIPlayerPhoneX, or this
        // cast throws ClassCastException. initListener later hands it to the adapter.
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewIPlayerPhoneX) getActivity();
        View view = inflater.inflate(R.layout.fragment_songs_iplayer_phonex, container, false);

        // Binding must happen here, because every step in onViewCreated reads the bound fields.
        // The view returned is the one wrapped by attachToSwipeBack.
        ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }


    /**
     * Tạo View
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initializeViews creates songAllAdapterDemo, which initListener then uses,
        // so swapping the two would reach a null adapter.
        getData();
        initializeViews();
        initListener();
    }

    private void getData() {
    }

    /**
     * Init ThemeControllerIPlayerPhoneX cho fragment
     */
    private void initializeViews() {
        initThemeSong();
        initRecyclerView();
    }

    /**
     * Lấy ThemeControllerIPlayerPhoneX
     */
    private void initThemeSong() {
        // A stored custom-theme value of 1 puts an asset image into imageView. Any other value
        // paints the background layout with the theme's background color instead.
        if (SharePreThemeManagerIPlayerPhoneX.getInstance().getValueThemeCustom(getContext()) == 1) {
            HelpUtilsIPlayerPhoneX.setImageFromAsset(getContext(), imageView);
        } else {
            relativeBackGroundSong.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorBackground());
        }
        txtTitle.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtSort.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtBackLibrary.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());

        ImageUtilsIPlayerPhoneX.changeColorImageView(imgBack, R.drawable.ic_back_red_iplayer_phonex);
    }

    /**
     * Khởi tạo RecyclerView và Load File Song
     */
    private void initRecyclerView() {
        imgNoSong.setVisibility(View.GONE);
        arrayList = new ArrayList<>();
        songs = new ArrayList<>();
        typeSort = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).getTitleOrArtistOfSong(getContext());
        songAllAdapterDemo = new SongAllAdapterDemoIPlayerPhoneX(arrayList, songs, typeSort);
        // The sticky-header decoration is built from the same adapter that becomes the list's
        // adapter.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(songAllAdapterDemo);
        listSong.addItemDecoration(headersDecor);
        linearLayoutManager = new LinearLayoutManager(getContext());
        listSong.setLayoutManager(linearLayoutManager);
        listSong.setAdapter(songAllAdapterDemo);

        // Loading starts only after the layout manager and adapter are attached, so the later
        // notifyDataSetChanged reaches a list that is fully set up.
        updateSongRecyclerView();
        OverScrollDecoratorHelper.setUpOverScroll(listSong, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    /**
     * Load lại toàn bộ Song
     */
    public void updateSongRecyclerView() {
        // start circle progress khi load song
        imgProgress.setBackgroundResource(R.drawable.progress_circle_iplayer_phonex);
        // The cast holds because the background was just set to the progress animation resource.
        // It keeps running until one of the load paths stops it and hides imgProgress.
        final AnimationDrawable animationDrawable = (AnimationDrawable) imgProgress.getBackground();
        animationDrawable.start();
        // The Handler is tied to the calling thread's Looper, so both delayed runnables run on the
        // thread that called this method, which must have a Looper.
        final Handler handler = new Handler();

        // A null static listAllSong makes a new loader fetch the songs. Otherwise the existing
        // static list is copied into songs.
        if (SongManagerIPlayerPhoneX.listAllSong == null) {
            songManager = new SongManagerIPlayerPhoneX(getContext(), new SongManagerIPlayerPhoneX.OnListenerLoadSong() {
                @Override
                public void onComplete(ArrayList<SongIPlayerPhoneX> objects) {

                    // Clearing both lists before refilling keeps repeated loads from duplicating
                    // rows. arrayList is rebuilt as the marker 1 followed by the songs.
                    songs.clear();
                    arrayList.clear();
                    songs.addAll(objects);
                    arrayList.add(0, 1);
                    arrayList.addAll(songs);

                    // An empty result shows imgNoSong, but the marker stays in arrayList, so
                    // arrayList then holds one element.
                    if (objects.size() == 0) {
                        imgNoSong.setVisibility(View.VISIBLE);
                    } else {
                        imgNoSong.setVisibility(View.GONE);
                    }
                    songAllAdapterDemo.notifyDataSetChanged();
                    animationDrawable.stop();
                    imgProgress.setVisibility(View.GONE);
                }
            });
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // execute is called only after the 300 ms delay, on the handler's thread.
                    songManager.execute();
                }
            }, 300);

        } else {
            // The cached path shows imgNoSong when the cached list is empty; initRecyclerView has
            // hidden it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    songs.clear();
                    arrayList.clear();
                    songs.addAll(SongManagerIPlayerPhoneX.listAllSong);
                    arrayList.add(0, 1);
                    arrayList.addAll(songs);
                    if (songs.size() == 0) {
                        imgNoSong.setVisibility(View.VISIBLE);
                    }
                    songAllAdapterDemo.notifyDataSetChanged();
                    animationDrawable.stop();
                    imgProgress.setVisibility(View.GONE);
                }
            }, 300);
        }
    }

    /**
     * Sau khi xóa song phải update RecyclerView lại
     */
    public void updateDeleteSong() {
        // Unlike updateSongRecyclerView, this always reloads through a new loader, ignores the
        // static list and starts at once, without the progress animation.
        songManager = new SongManagerIPlayerPhoneX(getContext(), new SongManagerIPlayerPhoneX.OnListenerLoadSong() {
            @Override
            public void onComplete(ArrayList<SongIPlayerPhoneX> objects) {

                songs.clear();
                arrayList.clear();
                songs.addAll(objects);
                arrayList.add(0, 1);
                arrayList.addAll(songs);

                if (objects.size() == 0) {
                    imgNoSong.setVisibility(View.VISIBLE);
                } else {
                    imgNoSong.setVisibility(View.GONE);
                }
                songAllAdapterDemo.notifyDataSetChanged();
            }
        });
        songManager.execute();
    }

    /**
     * Init Listener
     */
    private void initListener() {
        sideBar.setOnTouchingLetterChangedListener(this);

        linearBackLibrary.setOnClickListener(this);
        txtSort.setOnClickListener(this);
        songAllAdapterDemo.setOnClickSongPlay(onClickItemSongRecyclerView);
        // The title starts hidden. The scroll listener shows it once position 0 is no longer the
        // first visible item, for example when item 2 is at the top.
        txtTitle.setVisibility(View.INVISIBLE);
        listSong.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = linearLayoutManager.findFirstVisibleItemPosition();

                if (position == 0) {
                    txtTitle.setVisibility(View.INVISIBLE);
                } else {
                    txtTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back_library:
                getActivity().onBackPressed();
                break;
            case R.id.txtSort:
                final CustomDialogSortSongIPlayerPhoneX customDialogSortSong = new CustomDialogSortSongIPlayerPhoneX(getContext());
                // Gravity and animation are written into the window attributes before show,
                // placing the dialog at the bottom with the animation_up style.
                customDialogSortSong.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogSortSong.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogSortSong.show();
                customDialogSortSong.setOnClickSort(new CustomDialogSortSongIPlayerPhoneX.OnClickSort() {
                    @Override
                    public void onTitle() {
                        // Each choice first stores the order, so it is read back as typeSort the
                        // next time the list is set up. It then sorts, tells the adapter the new
                        // type, redraws and closes the dialog.
                        SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putTitleOrArtistOfSong(getContext(), SORT_SONG);
                        sortAzTitleNameSong();
                        songAllAdapterDemo.setTypeSort(SORT_SONG);
                        songAllAdapterDemo.notifyDataSetChanged();
                        customDialogSortSong.dismiss();
                    }

                    @Override
                    public void onArtist() {
                        SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putTitleOrArtistOfSong(getContext(), SORT_ARTISTS);
                        sortAzArtistNameSong();
                        songAllAdapterDemo.setTypeSort(SORT_ARTISTS);
                        songAllAdapterDemo.notifyDataSetChanged();
                        customDialogSortSong.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sắp xếp A-Z theo Artist Name
     */
    private void sortAzArtistNameSong() {
        Comparator<SongIPlayerPhoneX> comparator = new Comparator<SongIPlayerPhoneX>() {
            @Override
            public int compare(final SongIPlayerPhoneX song, final SongIPlayerPhoneX other) {
                // Comparison ignores case: "abba" sorts before "Beta" because 'a' precedes 'b'.
                // Collections.sort is stable, so equal names keep their previous relative order.
                return song.getArtistSong().compareToIgnoreCase(other.getArtistSong());
            }
        };
        // songs is sorted in place, then the marker plus the sorted songs are copied back into the
        // adapter list. The shared cache takes the same order, so the screen opened again keeps it.
        Collections.sort(songs, comparator);
        Collections.sort(SongManagerIPlayerPhoneX.listAllSong, comparator);
        arrayList.clear();
        arrayList.add(0, 1);
        arrayList.addAll(songs);
    }

    /**
     * Sắp xếp A-Z theo Song Name
     */
    private void sortAzTitleNameSong() {
        Comparator<SongIPlayerPhoneX> comparator = new Comparator<SongIPlayerPhoneX>() {
            @Override
            public int compare(final SongIPlayerPhoneX song, final SongIPlayerPhoneX other) {
                // Same case-insensitive, stable ordering as the artist sort, applied to song
                // names.
                return song.getNameSong().compareToIgnoreCase(other.getNameSong());
            }
        };
        Collections.sort(songs, comparator);
        Collections.sort(SongManagerIPlayerPhoneX.listAllSong, comparator);
        arrayList.clear();
        arrayList.add(0, 1);
        arrayList.addAll(songs);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The first character of s becomes a one-character string for the adapter's section
        // lookup. s must be non-empty, since charAt(0) throws on an empty string.
        int position = songAllAdapterDemo.getPositionForSection(s.charAt(0) + "");
        // -1 means the adapter found no position for that letter, and the list stays where it is.
        if (position != -1) {
            listSong.smoothScrollToPosition(position);
        }
    }
}
