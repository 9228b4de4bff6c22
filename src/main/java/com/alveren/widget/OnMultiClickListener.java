/*
 * Click listener that forwards to onMultiClick only when at least 400 ms have passed since the
 * last accepted click. lastClickTime is static, so every instance shares one window.
 */
package com.alveren.widget;

import android.view.View;

//防止快速多次重复点击listener
public abstract class OnMultiClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于400毫秒
    private static final int MIN_CLICK_DELAY_TIME = 400;

    /** 上次有效点击 */
    private static long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }
}
