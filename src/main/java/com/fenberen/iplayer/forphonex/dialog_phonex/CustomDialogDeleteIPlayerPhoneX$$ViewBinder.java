/*
 * Fills and clears the six view fields of CustomDialogDeleteIPlayerPhoneX by id, in the same way
 * as the bottom dialog's binder. Every id is required, so binding fails, naming the quoted field,
 * if the layout lacks one or the view has another type.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenberen.iplayer.forphonex.R;

public class CustomDialogDeleteIPlayerPhoneX$$ViewBinder<T extends CustomDialogDeleteIPlayerPhoneX> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative_delete, "field 'relativeDelete'");
    target.relativeDelete = finder.castView(view, R.id.relative_delete, "field 'relativeDelete'");
    view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.txt_delete, "field 'txtDelete'");
    target.txtDelete = finder.castView(view, R.id.txt_delete, "field 'txtDelete'");
    view = finder.findRequiredView(source, R.id.relative_touch, "field 'rlTouch'");
    target.rlTouch = finder.castView(view, R.id.relative_touch, "field 'rlTouch'");
    // The field named view is bound to the id view_1 and needs no cast, because it is a plain
    // View.
    view = finder.findRequiredView(source, R.id.view_1, "field 'view'");
    target.view = view;
  }

  @Override
  public void unbind(T target) {
    // Nulls the same six fields that bind set.
    target.relativeDelete = null;
    target.txtCancelDialog = null;
    target.relativeBackground = null;
    target.txtDelete = null;
    target.rlTouch = null;
    target.view = null;
  }
}
