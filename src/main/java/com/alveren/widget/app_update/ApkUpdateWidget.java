/*
 * Drives the update dialog. makeApkUpdateDialog chooses forced, optional or up-to-date handling,
 * and a static 0/1 flag stops a second update dialog from opening until the current one releases
 * it. Confirm taps walk a small state machine held in mApkUpdateStatus: they start the download,
 * reinstall, or are ignored while downloading. Download callbacks from ApkDownloadUtils call
 * updateDialogView, which redraws the buttons and progress bar and stores the state the next tap
 * reads. Optional updates show at most once per calendar day, tracked by a stored day string.
 */
package com.alveren.widget.app_update;

import android.app.Activity;
import android.content.Context;

import com.alveren.common.sp.SPHelp;
import com.alveren.lib_framework.R;
import com.alveren.widget.my_dialog.MyDialogWidget;
import com.alveren.widget.utils.CommonUtils;
import com.alveren.widget.utils.HandlerUtils;
import com.alveren.widget.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ApkUpdateWidget {
    private Activity mActivity;
    private MyDialogWidget.stDialogView mDialogView;
    /**
     * Shared by all instances: 1 while an update dialog holds the slot, 0 when free. The cancel,
     * back, install and early-return paths reset it to 0.
     */
    private static  byte isUpdateDlgShowing =0;



    private ApkDownloadUtils mApkDownloadUtils;
    private boolean  mIsForceUpdate;


    //保存更新的状态
    private emApkUpdateStatus mApkUpdateStatus;
    private AppUpdateParam appUpdateParam;

    public ApkUpdateWidget(Activity activity) {
        mActivity =activity;
        mApkUpdateStatus =emApkUpdateStatus.emIdle;

        mApkDownloadUtils=new ApkDownloadUtils(mActivity, new ApkDownloadUtils.ApkDownlaodCb() {
            @Override
            public void downProgress(int progress) {
                if(100 == progress){
                    updateDialogView(emApkUpdateStatus.emDownloadOk,progress,mIsForceUpdate);
                }else {
                    updateDialogView(emApkUpdateStatus.emDownloading,progress,mIsForceUpdate);
                }
            }

            @Override
            public void downError() {
                updateDialogView(emApkUpdateStatus.emError,0,mIsForceUpdate);
            }

            @Override
            public void installApk() {
                // Forced updates keep the dialog open and the flag at 1 after the installer opens.
                if(null == mDialogView){
                    return;
                }
                if(!mIsForceUpdate){
                    isUpdateDlgShowing = 0;
                    mDialogView.dismiss();//安装界面出来后，隐藏更新弹框
                }
            }
        });
    }


    /**
     * 用户触发更新入口
     * 弹个框定生死
     */
    public void makeApkUpdateDialog(AppUpdateParam item, boolean  showLatest){
        // Stored before the busy check, so a call made while a dialog is already up still replaces
        // the parameters a later confirm tap downloads.
        appUpdateParam = item;
        if (1 == isUpdateDlgShowing){
            return ;
        }
        isUpdateDlgShowing= 1;
        if (item.isForceUpdate()) { // 强制更新
            showApkUpdateDialog(appUpdateParam,true);
        }else if(appUpdateParam.isUpdate()) { // 一般更新
            showApkUpdateDialog(appUpdateParam,false);
        }else {
            if(showLatest){
                MyDialogWidget.showDialog(mActivity,"您已经是最新版本啦");
            }
            // Nothing was shown, so the slot is freed at once; the optional up-to-date message
            // does not hold it.
            isUpdateDlgShowing= 0;//未显示任何更新界面的时候，释放更新占用锁
        }
    }




    /**
     * 显示弹框
     */
    private void showApkUpdateDialog(AppUpdateParam item, boolean isForceUpdate) {

        // The daily check runs before the URL check and records today when it passes, so an
        // optional update with an empty URL still uses up the day's showing.
        if(!isForceUpdate){
            //只在非强制更新的时候做今日不在显示提示
            if(isShowedToday(mActivity)){
                isUpdateDlgShowing=0;
                return;
            }
        }

        if (null == item || StringUtil.isEmpty(item.getApkUrl())) {
            isUpdateDlgShowing= 0;//0：未显示更新界面，1，显示了更新界面
            return;
        }

        mIsForceUpdate =isForceUpdate;

        // 头部图片
        int offX = (int) CommonUtils.Dp2Px(mActivity, -80);
        int offY = (int) CommonUtils.Dp2Px(mActivity, 50);
        int imgSize = (int) CommonUtils.Dp2Px(mActivity, 138);
        MyDialogWidget.stHeadImgData headImgData = new MyDialogWidget.stHeadImgData(R.drawable.apk_update_image,
                imgSize, imgSize, false, offX, offY);

        // title and msgContent
        MyDialogWidget.stTitleMsgData titleMsgData=new MyDialogWidget.stTitleMsgData("版本更新啦~", null, item.getNewAppVersion());
        titleMsgData.setContentStyle(1, 1, -1);
        titleMsgData.setContent2(item.getNewInfoTxt());

        //two btn
        MyDialogWidget.stTwoBtnData twoBtnData =null;
        String cancelBtnTxt=null;
        //非强制更新可以取消，这种情况下没有显示是否不在提示
        if (!isForceUpdate) { // 不是强制下载
            // Forced updates pass a null cancel text and are also made immune to outside taps and
            // the back key.
            cancelBtnTxt="取消";
        }
        twoBtnData =new MyDialogWidget.stTwoBtnData("立即更新", cancelBtnTxt);
        if (isForceUpdate) { // 强制更新
            twoBtnData.setCanceledOnTouchOutside(false); // 点击外部不取消
            twoBtnData.setCanceledBackKey(false); // 返回键不取消
        }
        twoBtnData.setIsConfirmFinish(false);
        // updateDialogView and the confirm handler both return early until this reference is set.
        mDialogView =MyDialogWidget.showDialog(mActivity,headImgData,titleMsgData,null,twoBtnData, new MyDialogWidget.DialogOptCb() {
            @Override
            public void onConfirm() {
                onDialogConfimClick();
            }

            @Override
            public void onCancel() {
                // Frees the slot and stops progress polling; the running download thread is not
                // interrupted.
                isUpdateDlgShowing = 0;
                mApkDownloadUtils.cancel();
            }

            @Override
            public void onBack() {
                isUpdateDlgShowing = 0;
                mApkDownloadUtils.cancel();
            }
        });

    }


    /**
     * 对话框确认事件
     */
    private void onDialogConfimClick(){
        if(null == mDialogView){
            return;
        }

        switch (mApkUpdateStatus) {
            case emIdle:
            case emError:
                // Switching to emDownloading first means repeated taps during the 200 ms delay and
                // the download itself fall into the ignored case.
                updateDialogView(emApkUpdateStatus.emDownloading,0,mIsForceUpdate);

                // start the download after a short delay
                HandlerUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        //立即更新
                        mApkDownloadUtils.downApkAndNotify(appUpdateParam);
                    }
                },200);

                break;
            case emDownloadOk:
                // After a finished download, confirm reopens the installer for the cached APK
                // without downloading again.
                mApkDownloadUtils.installApk(appUpdateParam);
                //安装界面出来后，隐藏更新弹框
                if(!mIsForceUpdate){
                    isUpdateDlgShowing = 0;
                    mDialogView.dismiss();
                }
                break;
            case emDownloading:
                //下载中，忽略点击事件
                break;

            default:
                break;
        }
    }


    /**
     *
     * 更新对话框界面显示
     */
    private void updateDialogView(emApkUpdateStatus apkUpdateStatus,int proCent,boolean isForceUpdate){
        if(null == mDialogView){
            return;
        }

        // emDownloading keeps this default text but gets the disabled background; for example,
        // progress 40 shows the disabled button with the bar at 40.
        String confirmStr="安装";
        int confimBtnBkResId=-1;
        switch (apkUpdateStatus) {
            case emIdle:
                confimBtnBkResId=R.drawable.button_mred_r24;
                confirmStr="立即更新";
                break;

            case emError:
                confimBtnBkResId=R.drawable.button_mred_r24;
                confirmStr="重新下载";
                break;

            case emDownloading:
                confimBtnBkResId=R.drawable.button_mred_disable_r24;
                break;

            case emDownloadOk:
                confimBtnBkResId=R.drawable.button_mred_r24;
                confirmStr="安装";
                break;
            default:
                confirmStr="";
                break;
        }

        // Stored after the switch, so the next confirm tap branches on the state just shown.
        mApkUpdateStatus  =apkUpdateStatus;

        String cancelBtnTxt=null;
        //非强制更新可以取消，这种情况下没有显示是否不在提示
        if (!isForceUpdate) { // 不是强制下载
            cancelBtnTxt="取消";
        }
        MyDialogWidget.stTwoBtnData twoBtnData =new MyDialogWidget.stTwoBtnData(confirmStr, cancelBtnTxt);
        if (isForceUpdate) { // 强制更新
            twoBtnData.setCanceledOnTouchOutside(false); // 点击外部不取消
            twoBtnData.setCanceledBackKey(false); // 返回键不取消
        }
        twoBtnData.setConfirmBtnColorResId(confimBtnBkResId);
        MyDialogWidget.updateBtnView(mDialogView,twoBtnData);

        MyDialogWidget.updateProcessBarView(mDialogView,proCent);
    }


    /**
     * 判断是否今天已经显示过更新弹框
     * @param context
     * @return
     */
    private boolean  isShowedToday(Context context){
        // Days compare as eight-digit yyyyMMdd strings in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date();
        String nowTime = sdf.format(curDate);
        String updateApkTime = SPHelp.getInstance(context).getStringValue("update_apk_now_time");
        // Returns true only when the stored day equals today. Otherwise it writes today, so
        // calling this also marks the dialog as shown.
        if(nowTime.equals(updateApkTime)){
            //当天有提示,不显示
            return true;
        }else{
            //不是当天提示，保存信息
            SPHelp.getInstance(context).setStirngValue("update_apk_now_time", nowTime);
            return false;
        }
    }

    public void cleanTodayUpdateRecord(Context context){
        // An empty stored value never matches a formatted day, so the next optional update dialog
        // is shown again.
        SPHelp.getInstance(context).setStirngValue("update_apk_now_time", "");
    }

    //更新状态
    public enum emApkUpdateStatus {
        /**
         * Confirm tap handling and button text both branch on these four states.
         */
        emIdle, //默认状态，空闲状态，可以下载任务
        emError, //下载失败
        emDownloading,//下载中
        emDownloadOk,//下载成功，可以安装
    }

}
