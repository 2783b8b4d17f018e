/*
 * Shows the play queue in a dialog as a list whose rows can be dragged to reorder or removed.
 * While rows move, it keeps the static ServiceMediaIPlayerPhoneX.index on the same song. The
 * constructor inflates and binds the layout, then applies the theme, builds the RecyclerView with
 * its ItemTouchHelper, and sets the listeners, in that order. Each adapter move and removal is
 * first passed to OnListenerSongQueue. A drag's first start and latest end are recorded, and
 * onSuccessDrag then corrects the index unless a removal already did. The context must implement
 * OnClickItemSongRecyclerViewIPlayerPhoneX.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.adapter_phonex.SongPlayingAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.callback_phonex.OnClickItemSongRecyclerViewIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.callback_phonex.OnStartDragListenerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.helper_phonex.SimpleItemTouchHelperCallbackIPlayer;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.viewholder_phonex.SongPlayingViewHolderIPlayerPhoneX;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class CustomDialogQueueIPlayerPhoneX extends Dialog implements OnStartDragListenerIPlayerPhoneX, SongPlayingViewHolderIPlayerPhoneX.OnDragSuccess, View.OnClickListener {

    @Bind(R.id.recycler_playing)
    RecyclerView recyclerPlaying;
    @Bind(R.id.title_2)
    TextIOSBoldIPlayerPhoneX txtUpNext;
    @Bind(R.id.img_touch_drop)
    ImageView imgTouchDrop;
    @Bind(R.id.image_background)
    SelectableRoundedImageView imgBackground;
    @Bind(R.id.relative_background)
    RelativeLayout relativeBackground;

    private SongPlayingAdapterIPlayerPhoneX songAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private OnListenerSongQueue onListenerSongQueue;
    /**
     * Start row of the current drag, or -1 when none is recorded. toPositionEnd holds the latest
     * row it moved to.
     */
    private int fromPositionEnd = -1;
    private int toPositionEnd = -1;
    /**
     * Set to 1 by a removal so the next onSuccessDrag skips the drag correction and resets it to
     * -1.
     */
    public int checkJumpRemove = -1;
    /**
     * Stays -1 until the first move of a drag and is 1 after it, so later steps don't overwrite
     * fromPositionEnd.
     */
    private int checkJump = -1;
    private String colorMusic;
    private OnClickItemSongRecyclerViewIPlayerPhoneX onClickItemSongRecyclerView;
    private ArrayList<SongIPlayerPhoneX> songs;


    public CustomDialogQueueIPlayerPhoneX(@NonNull Context context, ArrayList<SongIPlayerPhoneX> songs) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Throws ClassCastException if the context does not implement the row-click callback.
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewIPlayerPhoneX) context;
        setContentView(R.layout.layout_queue_phonex);
        // songs must be set before initViews, because setUpRecyclerView hands it to the adapter.
        // The views must be bound first for the same reason.
        this.songs = songs;
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window shows only the layout's own background. The dialog fills the width
        // and wraps its height.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    private void initViews() {
        initTheme();
        // The adapter must exist before initListener, which calls into it straight away.
        setUpRecyclerView();
        initListener();
    }


    private void initTheme() {
        // With custom theme value 1 the background image comes from assets; otherwise a plain
        // color is used. Either way, relativeBackground then gets a drawable chosen below, which
        // replaces that color.
        if (SharePreThemeManagerIPlayerPhoneX.getInstance().getValueThemeCustom(getContext()) == 1) {
            HelpUtilsIPlayerPhoneX.setImageFromAsset(getContext(), imgBackground);
        } else {
            relativeBackground.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorBackground());
        }
        colorMusic = ThemeControllerIPlayerPhoneX.getInstance().getColorMusicString();
        // The blue music color picks the black drawable, and every other color picks the white
        // one.
        if (colorMusic.equals(getContext().getResources().getString(R.string.color_music_blue))) {
            relativeBackground.setBackgroundResource(R.drawable.custom_background_play_activity_black_iplayer_phonex);
        } else {
            relativeBackground.setBackgroundResource(R.drawable.custom_background_play_activity_white_iplayer_phonex);
        }
        txtUpNext.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
    }


    private void initListener() {
        songAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
        imgTouchDrop.setOnClickListener(this);
        songAdapter.setOnMoveSuccess(new SongPlayingAdapterIPlayerPhoneX.OnMoveSuccess() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                // The listener must already be set, or this throws. Each step of a drag arrives
                // here. Dragging row 5 to row 2 as (5,4), (4,3), (3,2) leaves fromPositionEnd at 5
                // and toPositionEnd at 2.
                onListenerSongQueue.onItemMove(fromPosition, toPosition);
                // Remember where the drag started; reset in onSuccessDrag
                if (checkJump == -1) {
                    fromPositionEnd = fromPosition;
                    checkJump = 1;
                }
                toPositionEnd = toPosition;
                songAdapter.notifyItemMoved(fromPosition, toPosition);
            }


            @Override
            public void onRemoveItem(int position) {
                onListenerSongQueue.onRemoveItem(position);
                checkJumpRemove = 1;
                // A removal at or before the playing row shifts it up by one. With index 3,
                // removing row 1 or row 3 gives 2, and removing row 5 leaves 3.
                if (position <= ServiceMediaIPlayerPhoneX.index) {
                    ServiceMediaIPlayerPhoneX.index--;
                }
                songAdapter.notifyItemRemoved(position);
            }
        });
    }


    private void setUpRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerPlaying.setLayoutManager(linearLayoutManager);
        // A null queue becomes an empty list, so updateRecyclerView can always clear and refill
        // it.
        if (songs == null) {
            songs = new ArrayList<>();
        }
        songAdapter = new SongPlayingAdapterIPlayerPhoneX(this, songs, this);
        recyclerPlaying.setAdapter(songAdapter);
        recyclerPlaying.setHasFixedSize(true);
        recyclerPlaying.setItemAnimator(new SlideInRightAnimator());
        // The helper reports touch gestures to the adapter, whose OnMoveSuccess callbacks set in
        // initListener reach this dialog.
        ItemTouchHelper.Callback callback =
                new SimpleItemTouchHelperCallbackIPlayer(songAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerPlaying);
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag of the given row through the helper on request.
        mItemTouchHelper.startDrag(viewHolder);
    }


    @Override
    public void onSuccessDrag() {
        // Keep the playing index pointing at the same song after a drag
        if (checkJumpRemove != 1) {
            // With index 2: dragging 2 to 5 gives 5, dragging 5 to 1 moves the playing song down
            // to 3, and dragging 0 to 4 moves it up to 1. Moves wholly above or below the playing
            // row leave it unchanged.
            if (fromPositionEnd == ServiceMediaIPlayerPhoneX.index) {
                ServiceMediaIPlayerPhoneX.index = toPositionEnd;
            } else {
                if (fromPositionEnd > ServiceMediaIPlayerPhoneX.index && toPositionEnd <= ServiceMediaIPlayerPhoneX.index) {
                    ServiceMediaIPlayerPhoneX.index++;
                }
                if (fromPositionEnd < ServiceMediaIPlayerPhoneX.index && toPositionEnd >= ServiceMediaIPlayerPhoneX.index) {
                    ServiceMediaIPlayerPhoneX.index--;
                }
            }
        } else {
            // After a removal only the flag is cleared, because onRemoveItem already adjusted the
            // index.
            checkJumpRemove = -1;
        }

        // Reset so the next drag records a fresh start position, and a row put down unmoved
        // changes nothing.
        checkJump = -1;
        fromPositionEnd = -1;
        toPositionEnd = -1;
    }


    /**
     * Receives each adapter step of a move and each removal, before the dialog updates the index
     * or notifies the adapter.
     */
    public interface OnListenerSongQueue {
        void onItemMove(final int posStart, final int posEnd);

        void onRemoveItem(int pos);
    }


    public void updateRecyclerView(ArrayList<SongIPlayerPhoneX> arrayList) {
        // Contents are replaced inside the list given to the adapter, and then the whole list is
        // redrawn.
        songs.clear();
        songs.addAll(arrayList);
        songAdapter.notifyDataSetChanged();
    }


    /**
     * Must be called before any row is moved or removed, since both callbacks use this listener
     * without a null check.
     */
    public void setOnListenerSongQueue(OnListenerSongQueue onListenerSongQueue) {
        this.onListenerSongQueue = onListenerSongQueue;
    }


    @Override
    public void onClick(View v) {
        // Only the img_touch_drop view is handled, and it closes the dialog.
        switch (v.getId()) {
            case R.id.img_touch_drop:
                dismiss();
                break;
        }
    }

}
