/*
 * Static helpers that check one group of permissions (location, storage, storage with camera,
 * contacts or calendar) and collect the names not yet granted. If any remain, they build an
 * AutoPermissionUtils for the Activity and request only those names, with TIPS_title plus the
 * group's tip as prompt. When nothing is missing, the callback variants call onSucessed at once
 * and make no request. checkForRenter adds a one-time gate stored through SPHelp, so its location
 * request is made at most once while that flag stays false. isHaveStorage and
 * isLocationPermissionOK only test the grant state.
 */
package com.alveren.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.PermissionChecker;

import com.alveren.common.MyLog;
import com.alveren.common.sp.SPHelp;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckWidget {
    /**
     * Each TIPS_ text below starts with two newlines, so after concatenation the group text sits
     * one blank line under this heading.
     */
    private final static  String TIPS_title = "温馨提示:";
    private final  static  String  TIPS_location = "\n\n我们需要申请手机的定位权限，为您提供方便的位置信息服务";
    private final  static  String  TIPS_storage_camera = "\n\n我们需要申请手机的存储权限和相机权限，为您提供图片服务";
    private final  static  String  TIPS_storage = "\n\n我们需要申请手机的存储权限，为您做必要的数据缓存服务";
    private final  static  String  TIPS_contacts = "\n\n我们需要申请手机的通讯录读写权限，为您做电话号码快速选择或者示例出行客服电话的存入";

    private final  static  String  TIPS_calendar = "\n\n我们需要申请手机的日历读写权限，为您做定制提醒的设置";

    public static void checkForOwner(Activity activity){

    }
    public static void checkForRenter(Activity activity){

        List<String> reqPermission = new ArrayList<>();
        String tips = "";
        boolean isNeedReq = false;

        SPHelp sp = SPHelp.getInstance(activity);
        // The flag defaults to true and is set to false right after the check, whether or not
        // anything was missing or later granted. Later calls therefore skip the location request
        // entirely.
        boolean tried_p_loc = sp.getBooleanValue("init_req_location",true);
        if(tried_p_loc){//初始打开租车端，申请位置信息权限
            String[] location = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
           for(int i=0;i < location.length;i++){
               String pName = location[i];
               int p_location = PermissionChecker.checkSelfPermission(activity,pName);
               MyLog.i("FakeCarNo","dev, checkForRenter p_location = " + p_location);
               // Each missing location name is added, and tips gets the same location text
               // whichever name triggered it.
               if(p_location != PackageManager.PERMISSION_GRANTED){
                   MyLog.i("FakeCarNo","dev, checkForRenter reqPermission.add2 = " + pName);
                   reqPermission.add(pName);
                   tips = TIPS_location;
                   isNeedReq = true;
               }
           }
            sp.setBooleanValue("init_req_location",false);
        }

        MyLog.i("FakeCarNo","dev, checkForRenter reqPermission.size() = " + reqPermission.size() + "; isNeedReq = " + isNeedReq);

        if(isNeedReq){
            // The presized array keeps the list order, so FINE comes before COARSE when both are
            // missing.
            String[] perm = reqPermission.toArray(new String[reqPermission.size()]);
            AutoPermissionUtils aup = new AutoPermissionUtils(activity);
            // The result callbacks do nothing here. Because the prompt is non-empty, a denial
            // still opens the settings dialog inside requestGroupPermission2.
            aup.requestGroupPermission2(new AutoPermissionUtils.PermissionCallback2() {
                @Override
                public void onSucessed(String msg) {

                }

                @Override
                public void onFailed(String msg) {
                }

            }, TIPS_title + tips,perm);
        }
    }

    /**
     * Stops at the first storage name that is not granted; true only when both read and write are
     * granted.
     */
    public static boolean isHaveStorage (final Activity activity){
        final String[] storage = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean all = true;
        for(int i =0;i< storage.length;i++){
            int resultCode = PermissionChecker.checkSelfPermission(activity, storage[i]);
            if( resultCode != PackageManager.PERMISSION_GRANTED){
                all = false;
                break;
            }
        }
        return all;
    }
    public static void checkForStorage(final Activity activity,final AutoPermissionUtils.PermissionCallback cb){
        List<String> reqPermission2 = new ArrayList<>();
        final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        boolean isNeedReq = false;
        String tips = "";
        for(int i=0;i<STORAGE.length;i++){
            String pName = STORAGE[i];
            int resultCode = PermissionChecker.checkSelfPermission(activity,pName);
            // Names whose check returns PERMISSION_DENIED_APP_OP are left out of the request.
            // Example: READ granted and WRITE returning PERMISSION_DENIED gives perm = [WRITE] and
            // the storage tip.
            if(resultCode != PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(activity,pName) != PermissionChecker.PERMISSION_DENIED_APP_OP){
                reqPermission2.add(pName);
                isNeedReq = true;
                tips = TIPS_storage;
            }
        }
        // If every name is either granted or app-op denied, the list stays empty and cb gets
        // onSucessed without any request.
        if(isNeedReq){
            String[] perm = reqPermission2.toArray(new String[reqPermission2.size()]);
            AutoPermissionUtils jqutil = new AutoPermissionUtils(activity);
            jqutil.requestGroupPermission(cb,TIPS_title+ tips,perm);
        }else{
            if(cb != null) cb.onSucessed();
        }
    }
    /**
     * Same flow as checkForStorage with CAMERA added; a missing camera alone still uses the
     * combined storage-and-camera tip.
     */
    public static void checkForStorageAndCamera(final Activity activity,final AutoPermissionUtils.PermissionCallback cb){
        List<String> reqPermission = new ArrayList<>();
        final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        boolean isNeedReq = false;
        String tips = "";
        for(int i=0;i<STORAGE.length;i++){
            String pName = STORAGE[i];
            int resultCode = PermissionChecker.checkSelfPermission(activity,pName);
            if(resultCode != PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(activity,pName) != PermissionChecker.PERMISSION_DENIED_APP_OP){
                reqPermission.add(pName);
                isNeedReq = true;
                tips = TIPS_storage_camera;
            }
        }
        if(isNeedReq){
            String[] perm = reqPermission.toArray(new String[reqPermission.size()]);
            AutoPermissionUtils jqutil = new AutoPermissionUtils(activity);
            jqutil.requestGroupPermission(cb,TIPS_title+ tips,perm);
        }else{
            if(cb != null) cb.onSucessed();
        }
    }
    /**
     * Unlike the storage, contacts and calendar checks, this one does not exclude app-op denials,
     * and it requests through requestLocationPermission with a title string.
     */
    public static void checkForLocation(final Activity activity, final AutoPermissionUtils.PermissionCallback cb){
        List<String> reqPermission = new ArrayList<>();
        final String[] LOCATION = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };

        boolean isNeedReq = false;
        String tips = "";
        for(int i=0;i<LOCATION.length;i++){
            String pName = LOCATION[i];
            int resultCode = PermissionChecker.checkSelfPermission(activity,pName);
            if(resultCode != PackageManager.PERMISSION_GRANTED){
                reqPermission.add(pName);
                isNeedReq = true;
                tips = TIPS_location;
            }
        }
        String[] perm = reqPermission.toArray(new String[reqPermission.size()]);
        AutoPermissionUtils jqutil = new AutoPermissionUtils(activity);

        if(isNeedReq){
            jqutil.requestLocationPermission(activity, cb, "是否允许\"示例出行\"获取此设备的位置信息?", TIPS_title+ tips,perm);
        }else{
            if(cb != null) cb.onSucessed();
        }

    }

    /**
     * Checks both names without stopping early, so each ungranted one is logged; true only when
     * both are granted.
     */
    public static boolean isLocationPermissionOK(Activity activity){
        final String[] LOCATION = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };
        boolean isallOK =  true;
        for(int i=0;i<LOCATION.length;i++){
            String pName = LOCATION[i];
            int resultCode = PermissionChecker.checkSelfPermission(activity,pName);
            if(resultCode != PackageManager.PERMISSION_GRANTED ){
                isallOK = false;
                MyLog.i("FakeCarNo","dev, checkForRenter isLocationPermissionOK un-granted pName = " + pName);
            }
        }
        return  isallOK;
    }
    /**
     * Requests whichever contacts names are neither granted nor app-op denied; if none remain, it
     * reports onSucessed directly.
     */
    public static void checkForContacts(final Activity activity, final AutoPermissionUtils.PermissionCallback cb) {
        List<String> reqPermission = new ArrayList<>();
        final String[] CONTACTS = new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
        };

        boolean isNeedReq = false;
        String tips = "";
        for(int i=0;i<CONTACTS.length;i++){
            String pName = CONTACTS[i];
            int resultCode = PermissionChecker.checkSelfPermission(activity,pName);
            if(resultCode != PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(activity,pName) != PermissionChecker.PERMISSION_DENIED_APP_OP){
                reqPermission.add(pName);
                isNeedReq = true;
                tips = TIPS_contacts;
            }
        }
        if(isNeedReq){
            String[] perm = reqPermission.toArray(new String[reqPermission.size()]);
            AutoPermissionUtils jqutil = new AutoPermissionUtils(activity);
            jqutil.requestGroupPermission(cb,TIPS_title+ tips,perm);
        }else{
            if(cb != null) cb.onSucessed();
        }
    }
    /**
     * Calendar follows the contacts pattern with READ_CALENDAR and WRITE_CALENDAR and the calendar
     * tip.
     */
    public static void checkForCalendar(final Activity activity, final AutoPermissionUtils.PermissionCallback cb) {
        List<String> reqPermission = new ArrayList<>();
        final String[] CALENDAR = new String[]{
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
        };

        boolean isNeedReq = false;
        String tips = "";
        for(int i=0;i<CALENDAR.length;i++){
            String pName = CALENDAR[i];
            int resultCode = PermissionChecker.checkSelfPermission(activity,pName);
            if(resultCode != PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(activity,pName) != PermissionChecker.PERMISSION_DENIED_APP_OP){
                reqPermission.add(pName);
                isNeedReq = true;
                tips = TIPS_calendar;
            }
        }
        if(isNeedReq){
            String[] perm = reqPermission.toArray(new String[reqPermission.size()]);
            AutoPermissionUtils jqutil = new AutoPermissionUtils(activity);
            jqutil.requestGroupPermission(cb,TIPS_title+ tips,perm);
        }else{
            if(cb != null) cb.onSucessed();
        }

    }

}
