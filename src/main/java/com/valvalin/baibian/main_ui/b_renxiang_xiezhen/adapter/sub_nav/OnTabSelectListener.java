/*
 * Callback that receives the zero-based index of a clicked tab title.
 */
package com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter.sub_nav;

public interface OnTabSelectListener {
    void onTabClick(int pos);
}
