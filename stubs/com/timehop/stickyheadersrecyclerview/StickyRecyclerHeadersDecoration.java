// Stand-in for timehop's StickyRecyclerHeadersDecoration (the served jar is built against the real RecyclerView).
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves room above the first row of each section for its header and draws the headers there; the header of the
 * section of the first visible row stays at the top of the list until the next header pushes it up.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter adapter;
    private RecyclerView.ViewHolder header;

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only a top inset is reserved here; the library also handles horizontal and reversed
        // layouts.
        outRect.set(0, isFirstOfSection(position) ? bindHeader(parent, position).getHeight() : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isFirstOfSection(position)) {
                View view = bindHeader(parent, position);
                drawHeader(c, parent, view, child.getTop() - view.getHeight());
            }
        }
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        if (firstPosition == RecyclerView.NO_POSITION || adapter.getHeaderId(firstPosition) < 0) {
            return;
        }
        View view = bindHeader(parent, firstPosition);
        int height = view.getHeight();
        int top = isFirstOfSection(firstPosition) ? Math.max(0, first.getTop() - height) : 0;
        // the next section's header, drawn above its first row, pushes the sticky one up
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isFirstOfSection(position)) {
                top = Math.min(top, child.getTop() - 2 * height);
                break;
            }
        }
        drawHeader(c, parent, view, top);
    }

    private boolean isFirstOfSection(int position) {
        if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) {
            return false;
        }
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    /**
     * Binds the one header view to the section of position and lays it out across the list's width.
     */
    @SuppressWarnings("unchecked")
    private View bindHeader(RecyclerView parent, int position) {
        // One holder is rebound for every header, unlike the library, which caches a header view
        // per header id.
        if (header == null) {
            header = adapter.onCreateHeaderViewHolder(parent);
        }
        adapter.onBindHeaderViewHolder(header, position);
        View view = header.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private void drawHeader(Canvas c, RecyclerView parent, View view, int top) {
        c.save();
        c.translate(parent.getPaddingLeft(), top);
        view.draw(c);
        c.restore();
    }
}
