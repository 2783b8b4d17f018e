/*
 * Shows either the device's artists as a vertical list or its albums as a two-column grid, chosen
 * by the POSITION argument given to newInstance. onCreateView casts the host activity to three
 * callback interfaces and binds the views. onViewCreated then applies theme colors, builds the
 * adapter for the chosen mode and starts a delayed load whose onComplete fills the adapter. Play
 * and Shuffle load songs of the first or a random entry into the shared arrayList and pass them to
 * the activity, while the sort dialog reorders albums and stores the choice.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.adapter_phonex.AlbumAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.adapter_phonex.ArtistAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSSemiBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogSortAlbumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.AlbumManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.ArtistManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.AlbumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.ArtistIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.ImageUtilsIPlayerPhoneX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import me.yokeyword.swipebackfragment.SwipeBackFragment;

/**
 * Fragment listing albums or artists
 * Inflate layout AlbumArtistFragment
 * handing click item
 */
public class AlbumArtistsFragmentIPlayerPhoneX extends SwipeBackFragment implements View.OnClickListener {
    @Bind(R.id.recycler_album_artist)
    RecyclerView recyclerView;
    @Bind(R.id.linear_back_library)
    LinearLayout linearBackLibrary;
    @Bind(R.id.txt_title)
    TextIOSBoldIPlayerPhoneX txtTitle;
    @Bind(R.id.title)
    LinearLayout linearBackGroundAppbar;
    @Bind(R.id.txt_title_1)
    TextIOSBoldIPlayerPhoneX txtTitle1;
    @Bind(R.id.txt_sort)
    TextIOSLightIPlayerPhoneX txtSort;
    @Bind(R.id.linear_play)
    LinearLayout linearPlay;
    @Bind(R.id.linear_shuffle)
    LinearLayout linearShuffle;
    @Bind(R.id.img_progress)
    ImageView imgProgress;
    @Bind(R.id.relative_2)
    LinearLayout relativeLayout;
    @Bind(R.id.relative_background_album_artist)
    RelativeLayout relativeBackground;
    @Bind(R.id.linear_shuffle_background)
    LinearLayout linearShuffleBackground;
    @Bind(R.id.linear_play_background)
    LinearLayout linearPlayBackground;
    @Bind(R.id.view)
    View viewLine;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.img_play)
    ImageView imgPlay;
    @Bind(R.id.img_shuffle)
    ImageView imgShuffle;
    @Bind(R.id.txt_play)
    TextIOSSemiBoldIPlayerPhoneX txtPlay;
    @Bind(R.id.txt_shuffle)
    TextIOSSemiBoldIPlayerPhoneX txtShuffle;
    @Bind(R.id.txt_back_library)
    TextIOSLightIPlayerPhoneX txtBackLibrary;
    @Bind(R.id.im_back1)
    ImageView imgBack;
    @Bind(R.id.img_no_album_artist)
    ImageView imgNoAlbumArtist;
    @Bind(R.id.image_background)
    ImageView imageView;
    @Bind(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    /**
     * Scratch list of songs reused by every Play and Shuffle handler: each click clears it,
     * refills it for one artist or album, and passes this same list object to the activity
     * callback.
     */
    public ArrayList<SongIPlayerPhoneX> arrayList;
    private ArrayList<AlbumIPlayerPhoneX> arrayAlbums;
    private AlbumAdapterIPlayerPhoneX albumAdapter;
    private OnClickItemSongRecyclerViewIPlayerPhoneX onClickItemSongRecyclerView;
    private ArrayList<ArtistIPlayerPhoneX> arrayArtists;
    private ArtistAdapterIPlayerPhoneX artistAdapter;
    private ArtistAdapterIPlayerPhoneX.OnClickItemArtists onClickItemArtists;
    private AlbumAdapterIPlayerPhoneX.OnListenerItemAlbum onListenerItemAlbum;
    /**
     * Mode read from the POSITION argument; it picks the layout and adapter in initRecyclerView
     * and the sort branch in onClick.
     */
    private int position;
    /**
     * Generator used to pick which artist or album Shuffle plays; it is created in initializeViews
     * before initRecyclerView registers the click handlers that use it.
     */
    private Random random;
    private ArtistManagerIPlayerPhoneX artistManager;
    private AlbumManagerIPlayerPhoneX albumManager;

    public AlbumArtistsFragmentIPlayerPhoneX() {
        //constructor Default
    }

    /**
     * function set bundle fragment
     */
    public static AlbumArtistsFragmentIPlayerPhoneX newInstance(Bundle args) {
        // Arguments are stored via setArguments so initRecyclerView can later read POSITION from
        // getArguments; a bundle without that key leaves position at -1.
        AlbumArtistsFragmentIPlayerPhoneX fragment = new AlbumArtistsFragmentIPlayerPhoneX();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must implement all three callback interfaces, otherwise these casts
        // throw ClassCastException as soon as the view is created.
        onListenerItemAlbum = (AlbumAdapterIPlayerPhoneX.OnListenerItemAlbum) getActivity();
        onClickItemArtists = (ArtistAdapterIPlayerPhoneX.OnClickItemArtists) getActivity();
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewIPlayerPhoneX) getActivity();
        View view = inflater.inflate(R.layout.fragment_album_artist_iplayer_phonex, container, false);
        ButterKnife.bind(this, view);
        // The inflated view is wrapped by attachToSwipeBack from SwipeBackFragment, and that
        // wrapper, not the raw layout, is returned as the fragment's view.
        return attachToSwipeBack(view);

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initializeViews creates arrayList and random and registers the Play and
        // Shuffle handlers, then initListener adds the back, sort and app bar listeners.
        getData();
        initializeViews();
        initListener();
    }

    private void getData() {
    }

    /**
     * function init value, view, view theme,
     */
    private void initializeViews() {
        initThemeAlbumArtist();
        // The empty-state image starts hidden and only appears when a finished load returns zero
        // items; the small title stays invisible until the app bar collapses.
        imgNoAlbumArtist.setVisibility(View.GONE);
        txtTitle.setVisibility(View.INVISIBLE);
        arrayList = new ArrayList<>();
        random = new Random();
        initRecyclerView();
    }

    /**
     * function handing theme album
     */
    private void initThemeAlbumArtist() {
        // A custom theme value of 1 puts an asset image into imageView instead of painting the two
        // backgrounds with the theme color; the text, line and button colors below apply in both
        // cases.
        if (SharePreThemeManagerIPlayerPhoneX.getInstance().getValueThemeCustom(getContext()) == 1)
            HelpUtilsIPlayerPhoneX.setImageFromAsset(getContext(), imageView);
        else {
            relativeBackground.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorBackground());
            linearBackGroundAppbar.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorBackground());
        }
        txtTitle.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtTitle1.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        viewLine.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        // Both button backgrounds use a drawable resource id looked up from the theme's button
        // color rather than a plain color value.
        linearPlayBackground.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getColorButton(), getContext()));
        linearShuffleBackground.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getColorButton(), getContext()));
        txtPlay.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtShuffle.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgPlay, R.drawable.ic_play_iplayer_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_iplayer_phonex);
        txtSort.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtBackLibrary.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgBack, R.drawable.ic_back_red_iplayer_phonex);
    }

    /**
     * function init RecyclerView
     */
    private void initRecyclerView() {
        imgProgress.setBackgroundResource(R.drawable.progress_circle_iplayer_phonex);
        // The cast relies on progress_circle_iplayer_phonex being an animation drawable; this one
        // AnimationDrawable is captured by both load callbacks so they can stop it.
        final AnimationDrawable animationDrawable = (AnimationDrawable) imgProgress.getBackground();
        animationDrawable.start();
        // Any value other than ARTISTS or ALBUMS, including the -1 default, matches no case: no
        // layout manager or adapter is set, no load starts and the spinner keeps animating.
        position = getArguments().getInt("POSITION", -1);
        switch (position) {
            case MainActivityIPlayerPhoneX.ARTISTS:
                txtSort.setVisibility(View.GONE);
                // Sort is hidden for artists, so the sort dialog and its album sorting can only be
                // reached in album mode.
                txtTitle.setText("Artists");
                txtTitle1.setText("Artists");
                LinearLayoutManager linear = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linear);
                arrayArtists = new ArrayList<>();
                artistAdapter = new ArtistAdapterIPlayerPhoneX(arrayArtists, -1);
                recyclerView.setAdapter(artistAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new SlideInLeftAnimator());
                artistAdapter.setOnClickItemArtists(onClickItemArtists);
                // onComplete replaces the artist list through updateAdapterArtist, then stops and
                // hides the spinner; this callback is the only place the spinner is hidden in
                // artist mode.
                artistManager = new ArtistManagerIPlayerPhoneX(getContext(), new ArtistManagerIPlayerPhoneX.OnListenerLoadArtist() {
                    @Override
                    public void onComplete(ArrayList<ArtistIPlayerPhoneX> arrayArtist) {
                        updateAdapterArtist(arrayArtist);
                        animationDrawable.stop();
                        imgProgress.setVisibility(View.GONE);
                    }
                });
                Handler handler = new Handler();
                // execute runs 300 ms after setup rather than immediately, posted through a
                // Handler created here.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        artistManager.execute();
                    }
                }, 300);


                // Registers this mode's Play and Shuffle handlers, which read arrayArtists only
                // when clicked, so they see whatever the load has put there by then, or an empty
                // list before it completes.
                handlingShuffleArtist();
                break;
            case MainActivityIPlayerPhoneX.ALBUMS:
                // Albums get a grid of 2 spans, unlike the single-column list used for artists,
                // and the sort text stays visible in this mode.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                txtTitle.setText("Albums");
                txtTitle1.setText("Albums");
                arrayAlbums = new ArrayList<>();
                albumAdapter = new AlbumAdapterIPlayerPhoneX(arrayAlbums, -1);
                recyclerView.setAdapter(albumAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new SlideInLeftAnimator());
                albumAdapter.setOnListenerItemAlbum(onListenerItemAlbum);
                albumManager = new AlbumManagerIPlayerPhoneX(getContext(), new AlbumManagerIPlayerPhoneX.OnListenerLoadAlbum() {
                    @Override
                    public void onComplete(ArrayList<AlbumIPlayerPhoneX> arrayAlbum) {
                        updateAdapterAlbum(arrayAlbum);
                        animationDrawable.stop();
                        imgProgress.setVisibility(View.GONE);

                    }
                });
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        albumManager.execute();
                    }
                }, 300);
                handlingShuffleAlbum();
                break;
        }

    }

    /**
     * function update adapter Album
     */
    public void updateAdapterAlbum(ArrayList<AlbumIPlayerPhoneX> arrayAlb) {
        // The list given to the adapter's constructor is cleared and refilled in place rather than
        // reassigned, then notifyDataSetChanged redraws everything; an empty result shows the
        // fail_albums image instead of a blank screen.
        arrayAlbums.clear();
        arrayAlbums.addAll(arrayAlb);
        if (arrayAlb.size() == 0) {
            imgNoAlbumArtist.setVisibility(View.VISIBLE);
            imgNoAlbumArtist.setImageResource(R.drawable.fail_albums_iplayer_phonex);
        } else
            imgNoAlbumArtist.setVisibility(View.GONE);
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * function update adapter Artist
     */
    public void updateAdapterArtist(ArrayList<ArtistIPlayerPhoneX> arrArtists) {
        // Same in-place refill as for albums; an empty result shows the fail_artists image and any
        // non-empty result hides it again.
        arrayArtists.clear();
        arrayArtists.addAll(arrArtists);
        if (arrArtists.size() == 0) {
            imgNoAlbumArtist.setImageResource(R.drawable.fail_artists_iplayer_phonex);
            imgNoAlbumArtist.setVisibility(View.VISIBLE);
        } else
            imgNoAlbumArtist.setVisibility(View.GONE);
        artistAdapter.notifyDataSetChanged();
    }

    /**
     * function handling shuffle for Artist
     */
    private void handlingShuffleArtist() {
        // Only artist mode hides relativeLayout; album mode leaves it as laid out.
        relativeLayout.setVisibility(View.GONE);
        linearPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList.clear();
                if (arrayArtists == null || arrayArtists.size() == 0)
                    return;
                // Play takes the first artist in current list order and starts at its first song,
                // index 0, passing TYPE_SHUFFLE and -1 to the callback; if that artist has no
                // songs, nothing happens.
                arrayList.addAll(SongManagerIPlayerPhoneX.getSongsForArtist(getContext(), arrayArtists.get(0).getIdArtist()));
                if (arrayList.size() != 0)
                    onClickItemSongRecyclerView.onClickItemSong(arrayList.get(0), 0, MainActivityIPlayerPhoneX.TYPE_SHUFFLE, -1, arrayList);
            }
        });
        linearShuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList.clear();
                if (arrayArtists == null || arrayArtists.size() == 0)
                    return;
                // nextInt(size) returns 0 to size-1, so with 5 artists an index from 0 to 4 is
                // drawn; the song index below is drawn the same way from that artist's songs.
                int positionArtist = random.nextInt(arrayArtists.size());
                arrayList.addAll(SongManagerIPlayerPhoneX.getSongsForArtist(getContext(), arrayArtists.get(positionArtist).getIdArtist()));
                Random random = new Random();
                if (arrayList.size() != 0) {
                    // Before playback the static shuffle state is set to SHUFFLE and written to
                    // preferences, so it persists beyond this one start.
                    ServiceMediaIPlayerPhoneX.stateShuffle = ServiceMediaIPlayerPhoneX.SHUFFLE;
                    SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putShuffle(getContext(), ServiceMediaIPlayerPhoneX.stateShuffle);
                    int song = random.nextInt(arrayList.size());
                    onClickItemSongRecyclerView.onClickItemSong(arrayList.get(song), song, MainActivityIPlayerPhoneX.TYPE_SHUFFLE, -1, arrayList);
                }
            }
        });
    }

    /**
     * function handling shuffle for album
     */
    private void handlingShuffleAlbum() {
        linearPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList.clear();
                if (arrayAlbums == null || arrayAlbums.size() == 0)
                    return;
                // Mirrors the artist Play handler, using the first album's songs instead.
                arrayList.addAll(SongManagerIPlayerPhoneX.getSongsForAlbum(getContext(), arrayAlbums.get(0).getIdAlbum()));
                if (arrayList.size() != 0)
                    onClickItemSongRecyclerView.onClickItemSong(arrayList.get(0), 0, MainActivityIPlayerPhoneX.TYPE_SHUFFLE, -1, arrayList);
            }
        });
        linearShuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while picking the album, loading its songs or starting playback is
                // caught and logged, so the tap ends there instead of crashing the fragment.
                try {
                    arrayList.clear();
                    if (arrayAlbums == null || arrayAlbums.size() == 0)
                        return;
                    int positionAlbum = random.nextInt(arrayAlbums.size());
                    ArrayList<SongIPlayerPhoneX> arrSongAlbums = SongManagerIPlayerPhoneX.getSongsForAlbum(getContext(), arrayAlbums.get(positionAlbum).getIdAlbum());
                    // A null or empty song list for the chosen album ends the tap before the
                    // shuffle state is changed.
                    if (arrSongAlbums == null || arrSongAlbums.size() == 0)
                        return;
                    arrayList.addAll(arrSongAlbums);
                    Random randomAlbum = new Random();
                    if (arrayList.size() != 0) {
                        ServiceMediaIPlayerPhoneX.stateShuffle = ServiceMediaIPlayerPhoneX.SHUFFLE;
                        SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putShuffle(getContext(), ServiceMediaIPlayerPhoneX.stateShuffle);
                        int song = randomAlbum.nextInt(arrayList.size());
                        onClickItemSongRecyclerView.onClickItemSong(arrayList.get(song), song, MainActivityIPlayerPhoneX.TYPE_SHUFFLE, -1, arrayList);
                    }
                } catch (Exception e) {
                    Log.e("hai", e.toString());
                }
            }
        });
    }

    /**
     * function init listener
     */
    private void initListener() {
        linearBackLibrary.setOnClickListener(this);
        txtSort.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout1, int verticalOffset) {
                // show the small title only when the app bar is fully collapsed
                if (verticalOffset == -appBarLayout1.getTotalScrollRange()) {
                    // With a total scroll range of 300 px, the offset reaches -300 only at full
                    // collapse and shows txtTitle; any offset from 0 to -299 keeps it invisible.
                    txtTitle.setVisibility(View.VISIBLE);
                } else {
                    txtTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * function sort By Name Album
     */
    public void sortAzTitleNameAlbum() {
        // compareToIgnoreCase orders "abba" before "Beatles" whatever their case; Collections.sort
        // is stable, so albums whose names differ only in case keep their current relative order.
        Comparator<AlbumIPlayerPhoneX> albumComparator = new Comparator<AlbumIPlayerPhoneX>() {
            @Override
            public int compare(AlbumIPlayerPhoneX o1, AlbumIPlayerPhoneX o2) {
                return o1.getNameAlbum().compareToIgnoreCase(o2.getNameAlbum());
            }
        };
        // Sorting happens in place on arrayAlbums, so the caller must call notifyDataSetChanged
        // afterwards, as the sort dialog does.
        Collections.sort(arrayAlbums, albumComparator);

    }

    /**
     * function sort By Name Artist
     */
    public void sortAzTitleNameArtist() {
        // Orders arrayAlbums, not the artist list, by each album's artist name, ignoring case;
        // arrayAlbums is only created in album mode.
        Comparator<AlbumIPlayerPhoneX> albumComparator = new Comparator<AlbumIPlayerPhoneX>() {
            @Override
            public int compare(AlbumIPlayerPhoneX o1, AlbumIPlayerPhoneX o2) {
                return o1.getNameArtistAlbum().compareToIgnoreCase(o2.getNameArtistAlbum());
            }
        };
        Collections.sort(arrayAlbums, albumComparator);

    }

    /**
     * handling Click View in Fragment Album Or Artist Choose Sort
     * handling Click Action Back
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back_library:
                // Back is delegated to the host activity's back handling.
                getActivity().onBackPressed();
                break;
            case R.id.txt_sort:
                final CustomDialogSortAlbumIPlayerPhoneX customDialogSortAlbum = new CustomDialogSortAlbumIPlayerPhoneX(getContext());
                // Gravity and the slide-up animation style are set on the window attributes before
                // show, so the dialog appears at the bottom with that animation.
                customDialogSortAlbum.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogSortAlbum.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogSortAlbum.show();
                customDialogSortAlbum.setOnClickSort(new CustomDialogSortAlbumIPlayerPhoneX.OnClickSort() {
                    @Override
                    public void onTitle() {
                        // In album mode, the title choice stores 0 as the album sort preference,
                        // sorts by album name and refreshes the adapter; in artist mode it only
                        // closes the dialog.
                        switch (position) {
                        case MainActivityIPlayerPhoneX.ARTISTS:
                            customDialogSortAlbum.dismiss();
                            break;
                        case MainActivityIPlayerPhoneX.ALBUMS:
                            SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putTitleOrArtistOfAlbum(getContext(), 0);
                            sortAzTitleNameAlbum();
                            albumAdapter.notifyDataSetChanged();
                            customDialogSortAlbum.dismiss();
                            break;
                    }
                }

                    @Override
                    public void onArtist() {
                        // The artist choice stores 1 and sorts without checking position, relying
                        // on the sort text being hidden in artist mode so that this runs only when
                        // albums are loaded.
                        SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putTitleOrArtistOfAlbum(getContext(), 1);
                        sortAzTitleNameArtist();
                        albumAdapter.notifyDataSetChanged();
                        customDialogSortAlbum.dismiss();
                    }
                });
                break;
        }
    }
}
