/*
 * Copies the eight views found in a layout into the matching fields of
 * FragmentEqualizerIPlayerPhoneX through ButterKnife, and clears those fields again on unbind.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.view.View;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;

public class FragmentEqualizerIPlayerPhoneX$$ViewBinder<T extends FragmentEqualizerIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source by id and then cast to the field's type. findRequiredView
   * fails with an exception that carries the quoted field description when an id is absent, so a
   * layout lacking any of these ids cannot be bound. The title field comes from the tv_pos id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_hz_1, "field 'txtHZ1'");
    target.txtHZ1 = finder.castView(view, R.id.txt_hz_1, "field 'txtHZ1'");
    view = finder.findRequiredView(source, R.id.txt_hz_2, "field 'txtHZ2'");
    target.txtHZ2 = finder.castView(view, R.id.txt_hz_2, "field 'txtHZ2'");
    view = finder.findRequiredView(source, R.id.txt_hz_3, "field 'txtHZ3'");
    target.txtHZ3 = finder.castView(view, R.id.txt_hz_3, "field 'txtHZ3'");
    view = finder.findRequiredView(source, R.id.txt_hz_4, "field 'txtHZ4'");
    target.txtHZ4 = finder.castView(view, R.id.txt_hz_4, "field 'txtHZ4'");
    view = finder.findRequiredView(source, R.id.txt_hz_5, "field 'txtHZ5'");
    target.txtHZ5 = finder.castView(view, R.id.txt_hz_5, "field 'txtHZ5'");
    view = finder.findRequiredView(source, R.id.tv_pos, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.tv_pos, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_15db_add, "field 'txt15Add'");
    target.txt15Add = finder.castView(view, R.id.txt_15db_add, "field 'txt15Add'");
    view = finder.findRequiredView(source, R.id.txt_15db_sub, "field 'txt15Sub'");
    target.txt15Sub = finder.castView(view, R.id.txt_15db_sub, "field 'txt15Sub'");
  }

  /**
   * Sets the same eight fields back to null so the target no longer refers to the old views.
   */
  @Override public void unbind(T target) {
    target.txtHZ1 = null;
    target.txtHZ2 = null;
    target.txtHZ3 = null;
    target.txtHZ4 = null;
    target.txtHZ5 = null;
    target.txtTitle = null;
    target.txt15Add = null;
    target.txt15Sub = null;
  }
}
