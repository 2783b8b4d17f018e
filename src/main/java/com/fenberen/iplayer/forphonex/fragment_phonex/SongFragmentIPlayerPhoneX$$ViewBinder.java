/*
 * Connects the eleven view fields of SongFragmentIPlayerPhoneX to views in its layout, and later
 * disconnects them. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same eleven fields back to
 * null. bind must run before the fragment reads any of these fields, and they stay null after
 * unbind until bind runs again.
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
import com.fenberen.iplayer.forphonex.customview_phonex.layout.SideBarIPlayerPhoneX;

/**
 * T is bounded by the fragment type, so the binder can assign the fragment's package-visible
 * fields directly.
 */
public class SongFragmentIPlayerPhoneX$$ViewBinder<T extends SongFragmentIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines finds a view, then casts and
        // assigns it, so a view whose class does not match its field fails at that field's cast.
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that failure.
        view = finder.findRequiredView(source, R.id.list_song, "field 'listSong'");
        target.listSong = finder.castView(view, R.id.list_song, "field 'listSong'");
        view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
        target.linearBackLibrary = finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
        view = finder.findRequiredView(source, R.id.relative_background_song, "field 'relativeBackGroundSong'");
        target.relativeBackGroundSong = finder.castView(view, R.id.relative_background_song, "field 'relativeBackGroundSong'");
        view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackLibrary'");
        target.txtBackLibrary = finder.castView(view, R.id.txt_back_library, "field 'txtBackLibrary'");
        view = finder.findRequiredView(source, R.id.txtSort, "field 'txtSort'");
        target.txtSort = finder.castView(view, R.id.txtSort, "field 'txtSort'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.img_progress, "field 'imgProgress'");
        target.imgProgress = finder.castView(view, R.id.img_progress, "field 'imgProgress'");
        view = finder.findRequiredView(source, R.id.side_bar, "field 'sideBar'");
        target.sideBar = finder.castView(view, R.id.side_bar, "field 'sideBar'");
        // Ids and field names differ here: the view with id im_back1 fills imgBack, and below,
        // image_background fills imageView.
        view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
        target.imgBack = finder.castView(view, R.id.im_back1, "field 'imgBack'");
        view = finder.findRequiredView(source, R.id.img_no_song, "field 'imgNoSong'");
        target.imgNoSong = finder.castView(view, R.id.img_no_song, "field 'imgNoSong'");
        view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
    }

    @Override
    public void unbind(final T target) {
        // Nulling each field drops the fragment's references to the views, so they are not held
        // after the layout is gone; the order of these assignments does not matter.
        target.listSong = null;
        target.linearBackLibrary = null;
        target.relativeBackGroundSong = null;
        target.txtBackLibrary = null;
        target.txtSort = null;
        target.txtTitle = null;
        target.imgProgress = null;
        target.sideBar = null;
        target.imgBack = null;
        target.imgNoSong = null;
        target.imageView = null;
    }
}
