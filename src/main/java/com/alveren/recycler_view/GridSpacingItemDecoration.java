package com.alveren.recycler_view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 从控制组件中间距的观点看
 *
 * 控制RecyclerView每个layout_item的边距,称为组件间距就是RecyclerView间距（或者说layout_item布局间距，详见本类构造的注释）
 * 子view跟没有任何关系，不要在子view上加paddingH或者marginH。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;//一行layout_item个数
    private int spacingWW;
    private int spacingHH;
    private boolean includeEdge;

    /**
     *
     * @param spanCount 一行item个数
     * @param spacingWW 列间距
     * @param spacingHH 行间距
     * @param includeEdge 是否包含RecyclerView的头尾部分间距，比如第一个item起点如果包含间距就是距离屏幕左边（RecyclerView的boarder边距）
     */
    public GridSpacingItemDecoration(int spanCount, int spacingWW, int spacingHH, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacingWW = spacingWW;
        this.spacingHH = spacingHH;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        if (includeEdge) {// 如果包括头部和尾部的间距，即距离屏幕边缘

            // The left and right insets differ per column, yet every gap and both outer edges come
            // out to spacingWW. For example, with spanCount 3 and spacing 30 the insets are 30/10,
            // 20/20 and 10/30. Integer division can make gaps differ by a pixel when spacing is
            // not a multiple of spanCount.
            outRect.left = spacingWW - column * spacingWW / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacingWW / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets a top inset. Every row gets a bottom inset.
            if (position < spanCount) { // top edge
                outRect.top = spacingHH;
            }
            outRect.bottom = spacingHH; // item bottom
        } else {// 如果不包括就是不包括头尾间距

            // The outer edges get 0, and each inner gap still sums to spacingWW. With spanCount 3
            // and spacing 30 the insets are 0/20, 10/10 and 20/0.
            outRect.left = column * spacingWW / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacingWW - (column + 1) * spacingWW / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacingHH; // item top
            }
        }
    }

}
