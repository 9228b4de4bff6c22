/*
 * Vertical wheel whose state is a fractional position counted in items. Dragging moves that
 * position directly; on release a Scroller either flings or settles, and computeScroll converts
 * the scroller's pixel offset back into a position. moveTo is the one place that clamps the
 * position to the item range, rounds it to the selected index and notifies the listener when that
 * index changes. onDraw lays out the items near the centre line from the same position, fading and
 * greying them by their distance from it.
 */
package com.alveren.pick_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: the item on the middle line is the selected one; drag or fling to change it.
 */
public class PickerView extends View {

    public interface PickerItem {
        String getText();
    }

    public interface OnSelectedItemChangedListener {
        void onSelectedItemChanged(PickerView pickerView, int previousPosition, int selectedItemPosition);
    }

    /**
     * Each row is the view height divided by this number, and onMeasure asks for this many rows of
     * 40dp.
     */
    private static final int VISIBLE_COUNT = 5;

    private final List<PickerItem> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private OnSelectedItemChangedListener mListener;
    // wheel position counted in items; the selected item is its rounded value
    private float mPosition;
    /**
     * Kept equal to Math.round(mPosition) by moveTo; getSelectedItem reads it.
     */
    private int mSelected;
    /**
     * Y of the previous touch event, so that each move applies only the distance since then.
     */
    private float mLastY;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setItems(List<? extends PickerItem> items) {
        mItems.clear();
        mItems.addAll(items);
        mScroller.forceFinished(true);
        // Keeps the old selection if the new list is long enough and clamps it otherwise; for
        // example, selection 30 with a 28-item list becomes 27. An empty list gives max(0, -1) =
        // 0, and getSelectedItem then returns null. The listener is not called here.
        mSelected = Math.max(0, Math.min(mSelected, mItems.size() - 1));
        mPosition = mSelected;
        invalidate();
    }

    public void setOnSelectedItemChangedListener(OnSelectedItemChangedListener listener) {
        mListener = listener;
    }

    public int getSelectedItemPosition() {
        return mSelected;
    }

    public void setSelectedItemPosition(int position) {
        mScroller.forceFinished(true);
        moveTo(position);
    }

    public PickerItem getSelectedItem() {
        return mItems.isEmpty() ? null : mItems.get(mSelected);
    }

    private void moveTo(float position) {
        // Clamps to 0..size-1 so that neither a drag nor a fling passes the ends; an empty list
        // pins the position at 0. Rounding picks the nearest item, so 2.6 selects 3.
        mPosition = Math.max(0, Math.min(position, mItems.size() - 1));
        int selected = Math.round(mPosition);
        if (selected != mSelected) {
            int previous = mSelected;
            mSelected = selected;
            if (mListener != null) mListener.onSelectedItemChanged(this, previous, selected);
        }
        invalidate();
    }

    private int itemHeight() {
        // At least 1, so the divisions in the drag and scroll arithmetic never divide by zero
        // before layout gives the view a height.
        return Math.max(1, getHeight() / VISIBLE_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is five rows of 40dp; resolveSize lets an exact or smaller size from
        // the parent take precedence.
        int height = Math.round(VISIBLE_COUNT * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel does not consume the touch, so the gesture goes elsewhere.
        if (mItems.isEmpty()) return false;
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Stops the parent from intercepting so that vertical drags stay with the wheel.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward drag lowers the position and brings earlier items to the middle; with
                // 80px rows, a 40px downward drag moves the position from 2.0 to 1.5.
                moveTo(mPosition - (event.getY() - mLastY) / itemHeight());
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                int h = itemHeight();
                // The scroller works in pixels, so the position is scaled by the row height:
                // position 2.4 with 80px rows starts at 192.
                int from = Math.round(mPosition * h);
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // The bounds run from 0 to the last item's offset. The velocity is negated
                    // because an upward swipe reports a negative velocity but has to increase the
                    // position.
                    mScroller.fling(0, from, 0, Math.round(-velocity), 0, 0, 0, (mItems.size() - 1) * h);
                    // Snaps the fling's end to a whole row: with 80px rows, a final Y of 530
                    // rounds to 7 rows, or 560.
                    mScroller.setFinalY(Math.round((float) mScroller.getFinalY() / h) * h);
                } else {
                    // A slow release settles on the nearest row: from 192 it scrolls by -32 to
                    // 160, which is row 2.
                    mScroller.startScroll(0, from, 0, Math.round(mPosition) * h - from);
                }
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // On each frame the pixel offset is turned back into items, so moveTo fires the listener
        // each time the wheel crosses to a new row.
        if (mScroller.computeScrollOffset()) {
            moveTo((float) mScroller.getCurrY() / itemHeight());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int width = getWidth();
        // The two lines frame the middle row, half a row above and below the centre.
        canvas.drawLine(0, centerY - h / 2, width, centerY - h / 2, mLinePaint);
        canvas.drawLine(0, centerY + h / 2, width, centerY + h / 2, mLinePaint);
        float half = VISIBLE_COUNT / 2f;
        // Draws only the items within two and a half rows of the position: position 3.2 draws
        // items 0 to 6, clamped to the list.
        int first = Math.max(0, (int) Math.floor(mPosition - half));
        int last = Math.min(mItems.size() - 1, (int) Math.ceil(mPosition + half));
        for (int i = first; i <= last; i++) {
            String text = mItems.get(i).getText();
            float distance = Math.abs(i - mPosition);
            float size = h * 0.45f;
            mTextPaint.setTextSize(size);
            float textWidth = mTextPaint.measureText(text);
            // Text wider than 90% of the view is scaled down in proportion so that it fits.
            if (textWidth > width * 0.9f) mTextPaint.setTextSize(size * width * 0.9f / textWidth);
            mTextPaint.setColor(distance < 0.5f ? 0xFF333333 : 0xFF999999);
            // Must come after setColor, which replaces the alpha. Alpha falls linearly with
            // distance, reaching zero at 3 rows, but never drops below 20%; distance 1 gives 255 ×
            // (1 − 1/3) = 170.
            mTextPaint.setAlpha(Math.round(255 * Math.max(0.2f, 1 - distance / (half + 0.5f))));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs on the row's middle
            // instead of placing the baseline there.
            float y = centerY + (i - mPosition) * h - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, width / 2f, y, mTextPaint);
        }
    }
}
