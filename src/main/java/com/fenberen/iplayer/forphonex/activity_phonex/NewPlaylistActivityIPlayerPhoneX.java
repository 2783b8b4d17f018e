/*
 * Holds a playlist name and an ordered song list in arrayList while the user edits them. The list
 * is filled first from an edited playlist or from a single passed song. It is then shared by three
 * parts: the inner adapter, which draws the rows and changes the list on remove or drag;
 * onSuccessList, which appends songs picked in the add-songs dialog; and savePlaylist, which
 * writes the list with the name. Done is usable only while the name field has text. On save the
 * stored playlists are reloaded first, then the new or edited playlist is added, written and
 * announced by broadcast, and the name is returned to the caller.
 */
package com.fenberen.iplayer.forphonex.activity_phonex;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.iplayer.forphonex.AppControllerPhoneX;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogAddPlayListPlayerPhoneX;
import com.fenberen.iplayer.forphonex.fragment_phonex.DetailAlbumArtistsFragmentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.fragment_phonex.PlaylistFragmentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.helper_phonex.ItemTouchHelperAdapterIPlayer;
import com.fenberen.iplayer.forphonex.helper_phonex.SimpleItemTouchHelperCallbackIPlayer;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.PlaylistSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.FontUntilIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.ImageUtilsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.SongAddPlaylistViewHolderIPlayerPhoneX;

import java.util.ArrayList;

/**
 * Creates a playlist, or edits the one passed under KEY_ITEM_PLAYLIST (name and songs, same
 * dateAdded key). Started with the extra "song", the new playlist starts with that song. Done saves
 * through SharePreSongManagerIPlayerPhoneX and finishes with RESULT_OK and "name_playlist".
 */
public class NewPlaylistActivityIPlayerPhoneX extends AppCompatActivity implements View.OnClickListener,
        CustomDialogAddPlayListPlayerPhoneX.OnClickDoneDialogListener {

    private EditText edtName;
    private TextView txtDone;
    private TextView txtCancel;
    private TextView txtAdd;
    private ImageView imgAdd;
    private View linearAddSong;
    private RecyclerView recyclerView;

    /**
     * The songs being edited; the cover of the saved playlist is the first one's image.
     */
    private ArrayList<SongIPlayerPhoneX> arrayList;
    /**
     * Created in initRecyclerView during onCreate; onSuccessList calls notifyDataSetChanged on it,
     * so the dialog can only be opened after the adapter exists.
     */
    private SongAdapter songAdapter;
    /**
     * Kept as a field so the drag handle's touch listener can call startDrag directly, instead of
     * waiting for the helper's own long-press detection.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * The playlist being edited, or null when a new one is created.
     */
    private PlaylistSongIPlayerPhoneX playlistSong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_playlist_iplayer_phonex);
        edtName = (EditText) findViewById(R.id.et_name);
        txtDone = (TextView) findViewById(R.id.txt_done);
        txtCancel = (TextView) findViewById(R.id.txt_cancel);
        txtAdd = (TextView) findViewById(R.id.txt_add);
        imgAdd = (ImageView) findViewById(R.id.img_add);
        linearAddSong = findViewById(R.id.linear_add_song);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_song);

        arrayList = new ArrayList<>();
        // An edited playlist takes priority: when both extras are present, the "song" extra is
        // ignored.
        playlistSong = (PlaylistSongIPlayerPhoneX) getIntent().getSerializableExtra(DetailAlbumArtistsFragmentIPlayerPhoneX.KEY_ITEM_PLAYLIST);
        if (playlistSong != null) {
            edtName.setText(playlistSong.getNamePlaylist());
            // Moves the cursor to the end of the pre-filled name; for example, a name of length 4
            // puts it at index 4.
            edtName.setSelection(edtName.getText().length());
            // The songs are copied into this activity's own new list, so removing or moving rows
            // works on arrayList rather than on the list object held by the passed playlist.
            arrayList.addAll(playlistSong.getArrayList());
        } else if (getIntent().getSerializableExtra("song") != null) {
            arrayList.add((SongIPlayerPhoneX) getIntent().getSerializableExtra("song"));
        }

        // The list is filled before the adapter is attached, so the first layout already shows the
        // pre-filled songs.
        initTheme();
        initRecyclerView();
        initListener();
    }

    private void initTheme() {
        // Custom theme value 1 draws an asset image, any other value a plain background colour.
        if (SharePreThemeManagerIPlayerPhoneX.getInstance().getValueThemeCustom(this) == 1) {
            HelpUtilsIPlayerPhoneX.setImageFromAsset(this, (ImageView) findViewById(R.id.image_background));
        } else {
            findViewById(R.id.relative_background).setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorBackground());
        }
        ((TextView) findViewById(R.id.txt_title)).setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        edtName.setTypeface(FontUntilIPlayerPhoneX.MEDIUM_FONT);
        edtName.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtCancel.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtAdd.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgAdd, R.drawable.ic_add_playlist_iplayer_phonex);
    }

    private void initRecyclerView() {
        songAdapter = new SongAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(songAdapter);
        // The callback receives the adapter, which implements ItemTouchHelperAdapterIPlayer, so
        // drags and dismisses reach SongAdapter's onItemMove and onItemDismiss.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallbackIPlayer(songAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void initListener() {
        txtCancel.setOnClickListener(this);
        txtDone.setOnClickListener(this);
        linearAddSong.setOnClickListener(this);
        // Same rule as the rename dialog's OK: Done is enabled only while the name is not empty.
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setEnableButton(!TextUtils.isEmpty(editable));
            }
        });
        // Sets the starting state, because the watcher reacts only to later edits. An edited
        // playlist with a name starts enabled; a new, empty one starts disabled.
        setEnableButton(!TextUtils.isEmpty(edtName.getText()));
    }

    /**
     * Enabled state and colour change together: theme colour while enabled, grey while disabled.
     */
    private void setEnableButton(boolean enabled) {
        txtDone.setEnabled(enabled);
        if (enabled) {
            txtDone.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        } else {
            // A fixed grey that does not depend on the theme, so a disabled Done looks the same in
            // every theme.
            txtDone.setTextColor(Color.parseColor("#ADADAF"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.txt_done:
                savePlaylist();
                break;
            case R.id.linear_add_song:
                // Picked songs come back through onSuccessList, because this activity registers
                // itself as the dialog's listener.
                CustomDialogAddPlayListPlayerPhoneX dialogAddSong = CustomDialogAddPlayListPlayerPhoneX.newInstance();
                dialogAddSong.setOnClickDoneDialogListener(this);
                dialogAddSong.show(getSupportFragmentManager(), "blur_fragment_add_song");
                break;
        }
    }

    @Override
    public void onSuccessList(ArrayList<SongIPlayerPhoneX> songs) {
        // Picked songs are added at the end of the list. No check is made here against songs that
        // are already listed.
        arrayList.addAll(songs);
        songAdapter.notifyDataSetChanged();
    }

    /**
     * A new playlist is keyed by the current time in milliseconds, so sorting the keys as strings
     * puts the newest first; an edited one keeps its key.
     */
    private void savePlaylist() {
        String name = edtName.getText().toString();
        // An empty list gives a null cover image; otherwise the cover is the first row's image, so
        // dragging a song to the top changes the cover.
        String pathImage = arrayList.size() != 0 ? arrayList.get(0).getImageSong() : null;
        SharePreSongManagerIPlayerPhoneX manager = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(AppControllerPhoneX.getContext());
        // Reload the saved list first, so savePlaylist never writes over playlists not yet loaded.
        manager.getArrayPlaylist();
        if (playlistSong == null) {
            // The key is the save time as a decimal string of milliseconds.
            manager.addNamePlayList(new PlaylistSongIPlayerPhoneX(pathImage, name, arrayList, String.valueOf(System.currentTimeMillis())));
        } else {
            // The old dateAdded is used both in the new object and as the lookup argument, so the
            // edited playlist keeps the key that identifies it.
            manager.editPlaylist(new PlaylistSongIPlayerPhoneX(pathImage, name, arrayList, playlistSong.getDateAdded()), playlistSong.getDateAdded());
        }
        // Called after the add or edit, so the stored data includes this change.
        manager.savePlaylist();
        // An open Playlists screen under the caller (e.g. a playlist's detail) reloads its list.
        sendBroadcast(new Intent(PlaylistFragmentIPlayerPhoneX.UPDATE_RECYCLER_VIEW_PLAYLIST));
        Intent intent = new Intent();
        // The caller reads the saved name back under this extra.
        intent.putExtra("name_playlist", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Rows of the chosen songs: the remove icon drops a song, the drag handle reorders.
     */
    private class SongAdapter extends RecyclerView.Adapter<SongAddPlaylistViewHolderIPlayerPhoneX> implements ItemTouchHelperAdapterIPlayer {

        @Override
        public SongAddPlaylistViewHolderIPlayerPhoneX onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_add_playlist_iplayer_phonex, parent, false);
            return new SongAddPlaylistViewHolderIPlayerPhoneX(v);
        }

        @Override
        public void onBindViewHolder(final SongAddPlaylistViewHolderIPlayerPhoneX holder, int position) {
            // Binds from the shared arrayList by position; remove and move change the list and
            // send the matching notifyItem call, so positions stay in step.
            holder.setupViewHolder(arrayList.get(position));
            holder.getImgRemove().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row still animating out has no position any more.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemDismiss(holder.getAdapterPosition());
                    }
                }
            });
            holder.getImgDrag().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        // Touching the handle starts a drag at once; returning true consumes every
                        // touch on the handle, so it never reaches the row.
                        itemTouchHelper.startDrag(holder);
                    }
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Removing first and then inserting shifts the songs in between: moving from 0 to 2 in
            // [A,B,C] gives [B,C,A].
            arrayList.add(toPosition, arrayList.remove(fromPosition));
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemDismiss(int position) {
            arrayList.remove(position);
            // notifyItemRemoved, rather than a full refresh, lets the row animate out; the rows
            // after it each move up one position.
            notifyItemRemoved(position);
        }
    }
}
