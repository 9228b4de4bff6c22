/*
 * Shows two bitmaps stacked, with the foreground visible only left of a vertical divider at preX,
 * marked by a white bar. init scales both images to the display size and must run before the first
 * draw, because onDraw reads the bitmaps directly. The divider moves by touch, by setShowX as a
 * fraction of the width, or by AutoPollTask, which steps it every 16 ms while running and canRun
 * are both set. Any touch or setShowX clears canRun, which halts the automatic sweep until start
 * is called again.
 */
package com.alveren.widget.image_show;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 1.分别加载两张图片
 * 2.设置preX的初始位置在显示宽度的3/4处
 * 3.重写view的ontouch函数，记录当前 用户滑动的部分的 X Y
 * 4.重写view的ondraw函数，绘制时 根据preX 的值。绘制图片的 不同部分
 * <p>
 * 封装的一个两张图片混合显示view
 */
public class TwoImageMixDisplayView extends View {

    private boolean running;
    private boolean canRun;

    private Bitmap fgBitmap;
    private Bitmap bgBitmap;
    private int display_W;
    private int display_H;
    private float preX;
    private float preY;

    private static final int MIN_MOVE_DIS = 5;
    private final long TIME_AUTO_POLL = 16;
    private AutoPollTask autoPollTask;

    public TwoImageMixDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Bitmap fgBitmap, Bitmap bgBitmap, int display_W, int display_H, boolean isAutoMode) {
        this.display_H = display_H;
        this.display_W = display_W;
        this.fgBitmap = Bitmap.createScaledBitmap(fgBitmap, display_W, display_H, true);
        this.bgBitmap = Bitmap.createScaledBitmap(bgBitmap, this.display_W, this.display_H, true);
        // Integer division happens first: width 1000 gives 1000 / 4 = 250, times 3 = 750; width
        // 1001 also gives 750.
        preX = display_W / 4 * 3;

        if (isAutoMode) {
            start();
        }

    }

    public void start() {
        if (running) {
            // Removing the pending task first keeps a single chain of posted polls.
            stop();
        }
        running = true;
        canRun = true;
        // Clearing the flag makes each start begin with the leftward sweep toward zero.
        isAutoShowZeroOk = false;
        if (autoPollTask == null) {
            autoPollTask = new AutoPollTask(this);
        }
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    public void setShowX(float distanceXPercent) {
        canRun = false;
        // For example 0.5 on a 1000-pixel display puts the divider at 500; the value is not
        // clamped to the width here.
        preX = display_W * distanceXPercent;
        invalidate();
    }

    private boolean isAutoShowZeroOk = false;

    /**
     * 自动演示：分割线先向左移到 0，再向右移回到中间位置后停止
     */
    static class AutoPollTask implements Runnable {

        /**
         * The weak reference keeps a pending task from holding the view alive.
         */
        private final WeakReference<TwoImageMixDisplayView> mReference;

        public AutoPollTask(TwoImageMixDisplayView reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            TwoImageMixDisplayView view = mReference.get();
            // When the view is gone or either flag is false, nothing is reposted and the chain
            // ends.
            if (view != null && view.running && view.canRun) {
                if (view.isAutoShowZeroOk) {
                    view.preX += 16;
                } else {
                    view.preX -= 14;
                }
                // Stepping below zero is clamped, and the direction switches to rightward.
                if (view.preX <= 0) {
                    view.preX = 0;
                    view.isAutoShowZeroOk = true;
                } else if (view.isAutoShowZeroOk && view.preX <= view.display_W / 2
                                && view.preX >= view.display_W / 2 - 30) {

                    // Width 1000: moving right by 16 from 0 reaches 480 after 30 steps, inside the
                    // 470 to 500 window, so the divider snaps to 500 and the task returns without
                    // reposting; the 30-pixel window is wider than one step, so it cannot be
                    // skipped.
                    view.preX = view.display_W / 2;
                    view.invalidate();
                    return;
                }

                view.invalidate();
                // Reposting every 16 ms gives about 60 steps per second.
                view.postDelayed(view.autoPollTask, view.TIME_AUTO_POLL);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //先绘制底图，作为背景
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        //绘制结束

        //左边的图
        Rect leftRect = new Rect();
        leftRect.top = 0;
        leftRect.bottom = display_H;
        leftRect.left = 0;
        // Source and destination rectangles are equal, so the foreground is copied unscaled over
        // columns 0 to preX only, leaving the background visible to the right.
        leftRect.right = (int) preX;
        canvas.drawBitmap(fgBitmap, leftRect, leftRect, null);

        //绘制分割线
        Paint paintLine = new Paint();
        paintLine.setColor(Color.parseColor("#FFFFFF"));
        paintLine.setStyle(Paint.Style.FILL);
        paintLine.setAntiAlias(true);
        // A 4-pixel-wide bar centred on preX marks the divider.
        canvas.drawRect(preX - 2, 0, preX + 2, display_H, paintLine);

    }

    /**
     * 当手指以一定幅度滑动时，则改变当前值preX 以达到 对不同图层的展示比重
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Setting this before anything else means the next auto step does nothing and ends the
        // sweep.
        canRun = false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Movement under 5 pixels on both axes is ignored, so small jitter leaves the
                // divider in place.
                float diffX = Math.abs(x - preX);
                float diffY = Math.abs(y - preY);
                if (diffX >= MIN_MOVE_DIS || diffY >= MIN_MOVE_DIS) {//移动超过一定距离,preX,preY才会更新
                    preX = x;
                    preY = y;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // A press moves the divider straight to the finger.
                preX = x;
                preY = y;
                break;
        }
        //控制滑动距离
        if (preX < 0) {
            // Clamping keeps the divider within 0 to display_W wherever the finger goes.
            preX = 0;
        } else if (preX > display_W) {
            preX = display_W;
        }
        invalidate();
        // Returning true claims the gesture, so the following move events keep arriving here.
        return true;
    }
}
