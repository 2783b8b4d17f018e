/*
 * Binds one theme entry of a RecyclerView list. The constructor sizes the item as a portrait 9:16
 * card from half the screen width, tints the rating stars and reads the saved theme selection
 * once. setUpViewHolder then fills in the price, rating, preview image and name for each bound
 * theme. The selection tick depends on the static flag ThemeFragmentIPlayerPhoneX.checkJump, which
 * every holder shares. The first bound item that matches the saved selection shows the tick and
 * sets the flag, and while the flag stays true every bind hides the tick.
 */
package com.fenberen.iplayer.forphonex.viewholder_phonex;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.fragment_phonex.ThemeFragmentIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.BackgroundThemePhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;

public class ThemeViewHolderIPlayerPhoneX extends RecyclerView.ViewHolder {

    private ImageView imageTheme;
    private TextView txtNameTheme;
    private ImageView imageTick;

    private TextIOSMediumIPlayerPhoneX txtPrice;
    private RatingBar ratingBar;
    private TextIOSMediumIPlayerPhoneX txtNumberRate;

    private int typeCustom;
    private String nameTheme;
    private String themeMusic;

    public ThemeViewHolderIPlayerPhoneX(View itemView) {
        super(itemView);
        int widthSpace = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        int padding = (int) itemView.getResources().getDimension(R.dimen.margin_12dp);
        // Card height is half the screen width minus the margin, times 16/9, multiplied before
        // dividing so integer division loses little. For example, width 1080 and padding 36 give
        // (540 - 36) * 16 / 9 = 896 px. itemView must already carry layout params, so it has to be
        // inflated with its parent.
        layoutParams.height = ((widthSpace / 2) - padding)*16/9;
        itemView.setLayoutParams(layoutParams);
        imageTheme = (ImageView) itemView.findViewById(R.id.img_theme);
        txtNameTheme = (TextView) itemView.findViewById(R.id.txt_name_theme);
        imageTick = (ImageView) itemView.findViewById(R.id.image_tick);
        txtPrice = (TextIOSMediumIPlayerPhoneX) itemView.findViewById(R.id.txt_price);

        ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
        txtNumberRate = (TextIOSMediumIPlayerPhoneX) itemView.findViewById(R.id.txt_number_rate);
        // Layer 0 of the rating drawable (the empty stars) is tinted grey and layer 2 (the filled
        // stars) yellow, while layer 1, the secondary progress, keeps its default look.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(0).setColorFilter(Color.parseColor("#B0B0B6"), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(2).setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorYellow), PorterDuff.Mode.SRC_ATOP);

        getHeightImageView();

        txtPrice.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());

        // These three saved values are read only once per holder, so a selection saved after the
        // holder was created is not seen when the holder is rebound.
        typeCustom = SharePreThemeManagerIPlayerPhoneX.getInstance().getValueThemeCustom(itemView.getContext());
        nameTheme = SharePreThemeManagerIPlayerPhoneX.getInstance().getBackground(itemView.getContext());
        themeMusic = SharePreThemeManagerIPlayerPhoneX.getInstance().getPathTheme(itemView.getContext());
    }

    public void getHeightImageView(){

    }

    public void setUpViewHolder(BackgroundThemePhoneX themeGet){

        if (themeGet.isHasPay()){
            txtPrice.setText("Purchased");
        } else {
            txtPrice.setText(themeGet.getPrice());

        }
        // A step of 0.1 lets a fractional rating such as 4.3 draw as a partly filled star instead
        // of snapping to a coarser step.
        ratingBar.setStepSize(0.1f);
        ratingBar.setRating(themeGet.getRateTheme());
        txtNumberRate.setText("(" + themeGet.getNumberRate() +")");

        Glide.with(super.itemView.getContext()).
                load(HelpUtilsIPlayerPhoneX.getImageId(themeGet.getPathTheme(),itemView.getContext())).
                into(imageTheme);
        txtNameTheme.setText(themeGet.getNameTheme());

        if (!ThemeFragmentIPlayerPhoneX.checkJump){

            // When typeCustom is -1, the saved theme path is matched against the item's JSON
            // theme; otherwise the saved background name is matched against the item's save path.
            // Both saved strings must be non-null, because equals is called on them.
            if (typeCustom == -1){
                if (themeMusic.equals(themeGet.getJsonTheme())){

                    imageTick.setVisibility(View.VISIBLE);
                    ThemeFragmentIPlayerPhoneX.checkJump = true;
                } else {
                    imageTick.setVisibility(View.INVISIBLE);
                }
            } else {
                if (nameTheme.equals(themeGet.getPathThemeSave())){
                    ThemeFragmentIPlayerPhoneX.checkJump = true;
                    imageTick.setVisibility(View.VISIBLE);
                } else {
                    imageTick.setVisibility(View.INVISIBLE);
                }
            }

        }else {

            imageTick.setVisibility(View.INVISIBLE);
        }

    }

    public ImageView getImageTheme() {
        return imageTheme;
    }

    public TextView getTxtNameTheme() {
        return txtNameTheme;
    }

    public ImageView getImageTick() {
        return imageTick;
    }
}
