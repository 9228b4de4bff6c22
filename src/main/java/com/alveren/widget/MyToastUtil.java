/*
 * Shows one custom-layout toast at a time from static state. init stores the Context that every
 * later call uses. Each show cancels any current toast before building a new one from toast_view.
 * A Handler message 0 then cancels the toast after a fixed delay.
 */
package com.alveren.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.lib_framework.R;

/**
 * 统一吐司工具类
 */
public class MyToastUtil {

    private static Context mContext;
    private static Toast mToast;
    private static Handler mHandler;
    static {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                hideToast();
                return false;
            }
        });
    }

    /**
     * @param context
     */
    public static void init(Context context) {
        // Must run before any show method, otherwise mContext is null and the resource and toast
        // calls fail.
        mContext = context;
    }
    
    public static void show(int resId) {
        String string = mContext.getResources().getString(resId);
        showShort(string);
    }

    public static void showShort(int resId) {
        String string = mContext.getResources().getString(resId);
        showShort(string);
    }

    public static void showShort(String message) {
        showAtBottom(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        showAtBottom(message, Toast.LENGTH_LONG);
    }

    /**
     * 底部显示吐司
     *
     * @param duration {@link Toast#LENGTH_SHORT} {@link Toast#LENGTH_LONG}
     */
    synchronized private static void showAtBottom(String message, int duration) {
        if (mToast != null) {
            hideToast();
        }
        mToast = new Toast(mContext);
        // 200 is a pixel offset upward from the bottom edge.
        mToast.setGravity(Gravity.BOTTOM, 0, 200);
        mToast.setDuration(duration);
        LayoutInflater inflate = LayoutInflater.from(mContext);
        View view = inflate.inflate(R.layout.toast_view, null);
        mToast.setView(view);
        TextView tv = mToast.getView().findViewById(R.id.tv_message_val);
        // Clearing pending messages first stops an earlier timer from cancelling this new toast
        // early; the toast is then hidden 4000 ms after showing.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0,4000);
        tv.setText(message);
        mToast.show();
    }

    /**
     * 居中显示吐司，持续时间为Toast.LENGTH_LONG
     *
     */
    synchronized public static void showCenter(String message) {
        if (mToast != null) {
            hideToast();
        }
        mToast = new Toast(mContext);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        LayoutInflater inflate = LayoutInflater.from(mContext);
        View view = inflate.inflate(R.layout.toast_view, null);
        mToast.setView(view);
        TextView tv = mToast.getView().findViewById(R.id.tv_message_val);
        mHandler.removeMessages(0);
        // The centred toast is cancelled after 2900 ms rather than 4000.
        mHandler.sendEmptyMessageDelayed(0,2900);
        tv.setText(message);
        mToast.show();
    }


    /**
     * 隐藏吐司
     */
    synchronized public static void hideToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
