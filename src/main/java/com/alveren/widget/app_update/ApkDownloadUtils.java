/*
 * Downloads an APK on a background thread while a Handler on the constructing thread's looper
 * polls the shared progress every 400 ms, mirroring it into a custom notification and the caller's
 * callback. The thread writes mDownProgress through the HttpDownload listener. At 100 the handler
 * switches the notification's tap action to the installer and starts installation. A null download
 * result cancels polling and posts message 1, which shows a retry notification under the same id.
 * A static idle flag keeps a second download from starting, and cancel() stops only the polling
 * side.
 */
package com.alveren.widget.app_update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.alveren.common.MyLog;
import com.alveren.http.HttpDownload;
import com.alveren.lib_framework.R;

import java.io.File;

/**
 * 文件说明：notification弹框处理  <br/>
 */
public class ApkDownloadUtils {
	private final String TAG = "ApkDownloadUtils";

	private Context mContext;

	private NotificationManager mNotifManager;

	/**
	 * Same channel id as UpApkService, so both post into one notification channel.
	 */
	private String  channelId = "my_channel_dnf_apk";
	private String name = AppUtils.getAppName();
	private NotificationCompat.Builder mDownNotification;
	private Notification notification;
	private RemoteViews mContentView;
	private PendingIntent mEmptyPendingIntent;

	/**
	 * Written by the download thread's listener and read by the handler, hence volatile; reset to
	 * 0 when each download starts.
	 */
	private volatile int mDownProgress = 0;

	// shared by all instances, so only one download runs at a time
	private static volatile boolean mIdle = true;

	/**
	 * Cleared by cancel(). Once it is false, the next poll returns early without rescheduling, so
	 * callbacks and notification updates stop while the download thread keeps going.
	 */
	private boolean mEnable = false;

	private ApkDownlaodCb mApkDownlaodCb;

	public interface ApkDownlaodCb{
		void downProgress(int progress);
		void downError();
		void installApk();
	}


	private AppUpdateParam appUpdateParam;

	public ApkDownloadUtils(Context context,ApkDownlaodCb apkDownlaodCb) {
		mContext = context;
		mApkDownlaodCb = apkDownlaodCb;
		mEnable = true;
		initDownNotification(context);
	}

	/**
	 * cancel
	 */
	public void cancel() {
		mEnable = false;
	}

	/**
	 * init download notification
	 */
	private void initDownNotification(Context context) {
		mNotifManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// Create the NotificationChannel
			NotificationChannel mChannel = new NotificationChannel(channelId,name, NotificationManager.IMPORTANCE_DEFAULT);
			mNotifManager.createNotificationChannel(mChannel);
		}

		mDownNotification = new NotificationCompat.Builder(context);
		mDownNotification.setWhen(System.currentTimeMillis());
		mDownNotification.setSmallIcon(android.R.drawable.stat_sys_download);

		mDownNotification.setChannelId(channelId);

		// Progress is re-notified every 400 ms; this keeps those updates from sounding or
		// vibrating each time.
		mDownNotification.setOnlyAlertOnce(true);// alert once

		mContentView = new RemoteViews(context.getPackageName(),R.layout.notification_transfer);
		// prepare intent of null which is activity
		mEmptyPendingIntent = PendingIntent.getActivity(context, 0, new Intent(), 0);
	}

	/**
	 * update download notification
	 */
	public void updateDownNotification(Context context, int progress,PendingIntent intent) {
		//update view
		mContentView.setTextViewText(R.id.notificationTitle,"星辰出行升级包下载");
		mContentView.setTextViewText(R.id.notificationPercent, progress + "%");
		mContentView.setProgressBar(R.id.notificationProgress, 100, progress,false);
		//build
		mDownNotification.setCustomContentView(mContentView);
		mDownNotification.setContentIntent(intent);
		mDownNotification.setTicker("星辰出行");
		notification = mDownNotification.build();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		//notice
		if (mNotifManager != null) {
			// The fixed id 1010 is shared by the progress and error notifications, so each call
			// replaces the previous one instead of stacking.
			mNotifManager.notify(1010, notification);
		}
	}

	/**
	 * update download error notification
	 */
	public void errorDownNotification(Context context, int progress,PendingIntent intent) {
		//update view
		mContentView.setTextViewText(R.id.notificationTitle, "升级包下载失败，请点击重试");
		mContentView.setTextViewText(R.id.notificationPercent, progress + "%");
		mContentView.setProgressBar(R.id.notificationProgress, 100, progress,false);
		//build
		mDownNotification.setCustomContentView(mContentView);
		mDownNotification.setContentIntent(intent);
		mDownNotification.setTicker("星辰出行");
		notification = mDownNotification.build();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		//notice
		if (mNotifManager != null) {
			mNotifManager.notify(1010, notification);
		}
	}



	/**
	 * download apk and notify user for progress
	 * @param appUpdateParam
	 */
	public void downApkAndNotify(final AppUpdateParam appUpdateParam) {
		// Only one download runs at a time across all instances; a call made while one is running
		// is silently dropped.
		if (mIdle) {
			this.appUpdateParam = appUpdateParam;
			mIdle = false;
			// The first poll fires immediately. delayTime is raised to 400 afterwards, while later
			// polls use their own fixed 400 ms delay.
			delayTime = 0;
			new Thread() {
				public void run() {
					mDownProgress = 0;

					// start polling the download progress
					Message msg = mNotifyHandler.obtainMessage();
					msg.what = 0;

					mNotifyHandler.sendMessageDelayed(msg, delayTime);
					delayTime = 400;

					File dir =mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
					String filePath =dir.toString();
					makeRootDirectory(filePath);
					HttpDownload httpDownload =new HttpDownload();
					httpDownload.setProcessListen(new HttpDownload.HttpDownloadCb() {
						@Override
						public void onProgress(int process) {
							mDownProgress = process;
						}
					});

					// Blocks this background thread until the transfer ends; a null result means
					// failure.
					File returnVal = httpDownload.downFile(appUpdateParam.getApkUrl(), appUpdateParam.getApkCacheFilePath(),true);
					mIdle = true;

					// On failure the pending poll is removed first, so no stale progress update
					// follows the error notification; message 1 carries the URL for the retry
					// intent.
					if (null == returnVal) {
						//删除重建超时处理，结束处置
						mNotifyHandler.removeMessages(0);
						mIdle = true;

						Message msg1 = mNotifyHandler.obtainMessage();
						msg1.what = 1;
						msg1.obj = appUpdateParam.getApkUrl();
						mNotifyHandler.sendMessage(msg1);
					}

				}
			}.start();
		}
	}

	int  delayTime =0;
	/**
	 * Created without an explicit Looper, so it binds to the thread that constructs this object
	 * and runs every callback there; that thread must have a Looper.
	 */
	Handler mNotifyHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:

					MyLog.i(TAG, "mDownProgress:" + mDownProgress);

					if(!mEnable){
						return;
					}

					//处理进度
					if(null != mApkDownlaodCb){
						mApkDownlaodCb.downProgress(mDownProgress);
					}

					// Below 100 the poll reschedules itself. Reaching 100 ends the loop, so the
					// install branch runs once per download.
					if (mDownProgress < 100) {
						updateDownNotification(mContext, mDownProgress,mEmptyPendingIntent);
						//重新发起超时
						mNotifyHandler.sendEmptyMessageDelayed(0, 400);
					} else {//处理安装
						// The final notification's tap action opens the system installer for the
						// cached APK path.
						updateDownNotification(mContext, mDownProgress,PendingIntent.getActivity(mContext,
								0, IntentUtils.getInstallAppIntent(appUpdateParam.getApkCacheFilePath()), 0));

						//install
						if(mEnable){
							installApk(appUpdateParam);
						}

						if(null != mApkDownlaodCb){
							mApkDownlaodCb.installApk();
						}
					}
					break;

				//处理异常
				case 1:
					//升级包下载失败，请点击重试
					if(null != mApkDownlaodCb){
						mApkDownlaodCb.downError();
					}

					// Tapping the error notification starts a service with this action and the
					// failed URL under down_url, the key UpApkService.onStart reads.
					Intent intent = new Intent();
					intent.setAction("com.Autoyol.framework.http.apk_update.ApkDownloadUtils");
					intent.putExtra("down_url", (String) msg.obj);
					PendingIntent pendingIntent =PendingIntent.getService(mContext,0, intent,0);
					errorDownNotification(mContext, mDownProgress,pendingIntent);
					break;
			}

		}
	};


	public void installApk(AppUpdateParam param) {
	    AppUtils.installApp(param.getApkCacheFilePath());

	}



	/**
	 * make root directory
	 */
	public  void makeRootDirectory(String filePath) {
		// Uses mkdir, so only the last path segment is created; exceptions are ignored and the
		// result is not checked.
		File file = null;
		try {
			file = new File(filePath);
			if (!file.exists()) {
				file.mkdir();
			}
		} catch (Exception e) {
		}
	}

}
