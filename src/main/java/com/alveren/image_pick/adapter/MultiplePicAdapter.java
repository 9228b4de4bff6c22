/*
 * Feeds a photo grid where position 0 is always a camera tile and positions 1..n show mData
 * shifted by one. Square tile size is computed once and applied in each view holder. Selection
 * lives with the callback: it answers isSelected and receives taps. Checkmarks change only when
 * cells are bound again, for example after setData.
 */
package com.alveren.image_pick.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alveren.image_load.GlideUtils;
import com.alveren.image_pick.MyPhotoManager;
import com.alveren.image_pick.SuperAdapter;
import com.alveren.image_pick.ThumbViewInfo;
import com.alveren.lib_framework.databinding.MultiplePictureChooseItemBinding;
import com.alveren.widget.OnMultiClickListener;
import com.alveren.widget.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 相册照片网格: 第一格是拍照入口，其后是照片(带选中标记)
 */
public class MultiplePicAdapter extends SuperAdapter {
    private final MultiplePicAdapterCb mCb;
    private ArrayList<ThumbViewInfo> mData = new ArrayList<>();
    private final int picSize;

    public MultiplePicAdapter(Activity activity, MultiplePicAdapterCb cb) {
        super(activity, null, null);
        mCb = cb;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Three tiles share the width left after 36 dp. If Dp2Px gives 108 px, a 1080 px screen
        // yields (1080 - 108) / 3 = 324 px per side.
        picSize = (int) ((dm.widthPixels - CommonUtils.Dp2Px(activity, 36.0f)) / 3.0f);
    }

    public void setData(ArrayList<ThumbViewInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public synchronized int getCount() {
        // The extra slot is the camera tile, so an empty list still shows one cell.
        return mData.size() + 1;
    }

    @Override
    public synchronized Object getItem(int position) {
        // The camera tile has no data item, so position 0 returns null.
        return position == 0 ? null : mData.get(position - 1);
    }

    @Override
    protected View newListItemView(ViewGroup parent) {
        return MultiplePictureChooseItemBinding.inflate(mActivity.getLayoutInflater(), parent, false).getRoot();
    }

    @Override
    protected SuperAdapter.ViewHolder newViewHolder(View view, int position) {
        return new LocalViewHolder(view);
    }

    @Override
    protected void setListItemData(SuperAdapter.ViewHolder holder, int position) {
        final MultiplePictureChooseItemBinding binding = ((LocalViewHolder) holder).binding;
        // The return is needed because the photo branch below would call mData.get(-1) for the
        // camera tile.
        if (position == 0) {
            // 拍照
            binding.chooseCtrl.setVisibility(View.GONE);
            GlideUtils.loadImg(mActivity, binding.picImg, android.R.drawable.ic_menu_camera);
            binding.picImg.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    mCb.getMyPhotoManager().startCamera(mActivity, MyPhotoManager.TAKE_PIC_FROM_CUSTOM_CAMERA);
                }
            });
            return;
        }
        final ThumbViewInfo data = mData.get(position - 1);
        GlideUtils.loadImg(mActivity, binding.picImg, data.getUri());
        // A recycled view may have been the camera tile, which hides this control, so it is shown
        // again here.
        binding.chooseCtrl.setVisibility(View.VISIBLE);
        binding.chooseCtrlImg.setImageResource(mCb.isSelected(data)
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        // The image and the checkbox share one listener, so tapping either reports the same item.
        OnMultiClickListener click = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mCb.onClick(data);
            }
        };
        binding.picImg.setOnClickListener(click);
        binding.chooseCtrl.setOnClickListener(click);
    }

    private class LocalViewHolder extends SuperAdapter.ViewHolder {
        private final MultiplePictureChooseItemBinding binding;

        LocalViewHolder(View view) {
            binding = MultiplePictureChooseItemBinding.bind(view);
            // The cast requires picImg to sit in a RelativeLayout in the item layout. Width and
            // height are set equal so tiles are square.
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) binding.picImg.getLayoutParams();
            layout.width = picSize;
            layout.height = picSize;
            binding.picImg.setLayoutParams(layout);
        }
    }

    public interface MultiplePicAdapterCb {
        MyPhotoManager getMyPhotoManager();

        boolean isSelected(ThumbViewInfo item);

        void onClick(ThumbViewInfo item);
    }
}
