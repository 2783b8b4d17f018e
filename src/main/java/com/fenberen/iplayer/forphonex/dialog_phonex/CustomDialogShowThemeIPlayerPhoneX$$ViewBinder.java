/*
 * Binds img_show_theme into imgShowTheme with findRequiredView, which throws if the id is missing,
 * and sets the field back to null in unbind.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;

public class CustomDialogShowThemeIPlayerPhoneX$$ViewBinder<T extends com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogShowThemeIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_show_theme, "field 'imgShowTheme'");
        target.imgShowTheme = finder.castView(view, R.id.img_show_theme, "field 'imgShowTheme'");
    }


    @Override
    public void unbind(T target) {
        target.imgShowTheme = null;
    }
}
