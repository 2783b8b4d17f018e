/*
 * Lists the user's saved playlists in a swipe-to-dismiss screen, either for plain browsing or, in
 * mode 2, for choosing a playlist for a song. onCreateView reads the mode from the arguments and
 * binds the views. onViewCreated then registers a broadcast receiver, applies theme colors, builds
 * the adapter and loads the playlists from the shared preference store, sorted by the saved
 * name-or-date choice. One arrayList per view is shared by the adapter, each reload and both
 * sorts; all of them change it in place and then notify the adapter. The list refreshes on an
 * UPDATE_RECYCLER_VIEW_PLAYLIST broadcast, on a successful return from the new-playlist screen in
 * browse mode, and on a pick in the sort dialog. Item taps go to the host activity, which must
 * implement the adapter's OnClickPlaylistItem and, for back and result handling, be
 * MainActivityIPlayerPhoneX.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.activity_phonex.NewPlaylistActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.adapter_phonex.PlaylistSongAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogAddedIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogSortPlaylistIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.PlaylistSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.ImageUtilsIPlayerPhoneX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.yokeyword.swipebackfragment.SwipeBackFragment;

public class PlaylistFragmentIPlayerPhoneX extends SwipeBackFragment implements View.OnClickListener{

    @Bind(R.id.recycler_view_play_list)
    RecyclerView recyclerView;

    @Bind(R.id.linear_back_library)
    LinearLayout linearBackLibrary;

    @Bind(R.id.add_play_list)
    RelativeLayout linearAddList;

    @Bind(R.id.txt_sort_playlist)
    TextIOSMediumIPlayerPhoneX txtSortPlaylist;

    @Bind(R.id.relative_background)
    RelativeLayout relativeBackground;

    @Bind(R.id.im_back1)
    ImageView imgBack;

    @Bind(R.id.txt_back_library)
    TextIOSMediumIPlayerPhoneX txtBackLibrary;

    @Bind(R.id.txt_title)
    TextIOSBoldIPlayerPhoneX txtTitle;

    @Bind(R.id.txt_name)
    TextIOSMediumIPlayerPhoneX txtName;

    @Bind(R.id.view1)
    View view1;

    @Bind(R.id.view2)
    View view2;

    // set imageview background
    @Bind(R.id.image_background)
    ImageView imageView;

    /**
     * Static: the song the add-song screen adds, read by the host when a playlist is tapped there.
     * A new instance made by newInstance overwrites it.
     */
    public static SongIPlayerPhoneX song;
    /**
     * Mode flag of this screen, from the arguments newInstance sets. 2 means a song is being added
     * to a playlist, which changes the back target, the extra sent to the new-playlist screen and
     * what happens on its result. Any other value is plain browsing.
     */
    private int type;
    /**
     * initBroadCast registers this action with the service's RECEIVER_PERMISSION, so the list
     * reloads only on broadcasts of this action from senders that hold that permission.
     */
    public  static final String UPDATE_RECYCLER_VIEW_PLAYLIST = "com.fenberen.iplayer.forphonex.update_recycler_view";
    /**
     * Request code for the new-playlist screen; onActivityResult ignores results that carry any
     * other code.
     */
    private final static int REQUEST_FRAGMENT_PLAYLIST = 201;

    // list
    private PlaylistSongAdapterIPlayerPhoneX playlistSongAdapter;
    /**
     * Filled by updateRecyclerView and reordered by both sort methods, always in place, and each
     * change is followed by notifyDataSetChanged on the adapter built with this list.
     */
    private ArrayList<PlaylistSongIPlayerPhoneX> arrayList;

    // listenner
    private PlaylistSongAdapterIPlayerPhoneX.OnClickPlaylistItem onClickPlaylistItem;

    /**
     * Null until the first initBroadCast runs; it is kept so the next initBroadCast and onDestroy
     * can unregister it.
     */
    private BroadCastUpdateRecyclerView broadCast;

    // set up song and type

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SongIPlayerPhoneX getSong() {
        return song;
    }

    public void setSong(SongIPlayerPhoneX song) {
        // song is static, so this assignment is seen by every instance, not only by this one.
        this.song = song;
    }

    /**
     * Sets the static song and puts this screen's type in its arguments, which onCreateView reads.
     */
    public static PlaylistFragmentIPlayerPhoneX newInstance(SongIPlayerPhoneX song, int type) {
        PlaylistFragmentIPlayerPhoneX fragment = new PlaylistFragmentIPlayerPhoneX();
        Bundle bundle = new Bundle();
        // The key must match the one onCreateView reads; if the key is absent it reads back as 0,
        // which is plain browsing.
        bundle.putInt("KEY_TYPE", type);
        fragment.setArguments(bundle);
        fragment.setSong(song);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The host activity must implement the adapter's OnClickPlaylistItem or this cast throws.
        // The listener is taken here and handed to the adapter in initListener.
        onClickPlaylistItem = (PlaylistSongAdapterIPlayerPhoneX.OnClickPlaylistItem) getActivity();
        // This needs the arguments bundle that newInstance sets. type is read here, before
        // onViewCreated builds the adapter with it.
        setType(getArguments().getInt("KEY_TYPE"));

        View view = inflater.inflate(R.layout.fragment_playlist_iplayer_phonex,container,false);

        ButterKnife.bind(this,view);

        // attachToSwipeBack wraps the inflated view so that SwipeBackFragment can handle the
        // swipe-to-dismiss gesture.
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initializeViews must run first because it creates playlistSongAdapter, which
        // initListener then gives the item listener.
        initializeViews();

        initListener();

    }

    private void initializeViews() {
        initBroadCast();

        initThemePlaylist();

        arrayList = new ArrayList<>();
        playlistSongAdapter = new PlaylistSongAdapterIPlayerPhoneX(arrayList, type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(playlistSongAdapter);
        // Fills the list now; later refreshes come from the receiver, from onActivityResult and
        // from the sort dialog.
        updateRecyclerView();

    }

    private void initThemePlaylist() {
        // A stored custom-theme value of 1 draws an asset image into imageView; any other value
        // paints relativeBackground with the theme's background color instead.
        if(SharePreThemeManagerIPlayerPhoneX.getInstance().getValueThemeCustom(getContext()) == 1){
            //use background image
            HelpUtilsIPlayerPhoneX.setImageFromAsset(getContext(), imageView);
        }else{
            // use background color
            relativeBackground.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorBackground());
        }

        // The lines and labels take their colors from the theme singleton each time the view is
        // created, so a theme change shows once this view is built again.
        view1.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        txtSortPlaylist.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtName.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtTitle.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtBackLibrary.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());

        ImageUtilsIPlayerPhoneX.changeColorImageView(imgBack, R.drawable.ic_back_red_iplayer_phonex);

    }

    public void initBroadCast(){
        // A view made again (back from the back stack) registers anew, so the earlier receiver
        // goes.
        if (broadCast != null) {
            getActivity().unregisterReceiver(broadCast);
        }
        // init broad cast
        broadCast = new BroadCastUpdateRecyclerView();
        // init action intentfilter
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UPDATE_RECYCLER_VIEW_PLAYLIST);
        // dang ki su dung broadcast
        getActivity().registerReceiver(broadCast, intentFilter, ServiceMediaIPlayerPhoneX.RECEIVER_PERMISSION, null);
    }

    /**
     * Unregisters in onDestroy, so the last receiver stays live while the view is gone.
     * Exceptions are swallowed, for example when getActivity() is null or the receiver is not
     * registered.
     */
    @Override
    public void onDestroy() {
        // neu activity bi tat thi huy boradcastreceiver
        try {

            if (broadCast != null) {
                getActivity().unregisterReceiver(broadCast);
            }
        }
        catch (Exception e){

        }

        super.onDestroy();
    }

    private void initListener() {
        linearBackLibrary.setOnClickListener(this);
        linearAddList.setOnClickListener(this);
        playlistSongAdapter.setOnClickPlaylistItem(onClickPlaylistItem);
        txtSortPlaylist.setOnClickListener(this);
    }

    public void updateRecyclerView(){
        // Clearing first means a reload replaces the entries instead of appending a second copy of
        // each one.
        arrayList.clear();
        // When the store returns null, the list stays empty, and the adapter is still notified so
        // that any old rows disappear.
        if(SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).getArrayPlaylist() != null) {
            arrayList.addAll(SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).getArrayPlaylist());
            // 0: sap xep theo ten, 1: sap xep theo ngay
            int sort = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).getTitleOrDateOfPlaylist(getContext());
            // A stored value other than 0 or 1 leaves the playlists in the order the store
            // returned them.
            switch (sort){
                case 0:
                    sortTitlePlaylist();
                    break;
                case 1:
                    sortDatePlaylist();
                    break;
            }
        }

        playlistSongAdapter.notifyDataSetChanged();
    }

    public void sortTitlePlaylist(){
        // sap xep list theo alpha
        Comparator<PlaylistSongIPlayerPhoneX> comparator1 = new Comparator<PlaylistSongIPlayerPhoneX>() {
            @Override
            public int compare(PlaylistSongIPlayerPhoneX playlistSong, PlaylistSongIPlayerPhoneX t1) {
                // Case is ignored, so "alpha" sorts before "Beta". Collections.sort is stable, so
                // names that differ only in case keep their stored order.
                return playlistSong.getNamePlaylist().compareToIgnoreCase(t1.getNamePlaylist());

            }
        };

        Collections.sort(arrayList, comparator1);
    }

    public void sortDatePlaylist(){
        // sap xep list theo ngay, moi nhat truoc
        Comparator<PlaylistSongIPlayerPhoneX> comparator = new Comparator<PlaylistSongIPlayerPhoneX>() {
            @Override
            public int compare(PlaylistSongIPlayerPhoneX o1, PlaylistSongIPlayerPhoneX o2) {
                // The arguments are swapped to reverse the natural order of getDateAdded. Equal
                // dates keep their stored order because the sort is stable.
                return o2.getDateAdded().compareTo(o1.getDateAdded());
            }
        };
        Collections.sort(arrayList, comparator);
    }

    public class BroadCastUpdateRecyclerView extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the one registered action reaches this receiver, and it reloads the whole list
            // from the store.
            switch (action){
                case UPDATE_RECYCLER_VIEW_PLAYLIST:
                    updateRecyclerView();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_FRAGMENT_PLAYLIST){
            if(resultCode == Activity.RESULT_OK){
                // In mode 2, the host closes the add-playlist fragment without animation and shows
                // a centered dialog with the name taken from the name_playlist extra.
                if(type == 2){
                    ((MainActivityIPlayerPhoneX)getActivity()).removeFragmentNotAnimationAddPlaylist("TAG_FRAGMENT_ADD_PLAYLIST");
                    String name = data.getStringExtra("name_playlist");
                    final CustomDialogAddedIPlayerPhoneX customDialogAdded = new CustomDialogAddedIPlayerPhoneX(getActivity(), name);
                    customDialogAdded.getWindow().getAttributes().gravity = Gravity.CENTER;
                    customDialogAdded.show();
                    // Handler() binds to the calling thread's looper, here the main thread, and
                    // dismisses the dialog 2000 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            customDialogAdded.dismiss();
                        }
                    },2000);

                }else{
                    // In browse mode the list is reloaded from the store, so a playlist made on
                    // that screen appears.
                    updateRecyclerView();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.linear_back_library:
                // The mode decides which tagged fragment the host removes: the add-playlist one in
                // mode 2, otherwise the plain playlist one.
                if(type == 2){
                    ((MainActivityIPlayerPhoneX)getActivity()).removeFragment("TAG_FRAGMENT_ADD_PLAYLIST");
                }else{
                    ((MainActivityIPlayerPhoneX)getActivity()).removeFragment("TAG_FRAGMENT_PLAYLIST");
                }
                break;

            case R.id.add_play_list:
                Intent intent = new Intent();
                intent.setClass(getContext(), NewPlaylistActivityIPlayerPhoneX.class);
                // The song goes to the new-playlist screen only in mode 2.
                if(type == 2) {
                    intent.putExtra("song", song);
                }
                startActivityForResult(intent, REQUEST_FRAGMENT_PLAYLIST);
                break;
            case R.id.txt_sort_playlist:
                final CustomDialogSortPlaylistIPlayerPhoneX customDialogSortPlaylist = new CustomDialogSortPlaylistIPlayerPhoneX(getContext());
                // Gravity and animation are set on the window attributes before show, so the
                // dialog opens at the bottom with the up animation.
                customDialogSortPlaylist.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogSortPlaylist.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogSortPlaylist.show();
                // Either choice saves the order key that updateRecyclerView reads (0 for name, 1
                // for date), re-sorts the current list in place without reloading it, and closes
                // the dialog.
                customDialogSortPlaylist.setOnClickSort(new CustomDialogSortPlaylistIPlayerPhoneX.OnClickSort() {
                    @Override
                    public void onTitle() {
                        SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putTitleOrDateOfPlaylist(getContext(), 0);
                        sortTitlePlaylist();
                        playlistSongAdapter.notifyDataSetChanged();
                        customDialogSortPlaylist.dismiss();
                    }

                    @Override
                    public void onArtist() {
                        // This callback stores 1 and sorts by date added, even though it is named
                        // onArtist.
                        SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putTitleOrDateOfPlaylist(getContext(), 1);
                        sortDatePlaylist();
                        playlistSongAdapter.notifyDataSetChanged();
                        customDialogSortPlaylist.dismiss();
                    }
                });
                break;
        }
    }

}
