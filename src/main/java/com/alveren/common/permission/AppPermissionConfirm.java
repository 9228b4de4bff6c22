/*
 * Shows a consent dialog that cannot be dismissed with back and records acceptance in the private
 * "app_permission" preferences. checkPnNoticedOk reads that flag, which stays false until the user
 * agrees. Agreeing stores true and then calls the callback. Declining finishes the activity and
 * stores nothing.
 */
package com.alveren.common.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;


/**
 * 首次启动的隐私政策/权限说明确认
 */
public class AppPermissionConfirm {
    private static final String KEY_PN_NOTICED_OK = "app_permission_noticed_ok";

    /**
     * 用户是否已经同意过隐私政策
     */
    public static boolean checkPnNoticedOk(Context context) {
        // Uses the same file name and key that the positive button writes; both places must change
        // together.
        return context.getSharedPreferences("app_permission", Context.MODE_PRIVATE).getBoolean(KEY_PN_NOTICED_OK, false);
    }

    public static void showPermission(final Activity activity, final GuidePermissionCb cb) {
        // The message includes the app's label taken from its application info.
        String appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        String content = "欢迎使用" + appName + "！\n\n我们非常重视您的个人信息和隐私保护。在使用本APP前，请您仔细阅读《用户协议》和《隐私政策》。"
                + "为向您提供服务，我们会在您使用相应功能时申请存储、相机等权限，并收集设备标识信息用于统计与广告服务。"
                + "\n\n点击“同意”即表示您已阅读并同意上述协议；若不同意，将无法使用本APP。";
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // apply writes to disk asynchronously but updates the in-memory value at
                        // once, so checkPnNoticedOk already returns true inside onConfirm.
                        activity.getSharedPreferences("app_permission", Context.MODE_PRIVATE).edit().putBoolean(KEY_PN_NOTICED_OK, true).apply();
                        if (cb != null) cb.onConfirm();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .show();
    }

    public interface GuidePermissionCb {
        void onConfirm();
    }
}
