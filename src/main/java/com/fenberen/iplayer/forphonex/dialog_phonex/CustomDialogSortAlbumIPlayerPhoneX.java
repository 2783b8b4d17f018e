/*
 * Shows a choice between sorting albums by title or by artist, with a check mark beside the
 * current choice. The constructor inflates the layout, binds the views, then themes them and reads
 * the stored sort value, so the dialog is ready before it is shown. onCreate only adjusts the
 * window. Clicking a row moves the check mark and hands the choice to the OnClickSort listener.
 * This class reads the stored value but never writes it.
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

public class CustomDialogSortAlbumIPlayerPhoneX extends Dialog {
    //action click view dialog sort title and artist
    public interface OnClickSort {
        /**
         * Called after the title row is clicked and its mark is shown.
         */
        void onTitle();

        /**
         * Called after the artist row is clicked and its mark is shown.
         */
        void onArtist();
    }

    /**
     * Stays null until setOnClickSort is called, so it must be set before either sort row can be
     * clicked.
     */
    private OnClickSort onClickSort;

    public void setOnClickSort(OnClickSort onClickSort) {
        this.onClickSort = onClickSort;
    }

    /**
     * These fields are filled by ButterKnife.bind in the constructor and set to null by the
     * binder's unbind.
     */
    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumIPlayerPhoneX txtCancelDialog;
    @Bind(R.id.relative_title)
    RelativeLayout sortTitle;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.relative_artist)
    RelativeLayout sortArtist;
    @Bind(R.id.img_sort_title)
    ImageView imgTitle;
    @Bind(R.id.img_sort_artist)
    ImageView imgArtist;
    @Bind(R.id.txt_sort_a)
    TextIOSMediumIPlayerPhoneX txtSortTitle;
    @Bind(R.id.txt_sort_b)
    TextIOSMediumIPlayerPhoneX txtSortArtists;
    @Bind(R.id.view_1)
    View view;

    public CustomDialogSortAlbumIPlayerPhoneX(@NonNull Context context) {
        super(context);
        // Window features must be requested before setContentView, since Android rejects them once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_sort_iplayer_phonex);
        // Binding has to follow setContentView because the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);
        // initViews comes last because it uses the bound fields.
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's themed background show without the
        // default dialog background behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window spans the full width while its height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    private void initViews() {
        //init theme
        initThemDialogSortAlbum();
        //get data from sharef

        int sort = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).getTitleOrArtistOfAlbum(getContext());
        // 0 = sorted by title, 1 = sorted by artist
        switch (sort) {
            // Any stored value other than 0 or 1 matches no case and leaves both marks with the
            // visibility the layout gives them.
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
                // Cancel only closes the dialog; no listener method is called.
                dismiss();
            }
        });
        //click view sort title
        sortTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mark moves before the listener is called, and this handler does not dismiss
                // the dialog, so it stays open showing the new choice.
                imgTitle.setVisibility(View.VISIBLE);
                imgArtist.setVisibility(View.GONE);
                onClickSort.onTitle();
            }
        });
        //click view sort artist
        sortArtist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the title handler: shows the artist mark, hides the title mark, then
                // calls onArtist.
                imgTitle.setVisibility(View.GONE);
                imgArtist.setVisibility(View.VISIBLE);
                onClickSort.onArtist();
            }
        });
    }

    /**
     * Takes every color and the background from the theme controller singleton, so the dialog
     * follows whichever theme is current when it is built.
     */
    private void initThemDialogSortAlbum() {
        txtSortTitle.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtSortArtists.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        // Both marks are tinted from the same drawable, so only their visibility tells the two
        // choices apart.
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgTitle, R.drawable.ic_done_red_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgArtist, R.drawable.ic_done_red_iplayer_phonex);
        txtCancelDialog.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        // The theme gives a background name, and HelpUtilsIPlayerPhoneX.getImageId turns it into a
        // resource id for this panel.
        relativeBackground.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialog(), getContext()));
        // The cancel text gets the same background as the main panel, so it reads as a separate
        // block with the same look.
        txtCancelDialog.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialog(), getContext()));
        view.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
    }

}
