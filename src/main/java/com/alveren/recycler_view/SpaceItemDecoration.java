/*
 * Asks getItemSidesIsHaveOffsets which sides of each item get spacing, then fills outRect with
 * mSpace on those sides and 0 on the others.
 */
package com.alveren.recycler_view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 间距装饰：每个 item 在 getItemSidesIsHaveOffsets 标记的边（左、上、右、下）留出 h 的间距。
 * 默认按方向在 item 之后留间距（纵向：下边；横向：右边），子类可按位置重写。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;//间距，px（调用方已换算）
    private int mOrientation;

    public SpaceItemDecoration(Context context, float h, int orientation) {
        // Cast to int, which truncates to whole pixels: 10.7 becomes 10.
        this.mSpace = (int) h;
        this.mOrientation = orientation;
    }

    /**
     * @return 左、上、右、下 四边是否留间距
     */
    public boolean[] getItemSidesIsHaveOffsets(int position) {
        boolean vertical = mOrientation == RecyclerView.VERTICAL;
        // The order is left, top, right, bottom, matching outRect.set below; a vertical list gets
        // only the bottom side.
        return new boolean[]{false, false, !vertical, vertical};
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The position can be NO_POSITION (-1) for a view being removed, and overrides receive it
        // as it is.
        boolean[] is = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(view));
        outRect.set(is[0] ? mSpace : 0, is[1] ? mSpace : 0, is[2] ? mSpace : 0, is[3] ? mSpace : 0);
    }
}
