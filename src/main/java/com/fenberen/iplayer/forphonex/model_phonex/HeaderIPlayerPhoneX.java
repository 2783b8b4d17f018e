/*
 * Immutable wrapper around one header string, set at construction and read through getHeader.
 */
package com.fenberen.iplayer.forphonex.model_phonex;

public class HeaderIPlayerPhoneX {
    private String header;

    public HeaderIPlayerPhoneX(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }
}
