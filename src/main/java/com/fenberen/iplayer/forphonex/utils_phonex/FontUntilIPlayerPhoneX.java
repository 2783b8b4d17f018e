/*
 * Loads four fonts from the app assets once, when the class is first used, which needs
 * AppControllerPhoneX.getContext() to be ready then; a missing font file makes createFromAsset
 * throw and class initialization fail.
 */
package com.fenberen.iplayer.forphonex.utils_phonex;

import android.graphics.Typeface;

import com.fenberen.iplayer.forphonex.AppControllerPhoneX;

public class FontUntilIPlayerPhoneX {
    public static final Typeface MEDIUM_FONT = getTypeface("fonts/ios.otf");
    public static final Typeface MEDIUM_BOLD_FONT = getTypeface("fonts/ios_semi_bold.otf");
    public static final Typeface LIGHT_FONT = getTypeface("fonts/ios_light.otf");
    public static final Typeface BOLD_FONT = getTypeface("fonts/ios_bold.otf");

    private static Typeface getTypeface(String name) {
        return Typeface.createFromAsset(AppControllerPhoneX.getContext().getAssets(), name);
    }
}
