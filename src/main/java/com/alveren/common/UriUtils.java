package com.alveren.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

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
        File dir = new File(context.getCacheDir(), "uri_files");
        dir.mkdirs();
        File file = new File(dir, "uri_" + Integer.toHexString(uri.toString().hashCode()) + ".jpg");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (Exception e) {
            MyLog.e(TAG, "uri2Path copy error: " + e);
        }
        return file.getAbsolutePath();
    }
}
