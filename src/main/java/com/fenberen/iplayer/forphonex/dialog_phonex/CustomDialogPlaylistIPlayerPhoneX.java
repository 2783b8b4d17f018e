/*
 * Offers options for one playlist in a themed dialog: cancel, remove the playlist, or rename it
 * through a second dialog. The constructor inflates and binds the layout, applies theme colours,
 * fills in the artwork, name and song count, then wires the click handlers. Removal and rename
 * both go through the favourites instance of the song preferences manager, keyed by the playlist's
 * dateAdded. Both then save the playlists and tell the caller through OnListenerPlaylistDialog,
 * which must be set before either action is chosen.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenberen.iplayer.forphonex.AppControllerPhoneX;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.PlaylistSongIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.FontUntilIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.ImageUtilsIPlayerPhoneX;

public class CustomDialogPlaylistIPlayerPhoneX extends Dialog {

    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumIPlayerPhoneX txtCancelDialog;

    @Bind(R.id.txt_name_play)
    TextIOSMediumIPlayerPhoneX txtNameSong;

    @Bind(R.id.txt_number_playlist)
    TextIOSLightIPlayerPhoneX txtNumberPlaylist;

    @Bind(R.id.img_song_play)
    ImageView imgSong;

    @Bind(R.id.relative_layout)
    RelativeLayout relativeLayout;

    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;

    @Bind(R.id.relative_remove)
    RelativeLayout relativeRemove;
    @Bind(R.id.relative_rename_playlist)
    RelativeLayout relativeRename;

    @Bind(R.id.txt_remove)
    TextIOSMediumIPlayerPhoneX txtRemove;
    @Bind(R.id.txt_rename)
    TextIOSMediumIPlayerPhoneX txtRename;

    @Bind(R.id.img_remove)
    ImageView imgRemove;
    @Bind(R.id.img_rename)
    ImageView imgRename;

    @Bind(R.id.view)
    View view;
    @Bind(R.id.view_2)
    View view2;

    /**
     * The playlist shown. Its dateAdded is the key passed to delete and rename, and its name,
     * image path and song list feed the views.
     */
    private PlaylistSongIPlayerPhoneX playlistSong;
    /**
     * Context from the constructor, used to build the rename dialog and for Glide; the preference
     * calls use the application context instead.
     */
    private Context context;

    /**
     * Receives onDeletePlaylist or onRenamePlaylist after the change has been saved.
     */
    private OnListenerPlaylistDialog onListenerPlaylistDialog;
    private CustomDialogBlurSongIPlayerPhoneX.OnListenerDialogBlur onListenerDialogBlur;

    public void setOnListenerPlaylistDialog(OnListenerPlaylistDialog onListenerPlaylistDialog) {
        this.onListenerPlaylistDialog = onListenerPlaylistDialog;
    }

    public void setOnListenerDialogBlur(CustomDialogBlurSongIPlayerPhoneX.OnListenerDialogBlur onListenerDialogBlur) {
        this.onListenerDialogBlur = onListenerDialogBlur;
    }

    /**
     * The playlist must be non-null, because setUpView reads it during construction.
     */
    public CustomDialogPlaylistIPlayerPhoneX(@NonNull Context context, PlaylistSongIPlayerPhoneX playlistSong) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_playlist_iplayer_phonex);
        this.context = context;
        this.playlistSong = playlistSong;
        // Binding follows setContentView and comes before initViews and initListener, which touch
        // the bound fields.
        ButterKnife.bind(this);
        initViews();
        initListener();
    }

    private void initListener() {
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        relativeRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rename dialog is built from the stored context as its own window, so
                // dismissing this dialog right afterwards does not close it.
                showDialogRename();
                dismiss();
            }
        });

        relativeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog closes first. The playlist is then removed by its dateAdded,
                // savePlaylist is called, and the listener is told.
                dismiss();
                SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(AppControllerPhoneX.getContext()).deleteItemPlaylist(playlistSong.getDateAdded());
                SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(AppControllerPhoneX.getContext()).savePlaylist();
                onListenerPlaylistDialog.onDeletePlaylist();
            }
        });
    }

    /**
     * Builds the rename dialog from an inflated item layout and prefills it with the current name.
     * OK starts disabled and tracks whether the field is empty.
     */
    public void showDialogRename() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_create_album_iplayer_phonex, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_name);
        editText.setTypeface(FontUntilIPlayerPhoneX.MEDIUM_FONT);
        editText.setText(playlistSong.getNamePlaylist());
        // Places the cursor after the prefilled name so typing appends to it.
        editText.setSelection(editText.getText().length());
        TextIOSMediumIPlayerPhoneX btnCancel = (TextIOSMediumIPlayerPhoneX) view.findViewById(R.id.btn_cancel);
        final TextIOSMediumIPlayerPhoneX btnOk = (TextIOSMediumIPlayerPhoneX) view.findViewById(R.id.btn_ok);
        builder.setView(view);

        final AlertDialog alertDialog = builder.create();
        // Asks for the soft keyboard to be shown when the dialog's window takes input focus.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The watcher is added after setText, so the prefilled name does not trigger it and OK
        // stays disabled until the user edits. Clearing the field disables OK, and typing a letter
        // into the empty field enables it again.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    setEnableButton(btnOk, false);
                } else {
                    setEnableButton(btnOk, true);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Renames the entry matched by dateAdded to the text exactly as typed. The empty
                // check tests length only, so a name made only of spaces is accepted and stored as
                // is.
                SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(AppControllerPhoneX.getContext()).renamePlaylist(playlistSong.getDateAdded(), editText.getText().toString());
                SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(AppControllerPhoneX.getContext()).savePlaylist();
                onListenerPlaylistDialog.onRenamePlaylist();

                alertDialog.dismiss();
            }
        });

        setEnableButton(btnOk, false);

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.show();
    }

    /**
     * Keeps the enabled flag and the text colour in step, using one fixed colour string for
     * enabled and another for disabled.
     */
    private void setEnableButton(TextIOSMediumIPlayerPhoneX button, boolean enabled) {
        button.setEnabled(enabled);
        if (enabled) {
            button.setTextColor(Color.parseColor("#E91E63"));
        } else {
            button.setTextColor(Color.parseColor("#ADADAF"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    private void initViews() {
        initTheme();
        setUpView();
    }

    /**
     * The playlist name is always black whatever the theme. The count, action labels and cancel
     * text use the theme's music colour, and the dividers use its line colour. The blur and cancel
     * backgrounds use a drawable id that HelpUtilsIPlayerPhoneX.getImageId derives from the
     * theme's dialog background value.
     */
    private void initTheme() {
        txtNameSong.setTextColor(Color.BLACK);
        txtNumberPlaylist.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtRemove.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtRename.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        // Recolours each action icon from its drawable resource.
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgRemove, R.drawable.ic_delete_iplayer_phonex);
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgRename, R.drawable.ic_share_iplayer_phonex);
        relativeBackground.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialog(), getContext()));
        relativeLayout.setBackgroundResource(R.drawable.shape_rectangle_top_iplayer_phonex);
        view.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
        txtCancelDialog.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
    }

    public void setUpView() {
        // A null image path loads the error drawable directly, and a path that fails to load falls
        // back to the same drawable through error(). Both requests are sized at 200 by 200 pixels.
        if (playlistSong.getPathImage() != null) {
            Glide.with(context).load(playlistSong.getPathImage())
                    .error(R.drawable.ic_error_song_iplayer_phonex)
                    .override(200, 200)
                    .into(imgSong);
        }else {
            Glide.with(context).load(R.drawable.ic_error_song_iplayer_phonex)
                    .override(200, 200)
                    .into(imgSong);
        }

        txtNameSong.setText(playlistSong.getNamePlaylist());
        // The count is the size of the song list; for example, a list of 12 songs shows "12
        // songs".
        txtNumberPlaylist.setText(playlistSong.getArrayList().size() + " songs");
    }

    /**
     * Callback fired after a delete or rename has been saved; the host registers it with
     * setOnListenerPlaylistDialog.
     */
    public interface OnListenerPlaylistDialog {
        void onDeletePlaylist();
        void onRenamePlaylist();
    }
}
