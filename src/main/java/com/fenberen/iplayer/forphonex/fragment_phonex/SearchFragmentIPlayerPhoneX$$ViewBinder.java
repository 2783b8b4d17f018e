/*
 * Binds the search fragment's views. bind looks up each layout id in the source view, casts it to
 * the field's type and stores it in the fragment's matching package-visible field. unbind sets the
 * same eighteen fields back to null. The quoted field names only label error messages. Any id
 * missing from the layout makes the lookup fail with such a message, so the layout and the fields
 * must change together.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.view.View;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class SearchFragmentIPlayerPhoneX$$ViewBinder<T extends com.fenberen.iplayer.forphonex.fragment_phonex.SearchFragmentIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
  /**
   * The fragment reaches this method through ButterKnife.bind, with the inflated layout as source,
   * so it runs once the layout exists. Each castView casts to the field's declared type, so an id
   * that points at a view of another class fails here at bind time rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view only until it is cast and stored in its field.
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_recent, "field 'recyclerViewRecent'");
    target.recyclerViewRecent = finder.castView(view, R.id.recycler_view_recent, "field 'recyclerViewRecent'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'");
    target.txtCancel = finder.castView(view, R.id.txt_cancel, "field 'txtCancel'");
    view = finder.findRequiredView(source, R.id.txt_title_not_result, "field 'txtTitleNotResult'");
    target.txtTitleNotResult = finder.castView(view, R.id.txt_title_not_result, "field 'txtTitleNotResult'");
    view = finder.findRequiredView(source, R.id.txt_message_not_result, "field 'txtMessageNotResult'");
    target.txtMessageNotResult = finder.castView(view, R.id.txt_message_not_result, "field 'txtMessageNotResult'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.relative_title_search, "field 'relativeTitleSearch'");
    target.relativeTitleSearch = finder.castView(view, R.id.relative_title_search, "field 'relativeTitleSearch'");
    view = finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
    target.relativeSearch = finder.castView(view, R.id.relative_search, "field 'relativeSearch'");
    view = finder.findRequiredView(source, R.id.relative_container, "field 'relativeContainer'");
    target.relativeContainer = finder.castView(view, R.id.relative_container, "field 'relativeContainer'");
    view = finder.findRequiredView(source, R.id.relative_visible, "field 'relativeVisible'");
    target.relativeVisible = finder.castView(view, R.id.relative_visible, "field 'relativeVisible'");
    view = finder.findRequiredView(source, R.id.txt_clear, "field 'txtClear'");
    target.txtClear = finder.castView(view, R.id.txt_clear, "field 'txtClear'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.relative_background, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background, "field 'relativeBackground'");
    // Here the id title_search fills txtTitleSearch, and below relative_list fills recyclerView.
    // Ids and field names differ in these two, so any rename must follow the id, not the field
    // name.
    view = finder.findRequiredView(source, R.id.title_search, "field 'txtTitleSearch'");
    target.txtTitleSearch = finder.castView(view, R.id.title_search, "field 'txtTitleSearch'");
    view = finder.findRequiredView(source, R.id.txt_title_recent, "field 'txtTitleRecent'");
    target.txtTitleRecent = finder.castView(view, R.id.txt_title_recent, "field 'txtTitleRecent'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.relative_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.relative_list, "field 'recyclerView'");
  }

  /**
   * Nulls the same fields that bind filled, so the fragment keeps no views after its layout is
   * released. Any fragment code that runs after this sees null views.
   */
  @Override public void unbind(T target) {
    target.recyclerViewRecent = null;
    target.edtSearch = null;
    target.imgClose = null;
    target.txtCancel = null;
    target.txtTitleNotResult = null;
    target.txtMessageNotResult = null;
    target.imgSearch = null;
    target.relativeTitleSearch = null;
    target.relativeSearch = null;
    target.relativeContainer = null;
    target.relativeVisible = null;
    target.txtClear = null;
    target.scrollView = null;
    target.relativeBackground = null;
    target.txtTitleSearch = null;
    target.txtTitleRecent = null;
    target.search = null;
    target.recyclerView = null;
  }
}
