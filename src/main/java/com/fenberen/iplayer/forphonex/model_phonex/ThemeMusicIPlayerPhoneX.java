/*
 * Gson target for a theme JSON object. Each @SerializedName ties a field to the JSON key of the
 * same name, and Gson fills the fields by reflection because there are no setters or explicit
 * constructor. All values stay strings, and keys absent from the JSON leave their field null.
 */
package com.fenberen.iplayer.forphonex.model_phonex;

import com.google.gson.annotations.SerializedName;

public class ThemeMusicIPlayerPhoneX {
    @SerializedName("bg_app")
    private String bg_app;
    @SerializedName("color_title")
    private String color_title;
    @SerializedName("color_line")
    private String color_line;
    @SerializedName("color_button")
    private String color_button;
    @SerializedName("background_button")
    private String background_button;
    @SerializedName("color_radio_group")
    private String color_radio_group;
    @SerializedName("color_below_music")
    private String color_below_music;
    @SerializedName("color_music")
    private String color_music;
    @SerializedName("color_background_dialog")
    private String color_background_dialog;
    @SerializedName("color_background_dialog_blur")
    private String color_background_dialog_blur;

    public String getBg_app() {
        return bg_app;
    }

    public String getColor_title() {
        return color_title;
    }

    /**
     * Getter names do not mirror the keys one to one: getColorRadioGroup reads color_radio_group,
     * getBackgroundDialogBlur reads color_background_dialog_blur, and getBackgroundButton reads
     * background_button.
     */
    public String getColorRadioGroup() {

        return color_radio_group;
    }

    public String getColorLine() {
        return color_line;
    }

    public String getColorButton() {
        return color_button;
    }

    public String getBackgroundDialogBlur() {
        return color_background_dialog_blur;
    }

    public String getBackgroundDialog() {
        return color_background_dialog;
    }

    public String getColorMusic() {
        return color_music;
    }

    public String getColorBelowMusic() {
        return color_below_music;
    }

    public String getBackgroundButton() {
        return background_button;
    }


}
