/*
 * Builds and shows a full-width Dialog without a title around a view the caller supplies, placed
 * at the bottom, centre or top of the screen. Each show method follows the same order: create the
 * dialog with a style, drop the title feature, set the content, set gravity, apply size through
 * the window attributes, pick an animation, set outside-touch cancelling, then show only if the
 * activity is not finishing. Every method returns the dialog whether or not it was shown, so the
 * caller can dismiss it later.
 */
package com.alveren.widget.my_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alveren.lib_framework.R;

public class DialogUtils {
    /**
     * Passes -1 as the height, and only positive heights are applied, so the window keeps whatever
     * height the bottom_dialog style gives it.
     */
    public static Dialog showDlgAtWindowBottom(Activity context, View dlv, boolean outsideTouch){
        return showDlgAtWindowBottom(context,dlv,-1,outsideTouch);
    }

    public static Dialog showDlgAtWindowBottom(Activity context, View dlv,int dlgHeight, boolean outsideTouch){

        final Dialog dlg = new Dialog(context, R.style.bottom_dialog);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dlg.getWindow().getAttributes();  //获取对话框当前的参数值
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setContentView(dlv);
        dlg.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        dlg.getWindow().setGravity(Gravity.BOTTOM);   //此处可以设置dialog显示的位置
        Rect frame = new Rect();
        dlg.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        // Width is the full display width in pixels, whatever width the content view asks for.
        p.width = dm.widthPixels;    // 宽度
        // Zero or a negative value leaves the height as it is; for example, 600 makes the window
        // 600 px tall.
        if(dlgHeight>0){
            p.height = dlgHeight;
        }
        dlg.getWindow().setAttributes(p);     //设置生效

        dlg.getWindow().setWindowAnimations(R.style.dialogWindowAnim);  //添加动画

        // This call sets the final outside-touch behaviour and replaces the true set above.
        dlg.setCanceledOnTouchOutside(outsideTouch);
        // If the activity is finishing, the dialog is not shown but is still returned, so callers
        // always get a non-null Dialog.
        if(!context.isFinishing()){
            dlg.show(); //显示对话框
        }
        return dlg;
    }

    public static Dialog showDlgAtWindowCenter(Activity context, View dlv,int dlgHeight, boolean outsideTouch){

        final Dialog dlg = new Dialog(context, R.style.myCusstomDialog);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dlg.getWindow().getAttributes();  //获取对话框当前的参数值
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setContentView(dlv);
        dlg.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        dlg.getWindow().setGravity(Gravity.CENTER);   //此处可以设置dialog显示的位置
        Rect frame = new Rect();
        dlg.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        p.width = dm.widthPixels;    // 宽度
        // The default is to wrap the content, and only a positive dlgHeight below overrides it, so
        // both 0 and -1 give WRAP_CONTENT.
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        if(dlgHeight>0){
            p.height = dlgHeight;
        }
        dlg.getWindow().setAttributes(p);     //设置生效

        dlg.getWindow().setWindowAnimations(R.style.DialogAnimation);  //添加动画

        dlg.setCanceledOnTouchOutside(outsideTouch);
        if(!context.isFinishing()){
            dlg.show(); //显示对话框
        }
        return dlg;
    }

    public static Dialog showDlgAtWindowTop(Activity context, View dlv,int dlgHeight, boolean outsideTouch){

        final Dialog dlg = new Dialog(context, R.style.myCusstomDialog);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dlg.getWindow().getAttributes();  //获取对话框当前的参数值
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setContentView(dlv);
        dlg.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        dlg.getWindow().setGravity(Gravity.TOP);   //此处可以设置dialog显示的位置
        Rect frame = new Rect();
        dlg.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        p.width = dm.widthPixels;    // 宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.TOP;
        if(dlgHeight>0){
            p.height = dlgHeight;
        }
        dlg.getWindow().setAttributes(p);     //设置生效

        dlg.getWindow().setWindowAnimations(R.style.newDialogWindowAnim);  //添加动画

        dlg.setCanceledOnTouchOutside(outsideTouch);
        if(!context.isFinishing()){
            dlg.show(); //显示对话框
        }
        return dlg;
    }

    /**
     * Callback that receives a single boolean choice named isSure.
     */
    public static interface DialogChooseCb{
        void choosed(boolean isSure);
    }
}
