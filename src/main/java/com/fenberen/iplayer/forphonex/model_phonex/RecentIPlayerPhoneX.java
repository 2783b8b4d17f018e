/*
 * Immutable wrapper for one recent-entry name, set in the constructor and exposed by
 * getNameRecent.
 */
package com.fenberen.iplayer.forphonex.model_phonex;

public class RecentIPlayerPhoneX {
    private String nameRecent;

    public RecentIPlayerPhoneX(String nameRecent) {
        this.nameRecent = nameRecent;
    }

    public String getNameRecent() {
        return nameRecent;
    }
}
