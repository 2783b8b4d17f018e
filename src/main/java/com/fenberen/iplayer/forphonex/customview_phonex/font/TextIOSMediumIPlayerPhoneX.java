/*
 * A TextView that sets FontUntilIPlayerPhoneX.MEDIUM_FONT as its typeface, whether it is built in
 * code or inflated from XML.
 */
package com.fenberen.iplayer.forphonex.customview_phonex.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenberen.iplayer.forphonex.utils_phonex.FontUntilIPlayerPhoneX;

public class TextIOSMediumIPlayerPhoneX extends TextView {
    public TextIOSMediumIPlayerPhoneX(Context context) {
        super(context);
        changeFont(context);
    }

    public TextIOSMediumIPlayerPhoneX(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeFont(context);
    }

    public TextIOSMediumIPlayerPhoneX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        changeFont(context);
    }

    /**
     * Runs after super in every constructor, so it replaces any typeface set by XML attributes or
     * style; the context argument is unused.
     */
    private void changeFont(Context context) {
        this.setTypeface(FontUntilIPlayerPhoneX.MEDIUM_FONT);
    }
}
