/*
 * Shows a blurred-background dialog that lists every song from SongManagerIPlayerPhoneX and lets
 * the user pick several before pressing Done. onCreateDialog inflates the layout, binds the views,
 * fills the list and wires the clicks. Each tap on an adapter row toggles that row's index in
 * listPosition. On Done the indexes are turned back into songs, in the order they were picked, and
 * handed to the registered OnClickDoneDialogListener; then the dialog closes. Cancel only closes
 * it. The listener must be set through setOnClickDoneDialogListener before Done is pressed.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.adapter_phonex.SongAddDialogAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import java.util.ArrayList;

public class CustomDialogAddPlayListPlayerPhoneX extends SupportBlurDialogFragment {

    @Bind(R.id.txt_cancel)
    TextIOSMediumIPlayerPhoneX txtCancel;
    @Bind(R.id.txt_name_play)
    TextIOSMediumIPlayerPhoneX txtNameSelect;
    @Bind(R.id.txt_done)
    TextIOSMediumIPlayerPhoneX txtDone;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.recycler_view_song)
    RecyclerView recyclerViewSong;

    /**
     * Songs shown in the list. This same list object is handed to the adapter and is refilled in
     * place.
     */
    private ArrayList<SongIPlayerPhoneX> songsRecyclerView;
    /**
     * Indexes into songsRecyclerView of the selected rows, in the order they were picked. An index
     * appears at most once, because a second tap removes it.
     */
    private ArrayList<Integer> listPosition;
    private SongAddDialogAdapterIPlayerPhoneX songAdapter;

    private OnClickDoneDialogListener onClickDoneDialogListener;

    public void setOnClickDoneDialogListener(OnClickDoneDialogListener onClickDoneDialogListener) {
        this.onClickDoneDialogListener = onClickDoneDialogListener;
    }

    /**
     * Create a instace dialog blur allsong
     *
     * @return instace of class
     */
    public static CustomDialogAddPlayListPlayerPhoneX newInstance() {
        // No arguments are set, because the song list is loaded when the dialog is built.
        CustomDialogAddPlayListPlayerPhoneX fragment = new CustomDialogAddPlayListPlayerPhoneX();
        return fragment;
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.custom_dialog_add_song_iplayer_phonex, null);
        // Binding must come first, because initViews and initListener read the bound fields.
        ButterKnife.bind(this, view);
        initThemeDialogBlur();
        builder.setView(view);
        // initViews creates songAdapter, so it has to run before initListener registers the item
        // callback on it.
        initViews();
        initListener();
        Dialog d = builder.create();
        // A transparent window background leaves only the layout's own background, set in
        // initTheme, visible around the content.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().getAttributes().windowAnimations = R.style.animation_scale;

        return d;
    }

    private void initViews() {
        setUpView();
        initTheme();
    }

    private void initThemeDialogBlur() {
    }

    private void initListener() {
        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with listPosition [4, 1], the listener receives the song at index 4 and
                // then the one at index 1. With nothing picked, it receives an empty list.
                ArrayList<SongIPlayerPhoneX> songs = new ArrayList<>();
                for (int i = 0; i < listPosition.size(); i++) {
                    songs.add(songsRecyclerView.get(listPosition.get(i)));
                }
                onClickDoneDialogListener.onSuccessList(songs);
                dismiss();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        songAdapter.setOnClickItemSongDialog(new SongAddDialogAdapterIPlayerPhoneX.OnClickItemSongDialog() {
            @Override
            public void onItemSelectedAdd(int position) {
                handlingGetListSongSelected(position);
            }
        });
    }

    /**
     * Processing Found Song's position selected
     *
     * @param position : position arraylist select
     */
    private void handlingGetListSongSelected(int position) {
        // Toggles position. If it is already selected it is removed, otherwise it is appended.
        // Example: [2, 5] with position 5 becomes [2], and with position 7 becomes [2, 5, 7]. The
        // empty-list branch gives the same result as a loop that finds nothing.
        int check = -1;
        if (listPosition.size() != 0) {
            for (int i = 0; i < listPosition.size(); i++) {
                //if a song we're choosing it's in arraylist song selected
                if (listPosition.get(i) == position) {
                    check = 1;
                    listPosition.remove(i);
                    break;
                }
            }
            if (check != 1) {
                listPosition.add(position);
            }
        } else {
            listPosition.add(position);
        }
    }

    /**
     * Create theme dialog blur
     */
    private void initTheme() {
        // All three labels take the theme's music colour. The background drawable id is resolved
        // from the theme's blur-background value through HelpUtilsIPlayerPhoneX.getImageId.
        txtNameSelect.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtDone.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtCancel.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        relativeBackground.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialogBlur(), getContext()));
    }

    /**
     * Set up view for recycler view song
     */
    public void setUpView() {
        // Fresh lists are made each time the dialog is built, so a selection from an earlier
        // showing does not carry over.
        listPosition = new ArrayList<>();
        songsRecyclerView = new ArrayList<>();
        //Create Layout for RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewSong.setLayoutManager(linearLayoutManager);
        //Set SongAdapter for RecyclerView and update data
        songAdapter = new SongAddDialogAdapterIPlayerPhoneX(songsRecyclerView);
        recyclerViewSong.setAdapter(songAdapter);
        updateRecyclerSong();
    }

    /**
     * Update Song RecylerView
     */
    public void updateRecyclerSong() {
        // Clearing and refilling keeps the list object given to the adapter's constructor, and
        // notifyDataSetChanged then redraws every row.
        songsRecyclerView.clear();
        songsRecyclerView.addAll(SongManagerIPlayerPhoneX.arrSong(getContext()));//get arraylist recyclerview
        songAdapter.notifyDataSetChanged();
    }

    /**
     * These SupportBlurDialogFragment hooks control the screen behind the dialog: it is scaled
     * down by a factor of 5 and blurred with radius 8.
     */
    @Override
    protected float getDownScaleFactor() {
        // Allow to customize the down scale factor.
        return 5f;
    }

    @Override
    protected int getBlurRadius() {
        // Allow to customize the blur radius factor.
        return 8;
    }

    /**
     * Receives the chosen songs when Done is pressed.
     */
    public interface OnClickDoneDialogListener {
        void onSuccessList(ArrayList<SongIPlayerPhoneX> arrayList);
    }
}
