/*
 * Converts file paths to file Uris and resolves a Uri back to a readable local path. uri2Path
 * returns file and scheme-less Uris' paths directly. Otherwise it queries the provider's DATA
 * column and keeps that path only if the file can be read, falling back to copyToCache in all
 * other cases.
 */
package com.alveren.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

public class UriUtils {
    private static final String TAG = "UriUtils";

    public static Uri getFileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * Uri 转本地文件路径: file:// 直接取路径; content:// 先查媒体库DATA列，
     * 没有可读路径时(FileProvider、分区存储)把内容复制到缓存文件
     */
    public static String uri2Path(Context context, Uri uri) {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex returns -1 when the provider has no such column, which leaves
                // path null and leads to the copy.
                String path = index >= 0 ? cursor.getString(index) : null;
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            MyLog.e(TAG, "uri2Path query error: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        // The name comes from the Uri string's hashCode, so the same Uri always maps to the same
        // cache file and a new copy overwrites it. ".jpg" is added whatever the content type.
        File file = new File(new File(context.getCacheDir(), "uri_files"), "uri_" + Integer.toHexString(uri.toString().hashCode()) + ".jpg");
        try {
            FileIOUtils.writeFileFromIS(file, context.getContentResolver().openInputStream(uri));
        } catch (Exception e) {
            MyLog.e(TAG, "uri2Path copy error: " + e);
        }
        return file.getAbsolutePath();
    }
}
