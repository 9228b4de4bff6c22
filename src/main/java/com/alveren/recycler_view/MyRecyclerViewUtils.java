/*
 * Static helpers that set up a RecyclerView's layout manager, spacing decoration and view
 * settings, and that read scroll state from a LinearLayoutManager. Each init method builds a new
 * layout manager, disables nested scrolling and item animation and marks the size as fixed. The
 * grid variants also add spacing converted from dp to pixels. The query methods cast the layout
 * manager to LinearLayoutManager, which GridLayoutManager extends, so they fit lists set up by
 * these helpers.
 */
package com.alveren.recycler_view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.widget.utils.CommonUtils;

/**
 * Recycler Util
 */
public class MyRecyclerViewUtils {
    /**
     * 纵向显示
     */
    public static void initAsLinear_V(Context context, RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);//自动计算高度
        linearLayoutManager.isAutoMeasureEnabled();

        recyclerView.setNestedScrollingEnabled(false); //禁止滑动，让scrollview优先滑动，提升滑动体验
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
    }

    public static void initAsLinear_H(Context context, RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);//自动计算高度
        linearLayoutManager.isAutoMeasureEnabled();

        recyclerView.setNestedScrollingEnabled(false); //禁止滑动，让scrollview优先滑动，提升滑动体验
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
    }

    public static void initAsGrid(Context context, RecyclerView mRecycleView, int spanCount, int spaceDp){
        // The decoration receives the spacing in pixels, with orientation 0.
        int spcaePx = (int) CommonUtils.Dp2Px(context, spaceDp);
        CustomSpaceItemDecoration spaceItemDecoration = new CustomSpaceItemDecoration(context, spcaePx, 0, spanCount);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setAutoMeasureEnabled(true);

        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setItemViewCacheSize(10);
        mRecycleView.setItemAnimator(null);
        // Walking from the last index down keeps the remaining indices valid as entries are
        // removed. Clearing earlier CustomSpaceItemDecoration instances keeps repeated calls from
        // stacking spacing.
        for (int i = mRecycleView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (mRecycleView.getItemDecorationAt(i) instanceof CustomSpaceItemDecoration) {
                mRecycleView.removeItemDecorationAt(i);
            }
        }
        mRecycleView.addItemDecoration(spaceItemDecoration);
    }

    public static void initAsGrid2(Context context, RecyclerView mRecycleView, int spanCount, int spaceWDp,int spaceHDp){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setAutoMeasureEnabled(true);

        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setItemViewCacheSize(10);
        mRecycleView.setItemAnimator(null);
        // With both spacings zero no decoration is added. Otherwise GridSpacingItemDecoration gets
        // pixel sizes and includeEdge false, so the grid's outer edges get no spacing.
        if (spaceWDp>0||spaceHDp>0){
            int spaceW = (int) CommonUtils.Dp2Px(context, spaceWDp);
            int spaceH = (int) CommonUtils.Dp2Px(context, spaceHDp);
            mRecycleView.addItemDecoration(new GridSpacingItemDecoration(spanCount,spaceW,spaceH,false));
        }

    }

    /**
     * 网格间距装饰
     */
    private static class CustomSpaceItemDecoration extends SpaceItemDecoration {
        private int spanCount;

        public CustomSpaceItemDecoration(Context context, float h, int orientation, int spanCount) {
            super(context, h, orientation);
            this.spanCount = spanCount;
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int position) {
            // Marks which of the four sides of the item at position get an offset, chosen by
            // column. With spanCount 3, position 3 is column 0 and sets indices 2 and 3, position
            // 5 is column 2 and sets 0 and 3, and position 4 sets only 3. When spanCount is 1,
            // every item takes the first branch.
            boolean[] is = new boolean[]{false, false, false, false};

            if (position % spanCount == 0) {//第一个
                is[2] = true;
                is[3] = true;
            } else if (spanCount - 1 == position % spanCount) {//最后一个
                is[0] = true;
                is[3] = true;
            } else {
                is[3] = true;
            }
            return is;
        }
    }



    public static int getScollYDistance(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null)
            return 0;
        int itemHeight = firstVisiableChildView.getHeight();
        // Assumes every item has the height of the first visible one: rows above it times that
        // height, plus how far its top has moved above the list. Position 5, height 100 and top
        // -30 give 530.
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }



    public static boolean isTheItemShowing(RecyclerView recyclerView, int index) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
        // Both ends are inclusive, so a partly visible item at either edge counts as showing.
        return index >= firstVisibleItemPos && index <= layoutManager.findLastVisibleItemPosition();
    }

    public static int getFirstPosition(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition();
    }


}
