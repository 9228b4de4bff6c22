/*
 * Wraps android.util.Log behind one process-wide switch: enable sets the public static flag that
 * v, d, i, w and e check before they log.
 */
package com.alveren.common;

import android.util.Log;

public class MyLog {

    public static boolean enableLog = true;

    public static void enable(boolean enable) {
        enableLog = enable;
    }

    public static void v(String tag, String msg) {
        if (enableLog)
            Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (enableLog)
            Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (enableLog)
            Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (enableLog)
            Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (enableLog)
            Log.e(tag, msg);
    }

    public static void s(String tag, String msg) {
        // Logs at error level whatever enableLog says.
        Log.e(tag, msg);
    }
}
