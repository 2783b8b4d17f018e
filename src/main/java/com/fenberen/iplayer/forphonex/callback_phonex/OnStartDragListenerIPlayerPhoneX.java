/*
 * Callback that lets a list row ask its host to start dragging the given ViewHolder.
 */
package com.fenberen.iplayer.forphonex.callback_phonex;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListenerIPlayerPhoneX {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
