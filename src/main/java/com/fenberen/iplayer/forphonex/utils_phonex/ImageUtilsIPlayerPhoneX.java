package com.fenberen.iplayer.forphonex.utils_phonex;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

/**
 * Icon helpers that follow the current theme.
 */
public class ImageUtilsIPlayerPhoneX {

    /**
     * Shows the drawable in the ImageView tinted with the theme's music colour, so one icon set
     * serves every theme.
     */
    public static void changeColorImageView(ImageView imageView, int drawableRes) {
        imageView.setImageResource(drawableRes);
        // SRC_IN keeps only the icon's alpha shape and fills it with the theme colour, so the
        // drawable's own colours never show.
        imageView.setColorFilter(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic(), PorterDuff.Mode.SRC_IN);
    }
}
