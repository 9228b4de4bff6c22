/*
 * Shows the chosen photos in a RecyclerView and owns that list. addOrDelPicData toggles an item,
 * and each cell's close button removes its item and calls sync so the caller can refresh related
 * views. With a positive space and a GridLayoutManager, cells are made square to fill the screen
 * width; otherwise the layout's own size applies. setPicData keeps the caller's list itself, so
 * later edits here change that list.
 */
package com.alveren.image_pick.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.image_load.GlideUtils;
import com.alveren.image_pick.ThumbViewInfo;
import com.alveren.lib_framework.databinding.TempChoosedPicItemBinding;
import com.alveren.widget.OnMultiClickListener;
import com.alveren.widget.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 已选照片列表(可删除)
 */
public class ThumbPicChoosedAdapter extends RecyclerView.Adapter<ThumbPicChoosedAdapter.PicViewHolder> {
    private final Activity mActivity;
    // 网格模式下，屏幕宽度中不属于图片的留白(dp)，0 = 使用布局中的固定大小
    private final int mSpaceDp;
    private final TempChoosedPicAdapterCb mCb;
    private ArrayList<ThumbViewInfo> mPicData = new ArrayList<>();

    public ThumbPicChoosedAdapter(Activity activity, int spaceDp, TempChoosedPicAdapterCb cb) {
        mActivity = activity;
        mSpaceDp = spaceDp;
        mCb = cb;
    }

    public void setPicData(ArrayList<ThumbViewInfo> picData) {
        mPicData = picData;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Edits made through it do not notify the adapter.
     */
    public ArrayList<ThumbViewInfo> getAllPicData() {
        return mPicData;
    }

    public boolean isHave(ThumbViewInfo info) {
        return indexOf(info) >= 0;
    }

    /**
     * 未选中则加入，已选中则移除
     */
    public void addOrDelPicData(ThumbViewInfo info) {
        int index = indexOf(info);
        if (index >= 0) {
            mPicData.remove(index);
        } else {
            mPicData.add(info);
        }
        notifyDataSetChanged();
    }

    /**
     * Items match by getUri with Objects.equals, so two ThumbViewInfo objects with the same Uri
     * count as one entry and two null Uris match.
     */
    private int indexOf(ThumbViewInfo info) {
        for (int i = 0; i < mPicData.size(); i++) {
            if (Objects.equals(mPicData.get(i).getUri(), info.getUri())) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TempChoosedPicItemBinding binding = TempChoosedPicItemBinding.inflate(LayoutInflater.from(mActivity), parent, false);
        RecyclerView.LayoutManager lm = ((RecyclerView) parent).getLayoutManager();
        if (mSpaceDp > 0 && lm instanceof GridLayoutManager) {
            int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
            // Example: spanCount 4, a 1080 px screen and mSpaceDp converting to 40 px give (1080 -
            // 40) / 4 = 260 px per side.
            int side = (int) ((screenWidth - CommonUtils.Dp2Px(mActivity, mSpaceDp)) / ((GridLayoutManager) lm).getSpanCount());
            ViewGroup.LayoutParams lp = binding.widgetLayout.getLayoutParams();
            lp.width = side;
            lp.height = side;
            binding.widgetLayout.setLayoutParams(lp);
        }
        return new PicViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final PicViewHolder holder, int position) {
        GlideUtils.loadImg(mActivity, holder.binding.picImg, mPicData.get(position).getUri());
        holder.binding.closeBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The position is read at click time because earlier removals shift rows after
                // binding. NO_POSITION during a pending layout makes the click do nothing.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                mPicData.remove(pos);
                notifyDataSetChanged();
                // Only this removal path calls sync; addOrDelPicData does not.
                if (mCb != null) mCb.sync();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPicData == null ? 0 : mPicData.size();
    }

    static class PicViewHolder extends RecyclerView.ViewHolder {
        final TempChoosedPicItemBinding binding;

        PicViewHolder(TempChoosedPicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface TempChoosedPicAdapterCb {
        void sync();
    }
}
