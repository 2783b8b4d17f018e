// Stand-in for timehop's sticky-headers-recyclerview adapter interface (the served jar is built against the real RecyclerView).
package com.timehop.stickyheadersrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * An adapter whose rows fall into sections, each with a header.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * The section of the row at position; rows of one section share an id. A negative id means no header.
     */
    long getHeaderId(int position);

    /**
     * The library's interface also declares getItemCount; this one does not.
     */
    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);
}
