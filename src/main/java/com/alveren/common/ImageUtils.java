/*
 * Registers an image file with the MediaStore images collection so gallery apps can list it. The
 * row gets the file name, a MIME type taken from the extension, and the modification time. On
 * Android 10 and later the bytes are copied into a new entry under Pictures. Older versions point
 * the row at the existing file and ask the media scanner to index it. Any exception is logged and
 * swallowed.
 */
package com.alveren.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.OutputStream;

public class ImageUtils {
    private static final String TAG = "ImageUtils";

    /**
     * 把图片文件加入系统相册(MediaStore)，并通知媒体库扫描
     */
    public static void insertImage2System(Context context, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // Only a ".png" ending, in any case, gives image/png, the same rule FileUtils uses when
        // choosing the encoding.
        values.put(MediaStore.Images.Media.MIME_TYPE, file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
        ContentResolver resolver = context.getContentResolver();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 分区存储: 复制一份到公共相册目录
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // When insert returns null, no entry exists to write into, so the method returns
                // without copying.
                if (uri == null) {
                    return;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    out.write(FileIOUtils.readFile2BytesByStream(file));
                }
            } else {
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (Exception e) {
            MyLog.e(TAG, "insertImage2System error: " + e);
        }
    }
}
