package com.fenberen.iplayer.forphonex.helper_phonex;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Lets rows be dragged up and down to reorder and swiped left or right to remove, passing both to
 * the adapter. Drags start from the row's handle through ItemTouchHelper.startDrag, so a long press
 * starts none. A holder that implements ItemTouchHelperViewHolderIPlayer is told when its row is
 * picked up and when it is let go.
 */
public class SimpleItemTouchHelperCallbackIPlayer extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapterIPlayer mAdapter;

    public SimpleItemTouchHelperCallbackIPlayer(ItemTouchHelperAdapterIPlayer adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The adapter moves its own data. Returning true tells ItemTouchHelper the move happened,
        // so the drag goes on from the target's place.
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is ignored; a swipe to either side removes the row.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A drop reports ACTION_STATE_IDLE, often with a null holder, so only a pick-up reaches
        // onItemSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolderIPlayer) {
            ((ItemTouchHelperViewHolderIPlayer) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // This runs once the drag or swipe and its animation are over; the holder restores its
        // look here.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolderIPlayer) {
            ((ItemTouchHelperViewHolderIPlayer) viewHolder).onItemClear();
        }
    }
}
