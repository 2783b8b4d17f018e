/*
 * Runs an equalizer screen in which five vertical seekbars, a preset spinner, an image switch and
 * two dials act on the static mEqualizer, bassBoost and presetReverb effects of
 * ServiceMediaIPlayerPhoneX. Band levels, a custom flag and a default preset are kept in an
 * EqualizerDataIPlayerPhoneX, which is read as JSON from preferences when the view is created and
 * written back in onDestroy. Bass and reverb values are stored through
 * SharePreSongManagerIPlayerPhoneX. In custom mode the seekbars set the bands and the spinner is
 * locked; in preset mode the spinner picks a preset and the seekbars only display it.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSLightIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.layout.AnalogControllerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.layout.VerticalSeekBarIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.item_phonex.EqualizerDataIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.theme_phonex.controler.ThemeControllerIPlayerPhoneX;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FragmentEqualizerIPlayerPhoneX extends Fragment {
    /**
     * Theme colour string set in findViews. It is compared with the blue colour resource to choose
     * between blue and red drawables and to set the spinner text colour.
     */
    private String colorMusic;
    /**
     * Saved equalizer state. It stays null when no JSON was stored or the service has no
     * equalizer, while setDataEquaLizer and the band helpers need it to be non-null.
     */
    private EqualizerDataIPlayerPhoneX equalizerData;
    private Spinner spinnerPreset;
    private VerticalSeekBarIPlayerPhoneX sb60hz, sb230hz, sb910hz, sb3600hz, sb14000hz;
    /**
     * Kept in the same order as equalizer bands 0 to 4, so list position i drives band i in
     * setupEqualizerFxAndUI.
     */
    private ArrayList<VerticalSeekBarIPlayerPhoneX> listVerticalSeekBar;
    private ImageView tvSwipeEnableOrNot;
    AnalogControllerPhoneX bassController, reverbController;
    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind in onCreateView,
     * before onViewCreated runs.
     */
    @Bind(R.id.txt_hz_1)
    TextIOSLightIPlayerPhoneX txtHZ1;
    @Bind(R.id.txt_hz_2)
    TextIOSLightIPlayerPhoneX txtHZ2;
    @Bind(R.id.txt_hz_3)
    TextIOSLightIPlayerPhoneX txtHZ3;
    @Bind(R.id.txt_hz_4)
    TextIOSLightIPlayerPhoneX txtHZ4;
    @Bind(R.id.txt_hz_5)
    TextIOSLightIPlayerPhoneX txtHZ5;
    @Bind(R.id.tv_pos)
    TextIOSBoldIPlayerPhoneX txtTitle;
    @Bind(R.id.txt_15db_add)
    TextIOSMediumIPlayerPhoneX txt15Add;
    @Bind(R.id.txt_15db_sub)
    TextIOSMediumIPlayerPhoneX txt15Sub;
    /**
     * Switch state used only while equalizerData is null. When it is false, the next click shows
     * the switch off and locks the seekbars.
     */
    private boolean checkSwitch;
    /**
     * Reverb dial position, written both by the reverb listener and by handlingBassReverb.
     */
    int reverbProgress = 0;

    /**
     * These hold effect values, not dial positions: valueBass is a bass strength (dial 19 gives
     * 1000) and valueReverb is a reverb preset number (dial 19 gives 6). saveEqualizer persists
     * them.
     */
    private int valueBass, valueReverb;

    public static FragmentEqualizerIPlayerPhoneX newInstance() {
        FragmentEqualizerIPlayerPhoneX fragment = new FragmentEqualizerIPlayerPhoneX();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_equlizer_iplayer_phonex, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. findViews sets colorMusic and the seekbar list that later steps use,
        // setupEqualizerFxAndUI loads equalizerData, and setSpinner then selects the saved preset
        // from it.
        findViews(view);
        initListener();
        setupEqualizerFxAndUI();
        setSpinner();
    }

    /**
     * Colours the title and band labels with the theme title colour and the two txt15 labels with
     * the music colour. It then uses blue drawables when colorMusic equals the blue colour string
     * and red ones for any other value. It needs colorMusic and every view set, which findViews
     * does before calling it.
     */
    private void initThemeEqualizer() {
        txtTitle.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtHZ1.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtHZ2.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtHZ3.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtHZ4.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txtHZ5.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        bassController.setColorLabel(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        reverbController.setColorLabel(ThemeControllerIPlayerPhoneX.getInstance().getColorTitle());
        txt15Add.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());
        txt15Sub.setTextColor(ThemeControllerIPlayerPhoneX.getInstance().getColorMusic());

        if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
            sb60hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer_phonex));
            sb230hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer_phonex));
            sb910hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer_phonex));
            sb3600hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer_phonex));
            sb14000hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer_phonex));

            // API level 23 alone gets the thumb_six drawables; every other level gets the
            // thumb_seek_bar ones.
            if (Build.VERSION.SDK_INT == 23) {
                sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer_phonex));
                sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer_phonex));
                sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer_phonex));
                sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer_phonex));
                sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer_phonex));
            } else {
                sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer_phonex));
                sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer_phonex));
                sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer_phonex));
                sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer_phonex));
                sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer_phonex));
            }
            bassController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_blue)));
            reverbController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_blue)));

        } else {
            sb60hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer_phonex));
            sb230hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer_phonex));
            sb910hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer_phonex));
            sb3600hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer_phonex));
            sb14000hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer_phonex));

            if (Build.VERSION.SDK_INT == 23) {
                sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer_phonex));
                sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer_phonex));
                sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer_phonex));
                sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer_phonex));
                sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer_phonex));
            } else {
                sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer_phonex));
                sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer_phonex));
                sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer_phonex));
                sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer_phonex));
                sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer_phonex));
            }

            bassController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_red)));
            reverbController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_red)));

        }
    }

    private void findViews(View view) {
        // Read first because initThemeEqualizer, which is called last, compares against it.
        colorMusic = ThemeControllerIPlayerPhoneX.getInstance().getColorMusicString();
        bassController = (AnalogControllerPhoneX) view.findViewById(R.id.controllerBass);
        reverbController = (AnalogControllerPhoneX) view.findViewById(R.id.controller3D);
        bassController.setLabel("BASS");
        reverbController.setLabel("3D");
        tvSwipeEnableOrNot = (ImageView) view.findViewById(R.id.tvSwipeEnableOrNot);
        spinnerPreset = (Spinner) view.findViewById(R.id.spinnerPreset);
        sb60hz = (VerticalSeekBarIPlayerPhoneX) view.findViewById(R.id.sb_60hz);
        sb230hz = (VerticalSeekBarIPlayerPhoneX) view.findViewById(R.id.sb_230hz);
        sb910hz = (VerticalSeekBarIPlayerPhoneX) view.findViewById(R.id.sb_910hz);
        sb3600hz = (VerticalSeekBarIPlayerPhoneX) view.findViewById(R.id.sb_3600hz);
        sb14000hz = (VerticalSeekBarIPlayerPhoneX) view.findViewById(R.id.sb_14000hz);
        // A new list is built on each call and filled in band order.
        listVerticalSeekBar = new ArrayList<>();
        listVerticalSeekBar.add(sb60hz);
        listVerticalSeekBar.add(sb230hz);
        listVerticalSeekBar.add(sb910hz);
        listVerticalSeekBar.add(sb3600hz);
        listVerticalSeekBar.add(sb14000hz);
        initThemeEqualizer();
    }


    public void initListener() {
        tvSwipeEnableOrNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When saved data exists, a click flips equalizerData's custom flag. Leaving
                // custom mode locks the seekbars, reselects the saved preset and copies that
                // preset's levels into the seekbars and the data. Entering custom mode unlocks the
                // seekbars and moves the spinner to 0, which onItemSelected ignores because the
                // flag is set first.
                try {
                    if (equalizerData != null) {
                        if (equalizerData.isCustom()) {
                            equalizerData.setCustom(false);
                            tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off_iplayer_phonex);
                            disableAllTheViewSeekBar();
                            spinnerPreset.setSelection(equalizerData.getmTypeDefault());
                            // The selection fires nothing when the preset is already selected
                            // (custom mode selects 0), so the preset is applied here too.
                            ServiceMediaIPlayerPhoneX.mEqualizer.usePreset((short) equalizerData.getmTypeDefault());
                            setProgressForSeekbarWith();
                            setProgressWhenUsingDefault();
                        } else {
                            equalizerData.setCustom(true);
                            tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on_iplayer_phonex);
                            enableAllTheViewSeekBar();
                            spinnerPreset.setSelection(0);
                        }
                    } else {
                        // Without saved data only the look changes: checkSwitch alternates the
                        // switch image and which controls are enabled, and no effect is touched.
                        if (checkSwitch == false) {
                            tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off_iplayer_phonex);
                            disableAllTheViewSeekBar();
                            checkSwitch = true;
                        } else {
                            tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on_iplayer_phonex);
                            enableAllTheViewSeekBar();
                            spinnerPreset.setSelection(0);
                            checkSwitch = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bassController.setOnProgressChangedListener(new AnalogControllerPhoneX.onProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
                // 52.63158 is about 1000/19, so dial 19 gives strength 1000 and dial 10 gives
                // (short) 526.3 = 526.
                valueBass = (short) (52.63158F * progress);
                if (ServiceMediaIPlayerPhoneX.bassBoost != null)
                    ServiceMediaIPlayerPhoneX.bassBoost.setStrength((short) valueBass);
            }
        });

        reverbController.setOnProgressChangedListener(new AnalogControllerPhoneX.onProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
                // This uses integer division: dial 19 gives preset 6, and dial 10 gives 60/19 = 3.
                valueReverb = (short) (progress * 6 / 19);
                try {
                    if (ServiceMediaIPlayerPhoneX.presetReverb != null)
                        ServiceMediaIPlayerPhoneX.presetReverb.setPreset((short) valueReverb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                reverbProgress = progress;
            }
        });
    }

    /**
     * Stores five band levels in the data object and marks it custom. equalizerData must be
     * non-null, and no effect or seekbar is changed.
     */
    public void setDataEquaLizer(short pValue60hz, short pValue230hz, short pValue910hz, short pValue3600hz, short pValue14000hz) {
        equalizerData.setValue_60hz(pValue60hz);
        equalizerData.setValue_230hz(pValue230hz);
        equalizerData.setValue_910hz(pValue910hz);
        equalizerData.setValue_3600hz(pValue3600hz);
        equalizerData.setValue_14000hz(pValue14000hz);
        equalizerData.setCustom(true);
    }

    /**
     * Does nothing when the service has no equalizer. Otherwise it enables the equalizer and
     * restores the bass and reverb dials. If JSON was saved, it also rebuilds equalizerData and
     * gives every seekbar a range and a listener for its mode. With nothing saved, equalizerData
     * stays null and the seekbars get no range or listener here.
     */
    private void setupEqualizerFxAndUI() {
        if (ServiceMediaIPlayerPhoneX.mEqualizer != null) {
            ServiceMediaIPlayerPhoneX.mEqualizer.setEnabled(true);

            String tempString = getContext().getSharedPreferences("name_share_equalizer",
                    Context.MODE_PRIVATE).getString("key_equalizer", "");
            valueBass = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).getBass(getContext());
            valueReverb = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).getReverb(getContext());

            // Runs before the JSON check, so the dials are restored even when no equalizer data
            // was saved.
            handlingBassReverb(valueBass, valueReverb);
            if (!tempString.equals("")) {
                Type type = new TypeToken<EqualizerDataIPlayerPhoneX>() {
                }.getType();
                equalizerData = new Gson().fromJson(tempString, type);
                if (!equalizerData.isCustom()) {
                    tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off_iplayer_phonex);
                    ServiceMediaIPlayerPhoneX.mEqualizer.usePreset((short) equalizerData.getmTypeDefault());
                    final short minEQLevel = ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevelRange()[0];
                    final short maxEQLevel = ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevelRange()[1];
                    final short lowerEqulizeBandLevel = ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevelRange()[0];

                    for (int i = 0; i < 5; i++) {
                        final short index = (short) i;
                        // Progress is the level minus the lowest level. For a range of -1500 to
                        // 1500 the max is 3000, and level 0 shows as 1500.
                        listVerticalSeekBar.get(i).setMax(maxEQLevel - minEQLevel);
                        // Progress is set before the listener is attached, so showing the preset's
                        // levels does not reach this loop's listener.
                        listVerticalSeekBar.get(i).setProgress(ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevel(index) - lowerEqulizeBandLevel);
                        listVerticalSeekBar.get(i).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // A move is turned back into a level by adding minEQLevel. That
                                // level updates both the effect and the matching field of
                                // equalizerData.
                                ServiceMediaIPlayerPhoneX.mEqualizer.setBandLevel(index, (short) (minEQLevel + progress));
                                setDataToOjectEqulizerData(index, (short) (minEQLevel + progress));
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }
                        });
                    }
                    disableAllTheViewSeekBar();
                } else {
                    tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on_iplayer_phonex);
                    // The saved default preset is applied first as a base; the stored custom
                    // levels are then put on the seekbars below.
                    ServiceMediaIPlayerPhoneX.mEqualizer.usePreset((short) equalizerData.getmTypeDefault());
                    final short minEQLevel = ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevelRange()[0];
                    final short maxEQLevel = ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevelRange()[1];
                    for (int i = 0; i < 5; i++) {
                        final short index = (short) i;
                        listVerticalSeekBar.get(i).setMax(maxEQLevel - minEQLevel);
                        listVerticalSeekBar.get(i).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                ServiceMediaIPlayerPhoneX.mEqualizer.setBandLevel(index, (short) (minEQLevel + progress));
                                setDataToOjectEqulizerData(index, (short) (minEQLevel + progress));
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }
                        });
                    }
                    // Runs after the listeners are attached, so any change the seekbars report is
                    // sent on to mEqualizer and equalizerData.
                    setProgressForSeekbarWithDataGetFromObject();
                    enableAllTheViewSeekBar();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // Persists settings each time the fragment is destroyed; nothing is saved if equalizerData
        // was never loaded.
        saveEqualizer();
        super.onDestroy();
    }

    /**
     * Writes equalizerData as JSON under the same preference file and key that
     * setupEqualizerFxAndUI reads, then stores valueBass and valueReverb. When equalizerData is
     * null nothing is written, including bass and reverb.
     */
    public void saveEqualizer() {
        if (equalizerData != null) {
            SharedPreferences mSharedPreferences = getContext().getSharedPreferences("name_share_equalizer", Context.MODE_PRIVATE);
            mSharedPreferences.edit().putString("key_equalizer", new Gson().toJson(equalizerData)).apply();

            SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putBass(getContext(), valueBass);
            SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(getContext()).putReverb(getContext(), valueReverb);
        }
    }

    public void handlingBassReverb(int valueBass, int valueReverb) {
        // -1 for both values means nothing is stored yet, so the current effect settings are read
        // back instead. The reverb progress is kept in the field reverbProgress so the reverb listener and this
        // method share it.
        if (valueBass == -1 && valueReverb == -1) {
            int bassProgress = 0;
            if (ServiceMediaIPlayerPhoneX.bassBoost != null)
                try {
                    // Reverses the bass listener's scale: strength 1000 gives 19, and 526 gives
                    // 9994/1000 = 9 by integer division.
                    bassProgress = ServiceMediaIPlayerPhoneX.bassBoost.getRoundedStrength() * 19 / 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            if (ServiceMediaIPlayerPhoneX.presetReverb != null)
                try {
                    // Reverses the reverb listener's scale: preset 6 gives 19, and preset 3 gives
                    // 57/6 = 9.
                    reverbProgress = ServiceMediaIPlayerPhoneX.presetReverb.getPreset() * 19 / 6;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            // A computed 0 is sent to the dial as 1.
            if (bassProgress == 0)
                bassController.setProgress(1);
            else
                bassController.setProgress(bassProgress);
            if (reverbProgress == 0)
                reverbController.setProgress(1);
            else
                reverbController.setProgress(reverbProgress);
        } else {
            int bassProgress;
            // Applies the same conversions to the saved values instead of the live effects.
            bassProgress = valueBass * 19 / 1000;
            reverbProgress = valueReverb * 19 / 6;
            if (bassProgress == 0)
                bassController.setProgress(1);
            else
                bassController.setProgress(bassProgress);
            if (reverbProgress == 0)
                reverbController.setProgress(1);
            else
                reverbController.setProgress(reverbProgress);
        }
    }

    /**
     * An index from 0 to 4 selects the band field; any other index changes nothing.
     */
    private void setDataToOjectEqulizerData(short index, short level) {
        switch (index) {
            case 0:
                equalizerData.setValue_60hz(level);
                break;
            case 1:
                equalizerData.setValue_230hz(level);
                break;
            case 2:
                equalizerData.setValue_910hz(level);
                break;
            case 3:
                equalizerData.setValue_3600hz(level);
                break;
            case 4:
                equalizerData.setValue_14000hz(level);
                break;
        }
    }

    /**
     * Gives the preset-mode look: the seekbars are dimmed to half opacity and disabled, while the
     * spinner is fully shown and enabled. enableAllTheViewSeekBar is its exact reverse.
     */
    public void disableAllTheViewSeekBar() {
        sb60hz.setAlpha(0.5f);
        sb60hz.setEnabled(false);
        sb230hz.setAlpha(0.5f);
        sb230hz.setEnabled(false);
        sb910hz.setAlpha(0.5f);
        sb910hz.setEnabled(false);
        sb3600hz.setAlpha(0.5f);
        sb3600hz.setEnabled(false);
        sb14000hz.setAlpha(0.5f);
        sb14000hz.setEnabled(false);
        spinnerPreset.setAlpha(1);
        spinnerPreset.setEnabled(true);
    }

    public void enableAllTheViewSeekBar() {
        sb60hz.setAlpha(1);
        sb60hz.setEnabled(true);
        sb230hz.setAlpha(1);
        sb230hz.setEnabled(true);
        sb910hz.setAlpha(1);
        sb910hz.setEnabled(true);
        sb3600hz.setAlpha(1);
        sb3600hz.setEnabled(true);
        sb14000hz.setAlpha(1);
        sb14000hz.setEnabled(true);
        spinnerPreset.setAlpha(0.5f);
        spinnerPreset.setEnabled(false);
    }

    /**
     * Fills the spinner with the equalizer's preset names in preset order, so a spinner position
     * equals the preset number that is passed to usePreset. It does nothing without an equalizer,
     * and any exception is printed and swallowed.
     */
    public void setSpinner() {
        try {
            ArrayList<String> equalizerPresetName = new ArrayList<String>();
            if (ServiceMediaIPlayerPhoneX.mEqualizer != null) {

                for (short i = 0; i < ServiceMediaIPlayerPhoneX.mEqualizer.getNumberOfPresets(); i++) {
                    equalizerPresetName.add(ServiceMediaIPlayerPhoneX.mEqualizer.getPresetName(i));
                }

                ArrayAdapter<String> equalizerPreseeetSpinnerAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, equalizerPresetName);
                equalizerPreseeetSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerPreset.setAdapter(equalizerPreseeetSpinnerAdapter);

                spinnerPreset.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // Recolours the selected item's text: white for the blue theme, black
                            // otherwise.
                            if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
                                ((TextView) spinnerPreset.getSelectedView()).setTextColor(Color.WHITE);
                            } else {
                                ((TextView) spinnerPreset.getSelectedView()).setTextColor(Color.BLACK);
                            }
                            // Only in preset mode does a pick change the effect. It applies the
                            // preset, records it as the default, and syncs the seekbars and data
                            // with the new band levels. In custom mode, selections leave the
                            // effect alone.
                            if (!equalizerData.isCustom()) {
                                ServiceMediaIPlayerPhoneX.mEqualizer.usePreset((short) position);
                                equalizerData.setmTypeDefault((short) position);
                                setProgressForSeekbarWith();
                                setProgressWhenUsingDefault();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Preset mode shows the saved preset, and custom mode parks the spinner at 0.
                // Nothing is selected when no data was saved.
                if (equalizerData != null) {
                    if (!equalizerData.isCustom())
                        spinnerPreset.setSelection(equalizerData.getmTypeDefault());
                    else
                        spinnerPreset.setSelection(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the effect's current levels for bands 0 to 4 on the seekbars, offset by the lowest
     * level as in setupEqualizerFxAndUI. Where band listeners are attached, the change can flow
     * back through them.
     */
    public void setProgressForSeekbarWith() {
        final short lowerEqulizeBandLevel = ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevelRange()[0];
        sb60hz.setProgress(ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevel((short) 0) - lowerEqulizeBandLevel);
        sb230hz.setProgress(ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevel((short) 1) - lowerEqulizeBandLevel);
        sb910hz.setProgress(ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevel((short) 2) - lowerEqulizeBandLevel);
        sb3600hz.setProgress(ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevel((short) 3) - lowerEqulizeBandLevel);
        sb14000hz.setProgress(ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevel((short) 4) - lowerEqulizeBandLevel);
    }

    /**
     * Copies the effect's current band levels into equalizerData, so the preset's values are what
     * gets saved.
     */
    public void setProgressWhenUsingDefault() {
        equalizerData.setValue_60hz(ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevel((short) 0));
        equalizerData.setValue_230hz(ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevel((short) 1));
        equalizerData.setValue_910hz(ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevel((short) 2));
        equalizerData.setValue_3600hz(ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevel((short) 3));
        equalizerData.setValue_14000hz(ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevel((short) 4));
    }

    /**
     * Shows the stored levels on the seekbars; a stored level equal to the lowest level gives
     * progress 0.
     */
    public void setProgressForSeekbarWithDataGetFromObject() {
        final short lowerEqulizeBandLevel = ServiceMediaIPlayerPhoneX.mEqualizer.getBandLevelRange()[0];
        sb60hz.setProgress(equalizerData.getValue_60hz() - lowerEqulizeBandLevel);
        sb230hz.setProgress(equalizerData.getValue_230hz() - lowerEqulizeBandLevel);
        sb910hz.setProgress(equalizerData.getValue_910hz() - lowerEqulizeBandLevel);
        sb3600hz.setProgress(equalizerData.getValue_3600hz() - lowerEqulizeBandLevel);
        sb14000hz.setProgress(equalizerData.getValue_14000hz() - lowerEqulizeBandLevel);
    }
}
