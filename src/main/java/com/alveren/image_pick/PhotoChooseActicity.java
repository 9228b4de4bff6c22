/*
 * A picker screen that lists gallery images together with photos from the app's my_camera folder,
 * newest first, and returns the chosen ones to the caller. It is started after a permission check
 * with a maxCount extra: with maxCount 1 a tap returns that image at once, otherwise taps toggle
 * items in a horizontal chosen list and a confirm button returns that list. The grid adapter asks
 * the chosen adapter whether an item is selected, and the chosen adapter's sync callback refreshes
 * the grid. Results go out under MyPhotoManager's intent key, and results coming back to this
 * screen are parsed by MyPhotoManager and added at the top of the grid.
 */
package com.alveren.image_pick;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.MyLog;
import com.alveren.common.permission.AutoPermissionUtils;
import com.alveren.common.permission.PermissionCheckWidget;
import com.alveren.image_pick.adapter.MultiplePicAdapter;
import com.alveren.image_pick.adapter.ThumbPicChoosedAdapter;
import com.alveren.lib_framework.R;
import com.alveren.recycler_view.MyRecyclerViewUtils;
import com.alveren.status_bar.ImmersionBarUtils;
import com.alveren.widget.OnMultiClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PhotoChooseActicity extends AppCompatActivity {
    private final String TAG = getClass().getSimpleName();

    private GridView choose_pic_list;
    private RecyclerView alreadyChooseList;

    private MultiplePicAdapter mMultiplePicAdapter;
    private ThumbPicChoosedAdapter mThumbPicChoosedAdapter;

    /**
     * Backing list for the grid: gallery and camera-folder images, plus any photo added from a
     * returned result at index 0.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();

    private View rootView;

    // 默认选择一张
    private int maxCount = 1;

    private View chooseDescLayout;
    private TextView chooseDesc;
    private TextView chooseDesc2;
    private TextView chooseCount;
    private View chooseMake;

    /**
     * Supplies the camera folder path, result parsing and the result intent key; the grid adapter
     * also reaches it through its callback.
     */
    private MyPhotoManager mMyPhotoManager = new MyPhotoManager();

    private MyPhotoClean mMyPhotoClean = new MyPhotoClean();

    /**
     * Launches the picker only after storage and camera permissions succeed; failure and permanent
     * rejection do nothing.
     */
    public static void startActivityForResult(final Activity act, final int maxCount, final int requestCodeback) {
        PermissionCheckWidget.checkForStorageAndCamera(act, new AutoPermissionUtils.PermissionCallback() {
            @Override
            public void onSucessed() {
                Intent intent = new Intent(act, PhotoChooseActicity.class);
                intent.putExtra("maxCount", maxCount);
                act.startActivityForResult(intent, requestCodeback);
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onEverReject() {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = getLayoutInflater().inflate(R.layout.multiple_picture_choose, null);

        // 布局调整
        setContentView(rootView);

        // Order matters: this overload finds the views, the no-argument initView then uses them to
        // build the adapters, and the data load needs the grid adapter.
        initView("选择照片", true);

        MyLog.e(TAG, "kai, pic, 选择照片 --begin");

        // 初始化绑定view
        initView();

        // 获取照片
        intAllPicData();
    }

    protected void initView(String title, boolean animation) {
        View pageBack = findViewById(R.id.page_back);
        if (null != pageBack) {
            pageBack.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    finish();
                }
            });
        }
        TextView pageTitle = findViewById(R.id.page_title);
        if (null != pageTitle) {
            pageTitle.setText(title);
        }

        View staBar = findViewById(R.id.statusBar);
        if (staBar != null) {
            ImmersionBarUtils.changeStatusBar(this, staBar);
        }

        choose_pic_list = findViewById(R.id.choose_pic_list);

        chooseDescLayout = findViewById(R.id.chooseDescLayout);
        chooseDesc = findViewById(R.id.chooseDesc);
        chooseDesc2 = findViewById(R.id.chooseDesc2);
        chooseCount = findViewById(R.id.chooseCount);
        chooseMake = findViewById(R.id.chooseMake);

        alreadyChooseList = findViewById(R.id.alreadyChooseList);

        chooseMake.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passing null makes confirmChoosed return the chosen adapter's list in multi
                // mode.
                confirmChoosed(null);
            }
        });
    }

    private void initView() {
        // Defaults to 1 when the extra is absent; in single mode the chosen-count layout is
        // hidden.
        maxCount = getIntent().getIntExtra("maxCount", 1);
        if (1 == maxCount) {
            chooseDescLayout.setVisibility(View.GONE);
        }

        // 已经选择
        MyRecyclerViewUtils.initAsLinear_H(this, alreadyChooseList);
        mThumbPicChoosedAdapter = new ThumbPicChoosedAdapter(this, 0, new ThumbPicChoosedAdapter.TempChoosedPicAdapterCb() {
            @Override
            public void sync() {
                // Keeps the grid's selection marks in step after the chosen list changes.
                mMultiplePicAdapter.notifyDataSetChanged();
            }
        });
        alreadyChooseList.setAdapter(mThumbPicChoosedAdapter);

        // 选择图片
        mMultiplePicAdapter = new MultiplePicAdapter(this, new MultiplePicAdapter.MultiplePicAdapterCb() {
            @Override
            public MyPhotoManager getMyPhotoManager() {
                return mMyPhotoManager;
            }

            @Override
            public boolean isSelected(ThumbViewInfo item) {
                // Selection state lives only in the chosen adapter; the grid asks it for each
                // item.
                return mThumbPicChoosedAdapter.isHave(item);
            }

            @Override
            public void onClick(ThumbViewInfo item) {
                setChoosed(item);
            }
        });
        choose_pic_list.setAdapter(mMultiplePicAdapter);
    }

    /**
     * Fills the list from the media store and the camera folder; any exception is logged, and if
     * it happens before setData the grid gets no data.
     */
    public void intAllPicData() {

        // The intent only carries the external images content URI, which getData reads back below.
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Uri urls = intent.getData();

        Cursor cursor = null;

        String[] proj = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};

        try {
            cursor = getContentResolver().query(urls, proj, null, null, null);
            while (cursor != null && cursor.moveToNext()) {

                int id = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Images.Media._ID));

                String path = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));

                // The grid uses this content URI built from the row id, while the DATA path is
                // only used to check the file.
                Uri uri = Uri.withAppendedPath(
                        Uri.parse("content://media/external/images/media"),
                        "" + id);

                MyLog.i(TAG, "imgPath: " + path);
                MyLog.i(TAG, "imgUri: " + uri);

                if (path == null) {
                    continue;
                }
                File file = new File(path);
                // Skips files that are missing or no larger than 1000 bytes.
                if (file.exists() && file.length() > 1000) {
                    ThumbViewInfo photoInfo = new ThumbViewInfo(uri, file.lastModified());
                    mThumbViewInfoList.add(photoInfo);
                }
            }

            // 清理过多的旧照片
            mMyPhotoClean.checkAndCleanTooOldPhoto(mMyPhotoManager.getMyCameraDir(this));

            // Listed right after the cleaning call above, so at most 20 images remain to be added
            // here.
            File picFiles = new File(mMyPhotoManager.getMyCameraDir(this));
            File[] pics = picFiles.listFiles();
            if (pics != null) {
                for (File file : pics) {
                    if (file.getName().endsWith(".jpg") || file.getName().endsWith(".jpeg") || file.getName().endsWith(".png")) {
                        Uri imageUri = Uri.fromFile(file.getAbsoluteFile());

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 处理适配
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            imageUri = FileProvider.getUriForFile(this, "com.valvalin.baibian.fileProvider", file.getAbsoluteFile());
                        }

                        // Both sources are then merged and sorted newest first by last-modified
                        // time before the grid adapter receives them.
                        mThumbViewInfoList.add(new ThumbViewInfo(imageUri, file.lastModified()));
                    }
                }
            }

            // 开始时间从大到小排序
            Collections.sort(mThumbViewInfoList, new FileComparator());

            // 适配器
            mMultiplePicAdapter.setData(mThumbViewInfoList);

        } catch (Exception e) {
            MyLog.i(TAG, "error: ");
            e.printStackTrace();
        } finally {
            // Closes the cursor whether the load finished or threw.
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    private void setChoosed(ThumbViewInfo item) {
        // In single mode the tap returns the image and finishes the screen; the refresh lines
        // below still run.
        if (1 == maxCount) {
            confirmChoosed(item);
        } else {
            mThumbPicChoosedAdapter.addOrDelPicData(item);
        }

        mMultiplePicAdapter.notifyDataSetChanged();
        // Shows how many images are currently in the chosen list.
        chooseCount.setText("" + mThumbPicChoosedAdapter.getItemCount());
    }

    private void confirmChoosed(ThumbViewInfo item) {
        // 返回处理后的图片
        Intent intent = new Intent();
        // Single mode wraps the one item in a list so the caller always reads an ArrayList under
        // the same key.
        if (1 == maxCount) {
            ArrayList<ThumbViewInfo> itemList = new ArrayList<>();
            itemList.add(item);
            intent.putExtra(mMyPhotoManager.getIntentKey(), itemList);
        } else {
            intent.putExtra(mMyPhotoManager.getIntentKey(), mThumbPicChoosedAdapter.getAllPicData());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes not issued by MyPhotoManager are ignored there; for its own codes the
        // callback receives the collected list.
        mMyPhotoManager.onActivityResult(this, requestCode, resultCode, data, new MyPhotoManager.MenuOnClickCB() {
            @Override
            public void OnChoosed(ArrayList<ThumbViewInfo> pathList) {
                // 图片顶置第一个
                ThumbViewInfo photoInfo = pathList.get(0);
                // The returned photo goes to the head of the grid list and is then handled like a
                // tap, so in single mode it is returned at once.
                mThumbViewInfoList.add(0, photoInfo);

                setChoosed(photoInfo);
            }
        });
    }

    private class FileComparator implements Comparator<ThumbViewInfo> {
        @Override
        public int compare(ThumbViewInfo file1, ThumbViewInfo file2) {
            // Newest first; items created with Long.MAX_VALUE as their time, such as fresh camera
            // shots, sort to the top.
            if (file1.getLastModified() < file2.getLastModified()) {
                return 1;
            } else if (file1.getLastModified() == file2.getLastModified()) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
