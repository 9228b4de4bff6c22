/*
 * A started Service that builds the same 1010-id download notification as ApkDownloadUtils and
 * takes a URL from the down_url extra of its start intent. onStart drops null intents and empty
 * URLs, then calls downApkAndNotify, which only flips the static idle flag that isIdle exposes.
 * For message 0 the Handler reschedules itself every 400 ms until mDownProgress reaches 100, then
 * opens the installer for a fixed file under the app's downloads folder. For message 1 it shows a
 * retry notification whose tap starts a service with the URL.
 */
package com.alveren.widget.app_update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.alveren.common.MyLog;
import com.alveren.lib_framework.R;

import java.io.File;

public class UpApkService extends Service {
    private String channelId = "my_channel_dnf_apk";
    private String name = AppUtils.getAppName();
    private Context mContext;

    private NotificationManager mNotifManager;

    private NotificationCompat.Builder mDownNotification;
    private Notification notification;
    private int mDownProgress = 0;
    private RemoteViews mContentView;
    private PendingIntent mEmptyPendingIntent;

    /**
     * Static, so the busy state belongs to the class rather than one instance and can be read
     * through isIdle without a service object.
     */
    private static boolean mIdle = true;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Prepares the channel and the notification template before any start request reaches onStart.
     */
    public void onCreate() {
        mContext = this;
        initDownNotification(this);
    }

    /**
     * Legacy start callback, reached through the default onStartCommand; an empty URL means there
     * is nothing to download.
     */
    public void onStart(Intent intent, int startId) {
        if (intent == null) {
            return;
        }
        String downloadUrl = intent.getStringExtra("down_url");
        if (downloadUrl == null || downloadUrl.equals("")) {
            return;
        }
        downApkAndNotify(downloadUrl);
    }

    @Override
    public void onDestroy() {
    }

    /**
     * init download notification
     */
    public void initDownNotification(Context context) {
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

        // Keeps the repeated 400 ms re-notifications from alerting each time.
        mDownNotification.setOnlyAlertOnce(true);// alert once

        mContentView = new RemoteViews(context.getPackageName(),R.layout.notification_transfer);

        // prepare intent of null which is activity
        mEmptyPendingIntent = PendingIntent.getActivity(context, 0, new Intent(), 0);
    }

    /**
     * update download notification
     */
    public void updateDownNotification(Context context, int progress,
                                       PendingIntent intent) {
        mContentView.setTextViewText(R.id.notificationTitle,"星辰出行升级包下载");
        mContentView.setTextViewText(R.id.notificationPercent, progress + "%");
        mContentView.setProgressBar(R.id.notificationProgress, 100, progress,
                false);
        mDownNotification.setCustomContentView(mContentView);
        mDownNotification.setContentIntent(intent);
        mDownNotification.setTicker("星辰出行");
        notification = mDownNotification.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        if (mNotifManager != null) {
            // Id 1010 matches ApkDownloadUtils, so this service's notification and the one posted
            // there replace each other.
            mNotifManager.notify(1010, notification);
        }
    }

    /**
     * update download error notification
     */
    public void errorDownNotification(Context context, int progress,
                                      PendingIntent intent) {
        mContentView.setTextViewText(R.id.notificationTitle, "升级包下载失败，请点击重试");
        // The last reached percentage stays on the bar, so the point of failure is visible.
        mContentView.setTextViewText(R.id.notificationPercent, progress + "%");


        mContentView.setProgressBar(R.id.notificationProgress, 100, progress,
                false);

        mDownNotification.setCustomContentView(mContentView);
        mDownNotification.setContentIntent(intent);
        mDownNotification.setTicker("星辰出行");
        notification = mDownNotification.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        if (mNotifManager != null) {
            mNotifManager.notify(1010, notification);
        }
    }

    public static boolean isIdle() {
        return mIdle;
    }

    public void downApkAndNotify(final String startDownUrl) {
        // Only marks the service busy when it was idle; a call made while busy changes nothing.
        if (mIdle) {
            mIdle = false;
        }
    }

    /**
     * Bound to the looper of the thread that creates the service, which for a Service is the main
     * thread, so notification updates run there.
     */
    Handler mNotifyHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    MyLog.i(getClass().getSimpleName(), "mDownProgress:" + mDownProgress);

                    //处理进度
                    if (mDownProgress < 100) {
                        // Below 100 the poll repeats after 400 ms. At 100 it stops and the tap
                        // action switches to the installer.
                        updateDownNotification(mContext,
                                mDownProgress,mEmptyPendingIntent);
                        //重新发起超时
                        mNotifyHandler.sendEmptyMessageDelayed(0, 400);
                    } else {
                        //update notification
                        PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
                                0, IntentUtils.getInstallAppIntent(getDownloadsApkFile()), 0);

                        updateDownNotification(mContext,
                                mDownProgress,pendingIntent);

                        // Installs right after the notification shows the installer intent, so the
                        // prompt appears without a tap.
                        installApk(mContext);
                    }

                    break;

                case 1:
                    //处理异常
                    Intent intent = new Intent();
                    // The retry intent carries the failed URL under down_url, which onStart reads
                    // back on the next start.
                    intent.setAction("com.Autoyol.framework.http.apk_update.UpApkService");
                    intent.putExtra("down_url", (String) msg.obj);
                    PendingIntent pendingIntent =PendingIntent.getService(mContext,0, intent,0);
                    errorDownNotification(mContext,mDownProgress,pendingIntent);

                // Case 1 has no break and falls through to here, which only breaks.
                default:
                    break;
            }

        }
    };


    public  void installApk(Context context) {
        AppUtils.installApp(getDownloadsApkFile());

    }

    private File getDownloadsApkFile(){
        // Passes the downloads type with the file name appended as the getExternalFilesDir
        // argument; installApk and the install intent both use this location.
        return mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/atzucheandroid.apk");

    }

    /**
     * Creates only the last path segment with mkdir; exceptions and the result are ignored.
     */
    public void makeRootDirectory(String filePath) {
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
