/*
 * Connects the queue dialog's five view fields to the views in its content layout, and lets go of
 * them again. bind looks up each id with findRequiredView, which throws with the quoted field name
 * in its message when the id is missing. It then casts the view to the field's declared type.
 * unbind sets the same five fields back to null so the dialog no longer holds those views.
 */
package com.fenberen.iplayer.forphonex.dialog_phonex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;
import com.joooonho.SelectableRoundedImageView;

public class CustomDialogQueueIPlayerPhoneX$$ViewBinder<T extends CustomDialogQueueIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_playing, "field 'recyclerPlaying'");
        target.recyclerPlaying = finder.castView(view, R.id.recycler_playing, "field 'recyclerPlaying'");
        // The id title_2 fills the field txtUpNext. Because the names differ, the id, the field
        // and this quoted name must be kept in step by hand.
        view = finder.findRequiredView(source, R.id.title_2, "field 'txtUpNext'");
        target.txtUpNext = finder.castView(view, R.id.title_2, "field 'txtUpNext'");
        view = finder.findRequiredView(source, R.id.img_touch_drop, "field 'imgTouchDrop'");
        target.imgTouchDrop = finder.castView(view, R.id.img_touch_drop, "field 'imgTouchDrop'");
        view = finder.findRequiredView(source, R.id.image_background, "field 'imgBackground'");
        target.imgBackground = finder.castView(view, R.id.image_background, "field 'imgBackground'");
        view = finder.findRequiredView(source, R.id.relative_background, "field 'relativeBackground'");
        target.relativeBackground = finder.castView(view, R.id.relative_background, "field 'relativeBackground'");
    }


    @Override
    public void unbind(T target) {
        // These must match the fields set in bind one for one, or a cleared dialog keeps a view
        // alive.
        target.recyclerPlaying = null;
        target.txtUpNext = null;
        target.imgTouchDrop = null;
        target.imgBackground = null;
        target.relativeBackground = null;
    }
}
