/*
 * Keeps the app out of dark theme. When the system reports night mode, rejustNightMode forces both
 * the given activity and the app default to MODE_NIGHT_NO.
 */
package com.alveren.common;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.alveren.widget.utils.StringUtil;

public class NightModeUtils {

    public static void rejustNightMode(AppCompatActivity context, String parkType) {
        // The check is on the literal "0", not on parkType, so parkType has no effect on the
        // outcome.
        if (StringUtil.isNotEmpty("0")) {
            if (isSysNightMode(context)) {
                if (context != null) {
                    context.getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);//反相设置为未开启
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);//反相设置为未开启
            }
        }
    }

    private static boolean isSysNightMode(Context context) {
        // Masks uiMode down to its night bits; an undefined value falls through to false.
        int currentNightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                return false;
            case Configuration.UI_MODE_NIGHT_YES:
                return true;
        }
        return false;
    }

    public static boolean isNightMode(Context mContext) {
        // parkType is fixed to "0", so the result depends only on how StringUtil treats that
        // literal; the system setting is read only in the empty branch.
        String parkType = "0";
        if (StringUtil.isNotEmpty(parkType)) {
            return false;
        } else {
            return isSysNightMode(mContext);
        }
    }

    public static void logNight() {
    }
}
