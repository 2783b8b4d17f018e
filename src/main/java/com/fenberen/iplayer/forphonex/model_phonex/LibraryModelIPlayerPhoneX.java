package com.fenberen.iplayer.forphonex.model_phonex;

/**
 * One row of the library menu; holds only the name shown.
 */
public class LibraryModelIPlayerPhoneX {
    /**
     * Set only by the constructor; there is no setter.
     */
    private String nameLibrary;

    public LibraryModelIPlayerPhoneX(String nameLibrary) {
        this.nameLibrary = nameLibrary;
    }

    public String getNameLibrary() {
        return nameLibrary;
    }
}
