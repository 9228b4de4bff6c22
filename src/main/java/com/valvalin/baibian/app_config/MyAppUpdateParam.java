/*
 * Feeds the app update dialog from one AppVersionBean and the hosting activity. The update code
 * decides the flow: 0 means no update, any other value offers one, and 2 makes it forced. A null
 * bean means no update and null url, version and notes.
 */
package com.valvalin.baibian.app_config;

import android.app.Activity;

import com.valvalin.baibian.R;
import com.alveren.http.data.response.AppVersionBean;
import com.alveren.widget.app_update.AppUpdateParam;

import java.io.File;
import java.io.IOException;

public class MyAppUpdateParam implements AppUpdateParam {
    Activity mActivity;

    AppVersionBean mAppVersionBean;

    public MyAppUpdateParam(Activity act, AppVersionBean verBean) {
        mActivity = act;
        mAppVersionBean = verBean;
    }

    @Override
    public boolean isForceUpdate() {
        return mAppVersionBean != null && mAppVersionBean.getAppUpdate() == 2;
    }

    @Override
    public boolean isUpdate() {
        return mAppVersionBean != null && mAppVersionBean.getAppUpdate() != 0;
    }

    @Override
    public String appName() {
        // Needs a non-null activity, unlike the other methods, which only guard the bean.
        return mActivity.getResources().getString(R.string.app_name);
    }

    @Override
    public String getApkCacheFilePath() {
        String fname = AppDirConfig.appSdcardDownloadWithApk();
        File f = new File(fname);
        // Makes sure an empty file exists at the download path; if creation fails the trace is
        // printed and the path is still returned.
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fname;
    }

    @Override
    public String getApkUrl() {
        if (mAppVersionBean != null) {
            return mAppVersionBean.getAppUrl();
        }
        return null;
    }

    @Override
    public String getNewAppVersion() {
        if (mAppVersionBean != null) {
            return mAppVersionBean.getAppVersionName();
        }
        return null;
    }

    @Override
    public String getNewInfoTxt() {
        if (mAppVersionBean != null) {
            return mAppVersionBean.getAppRemind();
        }
        return null;
    }
}
