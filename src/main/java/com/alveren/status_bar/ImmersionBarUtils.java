/*
 * Static helpers that style the system bars through ImmersionBar. Each one builds a single chain
 * on ImmersionBar.with(activity or fragment) and applies it with init(). Most variants make the
 * status bar transparent and colour the navigation bar nav_white. They choose dark status-bar text
 * whenever the host context is not in night mode, so night mode gets light text. Force variants
 * take that flag from the caller, statusBarView variants hand ImmersionBar a view from the layout,
 * FitWindows variants use fitsSystemWindows instead, and the ColorInt variants take a raw ARGB
 * colour.
 */
package com.alveren.status_bar;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.alveren.common.NightModeUtils;
import com.alveren.lib_framework.R;
import com.alveren.widget.utils.StringUtil;

public class ImmersionBarUtils {

    /**
     * All three dark-mode flags read night mode from fragment.getContext(). With night mode on
     * they are all false, which gives light text and no automatic dark switching.
     */
    public static void changeStatusBarFm(Fragment fragment, View statusBar){
        ImmersionBar.with(fragment).transparentStatusBar().statusBarColor(R.color.transparent)
                .statusBarView(statusBar).statusBarDarkFont(!NightModeUtils.isNightMode(fragment.getContext())).autoDarkModeEnable(!NightModeUtils.isNightMode(fragment.getContext()))
                .autoStatusBarDarkModeEnable(!NightModeUtils.isNightMode(fragment.getContext())).navigationBarColor(R.color.nav_white).init();
    }

    /**
     * Same as changeStatusBarFm, but no status bar view is passed, so nothing in the fragment's
     * layout is given to ImmersionBar for the bar area.
     */
    public static void changeStatusBarColorModeFm(Fragment fragment){
        ImmersionBar.with(fragment).transparentStatusBar().statusBarColor(R.color.transparent)
                .statusBarDarkFont(!NightModeUtils.isNightMode(fragment.getContext())).autoDarkModeEnable(!NightModeUtils.isNightMode(fragment.getContext()))
                .autoStatusBarDarkModeEnable(!NightModeUtils.isNightMode(fragment.getContext())).navigationBarColor(R.color.nav_white).init();
    }

    /**
     * isDarkMode feeds all three dark-mode flags directly, so true gives dark status-bar text even
     * in night mode.
     */
    public static void changeStatusBarForceFm(Fragment fragment, View statusBar, boolean isDarkMode){
        ImmersionBar.with(fragment).transparentStatusBar().statusBarColor(R.color.transparent)
                .statusBarView(statusBar).statusBarDarkFont(isDarkMode).autoDarkModeEnable(isDarkMode)
                .autoStatusBarDarkModeEnable(isDarkMode).navigationBarColor(R.color.nav_white).init();
    }

    public static void changeStatusBar(Activity activity, View statusBar){
        ImmersionBar.with(activity).transparentStatusBar().statusBarColor(R.color.transparent)
                .statusBarView(statusBar).statusBarDarkFont(!NightModeUtils.isNightMode(activity)).autoDarkModeEnable(!NightModeUtils.isNightMode(activity))
                .autoStatusBarDarkModeEnable(!NightModeUtils.isNightMode(activity)).navigationBarColor(R.color.nav_white).init();
    }

    /**
     * Activity counterpart of changeStatusBarForceFm; night mode is not consulted.
     */
    public static void changeStatusBarForce(Activity activity, View statusBar, boolean isDarkMode){
        ImmersionBar.with(activity).transparentStatusBar().statusBarColor(R.color.transparent)
                .statusBarView(statusBar).statusBarDarkFont(isDarkMode).autoDarkModeEnable(isDarkMode)
                .autoStatusBarDarkModeEnable(isDarkMode).navigationBarColor(R.color.nav_white).init();
    }

    /**
     * fitsSystemWindows(true) takes the place of the status bar view that changeStatusBar uses.
     */
    public static void changeStatusBarFitWindows(Activity activity){
        ImmersionBar.with(activity).transparentStatusBar().statusBarColor(R.color.transparent)
                .fitsSystemWindows(true).statusBarDarkFont(!NightModeUtils.isNightMode(activity)).autoDarkModeEnable(!NightModeUtils.isNightMode(activity))
                .autoStatusBarDarkModeEnable(!NightModeUtils.isNightMode(activity)).navigationBarColor(R.color.nav_white).init();
    }

    public static void changeStatusBarFitWindows(Activity activity, int strColor){
        // strColor is used as a colour resource id. Any value of 0 or below falls back to
        // R.color.transparent, so passing 0 keeps the bar transparent.
        int color = strColor > 0 ? strColor : R.color.transparent;
        ImmersionBar.with(activity).transparentStatusBar().statusBarColor(color)
                .fitsSystemWindows(true).statusBarDarkFont(!NightModeUtils.isNightMode(activity)).autoDarkModeEnable(!NightModeUtils.isNightMode(activity))
                .autoStatusBarDarkModeEnable(!NightModeUtils.isNightMode(activity)).navigationBarColor(R.color.nav_white).init();
    }

    /**
     * colorInt is a packed ARGB value, not a resource id. Only the colour and the text darkness
     * are set here; transparency and the navigation bar colour are not passed to the builder.
     */
    public static void setStatusBarColorInt(Activity activity, int colorInt){
        ImmersionBar.with(activity).statusBarColorInt(colorInt).statusBarDarkFont(!NightModeUtils.isNightMode(activity)).init();
    }

    public static void setStatusBarColorIntAndFit(Activity activity, int colorInt, boolean isFit){
        ImmersionBar.with(activity).statusBarColorInt(colorInt).fitsSystemWindows(isFit).statusBarDarkFont(!NightModeUtils.isNightMode(activity)).init();
    }

    public static void setStatusBarColorForH5(Activity activity, int colorInt, boolean isFit, String isBlack){
        boolean isDarkFont = !NightModeUtils.isNightMode(activity);
        // isBlack overrides the night-mode default only when StringUtil.isNotEmpty accepts it. "1"
        // gives dark text, and any other value, such as "0", gives light text.
        if(StringUtil.isNotEmpty(isBlack)){
            isDarkFont = "1".equals(isBlack);
        }
        ImmersionBar.with(activity).statusBarColorInt(colorInt).fitsSystemWindows(isFit).statusBarDarkFont(isDarkFont).init();
    }

    public static void hideStatusBar(Activity activity){
        // Hides only the status bar via BarHide.FLAG_HIDE_STATUS_BAR; the navigation bar stays
        // visible and is coloured nav_white.
        ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .navigationBarColor(R.color.nav_white).init();
    }

    public static void release(){
    }

    public static int getStatusBarHeight(Activity activity){
        return ImmersionBar.getStatusBarHeight(activity);
    }

}
