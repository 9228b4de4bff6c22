/*
 * Counts seconds down from a start value toward an end value and shows the time left in one of two
 * ways: as digit views it builds inside a LinearLayout, or as text in one or two TextViews. In
 * widget mode, beginCountDown first runs one roll-in thread per digit, each posting messages to
 * mHandler, and starts the one-second thread only after every digit has reached its target. In
 * text mode it starts that thread at once. The one-second thread decrements the shared mNowValue
 * and posts what -1, so every redraw and the end callback run on the handler's thread. release
 * stops that thread by interrupting it and clearing mCDThread, which the loop checks.
 */
package com.alveren.count_down;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CountDownWidget {
    public static final String MODE_HHMMSS = "hhmmss";
    public static final String MODE_DD = "dd";

    /**
     * Holds the layout settings and target views passed to the constructors; the text-mode
     * constructors set only context, showTv and showTv2.
     */
    public class CountDownPara {
        float textSize;
        int textColor;
        int bkgResId;
        String mode;
        LinearLayout parent;
        TextView showTv, showTv2;
        Context context;
    }

    CountDownPara mCountDownPara = new CountDownPara();
    CountDownEndCb mCountDownEndCb;
    /**
     * Second counts; mNowValue is decremented by the countdown thread and read on the handler
     * thread, and ticking stops once it is no longer above mEndValue.
     */
    long mNowValue, mBeginValue, mEndValue;
    /**
     * True only for the constructor that builds digit views; it chooses digit views over plain
     * text in beginCountDown and in the old display rule.
     */
    boolean isNeedCreateWidget = false;
    /**
     * Digit views in left-to-right order, six in hhmmss mode and one in dd mode; unit labels are
     * not added here, so the indexes line up with the formartHMS output.
     */
    List<CountDownTextView> mAllCountDownView = new ArrayList<>();
    //what 为 -1 表示每秒刷新，否则为 peer * 100 的动画消息
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any what other than -1 is an animation step; what / 100 recovers the digit index, so
            // digit 0 posts what 0 and digit 3 posts 300.
            if (msg.what != -1) {
                int peer = msg.what / 100;
                aninBegin(peer);
            } else {
                // On a tick the redraw comes first, then the end check: landing exactly on
                // mEndValue fires the callback, while falling below it stops the thread.
                showNowValue(mNowValue);
                if (mNowValue == mEndValue && mCountDownEndCb != null)
                    mCountDownEndCb.timeEnded();
                else if (mNowValue < mEndValue)
                    release();
            }
        }
    };
    /**
     * Also acts as the run flag: the loop continues only while this is non-null, and release
     * clears it.
     */
    private Thread mCDThread;

    //时分秒
    public CountDownWidget(Context ctx, LinearLayout widgetParent, String countDownMode, float textSize, int textColor, int switchBkgres) {
        // The views are built right away, while mNowValue is still 0, so the first layout follows
        // countDownMode rather than the time left.
        mCountDownPara.context = ctx;
        mCountDownPara.parent = widgetParent;
        mCountDownPara.mode = countDownMode;
        mCountDownPara.textSize = textSize;
        mCountDownPara.textColor = textColor;
        mCountDownPara.bkgResId = switchBkgres;
        isNeedCreateWidget = true;
        createCountDownViews(mCountDownPara);
    }

    //显示在一个
    public CountDownWidget(Context ctx, TextView showTv) {
        // Text mode: no views are built and isNeedCreateWidget stays false.
        mCountDownPara.context = ctx;
        mCountDownPara.showTv = showTv;
    }

    public CountDownWidget(Context ctx, TextView showTv, TextView showTv2) {
        mCountDownPara.context = ctx;
        mCountDownPara.showTv = showTv;
        mCountDownPara.showTv2 = showTv2;
    }

    //是否用中文的时分秒显示
    private boolean mTextModeIsChinese = false;

    public void setTextModeToChinese(boolean is) {
        mTextModeIsChinese = is;
    }

    /**
     * Read only by the old rule: in non-Chinese text mode it drops the hour field while hours are
     * 0, so 125 seconds shows 02:05.
     */
    public boolean mIsHideHour = false;

    private boolean mIsNewRule = false;

    /**
     * Chooses between showNowValue_new and showNowValue_old; the new rule draws nothing in widget
     * mode.
     */
    public void enableNewRule(boolean enable) {
        mIsNewRule = enable;
    }

    private CountDownEachSecCb mCountDownEachSecCb;

    public void setCountDownEachSecCb(CountDownEachSecCb cb) {
        mCountDownEachSecCb = cb;
    }

    /**
     * Redirects the primary text view and redraws it with the current value at once instead of
     * waiting for the next tick.
     */
    public void updateTv(TextView showTv) {
        mCountDownPara.showTv = showTv;
        showNowValue(mNowValue);
    }

    /**
     * Clears the parent and the digit list on each call, so it can be rerun when dd mode has to
     * become hhmmss.
     */
    private void createCountDownViews(CountDownPara countDownPara) {
        if (!isNeedCreateWidget) {
            return;
        }
        mCountDownPara.parent.removeAllViews();
        mAllCountDownView.clear();

        // The mode is derived from mNowValue only when it is positive: under one day (86400
        // seconds) gives hhmmss, otherwise dd.
        if (mNowValue > 0)
            if (mNowValue < 86400)
                mCountDownPara.mode = MODE_HHMMSS;
            else
                mCountDownPara.mode = MODE_DD;

        if (MODE_HHMMSS.equals(mCountDownPara.mode)) {
            //第一个数值
            mAllCountDownView.add(createATextSwitch(mCountDownPara.context, mCountDownPara.parent, mCountDownPara.textSize, mCountDownPara.textColor, mCountDownPara.bkgResId));
            //第二个数值
            mAllCountDownView.add(createATextSwitch(mCountDownPara.context, mCountDownPara.parent, mCountDownPara.textSize, mCountDownPara.textColor, mCountDownPara.bkgResId));
            //时
            TextView a = new TextView(mCountDownPara.context);
            // Unit labels use half the digit text size, with a quarter of that size as side
            // padding.
            a.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            a.setPadding((int) mCountDownPara.textSize / 4, 0, (int) mCountDownPara.textSize / 4, 0);
            a.setTextSize(mCountDownPara.textSize / 2);
            a.setText("时");
            mCountDownPara.parent.addView(a);
            //第三个数值
            mAllCountDownView.add(createATextSwitch(mCountDownPara.context, mCountDownPara.parent, mCountDownPara.textSize, mCountDownPara.textColor, mCountDownPara.bkgResId));
            //第四个数值
            mAllCountDownView.add(createATextSwitch(mCountDownPara.context, mCountDownPara.parent, mCountDownPara.textSize, mCountDownPara.textColor, mCountDownPara.bkgResId));
            //分
            a = new TextView(mCountDownPara.context);
            a.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            a.setPadding((int) mCountDownPara.textSize / 4, 0, (int) mCountDownPara.textSize / 4, 0);
            a.setTextSize(mCountDownPara.textSize / 2);
            a.setText("分");
            mCountDownPara.parent.addView(a);
            //第五个数值
            mAllCountDownView.add(createATextSwitch(mCountDownPara.context, mCountDownPara.parent, mCountDownPara.textSize, mCountDownPara.textColor, mCountDownPara.bkgResId));
            //第六个数值
            mAllCountDownView.add(createATextSwitch(mCountDownPara.context, mCountDownPara.parent, mCountDownPara.textSize, mCountDownPara.textColor, mCountDownPara.bkgResId));
            //秒
            a = new TextView(mCountDownPara.context);
            a.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            a.setPadding((int) mCountDownPara.textSize / 4, 0, (int) mCountDownPara.textSize / 4, 0);
            a.setTextSize(mCountDownPara.textSize / 2);
            a.setText("秒");
            mCountDownPara.parent.addView(a);
        } else {
            //天
            mAllCountDownView.add(createATextSwitch(mCountDownPara.context, mCountDownPara.parent, mCountDownPara.textSize, mCountDownPara.textColor, mCountDownPara.bkgResId));
            // Dd mode shows one digit view for the day count, followed by a day label.
            TextView b = new TextView(mCountDownPara.context);
            b.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            b.setPadding((int) mCountDownPara.textSize / 2, 0, (int) mCountDownPara.textSize / 2, 0);
            b.setTextSize(mCountDownPara.textSize / 2);
            b.setText(" 天");
            mCountDownPara.parent.addView(b);
        }
    }

    /**
     * Wraps each digit view in its own LinearLayout, so the optional background (0 means none) and
     * padding of a third of the text size apply per digit.
     */
    private CountDownTextView createATextSwitch(Context ctx, LinearLayout widgetParent, float textSize, int textColor, int switchBkgres) {
        LinearLayout ll = new LinearLayout(ctx);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.setPadding((int) textSize / 3, 0, (int) textSize / 3, 0);

        if (switchBkgres != 0) {
            ll.setBackgroundResource(switchBkgres);
        }
        CountDownTextView mNumBer = new CountDownTextView(ctx);
        mNumBer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mNumBer.setTextSize(textSize, textColor, 0);

        ll.addView(mNumBer);

        widgetParent.addView(ll);
        return mNumBer;
    }

    //开始倒计时
    public void beginCountDown(long beginValue, long endValue, CountDownEndCb endCb) {
        // mNowValue must be set before the digit animations start, because aninBegin reads it to
        // find each digit's target.
        mBeginValue = beginValue;
        mNowValue = beginValue;
        mEndValue = endValue;
        mCountDownEndCb = endCb;
        if (isNeedCreateWidget) {
            for (int i = 0; i < mAllCountDownView.size(); i++) {
                // Each digit rolls at its own step: digit 0 every 100 ms and digit 5 every 150 ms,
                // so the digits settle one after another.
                beginCountDownAnim(i, i * 10 + 100);
            }
        } else {
            // Posting -1 draws the start value at once; the thread then ticks every second.
            mHandler.sendEmptyMessage(-1);
            beginCountDownThread();
        }
    }

    /**
     * Sets the animation duration on every digit view; it is called with 200 once the roll-in has
     * finished.
     */
    private void adjustAnimSpeed(int spend) {
        for (int i = 0; i < mAllCountDownView.size(); i++) {
            mAllCountDownView.get(i).setDuration(spend);
        }
    }

    private void aninBegin(int peer) {
        // mAnimVal counts roll steps. Below 10 the digit just shows the step; from 10 on it shows
        // step % 10 until that matches the target, and then 100 marks the digit as settled.
        int nowVal = mAllCountDownView.get(peer).mAnimVal;
        if (nowVal < 10) {
            mAllCountDownView.get(peer).setText(nowVal + "");
        } else {
            if (MODE_HHMMSS.equals(mCountDownPara.mode)) {
                String[] num = formartHMS(mNowValue);
                nowVal = nowVal % 10;
                // Example: with mNowValue 3725, num is 0,1,0,2,0,5, so digit 1 settles at step 11
                // and digit 5 at step 15.
                if (nowVal < Integer.parseInt(num[peer])) {
                    mAllCountDownView.get(peer).setText(nowVal + "");
                } else if (nowVal == Integer.parseInt(num[peer])) {
                    mAllCountDownView.get(peer).setText(nowVal + "");
                    mAllCountDownView.get(peer).mAnimVal = 100;
                }
            } else {
                nowVal = nowVal % 10;
                // Example: with 12 days left, bigNum is 9, so the digit rolls up to 9 and then
                // shows the full count, 12.
                int bigNum = (int) Math.min(mNowValue / 86400, 9);    //一位数字滚到天数（十天以上滚到 9）
                if (nowVal < bigNum) {
                    mAllCountDownView.get(peer).setText(nowVal + "");
                } else if (nowVal == bigNum) {
                    mAllCountDownView.get(peer).setText(mNowValue / 86400 + "");
                    mAllCountDownView.get(peer).mAnimVal = 100;
                }
            }

        }
        // The countdown thread starts only after every digit is marked 100, and reStart does
        // nothing if a thread is already running.
        boolean isOk = true;
        for (int i = 0; i < mAllCountDownView.size(); i++) {
            if (mAllCountDownView.get(i).mAnimVal != 100) {
                isOk = false;
            }
        }
        if (isOk) {
            adjustAnimSpeed(200);
            reStart();
        }
    }

    private void beginCountDownAnim(final int peer, final int spend) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread and hands each step to mHandler; the loop ends when
                // mAnimVal reaches 20 or aninBegin sets it to 100.
                mAllCountDownView.get(peer).setDuration(spend + 50);
                int nowVal = mAllCountDownView.get(peer).mAnimVal;
                while (nowVal < 20) {
                    mAllCountDownView.get(peer).mAnimVal++;
                    try {
                        // Removing the pending message first keeps at most one queued step per
                        // digit.
                        mHandler.removeMessages(peer * 100);
                        mHandler.sendEmptyMessage(peer * 100);
                        Thread.sleep(spend);
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                    nowVal = mAllCountDownView.get(peer).mAnimVal;
                }
            }
        }).start();
    }

    private void beginCountDownThread() {
        // Stops any earlier thread, so only one thread decrements mNowValue.
        release();
        mCDThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (mNowValue > mEndValue && mCDThread != null) {
                    try {
                        Thread.sleep(1000);
                        // Checked again after the sleep, so a release during the wait skips the
                        // decrement; an interrupt during the sleep instead throws and ends the
                        // loop.
                        if (mCDThread == null)
                            break;
                        mNowValue--;
                        // As with the animation steps, at most one pending tick is kept in the
                        // queue.
                        mHandler.removeMessages(-1);
                        mHandler.sendEmptyMessage(-1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        });
        mCDThread.start();
    }

    /**
     * Starts a thread only when none is running, and continues from the current mNowValue rather
     * than the start value.
     */
    public void reStart() {
        if (mCDThread == null)
            beginCountDownThread();
    }

    /**
     * The interrupt wakes the sleeping thread, and clearing the field makes its loop exit.
     */
    public void release() {
        if (mCDThread != null) {
            mCDThread.interrupt();
            mCDThread = null;
        }
    }

    private void showNowValue(long nowValue) {

        if(mIsNewRule){
            showNowValue_new(nowValue);
        }else{
            showNowValue_old(nowValue);
        }
    }

    private void showNowValue_new(long nowValue) {
        // Text mode only.
        if (!isNeedCreateWidget) {
            // Strictly more than one day shows days and hours, so 90000 becomes 1天1小时; exactly
            // 86400 falls through and shows 24 hours.
            if (nowValue > 86400) {
                String s = (nowValue / 86400) + "天" + (nowValue % 86400) / 3600 + "小时";

                if (mCountDownPara.showTv != null)
                    mCountDownPara.showTv.setText(s);
                if (mCountDownPara.showTv2 != null)
                    mCountDownPara.showTv2.setText(s);
                if (mCountDownEachSecCb != null)
                    mCountDownEachSecCb.currentSecRest(s);
            } else {//一天内就要显示时分秒
                if (nowValue<=0) {
                    if (mCountDownPara.showTv != null)
                        mCountDownPara.showTv.setText("00分00秒");
                    if (mCountDownPara.showTv2 != null)
                        mCountDownPara.showTv2.setText("00分00秒");
                    if (mCountDownEachSecCb != null)
                        mCountDownEachSecCb.currentSecRest("00分00秒");
                } else {
                    long hour = nowValue / 3600;
                    long minute = (nowValue % 3600) / 60;
                    long second = (nowValue % 60);
                    String showText = "";
                    if (mTextModeIsChinese) {
                        //正好一小时时显示成 60分00秒
                        if (nowValue == 3600) {
                            // Example: 3600 would otherwise give 1时00分, so it is shown as 60分00秒
                            // instead; 3725 shows 1时02分.
                            hour = 0;
                            minute = 60;
                            second = 0;
                        }
                        if (hour > 0) {
                            showText = hour + "时" + formatTime(minute) + "分";
                        } else {
                            showText = formatTime(minute) + "分" + formatTime(second) + "秒";
                        }
                    } else {
                        // Outside Chinese mode the hour field is always shown, so 125 seconds
                        // gives 00:02:05.
                        showText = formatTime(hour) + ":" + formatTime(minute) + ":" + formatTime(second);
                    }
                    if (mCountDownPara.showTv != null)
                        mCountDownPara.showTv.setText(showText);
                    if (mCountDownPara.showTv2 != null)
                        mCountDownPara.showTv2.setText(showText);
                    if (mCountDownEachSecCb != null)
                        mCountDownEachSecCb.currentSecRest(showText);
                }
            }
        }
    }

    private void showNowValue_old(long nowValue) {
        // Widget mode writes the digits straight into the views; text mode builds one string for
        // both TextViews and the per-second callback.
        if (isNeedCreateWidget) {
            if (MODE_HHMMSS.equals(mCountDownPara.mode)) {
                String[] salues = formartHMS(nowValue);
                for (int i = 0; i < salues.length; i++) {
                    mAllCountDownView.get(i).setText(salues[i]);
                }
            } else {
                // In dd mode the single view shows the whole day count, so it can hold more than
                // one digit.
                if (nowValue >= 86400) {
                    long bigNum = nowValue / 86400;
                    mAllCountDownView.get(0).setText(bigNum + "");
                } else {
                    // Once less than a day is left, the views are rebuilt; with mNowValue positive
                    // this switches to hhmmss, so the recursive call takes the six-digit branch.
                    createCountDownViews(mCountDownPara);
                    showNowValue(nowValue);
                }
            }
        } else {
            if (nowValue >= 86400) {
                // Unlike the new rule, exactly 86400 already shows days, as 1 天 0 小时.
                String s = (nowValue / 86400) + " 天 " + (nowValue % 86400) / 3600 + " 小时";
                if (mCountDownPara.showTv != null)
                    mCountDownPara.showTv.setText(s);
                if (mCountDownPara.showTv2 != null)
                    mCountDownPara.showTv2.setText(s);
                if (mCountDownEachSecCb != null)
                    mCountDownEachSecCb.currentSecRest(s);
            } else {
                if (nowValue <= 0) {
                    if (mCountDownPara.showTv != null)
                        mCountDownPara.showTv.setText("00:00:00");
                    if (mCountDownPara.showTv2 != null)
                        mCountDownPara.showTv2.setText("00:00:00");
                    if (mCountDownEachSecCb != null)
                        mCountDownEachSecCb.currentSecRest("00:00:00");
                } else {
                    long hour = nowValue / 3600;
                    long minute = (nowValue % 3600) / 60;
                    long second = (nowValue % 60);
                    String showText = "";
                    // Chinese text drops leading zero units: 3725 gives 01时02分05秒, 125 gives
                    // 02分05秒 and 5 gives 05秒.
                    if (mTextModeIsChinese) {
                        if (hour > 0) {
                            showText = formatTime(hour) + "时" + formatTime(minute) + "分" + formatTime(second) + "秒";
                        } else if (minute > 0) {
                            showText = formatTime(minute) + "分" + formatTime(second) + "秒";
                        } else {
                            showText = formatTime(second) + "秒";
                        }
                    } else {
                        if (mIsHideHour && 0 == hour) {
                            showText = formatTime(minute) + ":" + formatTime(second);
                        } else {
                            showText = formatTime(hour) + ":" + formatTime(minute) + ":" + formatTime(second);
                        }
                    }
                    if (mCountDownPara.showTv != null)
                        mCountDownPara.showTv.setText(showText);
                    if (mCountDownPara.showTv2 != null)
                        mCountDownPara.showTv2.setText(showText);
                    if (mCountDownEachSecCb != null)
                        mCountDownEachSecCb.currentSecRest(showText);
                }
            }
        }
    }

    //时分秒拆成六个单独的数字
    private String[] formartHMS(long seconds) {
        // Example: 3725 gives hours 01, minutes 02 and seconds 05, so the array is 0,1,0,2,0,5; an
        // hour count of 100 or more keeps only its first two characters.
        String[] timeString = new String[6];
        long hour = seconds / 3600;
        long minute = (seconds % 3600) / 60;
        long second = (seconds % 60);
        timeString[0] = formatTime(hour).substring(0, 1);
        timeString[1] = formatTime(hour).substring(1, 2);

        timeString[2] = formatTime(minute).substring(0, 1);
        timeString[3] = formatTime(minute).substring(1, 2);

        timeString[4] = formatTime(second).substring(0, 1);
        timeString[5] = formatTime(second).substring(1, 2);

        return timeString;
    }

    //06 前面带个0
    private String formatTime(long times) {
        // Pads single digits to two characters, so 6 becomes 06; values of 10 and above are
        // returned unchanged.
        if (times < 10) {
            return "0" + times;
        } else {
            return times + "";
        }
    }

    /**
     * True when at least 24 whole hours remain, which for non-negative input means now is 86400 or
     * more.
     */
    public static boolean isBigOfOneDay(long now) {
        long hour = now / 3600;
        if (hour >= 24) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Called on the handler's thread when a tick lands exactly on the end value.
     */
    public interface CountDownEndCb {
        void timeEnded();
    }

    /**
     * Receives each string the text-mode display rules build, right after it is set on the views.
     */
    public interface CountDownEachSecCb{
        void currentSecRest( String showText );
    }

}
