/*
 * Counts a value down by one each second on a background thread and reports each new value to a
 * callback through a Handler, calling timeEnded when the end value is reached. The Handler is made
 * without a Looper argument, so this object must be constructed on a thread that has a Looper, and
 * the callbacks run on that thread. Starting again first stops any running count.
 */
package com.alveren.count_down;

import android.os.Handler;
import android.os.Message;

public class CountDownThread {
    /**
     * Cleared by release so the worker leaves its loop between sleeps.
     */
    private volatile boolean isTreadRun = false;
    volatile long mNowValue;
    long mEndValue;
    long mBeginValue;
    private Thread mCDThread;
    CountDownThreadCb mCountDownThreadCb;
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mCountDownThreadCb.showNowValue(mNowValue);
                // For a begin of 10 and an end of 0, ten ticks about a second apart report 9 down
                // to 0, and the tick that reports 0 also calls timeEnded.
                if (mNowValue == mEndValue) {
                    mCountDownThreadCb.timeEnded();
                } else if (mNowValue < mEndValue) {
                	if (mCDThread != null) {
                		mCDThread.interrupt();
                		mCDThread = null;
                	}
                }
            }
        }
    };
    public boolean isRun() {
        // False once the value reaches the end. It is also false from the start when the begin
        // value is not above the end; then the worker loop never runs and no callback fires.
        return mNowValue > mEndValue;
    }
    
    public interface CountDownThreadCb {
        void showNowValue(long nowValue);
        void timeEnded();
    }
    public CountDownThread(long resSec, long countTime, CountDownThreadCb cb) {
        mBeginValue = resSec;
        mEndValue = countTime;
        mCountDownThreadCb = cb;
        mNowValue = mBeginValue;
    }
    
    public void beginCountDownThread() {
        // Stops a previous worker before another starts on the same counter.
        release();
        isTreadRun = true;
        mCDThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (mNowValue > mEndValue) {
                    try {
                        if (!isTreadRun)	break;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            //不减1，就退出了
                            break;
                        } 
                        mNowValue--;
                        // Checked again after the sleep, so a release during the wait posts
                        // nothing.
                        if (!isTreadRun)	break;
                        // Dropping any undelivered tick before posting leaves only the latest
                        // value queued.
                        mHandler.removeMessages(0);
                        mHandler.sendEmptyMessage(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        mCDThread.start();
    }
    
    public void release() {
        if (mCDThread != null) {
        	isTreadRun = false;
        	// Ticks already queued are removed, so they are not delivered after release.
        	mHandler.removeMessages(0);
        	mCDThread.interrupt();
            mCDThread = null;
        }
    }
}
