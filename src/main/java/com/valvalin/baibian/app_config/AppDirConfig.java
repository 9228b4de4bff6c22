/*
 * Builds the app's directory paths, creating each folder before returning its absolute path.
 */
package com.valvalin.baibian.app_config;

import android.content.Context;

import com.alveren.lib_base.BaseApp;

import java.io.File;

/**
 * 应用目录：生成结果、配置、升级包
 */
public class AppDirConfig {

    /** 生成结果根目录（以 / 结尾），每种模式一个子目录 */
    public static String getAppSdcardDir() {
        return mkdirs(new File(BaseApp.INSTANCE.getExternalFilesDir(null), "ai_result")) + "/";
    }

    /** OSS 配置文件目录 */
    public static String appConfigDir(Context context) {
        return mkdirs(new File(context.getFilesDir(), "config"));
    }

    /** 升级包文件路径 */
    public static String appSdcardDownloadWithApk() {
        // The returned path names a file inside the created apk folder; only the folder is created
        // here, not the file.
        return mkdirs(new File(BaseApp.INSTANCE.getExternalCacheDir(), "apk")) + "/baibian.apk";
    }

    private static String mkdirs(File dir) {
        // The result of mkdirs is ignored. The returned path has no trailing slash, so callers add
        // "/" themselves.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
