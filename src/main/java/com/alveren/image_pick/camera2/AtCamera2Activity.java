/*
 * Full-screen camera on the legacy android.hardware.Camera API, with a SurfaceView preview and a
 * text button that takes a picture. The first back-facing camera opens in onResume and is released
 * in onPause. The preview starts only when both camera and surface holder exist, whether onResume
 * or surfaceCreated comes last. A picture is written to a timestamped file and returned as a file
 * Uri string in "pic_path" with RESULT_OK. With no usable camera the activity finishes without
 * setting a result.
 */
package com.alveren.image_pick.camera2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alveren.common.MyLog;
import com.alveren.image_pick.MyPhotoManager;
import com.alveren.widget.MyToastUtil;
import com.alveren.widget.OnMultiClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义相机: 后置摄像头预览，拍照保存到 MyPhotoManager.getMyCameraDir，返回 "pic_path"(Uri字符串)
 */
public class AtCamera2Activity extends AppCompatActivity implements SurfaceHolder.Callback {
    private final String TAG = getClass().getSimpleName();
    private Camera mCamera;
    private SurfaceHolder mHolder;

    /**
     * The caller reads the picture from the "pic_path" extra in its activity result for this
     * requestCode.
     */
    public static void startThisActForResult(Activity act, int requestCode) {
        act.startActivityForResult(new Intent(act, AtCamera2Activity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView takeBtn = new TextView(this);
        takeBtn.setText("拍照");
        takeBtn.setTextColor(Color.WHITE);
        takeBtn.setTextSize(18);
        takeBtn.setGravity(Gravity.CENTER);
        // 16 dp converted by density, e.g. 48 px at density 3. The button gets twice that
        // horizontally and as its bottom margin.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        takeBtn.setPadding(pad * 2, pad, pad * 2, pad);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = pad * 2;
        root.addView(takeBtn, lp);
        takeBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                takePicture();
            }
        });
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause releases the camera, so it is opened again on every resume.
        openCamera();
        if (mCamera == null) {
            MyToastUtil.showShort("没有可用的相机");
            finish();
            return;
        }
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                try {
                    mCamera = Camera.open(i);
                    // 竖屏
                    mCamera.setDisplayOrientation(info.orientation);
                    Camera.Parameters parameters = mCamera.getParameters();
                    parameters.setRotation(info.orientation);
                    mCamera.setParameters(parameters);
                } catch (RuntimeException e) {
                    MyLog.e(TAG, "open camera error: " + e);
                    mCamera = null;
                }
                // Only the first back-facing camera is tried; a device without one leaves mCamera
                // null.
                return;
            }
        }
    }

    private void startPreview() {
        // Called from both onResume and surfaceCreated; whichever runs second finds both set and
        // starts the preview.
        if (mCamera == null || mHolder == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (Exception e) {
            MyLog.e(TAG, "startPreview error: " + e);
        }
    }

    private void takePicture() {
        if (mCamera == null) {
            return;
        }
        // The JPEG callback comes after capture, when the preview has stopped, which is why a
        // failed save restarts it.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                savePicture(data);
            }
        });
    }

    private void savePicture(byte[] data) {
        String name = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()) + ".jpg";
        // The directory string is joined directly with the name, so it must end with a path
        // separator.
        File file = new File(new MyPhotoManager().getMyCameraDir(this) + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (Exception e) {
            MyLog.e(TAG, "save picture error: " + e);
            MyToastUtil.showShort("照片保存失败");
            startPreview();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("pic_path", Uri.fromFile(file).toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder makes startPreview do nothing until a new surface exists. The camera
        // stays open until onPause.
        mHolder = null;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
