/*
 * Copies the playlist screen's twelve view references onto a target fragment and clears them
 * again. bind looks up each id under source with findRequiredView, casts the result to the field's
 * declared type with castView, and stores it on the target. view1 and view2 are stored without a
 * cast, as plain View. unbind sets the same twelve fields to null, so bind must run before the
 * fragment reads any of them, and they stay null after unbind until the next bind.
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
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;

public class PlaylistFragmentIPlayerPhoneX$$ViewBinder<T extends PlaylistFragmentIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each result is cast and stored before the next
        // lookup overwrites it.
        View view;
        // findRequiredView throws if the id is not found under source, using the quoted field text
        // in its message, so a layout missing any of these ids fails here rather than when the
        // field is first used.
        view = finder.findRequiredView(source, R.id.recycler_view_play_list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view_play_list, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
        target.linearBackLibrary = finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
        view = finder.findRequiredView(source, R.id.add_play_list, "field 'linearAddList'");
        target.linearAddList = finder.castView(view, R.id.add_play_list, "field 'linearAddList'");
        view = finder.findRequiredView(source, R.id.txt_sort_playlist, "field 'txtSortPlaylist'");
        target.txtSortPlaylist = finder.castView(view, R.id.txt_sort_playlist, "field 'txtSortPlaylist'");
        view = finder.findRequiredView(source, R.id.relative_background, "field 'relativeBackground'");
        target.relativeBackground = finder.castView(view, R.id.relative_background, "field 'relativeBackground'");
        view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
        target.imgBack = finder.castView(view, R.id.im_back1, "field 'imgBack'");
        view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackLibrary'");
        target.txtBackLibrary = finder.castView(view, R.id.txt_back_library, "field 'txtBackLibrary'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
        // There is no castView here because the field is declared as View, so the found view is
        // assigned as is.
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = view;
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
        view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.linearBackLibrary = null;
        target.linearAddList = null;
        target.txtSortPlaylist = null;
        target.relativeBackground = null;
        target.imgBack = null;
        target.txtBackLibrary = null;
        target.txtTitle = null;
        target.txtName = null;
        target.view1 = null;
        target.view2 = null;
        target.imageView = null;
    }
}
