/*
 * A TextView that sets FontUntilIPlayerPhoneX.BOLD_FONT as its typeface, whether it is built in
 * code or inflated from XML.
 */
package com.fenberen.iplayer.forphonex.customview_phonex.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenberen.iplayer.forphonex.utils_phonex.FontUntilIPlayerPhoneX;

public class TextIOSBoldIPlayerPhoneX extends TextView {
    public TextIOSBoldIPlayerPhoneX(Context context) {
        super(context);
        changeFont(context);
    }

    public TextIOSBoldIPlayerPhoneX(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeFont(context);
    }

    public TextIOSBoldIPlayerPhoneX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        changeFont(context);
    }

    /**
     * Every constructor calls this after super, so it replaces the typeface chosen by XML
     * attributes or style; the context argument is not read.
     */
    private void changeFont(Context context) {
        this.setTypeface(FontUntilIPlayerPhoneX.BOLD_FONT);
    }
}
