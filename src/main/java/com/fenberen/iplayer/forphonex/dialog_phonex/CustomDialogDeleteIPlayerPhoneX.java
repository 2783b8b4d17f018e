/*
 * Confirms deleting one song. On confirm, it deletes the track by id through the helper, starts a
 * background task for the song's path and closes. The task's result is passed to the
 * OnClickDeleteSongLibrary listener, together with the type and path given at construction. The
 * cancel text and the relative_touch area only close the dialog.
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
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.asynctask_phonex.DeleteSongPlaylistRecentAsyncTaskIPlayer;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;

public class CustomDialogDeleteIPlayerPhoneX extends Dialog {
    @Bind(R.id.relative_delete)
    RelativeLayout relativeDelete;
    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumIPlayerPhoneX txtCancelDialog;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.txt_delete)
    TextIOSMediumIPlayerPhoneX txtDelete;
    @Bind(R.id.relative_touch)
    RelativeLayout rlTouch;
    @Bind(R.id.view_1)
    View view;
    private OnClickDeleteSongLibrary onClickDeleteSongLibrary;
    /**
     * The dialog does nothing with this value except pass it back to the listener unchanged.
     */
    private int type;
    private int idSong;
    private String path;
    /**
     * Kept from the constructor and used, instead of getContext(), for the deletion and the task.
     */
    private Context context;

    public void setOnClickDeleteSongLibrary(OnClickDeleteSongLibrary onClickDeleteSongLibrary) {
        this.onClickDeleteSongLibrary = onClickDeleteSongLibrary;
    }


    public CustomDialogDeleteIPlayerPhoneX(@NonNull Context context, String path, int type, int idSong) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_delete_iplayer_phonex);
        // Binding must follow setContentView so the ids can be found, and initViews needs the
        // bound views to apply the theme.
        ButterKnife.bind(this);
        this.context = context;
        this.path = path;
        this.type = type;
        this.idSong = idSong;
        initViews();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the bottom dialog, both width and height match the parent.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initViews() {
        initTheme();
        relativeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int id widens to long to fit the helper's long array, which holds only this
                // one id.
                long[] deleteIds = {idSong};
                HelpUtilsIPlayerPhoneX.deleteTracks(context, deleteIds);
                // The task starts after the track deletion call returns, and its callback arrives
                // later than the dismiss below. onClickDeleteSongLibrary must therefore be set
                // before the user confirms.
                DeleteSongPlaylistRecentAsyncTaskIPlayer deleteSongPlaylistRecentAsyncTask = new DeleteSongPlaylistRecentAsyncTaskIPlayer(path, context, new DeleteSongPlaylistRecentAsyncTaskIPlayer.OnListenerDeleteRecently() {
                    @Override
                    public void onDeleteRecently(boolean checkDelete) {
                        // checkDelete is passed on exactly as the task reports it.
                        onClickDeleteSongLibrary.onRemoveSong(type, path,checkDelete);
                    }
                });
                deleteSongPlaylistRecentAsyncTask.execute();
                dismiss();
            }
        });
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A tap on rlTouch closes the dialog without deleting.
        rlTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    private void initTheme() {
        // The background uses the blur variant of the theme's dialog background, while the cancel
        // text uses the plain one.
        relativeBackground.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialogBlur(), getContext()));
        txtCancelDialog.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtDelete.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        view.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());

    }

    /**
     * Called once per confirmed delete, after the task reports its result.
     */
    public interface OnClickDeleteSongLibrary {
        void onRemoveSong(int type, String path,boolean checkDelete);
    }
}
