/*
 * Connects the reload dialog's five fields to its layout with findRequiredView, which throws when
 * an id is missing, and clears them all in unbind. Four of the views are cast to their field
 * types.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;

/**
 * Binds the reload dialog's fields; the id txt_change_theme fills the field txtChangeTheme and
 * relative_blur fills relativeBackground.
 */
public class CustomDialogReloadThemeIPlayerPhoneX$$ViewBinder<T extends com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogReloadThemeIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id relative_reload becomes the confirm area, and txt_cancel_dialog becomes the
        // cancel text.
        view = finder.findRequiredView(source, R.id.relative_reload, "field 'relativeReload'");
        target.relativeReload = finder.castView(view, R.id.relative_reload, "field 'relativeReload'");
        view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
        target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
        view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
        target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
        view = finder.findRequiredView(source, R.id.txt_change_theme, "field 'txtChangeTheme'");
        target.txtChangeTheme = finder.castView(view, R.id.txt_change_theme, "field 'txtChangeTheme'");
        // The field view is declared as a plain View, so view_1 is stored without a cast.
        view = finder.findRequiredView(source, R.id.view_1, "field 'view'");
        target.view = view;
    }


    @Override
    public void unbind(T target) {
        // The five fields set in bind are cleared, so the dialog stops holding its views.
        target.relativeReload = null;
        target.txtCancelDialog = null;
        target.relativeBackground = null;
        target.txtChangeTheme = null;
        target.view = null;
    }
}
