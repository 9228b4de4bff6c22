/*
 * Update data read by the dialog and downloader: flags, dialog texts, APK URL and local cache
 * path.
 */
package com.alveren.widget.app_update;

public interface AppUpdateParam {

   boolean isForceUpdate();

   boolean isUpdate();

   String   getNewInfoTxt();

   String  getNewAppVersion();

   String  getApkUrl();

   String  getApkCacheFilePath();

   String  appName();
}
