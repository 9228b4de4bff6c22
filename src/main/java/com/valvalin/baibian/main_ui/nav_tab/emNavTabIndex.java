/*
 * Lists the navigation pages, each with a string key and an index into MainActNavTabView's tab
 * arrays; the index depends on the same config flag that decides the tab count.
 */
package com.valvalin.baibian.main_ui.nav_tab;

import com.alveren.http.data.cache.LocalSpUtils;

public enum emNavTabIndex {
    PAGE_TAB_NONE(-1, "PAGE_TAB_NONE"),
    PAGE_TAB_HOME(0, "PAGE_TAB_HOME"),
    PAGE_TAB_RXXZ(1, "PAGE_TAB_RXXZ"),
    PAGE_TAB_MFTX(2, "PAGE_TAB_MFTX"),
    PAGE_TAB_QBRS(3, "PAGE_TAB_QBRS"),
    PAGE_TAB_ME(4, "PAGE_TAB_ME"),
    PAGE_MAX_VALUE(5, "");

    private int value = 0;
    private String key;

    private emNavTabIndex(int value, String key) {
        this.value = value;
        this.key = key;
    }

    /**
     * With the flag off, the second tab does not exist, so every value of 1 or more shifts down by
     * one: QBRS 3 becomes 2, ME 4 becomes 3, and NONE stays -1.
     */
    public int value() {
        if (LocalSpUtils.INSTANCE.getAppConfig_isOpenRXXZ()) {
            return this.value;
        }

        int _value = this.value;
        if (_value >= 1) {
            _value--;
        }
        return _value;
    }

    public String key() {
        return this.key;
    }

    /**
     * Returns null for any key that matches none of the five pages, including PAGE_TAB_NONE's own
     * key. A null key throws NullPointerException.
     */
    public static emNavTabIndex valueOfKey(String key) {
        if (key.equals(PAGE_TAB_HOME.key)) {
            return PAGE_TAB_HOME;
        } else if (key.equals(PAGE_TAB_RXXZ.key)) {
            return PAGE_TAB_RXXZ;
        } else if (key.equals(PAGE_TAB_MFTX.key)) {
            return PAGE_TAB_MFTX;
        } else if (key.equals(PAGE_TAB_QBRS.key)) {
            return PAGE_TAB_QBRS;
        } else if (key.equals(PAGE_TAB_ME.key)) {
            return PAGE_TAB_ME;
        }
        return null;
    }

    public boolean isNoNeedLogin() {
        return true;
    }

}
