/*
 * Shows the songs of one album, artist or playlist, chosen by an integer in the fragment
 * arguments, and lets the user play them in order, shuffle them, go back or edit the playlist.
 * onCreateView takes the host activity as the song-click callback and binds the views.
 * onViewCreated then reads the arguments, fills the header, builds the list adapter, loads the
 * songs, themes the views and registers click handlers. The song list is created once and refilled
 * in place by the three update methods, which then notify the adapter. Editing a playlist goes
 * through another activity, and the playlist is reloaded from shared storage when that activity
 * returns OK.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenberen.iplayer.forphonex.AppControllerPhoneX;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.activity_phonex.NewPlaylistActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.adapter_phonex.DetailAlbumArtistAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSSemiBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.AlbumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.ArtistIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.PlaylistSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.ImageUtilsIPlayerPhoneX;

import java.util.ArrayList;
import java.util.Random;

import me.yokeyword.swipebackfragment.SwipeBackFragment;

/**
 * Extends a swipe-back fragment, so the root view is wrapped for swipe-to-dismiss; it is also the
 * single click listener for its four header controls.
 */
public class DetailAlbumArtistsFragmentIPlayerPhoneX extends SwipeBackFragment implements View.OnClickListener {

    /**
     * Extra key under which the current playlist is sent to the edit activity.
     */
    public static final String KEY_ITEM_PLAYLIST = "KEY_ITEM_PLAYLIST";
    /**
     * Request code that onActivityResult checks to recognize the return from playlist editing.
     */
    private static final int REQUEST_EDIT_PLAYLIST = 300;
    private DetailAlbumArtistAdapterIPlayerPhoneX detailAlbumArtistAdapter;
    private AlbumIPlayerPhoneX album;
    private ArtistIPlayerPhoneX artist;
    private PlaylistSongIPlayerPhoneX playlistSong;
    /**
     * Created once per onViewCreated. The update methods clear and refill this instance instead of
     * replacing it, and the same list object is given to the adapter and to the click callback.
     */
    public ArrayList<SongIPlayerPhoneX> arrayList;
    @Bind(R.id.recycler_detail_album_artist) RecyclerView recyclerView;
    @Bind(R.id.linear_back_library) RelativeLayout linearBackLibrary;
    @Bind(R.id.img_song_play) ImageView imgAlbum;
    @Bind(R.id.txt_name_play) TextIOSMediumIPlayerPhoneX txtName;
    @Bind(R.id.txt_artist_play) TextIOSLightIPlayerPhoneX txtArtists;
    @Bind(R.id.txt_album_play) TextIOSLightIPlayerPhoneX txtAlbum;
    @Bind(R.id.linear_play) LinearLayout linearPlay;
    @Bind(R.id.linear_shuffle) LinearLayout linearShuffle;
    @Bind(R.id.txt_edit) TextIOSLightIPlayerPhoneX txtEdit;
    @Bind(R.id.txt_back_library) TextIOSLightIPlayerPhoneX txtBackName;
    @Bind(R.id.linear_shuffle_background) LinearLayout linearShuffleBackground;
    @Bind(R.id.linear_play_background) LinearLayout linearPlayBackground;
    @Bind(R.id.relative_background_detail) RelativeLayout relativeBackground;
    @Bind(R.id.im_back1) ImageView imgBack;
    @Bind(R.id.txt_play) TextIOSSemiBoldIPlayerPhoneX txtPlay;
    @Bind(R.id.txt_shuffle) TextIOSSemiBoldIPlayerPhoneX txtShuffle;
    @Bind(R.id.img_play) ImageView imgPlay;
    @Bind(R.id.img_shuffle) ImageView imgShuffle;
    @Bind(R.id.view) View view1;
    @Bind(R.id.view2) View view2;
    @Bind(R.id.image_background) ImageView imageView;
    /**
     * Detail type read from the arguments; it is also forwarded to the song-click callback, so the
     * activity knows which kind of list the song came from.
     */
    private int positionDetail;
    /**
     * The host activity itself, cast in onCreateView; it receives list-item clicks through the
     * adapter as well as play and shuffle clicks.
     */
    private OnClickItemSongRecyclerViewIPlayerPhoneX onClickItemSongRecyclerView;

    /**
     * Callers must put the detail type and the matching album, artist or playlist in the bundle,
     * because initRecyclerView reads them without null checks.
     */
    public static DetailAlbumArtistsFragmentIPlayerPhoneX newInstance(Bundle bundle) {
        DetailAlbumArtistsFragmentIPlayerPhoneX fragment = new DetailAlbumArtistsFragmentIPlayerPhoneX();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because of this cast, a host activity that does not implement the callback fails with
        // ClassCastException when the view is created.
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewIPlayerPhoneX) getActivity();
        View view = inflater.inflate(R.layout.fragment_detail_album_iplayer_phonex, container, false);
        // Binding must happen here, before onViewCreated, because initializeViews and initListener
        // use the bound fields straight away.
        ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are filled before listeners are attached, so no click can reach onClick before the
        // list and the header exist.
        initializeViews();
        initListener();
    }

    private void initializeViews() {
        initRecyclerView();
        initThemeDetail();
    }

    private void initThemeDetail() {
        // A custom-theme value of 1 draws the background image into imageView; any other value
        // paints relativeBackground with the theme's solid color instead.
        if (SharePreThemeManagerIPlayerPhoneX.getInstance().getValueThemeCustom(getContext())==1){
            HelpUtilsIPlayerPhoneX.setImageFromAsset(getContext(),imageView);

        }else {
            relativeBackground.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorBackground());
        }
        // The play and shuffle buttons get the same background drawable, resolved from the theme's
        // button color.
        linearPlayBackground.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getColorButton(), getContext()));
        linearShuffleBackground.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getColorButton(), getContext()));
        txtPlay.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic()); txtShuffle.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtName.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle()); txtArtists.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtBackName.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        view1.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        txtEdit.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgBack, R.drawable.ic_back_red_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgPlay, R.drawable.ic_play_iplayer_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_iplayer_phonex);
    }

    private void setUpViewAlbumDetail(AlbumIPlayerPhoneX albumIPlayerPhoneX) {
        Glide.with(getContext()).load(albumIPlayerPhoneX.getImageAlbum())
                .error(R.drawable.ic_error_song_iplayer_phonex)
                .into(imgAlbum);
        // Edit applies only to playlists, so album and artist modes hide it.
        txtEdit.setVisibility(View.GONE);
        txtBackName.setText("Albums");
        txtName.setText(albumIPlayerPhoneX.getNameAlbum());
        txtArtists.setText(albumIPlayerPhoneX.getNameArtistAlbum());
        txtAlbum.setText(albumIPlayerPhoneX.getNumberSong() + " songs");
    }

    private void setUpViewArtistsDetail(ArtistIPlayerPhoneX artistIPlayerPhoneX) {
        Glide.with(getContext()).load(artistIPlayerPhoneX.getLinkImage())
                .error(R.drawable.bg_artist_error_iplayer_phonex).override(200,200)
                .into(imgAlbum);
        txtEdit.setVisibility(View.GONE);
        txtBackName.setText("Artists");
        txtName.setText(artistIPlayerPhoneX.getNameArtist());
        txtArtists.setText(artistIPlayerPhoneX.getNumberAlbum() + " albums");
        txtAlbum.setText(artistIPlayerPhoneX.getNumberSong() + " songs");
    }

    @SuppressWarnings("ConstantConditions")
    private void setUpViewPlaylistDetail(PlaylistSongIPlayerPhoneX playlistSongIPlayerPhoneX) {
        txtEdit.setVisibility(View.VISIBLE);
        txtBackName.setText("Playlist");
        txtName.setText(playlistSongIPlayerPhoneX.getNamePlaylist());
        // Playlists have no artist line, so that text view is hidden rather than filled.
        txtArtists.setVisibility(View.GONE);
        Glide.with(getContext()).load(playlistSongIPlayerPhoneX.getPathImage()).error(R.drawable.ic_error_song_iplayer_phonex)
        .override(200,200).into(imgAlbum);
        // Sets the initial count from the bundled playlist; updatePlayList overwrites it straight
        // away with the count of the reloaded copy.
        txtAlbum.setText(playlistSongIPlayerPhoneX.getArrayList().size() +" songs");
    }

    /**
     * Replaces the list contents with the songs queried by album id. It requires album and the
     * adapter to be set, as initRecyclerView does first.
     */
    public void updateAlbumList(){
        arrayList.clear();
        arrayList.addAll(SongManagerIPlayerPhoneX.getSongsForAlbum(getContext(), album.getIdAlbum()));
        detailAlbumArtistAdapter.notifyDataSetChanged();
    }

    public void updateArtistList(){
        arrayList.clear();
        arrayList.addAll(SongManagerIPlayerPhoneX.getSongsForArtist(getContext(), artist.getIdArtist()));
        detailAlbumArtistAdapter.notifyDataSetChanged();
    }

    /**
     * Re-reads the playlist from storage, using its date added as the lookup key, and replaces
     * playlistSong so that edits saved elsewhere show up. The header count is refreshed together
     * with the list.
     */
    public void updatePlayList(){
        arrayList.clear();
        playlistSong = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(AppControllerPhoneX.getContext()).getPlaylistSong(playlistSong.getDateAdded());
        arrayList.addAll(playlistSong.getArrayList());
        txtAlbum.setText(arrayList.size() +" songs");
        detailAlbumArtistAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView(){
        Bundle bundle = getArguments();
        arrayList = new ArrayList<>();
        // Throws if the fragment was created without arguments. A type that matches no case leaves
        // the adapter null and the list empty.
        positionDetail = bundle.getInt("KEY_POSITION_DETAIL");
        // 2 = album, 3 = artist, 4 = playlist
        switch (positionDetail){
            case MainActivityIPlayerPhoneX.TYPE_ALBUM:
                album = bundle.getParcelable("KEY_DETAIL_ALBUM");
                setUpViewAlbumDetail(album);
                detailAlbumArtistAdapter = new DetailAlbumArtistAdapterIPlayerPhoneX(arrayList, MainActivityIPlayerPhoneX.TYPE_ALBUM);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(detailAlbumArtistAdapter);
                // The adapter is attached before loading because the update method notifies it;
                // calling the update first would dereference a null adapter.
                updateAlbumList();
                detailAlbumArtistAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
                break;
            case MainActivityIPlayerPhoneX.TYPE_ARTISTS:
                artist = bundle.getParcelable("KEY_DETAIL_ARTIST");
                setUpViewArtistsDetail(artist);
                detailAlbumArtistAdapter = new DetailAlbumArtistAdapterIPlayerPhoneX(arrayList, MainActivityIPlayerPhoneX.TYPE_ARTISTS);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager1);
                recyclerView.setAdapter(detailAlbumArtistAdapter);
                updateArtistList();
                detailAlbumArtistAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
                break;
            case MainActivityIPlayerPhoneX.TYPE_PLAY_LIST:
                // Playlists arrive as Serializable, while albums and artists are read as
                // Parcelable.
                playlistSong = (PlaylistSongIPlayerPhoneX) bundle.getSerializable("KEY_DETAIL_PLAYLIST");
                setUpViewPlaylistDetail(playlistSong);
                detailAlbumArtistAdapter = new DetailAlbumArtistAdapterIPlayerPhoneX(arrayList, MainActivityIPlayerPhoneX.TYPE_PLAY_LIST);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager2);
                recyclerView.setAdapter(detailAlbumArtistAdapter);
                updatePlayList();
                detailAlbumArtistAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
                break;
        }
    }

    private void initListener(){
        linearBackLibrary.setOnClickListener(this);
        linearPlay.setOnClickListener(this);
        linearShuffle.setOnClickListener(this);
        txtEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.linear_play:{
                // Starts playback at index 0 of the current list; an empty list does nothing.
                if (arrayList!=null&&arrayList.size()!=0){
                    onClickItemSongRecyclerView.onClickItemSong(arrayList.get(0),0,positionDetail,-1,arrayList);
                }
                break;
            }
            case R.id.linear_shuffle: {
                Random random = new Random();
                if (arrayList!=null&&arrayList.size()!=0){
                    // Picks a starting index from 0 to size-1, for example 0 to 4 for five songs.
                    int num = random.nextInt(arrayList.size());
                    // Switches the service's shared shuffle state on and saves it before playback
                    // starts from the random song.
                    ServiceMediaIPlayerPhoneX.stateShuffle = ServiceMediaIPlayerPhoneX.SHUFFLE;
                    SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putShuffle(getContext(),ServiceMediaIPlayerPhoneX.stateShuffle);
                    onClickItemSongRecyclerView.onClickItemSong(arrayList.get(num),num,positionDetail,-1,arrayList);
                }
                break;
            }
            case R.id.linear_back_library: {
                // Hands back navigation to the activity, the same as the system back key.
                getActivity().onBackPressed();
                break;
            }
            case R.id.txt_edit : {
                Intent intent = new Intent();
                intent.setClass(getContext(), NewPlaylistActivityIPlayerPhoneX.class);
                Bundle bundle = new Bundle();
                // Sends the playlist as currently loaded. Edit is visible only in playlist mode,
                // so playlistSong is set whenever this runs.
                bundle.putSerializable(KEY_ITEM_PLAYLIST, playlistSong);
                intent.putExtras(bundle);
                // Started from the fragment so the result comes back to this fragment's
                // onActivityResult with the same request code.
                startActivityForResult(intent, REQUEST_EDIT_PLAYLIST);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results leave the screen unchanged.
        if (requestCode == REQUEST_EDIT_PLAYLIST && resultCode == Activity.RESULT_OK) {
            // The reload must come first, because the name and image below read from the freshly
            // loaded playlistSong rather than the copy sent to the editor.
            updatePlayList();
            txtName.setText(playlistSong.getNamePlaylist());
            Glide.with(getContext()).load(playlistSong.getPathImage()).error(R.drawable.ic_error_song_iplayer_phonex)
                    .override(200,200)
                    .into(imgAlbum);
        }
    }
}
