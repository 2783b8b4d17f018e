/*
 * Shows a choice between sorting playlists by title or by date added. It reuses the album sort
 * dialog's layout and relabels the second row in code. The constructor inflates and binds the
 * views, then applies the theme, reads the stored playlist sort and wires the clicks. Clicking a
 * row moves the check mark and calls the OnClickSort listener. Nothing here writes the stored
 * value back.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.ImageUtilsIPlayerPhoneX;

public class CustomDialogSortPlaylistIPlayerPhoneX extends Dialog {
    //action click view dialog sort title or added
    public interface OnClickSort {
        /**
         * Called after the title row is clicked and its mark is shown.
         */
        void onTitle();

        /**
         * Called after the second row, labelled Recently Added here, is clicked.
         */
        void onArtist();
    }

    /**
     * Null until setOnClickSort is called, which must happen before either sort row is clicked.
     */
    private OnClickSort onClickSort;

    public void setOnClickSort(OnClickSort onClickSort) {
        this.onClickSort = onClickSort;
    }

    /**
     * Filled by ButterKnife.bind in the constructor; the binder's unbind resets them to null.
     */
    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumIPlayerPhoneX txtCancelDialog;
    @Bind(R.id.relative_title)
    RelativeLayout sortTitle;
    @Bind(R.id.relative_artist)
    RelativeLayout sortArtist;
    @Bind(R.id.img_sort_title)
    ImageView imgTitle;
    @Bind(R.id.img_sort_artist)
    ImageView imgArtist;
    @Bind(R.id.txt_sort_b)
    TextIOSMediumIPlayerPhoneX txtSortAdded;
    @Bind(R.id.txt_sort_a)
    TextIOSMediumIPlayerPhoneX txtSortTitle;
    @Bind(R.id.view_1)
    View view;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;

    public CustomDialogSortPlaylistIPlayerPhoneX(@NonNull Context context) {
        super(context);
        // Requested before setContentView, as Android refuses window features once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_sort_iplayer_phonex);
        // Must come after setContentView so the ids can be found in the inflated content.
        ButterKnife.bind(this);
        // Runs last since it relies on every bound field being set.
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the default window background so only the themed panel shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Makes the window as wide as the screen, with its height wrapped to the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * The second label is set in code because the layout is shared with the album dialog. That
     * text replaces whatever the layout holds, so it has to run after binding.
     */
    private void initViews() {
        //init theme
        initTheme();
        //check sort title or date
        txtSortAdded.setText("Recently Added");
        // The stored choice is read through a different method than the album dialog uses, so the
        // two dialogs can show different marks.
        int sort = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).getTitleOrDateOfPlaylist(getContext());
        // 0 = sorted by title, 1 = sorted by date added
        switch (sort) {
            // A value that is neither 0 nor 1 hits no case, leaving both marks as the layout sets
            // them.
            case 0:
                imgTitle.setVisibility(View.VISIBLE);
                imgArtist.setVisibility(View.GONE);
                break;
            case 1:
                imgTitle.setVisibility(View.GONE);
                imgArtist.setVisibility(View.VISIBLE);
                break;
        }
        //click view cancel dialog
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the dialog without calling the listener.
                dismiss();
            }
        });
        //click view sort title
        sortTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mark is updated before onTitle runs, and the dialog is not dismissed here,
                // so it stays open showing the new choice.
                imgTitle.setVisibility(View.VISIBLE);
                imgArtist.setVisibility(View.GONE);
                onClickSort.onTitle();

            }
        });
        //click view sort added
        sortArtist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the second row's mark and hides the title mark before calling onArtist.
                imgTitle.setVisibility(View.GONE);
                imgArtist.setVisibility(View.VISIBLE);
                onClickSort.onArtist();
            }
        });
    }

    /**
     * Reads all colors and the background from the current theme each time the dialog is built.
     */
    private void initTheme() {
        txtSortTitle.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtSortAdded.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgTitle, R.drawable.ic_done_red_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgArtist, R.drawable.ic_done_red_iplayer_phonex);
        txtCancelDialog.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        // getImageId turns the theme's background name into a resource id. The cancel text on the
        // next line uses the same one, so both blocks match.
        relativeBackground.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialog(), getContext()));
        // The divider takes the theme's line color rather than the text color.
        view.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
    }

}
