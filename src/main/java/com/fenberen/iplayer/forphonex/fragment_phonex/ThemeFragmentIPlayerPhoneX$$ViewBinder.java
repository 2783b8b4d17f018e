/*
 * Connects the seven annotated view fields of the theme fragment to views in an inflated layout,
 * and later clears them. bind looks up each id with the finder and casts the result to the field's
 * declared type. ButterKnife's findRequiredView fails with an exception when an id is missing, so
 * a layout without any one of these ids stops binding at that point. unbind nulls the same seven
 * fields, so the fragment no longer references that view tree.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;

public class ThemeFragmentIPlayerPhoneX$$ViewBinder<T extends com.fenberen.iplayer.forphonex.fragment_phonex.ThemeFragmentIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
    target.linearBackLibrary = finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
    // The field is named imageView, but the id it binds is image_background.
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_layout, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackLibrary'");
    target.txtBackLibrary = finder.castView(view, R.id.txt_back_library, "field 'txtBackLibrary'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.im_back1, "field 'imgBack'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.linearBackLibrary = null;
    target.imageView = null;
    target.relativeBackground = null;
    target.txtBackLibrary = null;
    target.txtTitle = null;
    target.imgBack = null;
  }
}
