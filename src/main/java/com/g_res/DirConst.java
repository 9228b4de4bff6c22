/*
 * Builds a "media" folder under the app's cache, creating it on first use, and returns its
 * absolute path.
 */
package com.g_res;

import android.content.Context;

import java.io.File;

public class DirConst {
    /**
     * 下载媒体文件的缓存目录(不带结尾的"/")
     */
    public static String mediaCacheDir(Context context) {
        File cacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is used instead.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File dir = new File(cacheDir, "media");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
