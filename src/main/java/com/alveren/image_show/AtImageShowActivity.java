/*
 * Full-screen image pager. startThisAct puts the paths, the first index and a web-URL flag into
 * the intent. onCreate builds a ViewPager whose adapter makes one ImageView per page. Web
 * addresses go to GlideUtils as strings and local paths as file Uris. Tapping a page closes the
 * activity. A missing path list becomes empty, giving no pages.
 */
package com.alveren.image_show;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alveren.common.UriUtils;
import com.alveren.image_load.GlideUtils;

import java.util.ArrayList;

/**
 * 全屏看图: 左右滑动切换，点击关闭
 */
public class AtImageShowActivity extends AppCompatActivity {
    private ArrayList<String> mPaths;
    /**
     * Read once in onCreate; it decides how every page's path is loaded.
     */
    private boolean isNetUrl;

    /**
     * @param paths    图片地址
     * @param position 先显示的图片
     * @param isNetUrl true: 网络图片地址; false: 本地文件路径
     */
    public static void startThisAct(Activity act, ArrayList<String> paths, int position, boolean isNetUrl) {
        Intent intent = new Intent(act, AtImageShowActivity.class);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("position", position);
        intent.putExtra("isNetUrl", isNetUrl);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPaths = getIntent().getStringArrayListExtra("paths");
        if (mPaths == null) {
            mPaths = new ArrayList<>();
        }
        isNetUrl = getIntent().getBooleanExtra("isNetUrl", false);

        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new ImagePagerAdapter());
        // ViewPager clamps an out-of-range index to the nearest valid page. false skips the scroll
        // animation so the chosen image appears at once.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        setContentView(viewPager);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(AtImageShowActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = mPaths.get(position);
            if (isNetUrl) {
                GlideUtils.loadImg(AtImageShowActivity.this, imageView, path);
            } else {
                GlideUtils.loadImg(AtImageShowActivity.this, imageView, UriUtils.getFileUri(path));
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Each page view is added here and removed in destroyItem when the pager drops it.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
