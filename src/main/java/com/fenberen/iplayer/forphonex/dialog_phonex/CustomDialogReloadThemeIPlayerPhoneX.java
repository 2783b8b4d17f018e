/*
 * Asks the user to confirm applying a chosen theme. On confirm, it writes typeCustom,
 * nameThemeSave, nameBackground and pathThemeUse through SharePreThemeManagerIPlayerPhoneX. It
 * then finishes the host Activity and starts it again with its own intent, so the saved theme is
 * read when the Activity is rebuilt. Cancel only dismisses. The dialog's own colors come from
 * ThemeControllerIPlayerPhoneX.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.app.Activity;
import android.app.Dialog;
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
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;

public class CustomDialogReloadThemeIPlayerPhoneX extends Dialog {

    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumIPlayerPhoneX txtCancelDialog;
    @Bind(R.id.txt_change_theme)
    TextIOSMediumIPlayerPhoneX txtChangeTheme;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.relative_reload)
    RelativeLayout relativeReload;
    private String pathThemeUse;
    private String nameBackground;
    private String nameThemeSave;
    /**
     * An Activity is required rather than any Context, because confirming calls finish and
     * startActivity on it.
     */
    private Activity context;
    private int typeCustom;
    @Bind(R.id.view_1)
    View view;

    public CustomDialogReloadThemeIPlayerPhoneX(@NonNull Activity context, String nameThemeSave, String nameBackground, String pathThemeUse, int typeCustom) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_reload_iplayer_phonex);
        ButterKnife.bind(this);
        // The four theme values are only held here. Nothing is written until the user confirms.
        this.context = context;
        this.nameThemeSave = nameThemeSave;
        this.nameBackground = nameBackground;
        this.pathThemeUse = pathThemeUse;
        this.typeCustom = typeCustom;
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window shows only the layout's own background, at full width with wrapped
        // height.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        initTheme();
        relativeReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save the chosen theme, then restart the activity to apply it
                SharePreThemeManagerIPlayerPhoneX.getInstance().putValueThemeCustom(getContext(), typeCustom);
                // nameThemeSave is stored through putValuePathTheme.
                SharePreThemeManagerIPlayerPhoneX.getInstance().putValuePathTheme(getContext(), nameThemeSave);
                SharePreThemeManagerIPlayerPhoneX.getInstance().putBackground(getContext(), nameBackground);
                SharePreThemeManagerIPlayerPhoneX.getInstance().putValuePathThemeUse(getContext(), pathThemeUse);
                // Finishing and then starting the same intent relaunches the screen with the
                // values saved above. The dialog is dismissed last.
                context.finish();
                context.startActivity(context.getIntent());
                dismiss();
            }
        });
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initTheme() {
        // getImageId turns the theme's dialog background value into the resource id that
        // setBackgroundResource needs.
        txtCancelDialog.setBackgroundResource(HelpUtilsIPlayerPhoneX.getImageId(ThemeControllerIPlayerPhoneX.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txtChangeTheme.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        // The divider view_1 takes the theme's line color.
        view.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorLine());
    }
}
