// Stand-in for the Android support library's ItemTouchHelper: hands on to the framework's internal ItemTouchHelper.
package android.support.v7.widget.helper;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * Drag and swipe of list rows.
 */
public class ItemTouchHelper extends com.android.internal.widget.helper.ItemTouchHelper {

    public ItemTouchHelper(Callback callback) {
        super(callback);
    }

    /**
     * Subclasses override the methods taking a support RecyclerView; the framework methods forward to them. The
     * defaults move the row by the drag and put it back, since the framework's defaults throw on SDK 35.
     */
    public abstract static class Callback extends com.android.internal.widget.helper.ItemTouchHelper.Callback {

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                       RecyclerView.ViewHolder target);

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0);
            viewHolder.itemView.setTranslationY(0);
        }

        /**
         * The support library's ItemTouchHelper also raises a dragged row's elevation on Lollipop
         * and later; these defaults only translate it and reset the translation.
         */
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }

        @Override
        public final int getMovementFlags(com.android.internal.widget.RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder) {
            return getMovementFlags((RecyclerView) recyclerView, viewHolder);
        }

        @Override
        public final boolean onMove(com.android.internal.widget.RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return onMove((RecyclerView) recyclerView, viewHolder, target);
        }

        @Override
        public final void clearView(com.android.internal.widget.RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder) {
            clearView((RecyclerView) recyclerView, viewHolder);
        }

        @Override
        public final void onChildDraw(Canvas c, com.android.internal.widget.RecyclerView recyclerView,
                                      RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                                      boolean isCurrentlyActive) {
            onChildDraw(c, (RecyclerView) recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
