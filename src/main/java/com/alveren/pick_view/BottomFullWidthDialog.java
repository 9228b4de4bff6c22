/*
 * Dialog that, once its layout is set, stretches to the full screen width, takes a given fraction
 * of the screen height and sits at the bottom of the screen.
 */
package com.alveren.pick_view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alveren.lib_framework.R;

public class BottomFullWidthDialog extends Dialog {

    private Context context;
    private float heightPercentage;

    public BottomFullWidthDialog(Context context, float heightPercentage) {
        this(context, heightPercentage, R.style.BottomFullWidthDialog);
    }

    /**
     * The private constructor fixes the BottomFullWidthDialog theme for every instance.
     */
    private BottomFullWidthDialog(Context context, float heightPercentage, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.heightPercentage = heightPercentage;
    }

    /**
     * Only this int overload resizes the window, so the size is applied only when content is set
     * with a layout id.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 获取屏幕宽度
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            layoutParams.width = metrics.widthPixels;
            // 根据高度百分比计算对话框高度
            int height = (int) (metrics.heightPixels * heightPercentage);
            layoutParams.height = height <= 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }

    }
}
