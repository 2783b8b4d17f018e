/*
 * Callback for song list rows. A click passes the song, its index, the view kind, the list type
 * and the whole list; a long click passes only the song, position and view kind.
 */
package com.fenberen.iplayer.forphonex.callback_phonex;

import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;

import java.util.ArrayList;

public interface OnClickItemSongRecyclerViewIPlayerPhoneX {
    void onClickItemSong(SongIPlayerPhoneX song,
                         int index,
                         int kindOfView, int typeList, ArrayList<SongIPlayerPhoneX> songs);
    void onLongClickItemSong(SongIPlayerPhoneX songIPlayerPhoneX, int position, int kindOfView);
}
