/*
 * Connects the settings fragment's fields to the views of its inflated layout, and later clears
 * them again. bind looks up each view by resource id inside source through the ButterKnife Finder,
 * casts it to the field's declared type and stores it on the target. unbind sets the same 22
 * fields back to null. The fragment calls ButterKnife.bind(this, view) in onCreateView, so every
 * field below is filled before onViewCreated reads any of them.
 */
package com.fenberen.iplayer.forphonex.fragment_phonex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.fenberen.iplayer.forphonex.R;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSBoldIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.customview_phonex.font.TextIOSMediumIPlayerPhoneX;

/**
 * T is bounded to the settings fragment so that its package-private fields can be assigned
 * directly from this class in the same package.
 */
public class FragmentSettingsIPlayerPhoneX$$ViewBinder<T extends FragmentSettingsIPlayerPhoneX> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so every view listed here must exist in the inflated
     * layout. The quoted description names the target field, and the Finder uses it when reporting
     * an id it cannot find, instead of leaving the field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. Each pair of lines finds a view and then
        // immediately casts and assigns it, so the value never carries over between pairs.
        View view;
        view = finder.findRequiredView(source, R.id.txt_title_settings, "field 'txtTitleSettings'");
        target.txtTitleSettings = finder.castView(view, R.id.txt_title_settings, "field 'txtTitleSettings'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.txt_policy, "field 'txtPolicy'");
        target.txtPolicy = finder.castView(view, R.id.txt_policy, "field 'txtPolicy'");
        view = finder.findRequiredView(source, R.id.txt_lock, "field 'txtLock'");
        target.txtLock = finder.castView(view, R.id.txt_lock, "field 'txtLock'");
        // The id and the field name differ here: txt_select_theme fills txtSelect. The description
        // string follows the field name, not the id.
        view = finder.findRequiredView(source, R.id.txt_select_theme, "field 'txtSelect'");
        target.txtSelect = finder.castView(view, R.id.txt_select_theme, "field 'txtSelect'");
        view = finder.findRequiredView(source, R.id.txt_rate, "field 'txtRate'");
        target.txtRate = finder.castView(view, R.id.txt_rate, "field 'txtRate'");
        view = finder.findRequiredView(source, R.id.txt_feed_back, "field 'txtFeedBack'");
        target.txtFeedBack = finder.castView(view, R.id.txt_feed_back, "field 'txtFeedBack'");
        view = finder.findRequiredView(source, R.id.relative_policy, "field 'relativePolicy'");
        target.relativePolicy = finder.castView(view, R.id.relative_policy, "field 'relativePolicy'");
        view = finder.findRequiredView(source, R.id.relative_select_theme, "field 'relativeSelectTheme'");
        target.relativeSelectTheme = finder.castView(view, R.id.relative_select_theme, "field 'relativeSelectTheme'");
        // The relative_rate_us row is stored in relativeRate. The fragment's onClick matches on
        // the id, not on the field name.
        view = finder.findRequiredView(source, R.id.relative_rate_us, "field 'relativeRate'");
        target.relativeRate = finder.castView(view, R.id.relative_rate_us, "field 'relativeRate'");
        view = finder.findRequiredView(source, R.id.relative_feed_back, "field 'relativeFeedBack'");
        target.relativeFeedBack = finder.castView(view, R.id.relative_feed_back, "field 'relativeFeedBack'");
        view = finder.findRequiredView(source, R.id.relative_lock_screen, "field 'relativeLockScreen'");
        target.relativeLockScreen = finder.castView(view, R.id.relative_lock_screen, "field 'relativeLockScreen'");
        // The short ids relative_dis and relative_con below fill relativeDisConnect and
        // relativeConnect. The fragment's click switch uses these same short ids.
        view = finder.findRequiredView(source, R.id.relative_dis, "field 'relativeDisConnect'");
        target.relativeDisConnect = finder.castView(view, R.id.relative_dis, "field 'relativeDisConnect'");
        view = finder.findRequiredView(source, R.id.relative_head, "field 'relativeHead'");
        target.relativeHead = finder.castView(view, R.id.relative_head, "field 'relativeHead'");
        view = finder.findRequiredView(source, R.id.txt_head, "field 'txtHead'");
        target.txtHead = finder.castView(view, R.id.txt_head, "field 'txtHead'");
        view = finder.findRequiredView(source, R.id.img_head_enable, "field 'imgHeadEnable'");
        target.imgHeadEnable = finder.castView(view, R.id.img_head_enable, "field 'imgHeadEnable'");
        view = finder.findRequiredView(source, R.id.relative_con, "field 'relativeConnect'");
        target.relativeConnect = finder.castView(view, R.id.relative_con, "field 'relativeConnect'");
        // The four switch images (img_lock_enable, img_head_enable, img_dis_enable and
        // img_con_enable) are the views whose drawables the fragment swaps between its on and off
        // states.
        view = finder.findRequiredView(source, R.id.img_lock_enable, "field 'imageLockEnable'");
        target.imageLockEnable = finder.castView(view, R.id.img_lock_enable, "field 'imageLockEnable'");
        view = finder.findRequiredView(source, R.id.txt_dis, "field 'txtDisconnect'");
        target.txtDisconnect = finder.castView(view, R.id.txt_dis, "field 'txtDisconnect'");
        view = finder.findRequiredView(source, R.id.txt_con, "field 'txtConnect'");
        target.txtConnect = finder.castView(view, R.id.txt_con, "field 'txtConnect'");
        view = finder.findRequiredView(source, R.id.img_dis_enable, "field 'imageDis'");
        target.imageDis = finder.castView(view, R.id.img_dis_enable, "field 'imageDis'");
        view = finder.findRequiredView(source, R.id.img_con_enable, "field 'imageCon'");
        target.imageCon = finder.castView(view, R.id.img_con_enable, "field 'imageCon'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the target stops referencing the views. A
   * field added to bind but not added here would keep holding its view after unbind.
   */
  @Override public void unbind(T target) {
    target.txtTitleSettings = null;
    target.scrollView = null;
    target.txtPolicy = null;
    target.txtLock = null;
    target.txtSelect = null;
    target.txtRate = null;
    target.txtFeedBack = null;
    target.relativePolicy = null;
    target.relativeSelectTheme = null;
    target.relativeRate = null;
    target.relativeFeedBack = null;
    target.relativeLockScreen = null;
    target.relativeDisConnect = null;
    target.relativeHead = null;
    target.txtHead = null;
    target.imgHeadEnable = null;
    target.relativeConnect = null;
    target.imageLockEnable = null;
    target.txtDisconnect = null;
    target.txtConnect = null;
    target.imageDis = null;
    target.imageCon = null;
  }
}
