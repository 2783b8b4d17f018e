/*
 * Shows a settings screen with four on/off switches, plus rows that open the theme picker, a
 * feedback email, the app's store page and a policy web page. After ButterKnife binds the views in
 * onCreateView, onViewCreated reads the four saved flags from SharePreSongManagerIPlayerPhoneX and
 * draws each switch image from its flag. It then colours the labels from
 * ThemeControllerIPlayerPhoneX and makes this fragment the click listener for eight rows. onClick
 * branches on the clicked row's id. A switch row flips its boolean field, redraws the image and
 * writes the new value back to the preferences, keeping field, image and stored value in step. The
 * other rows start activities or add the theme fragment.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * One onClick method handles all eight clickable rows. It tells them apart by view id.
 */
public class FragmentSettingsIPlayerPhoneX extends Fragment implements View.OnClickListener {


    /**
     * These bound views stay null until ButterKnife.bind runs in onCreateView, so none of them may
     * be touched earlier in the lifecycle.
     */
    @Bind(R.id.txt_title_settings)
    TextIOSBoldIPlayerPhoneX txtTitleSettings;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.txt_policy)
    TextIOSMediumIPlayerPhoneX txtPolicy;
    @Bind(R.id.txt_lock)
    TextIOSMediumIPlayerPhoneX txtLock;
    @Bind(R.id.txt_select_theme)
    TextIOSMediumIPlayerPhoneX txtSelect;
    @Bind(R.id.txt_rate)
    TextIOSMediumIPlayerPhoneX txtRate;
    @Bind(R.id.txt_feed_back)
    TextIOSMediumIPlayerPhoneX txtFeedBack;
    @Bind(R.id.relative_policy)
    RelativeLayout relativePolicy;
    @Bind(R.id.relative_select_theme)
    RelativeLayout relativeSelectTheme;
    @Bind(R.id.relative_rate_us)
    RelativeLayout relativeRate;
    @Bind(R.id.relative_feed_back)
    RelativeLayout relativeFeedBack;
    @Bind(R.id.img_lock_enable)
    ImageView imageLockEnable;
    @Bind(R.id.relative_lock_screen)
    RelativeLayout relativeLockScreen;
    @Bind(R.id.txt_dis)
    TextIOSMediumIPlayerPhoneX txtDisconnect;
    @Bind(R.id.txt_con)
    TextIOSMediumIPlayerPhoneX txtConnect;
    @Bind(R.id.img_dis_enable)
    ImageView imageDis;
    @Bind(R.id.img_con_enable)
    ImageView imageCon;
    @Bind(R.id.relative_dis)
    RelativeLayout relativeDisConnect;
    @Bind(R.id.relative_head)
    RelativeLayout relativeHead;
    @Bind(R.id.txt_head)
    TextIOSMediumIPlayerPhoneX txtHead;
    @Bind(R.id.img_head_enable)
    ImageView imgHeadEnable;
    @Bind(R.id.relative_con)
    RelativeLayout relativeConnect;


    /**
     * In-memory copies of the four stored switch states. initViews loads them and onClick flips
     * them, and each flip is written straight back to the preferences.
     */
    private boolean valueHeadset;
    private boolean valueLockScreen;
    private boolean valueConnect;
    private boolean valueDisConnect;


    /**
     * Takes no arguments and sets no Bundle, so the fragment's state comes only from the
     * preferences and the theme controller.
     */
    public static FragmentSettingsIPlayerPhoneX newInstance() {
        FragmentSettingsIPlayerPhoneX fragment = new FragmentSettingsIPlayerPhoneX();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_settings_iplayer_phonex, container, false);
        // Must come before onViewCreated, because initViews and initListener dereference the bound
        // fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
    }

    private void initViews() {
        // Each read passes getContext(), which is non-null only while the fragment is attached.
        // That holds during onViewCreated.
        valueLockScreen = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).getLockScreen(getContext());
        valueDisConnect = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).getDisConnect(getContext());
        valueConnect = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).getConnect(getContext());
        valueHeadset = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).getHeadset(getContext());
        // Each helper picks the on or off drawable from its flag. For example, a stored
        // lock-screen value of false shows switch_off_iplayer_phonex.
        initLockScreen(valueLockScreen);
        initDisConnect(valueDisConnect);
        initConnect(valueConnect);
        initHeadset(valueHeadset);
        initThemeSettings();
        // Adds the library's over-scroll effect to the scroll view. It needs the bound scrollView,
        // so it runs after binding.
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
    }

    private void initLockScreen(boolean valueLockScreen) {
        if (valueLockScreen) {
            imageLockEnable.setImageResource(R.drawable.switch_on_iplayer_phonex);
        } else {
            imageLockEnable.setImageResource(R.drawable.switch_off_iplayer_phonex);
        }
    }

    private void initHeadset(boolean valueHead) {
        if (valueHead) {
            imgHeadEnable.setImageResource(R.drawable.switch_on_iplayer_phonex);
        } else {
            imgHeadEnable.setImageResource(R.drawable.switch_off_iplayer_phonex);
        }
    }

    private void initDisConnect(boolean valueDisConnect) {
        if (valueDisConnect) {
            imageDis.setImageResource(R.drawable.switch_on_iplayer_phonex);
        } else {
            imageDis.setImageResource(R.drawable.switch_off_iplayer_phonex);
        }
    }

    private void initConnect(boolean valueConnect) {
        if (valueConnect) {
            imageCon.setImageResource(R.drawable.switch_on_iplayer_phonex);
        } else {
            imageCon.setImageResource(R.drawable.switch_off_iplayer_phonex);
        }
    }

    /**
     * Every label, including the title, gets the same colour, getColorTitle(), read from the theme
     * controller singleton at the time this runs.
     */
    private void initThemeSettings() {
        txtTitleSettings.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtFeedBack.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtRate.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtDisconnect.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtHead.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtConnect.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtLock.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtPolicy.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtSelect.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
    }

    /**
     * Registers this fragment for eight rows. A row added to the layout also needs a matching case
     * in onClick, or its clicks fall to the default branch and do nothing.
     */
    public void initListener() {
        relativeSelectTheme.setOnClickListener(this);
        relativePolicy.setOnClickListener(this);
        relativeRate.setOnClickListener(this);
        relativeFeedBack.setOnClickListener(this);
        relativeLockScreen.setOnClickListener(this);
        relativeDisConnect.setOnClickListener(this);
        relativeConnect.setOnClickListener(this);
        relativeHead.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The case labels are the row ids used in initListener. Any other view id reaches default
        // and is ignored.
        switch (v.getId()) {
            case R.id.relative_select_theme:
                ThemeFragmentIPlayerPhoneX themeFragmentIPlayer = ThemeFragmentIPlayerPhoneX.newInstance();
                ((MainActivityIPlayerPhoneX) getActivity()).addFragmentAnimation(themeFragmentIPlayer, "TAG_FRAGMENT_THEME");
                break;
            case R.id.relative_lock_screen:
                // Example: with valueLockScreen true, the branch shows the off image and sets the
                // flag to false. initLockScreen(false) then sets the same off image, and false is
                // saved.
                if (valueLockScreen) {
                    imageLockEnable.setImageResource(R.drawable.switch_off_iplayer_phonex);
                    valueLockScreen = false;
                } else {
                    imageLockEnable.setImageResource(R.drawable.switch_on_iplayer_phonex);
                    valueLockScreen = true;
                }
                initLockScreen(valueLockScreen);
                // Persists the new flag, so the next initViews reads back the value the user just
                // chose.
                SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putLockScreen(getContext(), valueLockScreen);
                break;

            case R.id.relative_dis:
                // Same toggle pattern as the lock screen: flip the field, redraw through
                // initDisConnect, then save it with putDisConnect.
                if (valueDisConnect) {
                    imageDis.setImageResource(R.drawable.switch_off_iplayer_phonex);
                    valueDisConnect = false;
                } else {
                    imageDis.setImageResource(R.drawable.switch_on_iplayer_phonex);
                    valueDisConnect = true;
                }
                initDisConnect(valueDisConnect);
                SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putDisConnect(getContext(), valueDisConnect);
                break;

            case R.id.relative_con:
                if (valueConnect) {
                    imageCon.setImageResource(R.drawable.switch_off_iplayer_phonex);
                    valueConnect = false;
                } else {
                    imageCon.setImageResource(R.drawable.switch_on_iplayer_phonex);
                    valueConnect = true;
                }
                initConnect(valueConnect);
                SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putConnect(getContext(), valueConnect);
                break;

            case R.id.relative_head:
                // The headset toggle follows the same steps as the other switches and saves
                // through putHeadset.
                if (valueHeadset) {
                    imgHeadEnable.setImageResource(R.drawable.switch_off_iplayer_phonex);
                    valueHeadset = false;
                } else {
                    imgHeadEnable.setImageResource(R.drawable.switch_on_iplayer_phonex);
                    valueHeadset = true;
                }
                initHeadset(valueHeadset);
                SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putHeadset(getContext(), valueHeadset);
                break;
            case R.id.relative_feed_back:
                try {
                    // ACTION_SENDTO with a mailto Uri is answered by mail apps. The chooser lets
                    // the user pick one, and the subject and body are filled in through the
                    // standard extras.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "feedback@player.example", null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "FeedBack Music");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Body");
                    startActivity(Intent.createChooser(emailIntent, "Send email..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.relative_rate_us:
                openMarket();
                break;
            case R.id.relative_policy:
                // Opens a fixed policy address through privacyPolicy, which catches any failure to
                // start a viewer.
                privacyPolicy("https://policy.example/home");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a store link from this app's own package name. It tries the market: scheme first and,
     * on ActivityNotFoundException, falls back to the https store page. A failure in the fallback
     * start is not caught here.
     */
    private void openMarket() {
        final String appPackageName = getContext().getPackageName();
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Opens the url with ACTION_VIEW. Any exception, such as no activity handling the Uri, is
     * printed and the click otherwise does nothing.
     */
    private void privacyPolicy(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
