/*
 * Declares callbacks for an item view being selected and then cleared.
 */
package com.fenberen.iplayer.forphonex.helper_phonex;

public interface ItemTouchHelperViewHolderIPlayer {

    void onItemSelected();


    void onItemClear();

}
