/*
 * Shows the saved background themes in a two-column grid on a swipe-back screen, colored from the
 * current theme. onCreateView inflates the layout and binds the view fields. onViewCreated then
 * styles the screen, builds the list and adapter, and finally attaches listeners, in that order,
 * because initListener needs the adapter that initRecyclerView creates. A tap on a theme opens a
 * reload dialog at the bottom of the screen. A long press vibrates and opens a centered preview
 * dialog, and the back row hands control to the activity's back press.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.adapter_phonex.ThemeAdapterIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogReloadThemeIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.dialog_phonex.CustomDialogShowThemeIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.IPlayerManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.model_phonex.BackgroundThemePhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.SharePreBackgroundThemeIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.sharepremanager.SharePreThemeManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.HelpUtilsIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.utils_phonex.ImageUtilsIPlayerPhoneX;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import me.yokeyword.swipebackfragment.SwipeBackFragment;

public class ThemeFragmentIPlayerPhoneX extends SwipeBackFragment implements View.OnClickListener {

    /**
     * Static, so every instance shares this flag; it is reset to false each time the views are
     * initialized.
     */
    static public boolean checkJump;
    @Bind(R.id.recycleView)
    RecyclerView recyclerView;
    @Bind(R.id.linear_back_library)
    LinearLayout linearBackLibrary;
    @Bind(R.id.image_background)
    ImageView imageView;
    @Bind(R.id.relative_layout)
    RelativeLayout relativeBackground;
    @Bind(R.id.txt_back_library)
    TextIOSLightIPlayerPhoneX txtBackLibrary;
    @Bind(R.id.txt_title)
    TextIOSBoldIPlayerPhoneX txtTitle;
    @Bind(R.id.im_back1)
    ImageView imgBack;
    private ThemeAdapterIPlayerPhoneX themeAdapterIPlayer;
    private ArrayList<BackgroundThemePhoneX> arrayList;

    public static ThemeFragmentIPlayerPhoneX newInstance() {
        ThemeFragmentIPlayerPhoneX fragment = new ThemeFragmentIPlayerPhoneX();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_theme_iplayer_phonex, container, false);
        // Binding must happen before attachToSwipeBack wraps the view, while the inflated layout
        // is still the root being searched.
        ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        initializeViews();
        initListener();
    }

    private void initializeViews() {
        initTheme();
        initRecyclerView();
        checkJump = false;
    }


    private void initTheme() {

        // A stored custom-theme value of exactly 1 loads an image into the background ImageView;
        // any other value paints the relative layout with the controller's background color
        // instead. Title, back text and back icon colors are applied in both cases.
        if (SharePreThemeManagerIPlayerPhoneX.getInstance().getValueThemeCustom(getContext()) == 1) {
            HelpUtilsIPlayerPhoneX.setImageFromAsset(getContext(), imageView);
        } else {
            relativeBackground.setBackgroundColor(ThemeControllerIPlayerPhoneX.getInstance().getColorBackground());

        }
        txtTitle.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtBackLibrary.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        ImageUtilsIPlayerPhoneX.changeColorImageView(imgBack, R.drawable.ic_back_red_iplayer_phonex);
    }

    private void initRecyclerView() {
        // Two columns, so a list of 5 themes fills three rows, the last one half empty.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        arrayList = new ArrayList<>();

        // The adapter holds this same list instance, so updateRecycler can refill it in place and
        // only needs to notify, not set a new adapter.
        themeAdapterIPlayer = new ThemeAdapterIPlayerPhoneX(arrayList);
        recyclerView.setAdapter(themeAdapterIPlayer);

        updateRecycler();
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    /**
     * Requires initRecyclerView to have run first, since arrayList and themeAdapterIPlayer are
     * null before then.
     */
    public void updateRecycler() {
        arrayList.clear();

        ArrayList<BackgroundThemePhoneX> backgroundThemes = SharePreBackgroundThemeIPlayerPhoneX.getInstance().getArrayBackgroundTheme();
        // A null or empty saved list falls through to the built-in defaults from the manager.
        // Those defaults are handed to the preference holder and then saved, so the next call
        // finds a non-empty list and takes the first branch.
        if (backgroundThemes != null && backgroundThemes.size() != 0) {
            arrayList.addAll(backgroundThemes);
        } else {
            arrayList.addAll(IPlayerManagerIPlayerPhoneX.getListBackgroundTheme());
            SharePreBackgroundThemeIPlayerPhoneX.getInstance().setArrayList(arrayList);
            SharePreBackgroundThemeIPlayerPhoneX.getInstance().saveArrayBackgroundTheme();
        }
        themeAdapterIPlayer.notifyDataSetChanged();
    }

    private void initListener() {

        linearBackLibrary.setOnClickListener(this);

        // The listener can only be attached here because initializeViews already created the
        // adapter; calling initListener earlier would dereference null.
        themeAdapterIPlayer.setOnListenerItemTheme(new ThemeAdapterIPlayerPhoneX.OnListenerItemTheme() {
             @Override
             public void onClickItemTheme(BackgroundThemePhoneX backgroundTheme, int position) {
                 showDialogLoadTheme(backgroundTheme);
             }

             @Override
             public void onLongClickItemTheme(BackgroundThemePhoneX backgroundTheme) {

                 //------Vibrate----------------------------------------------------------------------------------------------------
                 Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                 // Vibrates for 50 milliseconds to acknowledge the long press before the preview
                 // opens.
                 vibrator.vibrate(50);

                 CustomDialogShowThemeIPlayerPhoneX customDialogShowThemeIPlayer = new CustomDialogShowThemeIPlayerPhoneX(getContext(),
                         backgroundTheme.getPathTheme());
                 // Gravity and animation are set on the window attributes before show, so they
                 // take effect on the first display.
                 customDialogShowThemeIPlayer.getWindow().getAttributes().gravity = Gravity.CENTER;
                 customDialogShowThemeIPlayer.getWindow().getAttributes().windowAnimations = R.style.animation_scale;
                 customDialogShowThemeIPlayer.show();
             }
         }

        );
    }

    public void showDialogLoadTheme(BackgroundThemePhoneX backgroundTheme) {

        // An empty save path selects type -1, and any other path selects 1; the three strings
        // passed are the same in both branches. A null save path would throw here, because equals
        // is called on it.
        if (backgroundTheme.getPathThemeSave().equals("")) {
            showDialogReload(backgroundTheme.getJsonTheme(), backgroundTheme.getPathThemeSave(), backgroundTheme.getPathTheme(), -1);
        } else {
            showDialogReload(backgroundTheme.getJsonTheme(), backgroundTheme.getPathThemeSave(), backgroundTheme.getPathTheme(), 1);
        }

    }

    /**
     * The caller passes the theme's JSON as nameThemeSave, its save path as nameBackground and its
     * theme path as nameThemeUse. The dialog is anchored to the bottom of the screen and slides
     * up.
     */
    public void showDialogReload(String nameThemeSave, String nameBackground, String nameThemeUse, int typeCustom) {
        CustomDialogReloadThemeIPlayerPhoneX customDialogReloadTheme = new CustomDialogReloadThemeIPlayerPhoneX(getActivity(),
                nameThemeSave, nameBackground, nameThemeUse, typeCustom);
        customDialogReloadTheme.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        customDialogReloadTheme.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        customDialogReloadTheme.show();
    }

    private void getData() {
    }

    @Override
    public void onClick(View v) {
        // Only the back row is registered with this listener, so other ids fall through the switch
        // and do nothing.
        switch (v.getId()) {
            case R.id.linear_back_library:
                getActivity().onBackPressed();
                break;
        }
    }
}
