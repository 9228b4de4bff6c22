/*
 * Runs work on the main thread through one shared static Handler, either at once or after a delay.
 */
package com.alveren.widget.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HandlerUtils {

    /**
     * The Handler is bound to the main looper from the start, so the posts work before init is
     * called; init only rebinds it to the context's main looper.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        mHandler = new Handler(context.getMainLooper());
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs inline and synchronously; from any other thread it
        // is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        // Unlike runOnUiThread, this posts even when called on the main thread, so the runnable
        // never runs inline.
        mHandler.postDelayed(runnable, delayMillis);
    }
}
