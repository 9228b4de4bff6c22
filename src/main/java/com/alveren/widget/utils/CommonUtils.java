/*
 * Static helpers that read the display metrics from the context's resources, convert dp to pixels,
 * pick a random int in a half-open range and read the app's version name from the package manager.
 */
package com.alveren.widget.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import java.util.Random;

public class CommonUtils {

    public static float Dp2Px(Context context, float dp) {
        // The 0.5 is added so that a caller truncating the float to int rounds to the nearest
        // pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0.
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** [宽, 高] */
    public static int[] getScreenHW(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** 随机数 [min, max) */
    public static int getNum(int min, int max) {
        // Creates a new Random on each call, and gives min whenever max is not greater than min;
        // getNum(3, 6) returns 3, 4 or 5.
        return max <= min ? min : min + new Random().nextInt(max - min);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager does not know this package, the version name is an empty
            // string.
            return "";
        }
    }
}
