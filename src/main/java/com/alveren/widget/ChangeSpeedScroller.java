/*
 * Scroller that animates with one configurable duration instead of the one it is asked for. It is
 * installed into a ViewPager by swapping the pager's private scroller through reflection. The
 * duration lives in a static field, so setDuration, setViewPagerSpeed and every instance share it,
 * and the last value set applies to all pagers using this class.
 */
package com.alveren.widget;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ChangeSpeedScroller extends Scroller {
    private static int mDuration = 400; //滑动速度(动画时间ms，越大越慢), 0：瞬间

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public ChangeSpeedScroller(Context context) {
        super(context);
    }

    public ChangeSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ChangeSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * 忽略传入的时长，使用设置的滑动时长
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is discarded in favour of mDuration. After
        // setViewPagerSpeed(pager, 800), a scroll requested with any duration takes 800 ms.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy);
    }

    /**
     * 通过反射替换 ViewPager 的 Scroller 以改变滑动速度
     * @param viewpager
     * @param duration
     */
    public static void setViewPagerSpeed(ViewPager viewpager, int duration){
        ChangeSpeedScroller.mDuration = duration;
        try {
            // If the field lookup or the assignment throws, the stack trace is printed and the
            // ViewPager keeps its original scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);//忽略安全机制private修饰强行打破，保证程序继续执行
            ChangeSpeedScroller scroller = new ChangeSpeedScroller(viewpager.getContext(), new AccelerateInterpolator());
            scroller.setDuration(mDuration);
            field.set(viewpager, scroller);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
