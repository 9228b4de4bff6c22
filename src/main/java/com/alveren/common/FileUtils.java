/*
 * Reads text files and saves bitmaps as image files. saveImageToGallery encodes the bitmap to the
 * given path and then hands the finished file to ImageUtils.insertImage2System so it shows in the
 * gallery. Save failures are logged and returned as false.
 */
package com.alveren.common;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * 读取文本文件，文件不存在或读取失败返回null
     */
    public static String readFileToString(String path) {
        return FileIOUtils.readFile2String(path, "UTF-8");
    }

    /**
     * 把图片保存为文件 path，并加入系统相册
     */
    public static boolean saveImageToGallery(Context context, String path, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        // Missing parent folders are created first. A mkdirs failure shows up as the
        // FileOutputStream exception below.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The check ignores case, so "a.PNG" is saved as PNG. Every other name is saved as
            // JPEG at quality 100.
            Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            if (!bitmap.compress(format, 100, out)) {
                return false;
            }
            out.flush();
        } catch (Exception e) {
            MyLog.e(TAG, "saveImageToGallery error: " + e);
            return false;
        } finally {
            close(out);
        }
        // Registration runs after the stream is closed, and its own errors are caught inside it,
        // so the result stays true.
        ImageUtils.insertImage2System(context, file);
        return true;
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
