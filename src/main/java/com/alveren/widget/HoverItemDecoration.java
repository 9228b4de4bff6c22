/*
 * Draws sticky group headers for a RecyclerView, where consecutive items with equal callback texts
 * form one group. getItemOffsets reserves a header-sized gap above each group's first item and a
 * one-dp divider gap above the rest. onDraw paints the header or divider into those gaps.
 * onDrawOver paints the pinned header for the topmost visible child and slides it up as the next
 * group's header arrives. All three rely on isFirstInGroup, which compares the text for a position
 * with the text for the one before it.
 */
package com.alveren.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.lib_framework.R;

/**
 * recycleview自定义分组悬停的ItemDecoration
 */
public class HoverItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Must return non-null text for every adapter position it is asked about. Equal texts at
     * neighbouring positions put those items in the same group.
     */
    public interface BindItemTextCallback {
        String getItemText(int adapterPosition);
    }

    private final Context context;
    private final Paint itemPaint;
    private final Paint itemHoverPaint;
    private final Paint textPaint;
    /**
     * Captured once from the display metrics, so headers and dividers span the screen width rather
     * than the RecyclerView's width.
     */
    private final int width;
    private final int itemHeight;
    private final int itemTextPaddingLeft;
    private final int itemDivideHeight;
    private final Rect textRect = new Rect();
    private final BindItemTextCallback bindItemTextCallback;

    public HoverItemDecoration(Context context, BindItemTextCallback bindItemTextCallback) {
        this.context = context;
        this.bindItemTextCallback = bindItemTextCallback;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.width = dm.widthPixels;
        this.itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int colorGray_300 = ContextCompat.getColor(context, R.color.gray_300);
        this.itemPaint.setColor(colorGray_300);
        this.itemHoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.itemHoverPaint.setColor(colorGray_300);
        // dp2px truncates: 30 dp at density 2.625 is 78.75 px and becomes 78.
        this.itemHeight = dp2px(30);
        this.itemTextPaddingLeft = dp2px(20);
        this.itemDivideHeight = dp2px(1);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(ContextCompat.getColor(context, R.color.black));
        this.textPaint.setTextSize(sp2px());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            final View view = parent.getChildAt(index);
            // The header fills the itemHeight gap that getItemOffsets left above this child, so it
            // ends exactly at the child's top edge.
            int itemTop = view.getTop() - itemHeight;
            int itemBottom = view.getTop();
            int adapterPosition = parent.getChildAdapterPosition(view);
            String currentText = bindItemTextCallback.getItemText(adapterPosition);
            // 绘制 item 背景和文字
            if (isFirstInGroup(adapterPosition)) {
                c.drawRect(0, itemTop, width, itemBottom, itemPaint);
                drawText(c, itemTop, itemBottom, currentText);
            } else {
                // item 分割线背景
                c.drawRect(0, view.getTop() - itemDivideHeight, width, view.getTop(), itemHoverPaint);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = parent.getChildCount();
        if (itemCount > 0){
            //拿到第一个分组的view
            View firstView = parent.getChildAt(0);
            //拿到第一个分组的position
            int adapterPosition = parent.getChildAdapterPosition(firstView);
            String currentText = bindItemTextCallback.getItemText(adapterPosition);
            //如果第一个分组的view的bottom小于置顶分组的高度，且attach到window的下一个分组为头部，执行以下代码
            if (firstView.getBottom() <= itemHeight && isFirstInGroup(adapterPosition + 1)) {
                //如果第一个分组的view的bottom不大于置顶分组的高度，即当前置顶view即将被下一个分组的头部推动
                //且attach到window的下一个分组为头部，执行以下代码
                c.drawRect(0, 0, width, firstView.getBottom(), itemHoverPaint);
                // Here the next position starts a new group and the topmost child's bottom is
                // within itemHeight of the top, so the pinned header is pushed up. With itemHeight
                // 90 px and bottom 60, the band covers 0 to 60 and the text is laid out for -30 to
                // 60, so its upper 30 px fall off screen.
                drawText(c, firstView.getBottom() - itemHeight, firstView.getBottom(), currentText);
            } else {
                //顶部不存在推动，直接更新界面
                c.drawRect(0, 0, width, itemHeight, itemHoverPaint);
                // Otherwise the full header band and its text are pinned from 0 to itemHeight,
                // drawn over the items.
                drawText(c, 0, itemHeight, currentText);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int adapterPosition = parent.getChildAdapterPosition(view);
        if (isFirstInGroup(adapterPosition)) {
            outRect.top = itemHeight;
        } else {
            outRect.top = itemDivideHeight;
        }
    }

    private void drawText(Canvas c, int itemTop, int itemBottom, String text) {
        textRect.left = itemTextPaddingLeft;
        textRect.top = itemTop;
        textRect.right = text.length();
        textRect.bottom = itemBottom;
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Centres the text vertically between itemTop and itemBottom. For example, top 0, bottom
        // 90, font top -40 and font bottom 10 give (90 - 10 + 40) / 2 = 60.
        int baseline = (textRect.bottom + textRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        c.drawText(text, textRect.left, baseline, textPaint);
    }

    private boolean isFirstInGroup(int pos) {
        // Position 0 starts a group without consulting the callback.
        if (pos == 0) {
            return true;
        } else {
            String prevGroupId = bindItemTextCallback.getItemText(pos - 1);
            String groupId = bindItemTextCallback.getItemText(pos);
            return !prevGroupId.equals(groupId);
        }
    }

    private int dp2px(int dpValues) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValues, context.getResources().getDisplayMetrics());
    }

    private int sp2px() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics());
    }
}
