/*
 * Shows the device's photos in a grid, newest first, and lets the user crop one and return the
 * saved crop's path to the calling activity. onCreate binds the views in initView. It then calls
 * init, which wires the crop buttons, fills mThumbViewInfoList from the media store and attaches
 * the adapter; the adapter's count and rows both read that same list. Tapping a cell loads its URI
 * into the hidden crop overlay. Confirm writes the cropped bitmap to a fixed temporary file, puts
 * that path in the result intent and finishes, while cancel only hides the overlay again.
 */
package com.alveren.image_pick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alveren.common.FileUtils;
import com.alveren.common.MyLog;
import com.alveren.image_load.GlideUtils;
import com.alveren.image_pick.clip2.ClipImageView;
import com.alveren.lib_framework.R;
import com.alveren.status_bar.ImmersionBarUtils;
import com.alveren.widget.MyToastUtil;
import com.alveren.widget.OnMultiClickListener;
import com.alveren.widget.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PhotoChooseClipActicity extends AppCompatActivity {
    private final String logTag = this.getClass().getSimpleName();
    private View rootView;
    private GridView choose_pic_list;
    /**
     * Shared by the loader and the adapter: intAllPicData appends to it during init and no shown
     * code clears it, so the grid shows exactly the rows that load kept.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<ThumbViewInfo>();
    private MyPhotoManager mMyPhotoManager = new MyPhotoManager();
    private MultiplePicAdapter2 mMultiplePicAdapter;
    private ClipImageView clip_image;
    private View clipCancel, clipConfirm;

    public PhotoChooseClipActicity() {

    }

    /**
     * On a successful crop the caller gets RESULT_OK with the file path stored under the key from
     * MyPhotoManager.getIntentKey(); otherwise the activity finishes without setResult, so the
     * caller gets RESULT_CANCELED.
     */
    public static void startActivityForResult(Activity activity, int activityRequestCode) {
        Intent intent = new Intent(activity, PhotoChooseClipActicity.class);
        activity.startActivityForResult(intent, activityRequestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = getLayoutInflater().inflate(R.layout.multiple_picture_choose_clip, null);
        setContentView(rootView);
        // initView must run before init, because init dereferences the grid and crop views that
        // initView looks up.
        initView("选择照片", true);
        init();
    }

    protected void initView(String title, boolean showBackBt) {
        View pageBack = findViewById(R.id.page_back);
        TextView pageTitle = findViewById(R.id.page_title);
        // The title, back button and status bar view are optional and skipped when absent; the
        // grid and crop views are not null-checked, so the layout must contain them.
        if (pageTitle != null) {
            pageTitle.setText(title);
        }
        if (pageBack != null) {
            pageBack.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    finish();
                }
            });
        }

        View statusBar = findViewById(R.id.statusBar);
        if (statusBar != null) {
            ImmersionBarUtils.changeStatusBar(this, statusBar);
        }

        choose_pic_list = findViewById(R.id.choose_pic_list);
        clip_image = findViewById(R.id.clip_image);
        clipCancel = findViewById(R.id.clipCancel);
        clipConfirm = findViewById(R.id.clipConfirm);
    }

    private void init() {
        // Starts with the crop overlay hidden so only the grid is visible.
        resetClipViews();
        clipCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                resetClipViews();
            }
        });
        clipConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The clipped bitmap is saved to the temporary path. createPhotoTmpFile returns
                // the same path on every call, so the path put in the intent is the file just
                // written. On failure a toast is shown and no result is set.
                if (FileUtils.saveImageToGallery(getBaseContext(), createPhotoTmpFile(getBaseContext()), clip_image.getClipImage())) {
                    Intent intent = new Intent();
                    intent.putExtra(mMyPhotoManager.getIntentKey(), createPhotoTmpFile(getBaseContext()));
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    MyToastUtil.showShort("照片裁剪失败");
                }
                // Finishes on both branches, so a failed save also closes the screen.
                finish();
            }
        });

        // Loading runs synchronously before the adapter exists, so the first getCount already sees
        // the full list.
        intAllPicData();
        // Handler and list view are null because this subclass uses neither.
        mMultiplePicAdapter = new MultiplePicAdapter2(this, null, null);
        choose_pic_list.setAdapter(mMultiplePicAdapter);
    }

    private void resetClipViews() {
        clip_image.setVisibility(View.GONE);
        clipCancel.setVisibility(View.GONE);
        clipConfirm.setVisibility(View.GONE);
    }

    private void showClipViews() {
        clip_image.setVisibility(View.VISIBLE);
        clipCancel.setVisibility(View.VISIBLE);
        clipConfirm.setVisibility(View.VISIBLE);
    }

    private void showClipImage(ThumbViewInfo data) {
        showClipViews();
        GlideUtils.loadImg(this, clip_image, data.getUri());
    }

    public class MultiplePicAdapter2 extends SuperAdapter {
        private int picImgSize;

        public MultiplePicAdapter2(Activity activity, Handler handler, ListView myListView) {
            super(activity, handler, myListView);

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Fits three square cells per row after 36 dp of total spacing. For example, if Dp2Px
            // gives 108 px on a 1080 px wide screen, each cell is (1080 - 108) / 3 = 324 px.
            picImgSize = (int) ((dm.widthPixels - CommonUtils.Dp2Px(activity, 36.0f)) / 3.0f);

        }

        @Override
        protected View newListItemView(ViewGroup parent) {
            return getLayoutInflater().inflate(R.layout.multiple_picture_choose_item, null);
        }

        /**
         * Counts the activity's list rather than the base mInfoList, which stays empty here; the
         * base getView returns null when this count is zero.
         */
        @Override
        public synchronized int getCount() {
            if (mThumbViewInfoList != null) {
                return mThumbViewInfoList.size();
            } else {
                return 0;
            }
        }

        @Override
        protected SuperAdapter.ViewHolder newViewHolder(View view, int position) {
            return new PhotoChooseClipActicity.MultiplePicAdapter2.LocalViewHolder(view);
        }

        @Override
        protected void setListItemData(SuperAdapter.ViewHolder holder, int position) {
            PhotoChooseClipActicity.MultiplePicAdapter2.LocalViewHolder localHolder = (PhotoChooseClipActicity.MultiplePicAdapter2.LocalViewHolder) holder;
            ThumbViewInfo data = mThumbViewInfoList.get(position);

            GlideUtils.loadImg(PhotoChooseClipActicity.this, localHolder.picImg, data.getUri());

            // The listener is replaced on every bind, so a recycled cell always opens the image it
            // currently shows.
            localHolder.picImg.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    showClipImage(data);
                }
            });
        }

        private class LocalViewHolder extends SuperAdapter.ViewHolder {
            private ImageView picImg;

            public LocalViewHolder(View view) {
                picImg = view.findViewById(R.id.picImg);
                // The cast requires picImg's parent in the item layout to be a RelativeLayout; any
                // other parent throws ClassCastException.
                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) picImg.getLayoutParams();
                layout.width = picImgSize;
                layout.height = picImgSize;
                picImg.setLayoutParams(layout);
            }
        }
    }

    public void intAllPicData() {
        // 获取所有图片
        String[] projects = {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA};

        // No activity is started; the intent only supplies its data URI, MediaStore's external
        // images URI, for the query.
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Uri intentData = intent.getData();

        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(intentData, projects, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                // 获取图片路径
                int columnId = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int id = cursor.getInt(columnId);
                int columnPath = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String imgPath = cursor.getString(columnPath);

                String imgUriStr = "content://media/external/images/media";
                Uri imgUri = Uri.withAppendedPath(Uri.parse(imgUriStr), id + "");

                MyLog.i(logTag, "imgPath: " + imgPath);
                MyLog.i(logTag, "imgUri: " + imgUri);

                // Rows without a file path are skipped. The rest are kept only if the file exists
                // and is larger than 1000 bytes, and each kept row records the file's modification
                // time for sorting.
                if (imgPath == null) {
                    continue;
                }
                File imgFile = new File(imgPath);
                if (imgFile.exists() && (imgFile.length() > 1000)) {
                    mThumbViewInfoList.add(new ThumbViewInfo(imgUri, imgFile.lastModified()));
                }
            }

            // If an exception is thrown inside the loop, this sort is skipped and the list keeps
            // the rows added up to that point, unsorted.
            Collections.sort(mThumbViewInfoList, new FileComparator());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private class FileComparator implements Comparator<ThumbViewInfo> {
        @Override
        public int compare(ThumbViewInfo object1, ThumbViewInfo object2) {
            // Sorts in descending time order. With times 200 and 100, compare(200, 100) returns
            // -1, so the newer photo comes first; equal times keep their relative order because
            // the sort is stable.
            if (object1.getLastModified() < object2.getLastModified()) {
                return 1;
            } else if (object1.getLastModified() > object2.getLastModified()) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    private static String photoTmpDir(Context context) {
        // The trailing slash lets createPhotoTmpFile append a file name directly. mkdir creates
        // only this last folder inside the app's external files directory.
        String savePath = context.getExternalFilesDir("").getAbsolutePath() + "/tmpDir/";
        File savefile = new File(savePath);
        if (!savefile.exists()) {
            savefile.mkdir();
        }
        return savePath;
    }

    /**
     * The file name is fixed, so every crop uses the same path.
     */
    public static String createPhotoTmpFile(Context context) {
        return photoTmpDir(context) + "tmp_photo.jpg";
    }
}
