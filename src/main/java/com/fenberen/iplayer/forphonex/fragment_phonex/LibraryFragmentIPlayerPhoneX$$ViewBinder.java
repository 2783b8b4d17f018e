/*
 * Binds the library fragment's view fields to views found by resource id in the inflated layout,
 * and clears them again. bind looks up each id in turn and stores the result in the target's
 * package-visible fields. unbind sets the same seven fields back to null, so the two methods must
 * stay in step when a field is added.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;

public class LibraryFragmentIPlayerPhoneX$$ViewBinder<T extends LibraryFragmentIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the source layout, and the quoted
        // field description is what that failure message names; castView then converts the view to
        // the field's declared type.
        view = finder.findRequiredView(source, R.id.recycler_view_library, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view_library, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.recycler_view_recently, "field 'recyclerRecently'");
        target.recyclerRecently = finder.castView(view, R.id.recycler_view_recently, "field 'recyclerRecently'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.relative_background_library, "field 'relativeBackgroundLibrary'");
        target.relativeBackgroundLibrary = finder.castView(view, R.id.relative_background_library, "field 'relativeBackgroundLibrary'");
        view = finder.findRequiredView(source, R.id.txt_title_library, "field 'txtTitleLibrary'");
        target.txtTitleLibrary = finder.castView(view, R.id.txt_title_library, "field 'txtTitleLibrary'");
        // The recent-section title field is bound to the id title_2, not to an id that matches its
        // field name.
        view = finder.findRequiredView(source, R.id.title_2, "field 'txtTitleRecent'");
        target.txtTitleRecent = finder.castView(view, R.id.title_2, "field 'txtTitleRecent'");
        // lineView is declared as a plain View, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.view_1, "field 'lineView'");
        target.lineView = view;
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.recyclerRecently = null;
        target.scrollView = null;
        target.relativeBackgroundLibrary = null;
        target.txtTitleLibrary = null;
        target.txtTitleRecent = null;
        target.lineView = null;
    }
}
