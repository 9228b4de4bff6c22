/*
 * Wraps runtime permission requests for one Activity around the XXPermissions library. A caller
 * passes a callback, prompt text and permission names. requestGroupPermission first tests the
 * grant state with PermissionChecker, may show a rationale view at the top of the window, then
 * hands the names to XXPermissions and maps its results onto PermissionCallback. On a denial with
 * non-empty prompt text, an AlertDialog offers a jump to the app's permission page through
 * PermissionPageUtils. Whether the rationale view is shown depends on a value SPHelp stores under
 * the first permission name, combined with the platform's rationale hint.
 */
package com.alveren.common.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.alveren.common.MyLog;
import com.alveren.common.sp.SPHelp;
import com.alveren.lib_framework.R;
import com.alveren.widget.my_dialog.DialogUtils;
import com.alveren.widget.utils.HandlerUtils;
import com.alveren.widget.utils.StringUtil;

import java.util.List;

public class AutoPermissionUtils {
    /**
     * Activity used for every check, request, dialog and settings jump; it is set once by the
     * constructor.
     */
    private Activity activity;
    public static final String ACCESS_FINE_LOCATION= Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION= Manifest.permission.ACCESS_COARSE_LOCATION;

    public static final String READ_PHONE_STATE= Manifest.permission.READ_PHONE_STATE;
    public static final String CALL_PHONE=Manifest.permission.CALL_PHONE;
    public static final String READ_EXTERNAL_STORAGE= Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE= Manifest.permission.WRITE_EXTERNAL_STORAGE;


    public static final String CAMERA= Manifest.permission.CAMERA;
    public static final String AUDIO= Manifest.permission.RECORD_AUDIO;

    public static final String READ_CONTACTS= Manifest.permission.READ_CONTACTS;
    public static final String WRITE_CONTACTS= Manifest.permission.WRITE_CONTACTS;

    public static final String READ_CALENDAR= Manifest.permission.READ_CALENDAR;
    public static final String WRITE_CALENDAR= Manifest.permission.WRITE_CALENDAR;



    /**
     * Prompt strings for the content argument of the request methods; a non-empty content both
     * allows the rationale view and enables the settings dialog after a denial.
     */
    public static final String EXTERNAL_STORAGE_TIPS = "示例出行需要申请设备存储权限为您保存数据,请开启权限后重试";
    public static final String CAMERATIPS_ONLY = "示例出行需要申请相机权限为您拍摄照片，请您授权……";

    public static final String CAMERATIPS = "示例出行需要申请相机权限和设备照片的存取权限，以便为您拍摄照片或者从相册选取照片，请您授权……";
    public static final String CONTACTSTIPS = "示例出行需要申请联系人权限为您快速选取联系人，请您授权……";
    public static final String CALENDAR_TIPS = "示例出行需要申请日历权限为您定制日历行程事件,请您授权……";
    public static final String CALL_PHONETIPS = "示例出行需要申请电话权限为您自动拨打电话,请您授权……";

    public static final String LOCATIONTIPS = "定位权限被关闭,请开启权限后重试";

    public static final String READ_PHONE_STATE_TIPS = "手机号码,IMEI,IMS权限被关闭,请开启权限后重试";

    public AutoPermissionUtils(Activity activity) {
        this.activity = activity;
    }
    /**
     * True when the int stored under pNames[0] is 0, or when shouldShow2 reports a rationale for
     * every name. Example: a stored 1 for ACCESS_FINE_LOCATION and a rationale of false gives
     * false, so no view is shown. pNames needs at least one element, or the index throws
     * ArrayIndexOutOfBoundsException.
     */
    private boolean shouldShow(Context context, String[] pNames){
        SPHelp sp = SPHelp.getInstance(context);
        int statu = 0;
        statu = sp.getIntValue(pNames[0]);
        boolean statu2 = shouldShow2(pNames);
        return statu2 ||  statu == 0;
    }
    /**
     * Stores 1 under the first name, so from then on only the rationale hint in shouldShow can
     * bring the view back.
     */
    public void recordShowed(Context context,String[] pNames){
        SPHelp sp = SPHelp.getInstance(context);
        sp.setIntValue(pNames[0], 1);
    }
    /**
     * True only if shouldShowRequestPermissionRationale is true for every name, and an empty list
     * gives true. The loop does not stop at a false, so every name is logged. Example: FINE true
     * and COARSE false gives false.
     */
    public boolean shouldShow2(String... PermissionName){
        boolean should = true;
        for(String p_name :PermissionName){
            boolean status = ActivityCompat.shouldShowRequestPermissionRationale(activity, p_name);
            MyLog.e("ss", "p-name = " + p_name + "; status = " + status);
            if(status == false) should = false;
        }
        return should;
    }

    /**
     * Reports through cb: onSucessed when all are granted, onFailed when only some are, and
     * onEverReject on a denial. The rationale view appears only if something is missing,
     * shouldShow agrees and content is non-empty. The XXPermissions request is issued either way.
     */
    public void requestGroupPermission(final PermissionCallback cb, final String content, final String... permissionName) {

        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!isAllPermissionOK(permissionName)){
                    if(shouldShow(activity, permissionName)){
                        if(StringUtil.isNotEmpty(content))
                            showPermissionDialog(activity,content);
                    }
                }
                // The request starts right after the rationale view is shown and does not wait for
                // it to close, so both can be on screen together.
                XXPermissions.with(activity)
                        .permission(permissionName)
                        .request(new OnPermissionCallback() {
                            @Override
                            //表示请求的权限被授予时回调
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is false when only part of the set was granted; the caller
                                // sees that as onFailed.
                                if (!all) {
                                    if(cb != null) cb.onFailed();
                                } else {
                                    if(cb != null) cb.onSucessed();
                                }
                            }

                            @Override
                            //权限请求被拒绝时回调
                            public void onDenied(List<String> permissions, boolean never) {
                                // Any denial reports onEverReject and then opens the settings
                                // dialog when content is non-empty.
                                if (cb != null) cb.onEverReject();
                                if(StringUtil.isNotEmpty(content) )
                                    goSettings(content);
                            }
                        });
            }
        });
        }
    /**
     * Forwards cb, content and the names to requestGroupPermission, so it behaves exactly like
     * that method.
     */
    public void requestLocationPermission(Activity activity,final PermissionCallback cb,final String title,final String content,final String... permissionName){
        this.requestGroupPermission(cb,content,permissionName);
    }
    /**
     * 显示权限申请理由弹窗
     */
    private Dialog showPermissionDialog(Activity act, String content){
        // Inflates the rationale layout, writes content into dlg_content and shows it through
        // DialogUtils.showDlgAtWindowTop.
        View permView = act.getLayoutInflater().inflate(R.layout.app_permission_dialog, null);
        TextView tvContent = permView.findViewById(R.id.dlg_content);
        tvContent.setText(content);
        final Dialog dlg = DialogUtils.showDlgAtWindowTop(act,permView, -1, true);
        return dlg;
    }

    /**
     * Same request as requestGroupPermission but without the rationale view. It reports
     * onSucessed("") on a full grant, and onFailed("") on a partial grant and again on a denial.
     */
    public void requestGroupPermission2(final PermissionCallback2 cb, final String content, final String... permissionName) {
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                XXPermissions.with(activity)
                        .permission(permissionName)
                        .request(new OnPermissionCallback() {
                            @Override
                            //表示请求的权限被授予时回调
                            public void onGranted(List<String> permissions, boolean all) {
                                if (!all) {
                                    if (cb != null) cb.onFailed("");
                                } else {
                                    if (cb != null) cb.onSucessed("");
                                }
                            }

                            @Override
                            //权限请求被拒绝时回调
                            public void onDenied(List<String> permissions, boolean never) {
                                if (cb != null) cb.onFailed("");

                                if (StringUtil.isNotEmpty(content))
                                    goSettings(content);
                            }
                        });
            }
        });
    }
    /**
     * The positive button dismisses the dialog and opens the permission page through
     * PermissionPageUtils; the negative button only dismisses it.
     */
    private void  goSettings(String msg){
        new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PermissionPageUtils utils = new PermissionPageUtils(activity);
                utils.jumpPermissionPage();
            }
        }).setNegativeButton("暂不", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    public void jumpPermissionPage(){
        PermissionPageUtils utils = new PermissionPageUtils(activity);
        utils.jumpPermissionPage();
    }
    /**
     * True only when every name returns PERMISSION_GRANTED, so an app-op denial counts as not
     * granted; an empty list gives true.
     */
    public boolean checkPermission(final String... permissionName) {
        boolean all = true;
        for(String pname : permissionName){
           int res = PermissionChecker.checkSelfPermission(activity,pname);
           if (res != PackageManager.PERMISSION_GRANTED) all = false;
        }
        return all;
    }
    public boolean isAllPermissionOK(final String... permissionName){
        boolean all = true;
        for(String pname : permissionName){
            int res = PermissionChecker.checkSelfPermission(activity,pname);
            if (res != PackageManager.PERMISSION_GRANTED) all = false;
        }

        return all;
    }

    /**
     * Three outcomes of requestGroupPermission: full grant, partial grant, denial.
     */
    public static interface PermissionCallback{
        public void onSucessed();
        public void onFailed();
        public void onEverReject();
    }
    /**
     * Outcomes of requestGroupPermission2; the shown code always passes an empty msg.
     */
    public static interface PermissionCallback2{
        public void onSucessed(String msg);
        public void onFailed(String msg);
    }
}
