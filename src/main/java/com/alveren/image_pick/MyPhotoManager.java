/*
 * Starts either the system camera or a custom camera activity, then turns the returned result into
 * a list of ThumbViewInfo handed to a caller's callback. For the system camera it first creates a
 * timestamped file under the app's pictures my_camera folder, passes its URI as the capture output
 * and saves that URI string in SPHelp, because the result intent may carry no data;
 * onActivityResult later reads it back. Results from the custom camera and the album picker are
 * read from intent extras instead. It can also copy a content URI into a file in the app's
 * pictures folder.
 */
package com.alveren.image_pick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.alveren.common.MyLog;
import com.alveren.common.permission.AutoPermissionUtils;
import com.alveren.common.permission.PermissionCheckWidget;
import com.alveren.common.sp.SPHelp;
import com.alveren.image_pick.camera2.AtCamera2Activity;
import com.alveren.widget.MyToastUtil;
import com.alveren.widget.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyPhotoManager {
    /**
     * startCamera opens the system camera only for this exact string; any other type opens the
     * custom camera.
     */
    public static final String TAKE_PIC_FROM_SYSTEM_CAMERA = "from_system_camera";
    public static final String TAKE_PIC_FROM_CUSTOM_CAMERA = "from_custom_camera";

    private final String TAG = getClass().getSimpleName();
    /**
     * Extra key shared with the photo picker's result intent and read back in the album branch of
     * l_onActivityResult.
     */
    private final String INTENT_PHOTO = "my_photo_intent";

    // 系统相机拍照返回值
    private final int SELECT_PIC_BY_TAKE_PHOTO_AS_SYSTEM = 4001;
    // 自定义相机拍照返回值
    private final int SELECT_PIC_BY_TAKE_PHOTO_AS_CUSTOM = 4002;

    // 选择图片
    public final int SELECT_PIC_BY_ALBUM_AND_CAMERA = 4005;

    /**
     * Replaced on each accepted onActivityResult call and invoked once the photos have been
     * collected.
     */
    MenuOnClickCB mMenuOnClickCB = null;

    public MyPhotoManager() {

    }

    public void startCamera(Activity act, String type) {
        // type must not be null, since equals is called on it.
        if (type.equals(TAKE_PIC_FROM_SYSTEM_CAMERA)) {
            // 单纯只需要系统相机
            takePhotoAsSystemFun(act);
        } else {
            // 需要我们自己的！把系统的为了准备历史图片
            takePhotoAsCustomFun(act);
        }
    }

    /**
     * 系统相机
     */
    public void takePhotoAsSystemFun(final Activity act) {
        PermissionCheckWidget.checkForStorageAndCamera(act, new AutoPermissionUtils.PermissionCallback() {
            @Override
            public void onSucessed() {
                // The app's own pictures folder; here it only gates the launch, while the output
                // file goes into its my_camera subfolder.
                String SDState = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
                MyLog.i(TAG, "SDState:" + SDState);
                if (StringUtil.isNotEmpty(SDState)) {
                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri takePictureUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 处理适配
                        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        takePictureUri = FileProvider.getUriForFile(act, "com.valvalin.baibian.fileProvider", createOriImageFile(act));
                    } else {
                        takePictureUri = Uri.fromFile(createOriImageFile(act));
                    }

                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePictureUri);

                    // 临时存
                    SPHelp sp = SPHelp.getInstance(act);
                    // Saved because the camera app may return no data intent; the system-camera
                    // branch of l_onActivityResult falls back to this value.
                    sp.setStirngValue("photoUri_tmp", takePictureUri.toString());

                    act.startActivityForResult(takePhotoIntent, SELECT_PIC_BY_TAKE_PHOTO_AS_SYSTEM);
                } else {
                    MyToastUtil.showShort("内存卡不存在");
                }
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onEverReject() {
            }
        });
    }

    /**
     * 我们自己实现的相机
     */
    private void takePhotoAsCustomFun(Activity act) {
        AtCamera2Activity.startThisActForResult(act, SELECT_PIC_BY_TAKE_PHOTO_AS_CUSTOM);
    }

    /**
     * 图像保存路径
     */
    public String getMyCameraDir(Context act) {
        // Used both for new system-camera shots and by the photo picker, which lists and trims
        // this folder.
        return act.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/my_camera/";
    }

    private File createOriImageFile(Context act) {
        // Names have one-second resolution, so two shots taken within the same second map to the
        // same file.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String timeStamp = dateFormat.format(new Date());

        String photoName = timeStamp + ".jpg";
        String tempPhotoPath = getMyCameraDir(act) + photoName;
        MyLog.i(TAG, "createOriImageFile, tempPhotoPath:" + tempPhotoPath);

        File tempFile = new File(tempPhotoPath);
        // Creates the my_camera folder on first use so the camera app has a place to write the
        // file.
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
        }

        return tempFile;
    }

    /**
     * 返回到页面
     */
    public interface MenuOnClickCB {
        void OnChoosed(ArrayList<ThumbViewInfo> pathList);
    }

    /**
     * 图片
     */
    public boolean onActivityResult(Activity act, int requestCode, int resultCode, Intent data, MenuOnClickCB menuOnClickCB) {
        // Returns false for request codes this class did not issue, so the caller can handle them
        // itself.
        if (SELECT_PIC_BY_TAKE_PHOTO_AS_SYSTEM != requestCode && SELECT_PIC_BY_TAKE_PHOTO_AS_CUSTOM != requestCode &&
                SELECT_PIC_BY_ALBUM_AND_CAMERA != requestCode) {
            return false;
        }

        mMenuOnClickCB = menuOnClickCB;

        if (resultCode == Activity.RESULT_OK) {

            // The system camera result is accepted even with null data, since the output URI was
            // saved before launch; the custom camera and album results need an intent to read
            // extras from.
            if (SELECT_PIC_BY_TAKE_PHOTO_AS_SYSTEM == requestCode) {
                // 系统相机
                return l_onActivityResult(act, requestCode, data);
            } else if (data != null) {
                // 自定义相机或相册
                return l_onActivityResult(act, requestCode, data);
            }
        }

        return false;
    }

    /**
     * 按请求码取出图片并回调
     */
    private boolean l_onActivityResult(Activity act, int requestCode, Intent data) {
        boolean deal = true;
        ArrayList<ThumbViewInfo> photoPaths = new ArrayList<>();
        // The album branch takes the whole parcelable list returned under getIntentKey, while the
        // custom camera returns a single URI string under pic_path.
        if (requestCode == SELECT_PIC_BY_ALBUM_AND_CAMERA) {
            if (data != null) {
                photoPaths = data.getParcelableArrayListExtra(getIntentKey());
            }
        } else if (requestCode == SELECT_PIC_BY_TAKE_PHOTO_AS_CUSTOM) {
            String picUri = data.getStringExtra("pic_path");
            // Long.MAX_VALUE as the time makes a fresh shot sort ahead of every gallery item under
            // a newest-first comparator.
            ThumbViewInfo info = new ThumbViewInfo(Uri.parse(picUri), Long.MAX_VALUE);
            photoPaths.add(info);
        } else if (requestCode == SELECT_PIC_BY_TAKE_PHOTO_AS_SYSTEM) {
            Uri uri = null;
            // Some camera apps return the URI in getData; otherwise the value stored before launch
            // is used.
            if (data != null && null != data.getData()) {
                uri = data.getData();
            }
            String tmp_photoPathSave = null;
            if (uri == null) {
                // 读取uri
                SPHelp sp = SPHelp.getInstance(act);
                tmp_photoPathSave = sp.getStringValue("photoUri_tmp");

                MyLog.i(TAG, "myPhoto, tmp_photoPathSave:" + tmp_photoPathSave);

                if (StringUtil.isNotEmpty(tmp_photoPathSave)) {
                    uri = Uri.parse(tmp_photoPathSave);
                }
            }

            MyLog.i(TAG, "myPhoto, uri:" + uri);

            ThumbViewInfo info = new ThumbViewInfo(uri, Long.MAX_VALUE);
            photoPaths.add(info);

            // Only the system-camera branch marks its item as chosen.
            info.setChoosed(true);
        } else {
            deal = false;

            MyLog.i(TAG, "myPhoto, unkonw error");
        }

        // 处理完毕，回调
        if (deal) {
            // With no callback the photos are dropped, but the return value still reports the
            // result as handled.
            if (null != mMenuOnClickCB) {
                mMenuOnClickCB.OnChoosed(photoPaths);
            }
        }

        return deal;
    }

    /***
     * 文件路径
     */
    public String storageExternalFilesDir(Context ctx, Uri uri, String networkPath) {
        // Copies the content behind uri into a file in the app's pictures folder and returns that
        // file's path, or an empty string if any step of the copy throws.
        MyLog.i(TAG, "Uri:" + uri + " path:" + networkPath);

        File imgFile = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        MyLog.i(TAG, "imgFile:" + imgFile);

        if (!imgFile.exists()) {
            imgFile.mkdir();
        }

        // sdcard中文件名
        int indexLine;
        if (StringUtil.isEmpty(networkPath)) {
            indexLine = -1;
        } else {
            // The name keeps its leading slash: for a path ending in /a/b.jpg, imgName is /b.jpg;
            // an empty path or one without a slash gets a /<millis>.jpg name instead.
            indexLine = networkPath.lastIndexOf("/");
        }
        String imgName;
        if (indexLine > -1) {
            // 用oss路径
            imgName = networkPath.substring(indexLine);
        } else {
            // 自己新建
            imgName = "/" + System.currentTimeMillis() + ".jpg";
        }

        try {
            File imageFile = new File(imgFile.getAbsolutePath() + File.separator + imgName);
            // makeRootDirectory creates parent folders and an empty file first; FileOutputStream
            // then truncates and overwrites it.
            MyLog.i(TAG, "dirPath:" + imageFile.toString());

            // 创建文件
            makeRootDirectory(imageFile.toString());

            // 把图片存入文件
            try (InputStream in = ctx.getContentResolver().openInputStream(uri);
                 FileOutputStream fos = new FileOutputStream(imageFile)) {
                // Copies in 1024-byte chunks until read returns -1; try-with-resources closes both
                // streams even when a read or write fails.
                byte[] buffer = new byte[1024];
                int length = -1;
                while ((length = in.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
            }

            // Any exception from the steps above is caught below and becomes an empty-string
            // return.
            return imageFile.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Creates any missing parent folders and then the file itself; an IOException is only printed,
     * so callers get no sign of failure.
     */
    public void makeRootDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getIntentKey() {
        return INTENT_PHOTO;
    }

}
