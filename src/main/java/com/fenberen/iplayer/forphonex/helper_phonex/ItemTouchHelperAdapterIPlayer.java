/*
 * Declares callbacks for moving an item between positions and dismissing one.
 */
package com.fenberen.iplayer.forphonex.helper_phonex;

public interface ItemTouchHelperAdapterIPlayer {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);


}
