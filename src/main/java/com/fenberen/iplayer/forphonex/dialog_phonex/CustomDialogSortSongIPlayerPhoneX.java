/*
 * Dialog that lets the user choose whether songs are sorted by title or by artist. The constructor
 * inflates the layout, binds the views and applies theme colours and backgrounds. It then shows a
 * check image next to the sort value read from the song preferences. Tapping a row moves the check
 * and passes the choice to the OnClickSort listener, while this class only reads the stored value.
 * setOnClickSort must be called before a row is tapped, because the click handlers call the
 * listener directly.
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

public class CustomDialogSortSongIPlayerPhoneX extends Dialog {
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
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.txt_sort_a)
    TextIOSMediumIPlayerPhoneX txtSortTitle;
    @Bind(R.id.txt_sort_b)
    TextIOSMediumIPlayerPhoneX txtSortArtists;
    @Bind(R.id.view_1)
    View view;

    private OnClickSort onClickSort;

    /**
     * The listener is read at tap time, so it can be set after construction, and a later call
     * replaces an earlier one.
     */
    public void setOnClickSort(CustomDialogSortSongIPlayerPhoneX.OnClickSort onClickSort) {
        this.onClickSort = onClickSort;
    }

    /**
     * Order matters here: the no-title feature has to be requested before setContentView, and
     * views have to be bound before initViews touches them.
     */
    public CustomDialogSortSongIPlayerPhoneX(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_sort_iplayer_phonex);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Runs when the dialog is first shown, after the constructor. The transparent window lets the
     * themed layout background show instead of the default frame, and the layout spans the screen
     * width while its height fits the content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The theme is applied first, then the check follows the saved value. Any value other than 0
     * or 1 leaves both check images at their layout default.
     */
    private void initViews(){
       initThemDialogSortSong();

        // 0: sorted by title, 1: sorted by artist
        int sort = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).getTitleOrArtistOfSong(getContext());
        switch (sort) {
            case 0:
                imgTitle.setVisibility(View.VISIBLE);
                imgArtist.setVisibility(View.GONE);
                break;

            case 1:
                imgTitle.setVisibility(View.GONE);
                imgArtist.setVisibility(View.VISIBLE);
                break;
        }

        // Only the cancel text dismisses the dialog; neither row handler calls dismiss.
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The check moves to the title row before onTitle fires, and nothing is written to
        // preferences here.
        sortTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgTitle.setVisibility(View.VISIBLE);
                imgArtist.setVisibility(View.GONE);
                onClickSort.onTitle();
            }
        });

        sortArtist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgTitle.setVisibility(View.GONE);
                imgArtist.setVisibility(View.VISIBLE);
                onClickSort.onArtist();
            }
        });
    }

    /**
     * Both check images pass the same drawable to the image helper. The theme's background name is
     * resolved to a resource id through the context, and that one background serves both the panel
     * and the cancel button.
     */
    private void initThemDialogSortSong() {
        txtSortTitle.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtSortArtists.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgTitle,R.drawable.ic_done_red_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgArtist,R.drawable.ic_done_red_iplayer_phonex);
        txtCancelDialog.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        relativeBackground.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialog(),getContext()));
        txtCancelDialog.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialog(),getContext()));
        view.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
    }

    /**
     * Each method fires once per tap on its row, including a tap on the row that is already
     * checked.
     */
    public interface OnClickSort{
        void onTitle();
        void onArtist();
    }
}
