/*
 * Makes a RecyclerView scroll itself one pixel per axis every 16 ms by re-posting a Runnable.
 * start() posts the task and, on first use, jumps to the middle item. stop() only cancels the
 * pending post and leaves canRun true, so a touch pauses scrolling and its release restarts it.
 * The inner task holds the view weakly and re-posts itself only while running and canRun are both
 * true.
 */
package com.alveren.recycler_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * RecyclerView实现无限自循环滚动
 *
 * RecyclerView 自动滚动
 */
public class AutoPollRecyclerView extends RecyclerView {

    private final long TIME_AUTO_POLL = 16;//滚动间隔（毫秒）
    private AutoPollTask autoPollTask;
    private boolean running; //标识是否正在运行
    private boolean canRun;  //标识是否可以运行
    /**
     * The task constructor negates this when ifRight is false; because the task is built only
     * once, later start calls keep the first direction.
     */
    private int directionXY = 1;//1右、下 ，-1左、上
    private boolean isFirst = true;

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(){
        if (getAdapter()!=null&&isFirst){
            // Jumping to count / 2 (e.g. item 500 of 1000) leaves items to scroll through either
            // way; isFirst makes this happen once.
            scrollToPosition(getAdapter().getItemCount()/2);
            isFirst = false;
        }
    }

    /**
     * 开启滚动
     */
    public void start(boolean ifRight) {
        if (running) {
            // Removing the pending post first stops the same task from being scheduled twice.
            stop();
        }
        canRun = true;
        running = true;
        if (autoPollTask == null) {
            autoPollTask = new AutoPollTask(this,ifRight);
        }
        postDelayed(autoPollTask, TIME_AUTO_POLL);
        if (getAdapter()!=null&&isFirst){
            scrollToPosition(getAdapter().getItemCount()/2);
            isFirst = false;
        }
    }


    /**
     * 停止滚动
     */
    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start(false);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /***
     *  NOTE: 自动滚动任务
     */
    class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(AutoPollRecyclerView reference,boolean ifRight) {
            this.mReference = new WeakReference<AutoPollRecyclerView>(reference);
            if (!ifRight)
                directionXY *=-1;
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                // scrollBy only moves along axes the layout manager can scroll, so one call serves
                // vertical and horizontal lists.
                recyclerView.scrollBy(directionXY, directionXY);
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }
}
