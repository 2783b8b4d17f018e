/*
 * Shows a theme preview image in a full-width dialog. HelpUtilsIPlayerPhoneX.getImageId turns the
 * given path into a resource id, and Glide loads that id into imgShowTheme.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;

public class CustomDialogShowThemeIPlayerPhoneX extends Dialog {

    private String path;
    @Bind(R.id.img_show_theme)
    ImageView imgShowTheme;

    public CustomDialogShowThemeIPlayerPhoneX(@NonNull Context context, String path) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_show_theme_phonex);
        // path must be set before initViews, which reads it to load the image.
        this.path = path;
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    private void initViews() {
        // Glide is given the resource id from getImageId, not the path string itself.
        Glide.with(getContext())
                .load(HelpUtilsIPlayerPhoneX.getImageId(path, getContext()))
                .into(imgShowTheme);
    }
}
