/*
 * Builds and drives a bottom navigation bar of four tabs, or five when the config flag read
 * through getAppConfig_isOpenRXXZ is on. The constructor binds one ItemHolder per tab view and one
 * ItemBaseData per page, both held in arrays indexed by emNavTabIndex.value(). updateVPSelecter is
 * the single entry for switching pages: it returns early if the tab is already selected, otherwise
 * it redraws every tab through flashTabView and then reports the switch through NavTabOnclickCb.
 * Each redraw installs a click listener on each visible tab that calls back into updateVPSelecter.
 */
package com.valvalin.baibian.main_ui.nav_tab;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvalin.baibian.R;
import com.valvalin.baibian.ad_manager.half_act.MediationXinXiLiuFeedActivity;
import com.valvalin.baibian.app_config.emAiMakeMode;
import com.alveren.http.data.cache.LocalSpUtils;

public class MainActNavTabView {
    /**
     * Page that showLastVoildPage returns to; it starts at home and is updated only after a switch
     * whose page passes isNoNeedLogin.
     */
    private emNavTabIndex mLastVaildNavTabIndex = emNavTabIndex.PAGE_TAB_HOME;

    private View mWidgetLayout;
    /**
     * The holder array and the data array share indexes: holder i is always drawn from data i, and
     * both have length _tabSize.
     */
    private ItemHolder[] mAllTabHolders;
    private ItemBaseData[] mAllTabData;
    private Activity mActivity;
    private NavTabOnclickCb mNavTabOnclickCb;

    public interface NavTabOnclickCb {
        public void fmSwitch(emNavTabIndex index, boolean needRefresh);
    }

    public MainActNavTabView(Activity activity, View view, NavTabOnclickCb cb) {
        // Four tabs, or five when the flag is on; the extra page takes the second slot.
        int _tabSize = 4;
        if (LocalSpUtils.INSTANCE.getAppConfig_isOpenRXXZ()) {
            _tabSize = 5;
        }
        mAllTabHolders = new ItemHolder[_tabSize];
        mAllTabData = new ItemBaseData[_tabSize];

        mActivity = activity;
        mWidgetLayout = view;
        mNavTabOnclickCb = cb;
        int _dataIndex = 0;

        // Holders for tab_a to tab_d are always bound; tab_e is bound and shown only with the flag
        // on, and is hidden otherwise.
        mAllTabHolders[1] = new ItemHolder(mWidgetLayout.findViewById(R.id.tab_b));
        mAllTabHolders[0] = new ItemHolder(mWidgetLayout.findViewById(R.id.tab_a));
        mAllTabHolders[2] = new ItemHolder(mWidgetLayout.findViewById(R.id.tab_c));
        mAllTabHolders[3] = new ItemHolder(mWidgetLayout.findViewById(R.id.tab_d));

        if (LocalSpUtils.INSTANCE.getAppConfig_isOpenRXXZ()) {
            mAllTabHolders[4] = new ItemHolder(mWidgetLayout.findViewById(R.id.tab_e));
            mWidgetLayout.findViewById(R.id.tab_e).setVisibility(View.VISIBLE);
        } else {
            mWidgetLayout.findViewById(R.id.tab_e).setVisibility(View.GONE);
        }

        // Filling the slots in page order makes each slot equal to emNavTabIndex.value() of its
        // page. With the flag off, MFTX lands in slot 1, and value() also gives 2 - 1 = 1. Exactly
        // _tabSize entries are written in both cases.
        mAllTabData[_dataIndex++] = new ItemBaseData(emNavTabIndex.PAGE_TAB_HOME, "首页", R.color.nav_color_a_normal, R.color.nav_color_b_normal, R.color.nav_color_click, R.drawable.nav_a_0, R.drawable.nav_a_1);
        if (LocalSpUtils.INSTANCE.getAppConfig_isOpenRXXZ()) {
            mAllTabData[_dataIndex++] = new ItemBaseData(emNavTabIndex.PAGE_TAB_RXXZ, emAiMakeMode.SC_TYPE_RXXZ.getModeName(), R.color.nav_color_a_normal, R.color.nav_color_b_normal, R.color.nav_color_click, R.drawable.nav_b_0, R.drawable.nav_b_1);
        }
        mAllTabData[_dataIndex++] = new ItemBaseData(emNavTabIndex.PAGE_TAB_MFTX, emAiMakeMode.SC_TYPE_MFTX.getModeName(), R.color.nav_color_a_normal, R.color.nav_color_b_normal, R.color.nav_color_click, R.drawable.nav_c_0, R.drawable.nav_c_1);
        mAllTabData[_dataIndex++] = new ItemBaseData(emNavTabIndex.PAGE_TAB_QBRS, emAiMakeMode.SC_TYPE_QBRS.getModeName(), R.color.nav_color_a_normal, R.color.nav_color_b_normal, R.color.nav_color_click, R.drawable.nav_d_0, R.drawable.nav_d_1);
        mAllTabData[_dataIndex++] = new ItemBaseData(emNavTabIndex.PAGE_TAB_ME, "我的", R.color.nav_color_a_normal, R.color.nav_color_b_normal, R.color.nav_color_click, R.drawable.nav_e_0, R.drawable.nav_e_1);
    }

    /**
     * Clears every selection flag, sets only the flag at select, then redraws each holder from the
     * data in the same slot. select must be a valid index into mAllTabData.
     */
    public void flashTabView(int select) {
        for (int i = 0; i < mAllTabData.length; i++) {
            if (mAllTabData[i] != null)
                mAllTabData[i].isSelectStatus = 0;
        }
        boolean isHomeFm = false;
        // When slot 0 (home) is selected, unselected tabs use their a colours; any other selection
        // makes them use their b colours.
        if (select == 0) isHomeFm = true;

        mAllTabData[select].isSelectStatus = 1;

        for (int i = 0; i < mAllTabHolders.length; i++) {
            mAllTabHolders[i].applyViewData(mAllTabData[i], isHomeFm);
        }
    }

    /**
     * Passes false for the bar flag. If the remembered page is already selected, nothing happens
     * and the callback is not called.
     */
    public void showLastVoildPage() {
        updateVPSelecter(mLastVaildNavTabIndex, false);
    }

    /**
     * The redraw runs before the callback, so the tabs already show the new state when fmSwitch
     * runs. Example with the flag off: tapping ME gives value() 3, slot 3 is redrawn as selected,
     * and fmSwitch(PAGE_TAB_ME, true) is called.
     */
    public void updateVPSelecter(emNavTabIndex index, boolean needFlagBar) {
        // already selected, nothing to switch
        if (1 == mAllTabData[index.value()].isSelectStatus) {
            return;
        }
        flashTabView(index.value());
        mNavTabOnclickCb.fmSwitch(index, needFlagBar);

        // As shown, isNoNeedLogin returns true for every page, so each completed switch is
        // remembered.
        if (index.isNoNeedLogin()) {
            mLastVaildNavTabIndex = index;
        }
    }


    /**
     * Keeps the icon, name and item_tipe views of one tab so that a redraw does not look them up
     * again.
     */
    private class ItemHolder {
        ImageView item_icon;
        View item_tipe;
        TextView item_name;
        View layout;

        public ItemHolder(View view) {
            layout = view;
            item_icon = view.findViewById(R.id.item_icon);
            item_tipe = view.findViewById(R.id.item_tipe);
            item_name = view.findViewById(R.id.item_name);
        }

        /**
         * A null data slot hides the tab. Each redraw replaces the click listener with a new one
         * bound to this slot's page.
         */
        public void applyViewData(ItemBaseData data, boolean isNearBy) {
            if (data != null) {
                layout.setVisibility(View.VISIBLE);
                applyNameAndIcon(data, isNearBy);

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The feed activity is started on every tap, even when the tapped tab is
                        // already selected and updateVPSelecter returns early.
                        updateVPSelecter(data.fmIndex, true);
                        MediationXinXiLiuFeedActivity.Companion.startThisAct(mActivity);
                    }
                });
            } else {
                layout.setVisibility(View.GONE);
            }
        }

        private void applyNameAndIcon(ItemBaseData data, boolean isNearBy) {
            item_name.setText(data.nameTxt);

            // An unselected tab shows icon 0 in the colour chosen by isNearBy; the selected tab
            // shows icon 1 in the select colour.
            if (data.isSelectStatus == 0) {
                if (isNearBy) {
                    item_name.setTextColor(ContextCompat.getColor(mActivity, data.textColorId_a_normal));
                } else {
                    item_name.setTextColor(ContextCompat.getColor(mActivity, data.textColorId_b_normal));
                }
                item_icon.setImageResource(data.imageIcon0);

            } else {
                item_name.setTextColor(mActivity.getResources().getColor(data.textColorId_select));
                item_icon.setImageResource(data.imageIcon1);
            }
        }
    }

    /**
     * Holds the fixed resources of one tab and its selection flag: 1 means selected, 0 means not.
     * After flashTabView runs, exactly one slot holds 1.
     */
    private class ItemBaseData {
        int textColorId_a_normal;
        int textColorId_b_normal;
        int textColorId_select;

        int imageIcon0;
        int imageIcon1;

        String nameTxt;
        emNavTabIndex fmIndex;
        int isSelectStatus = 0;

        public ItemBaseData(emNavTabIndex index, String name, int textColorId_a_normal, int textColorId_b_normal, int textColorId_select, int imageIcon0, int imageIcon1) {
            this.fmIndex = index;
            this.nameTxt = name;
            this.textColorId_a_normal = textColorId_a_normal;
            this.textColorId_b_normal = textColorId_b_normal;
            this.textColorId_select = textColorId_select;

            this.imageIcon0 = imageIcon0;
            this.imageIcon1 = imageIcon1;
        }

    }
}
