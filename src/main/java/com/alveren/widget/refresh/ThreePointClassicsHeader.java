/*
 * Pull-to-refresh header that shows three small dots in a centred horizontal row and bounces them
 * while the header is pulled. The first onMoving call starts three endless bounce animations,
 * staggered so the dots move in a wave, and sets isStartAnimation so later moving events do
 * nothing. When the layout reports the None state, onFinish ends the animators and clears the
 * flag, so the next pull starts the wave again.
 */
package com.alveren.widget.refresh;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.alveren.lib_framework.R;
import com.alveren.widget.utils.CommonUtils;

public class ThreePointClassicsHeader extends LinearLayout implements RefreshHeader {
    ImageView leftPoint = null;
    ImageView centerPoint = null;
    ImageView rightPoint = null;
    //动画
    ObjectAnimator leftAnimator = null;
    ObjectAnimator centerAnimator = null;
    ObjectAnimator rightAnimator = null;

    //刷新标记
    boolean isStartAnimation = false;

    public ThreePointClassicsHeader(Context context) {
        super(context);
        initPoint(context);
    }

    public ThreePointClassicsHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPoint(context);
    }

    private void initPoint(Context context){
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setBackgroundColor(ContextCompat.getColor(context,R.color.trans));
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.HORIZONTAL);

        leftPoint = new ImageView(context);
        leftPoint.setImageResource(R.drawable.load_circle);
        centerPoint = new ImageView(context);
        centerPoint.setImageResource(R.drawable.load_circle);
        rightPoint = new ImageView(context);
        rightPoint.setImageResource(R.drawable.load_circle);

        // The sizes passed to the constructor are replaced below, so each dot is 7dp by 7dp with a
        // 10dp right margin. The same params object is given to all three dots.
        LayoutParams l = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        l.width = (int)CommonUtils.Dp2Px(context,7);
        l.height = (int)CommonUtils.Dp2Px(context,7);
        l.rightMargin = (int)CommonUtils.Dp2Px(context,10);
        leftPoint.setLayoutParams(l);
        centerPoint.setLayoutParams(l);
        rightPoint.setLayoutParams(l);

        this.addView(leftPoint);
        this.addView(centerPoint);
        this.addView(rightPoint);
        // Keeps the header at least 90dp tall, even though the dots are only 7dp.
        this.setMinimumHeight((int) CommonUtils.Dp2Px(context,90));
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None also covers a return to rest without a refresh, so the dots stop and reset in that
        // case too.
        if (newState == RefreshState.None) {   //回到原位（含松手未刷新、控件移除）时停止动画
            onFinish(refreshLayout, false);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // onMoving fires on every change in drag offset, and this flag lets only the first call of
        // a pull start the animators.
        if(isStartAnimation){
            return;
        }
        // Delays of 0, 250 and 500 ms shift each dot by a quarter of the 1000 ms cycle, which
        // gives a wave from left to right.
        leftAnimator = satrtAnimation(leftPoint,0);
        centerAnimator = satrtAnimation(centerPoint,250);
        rightAnimator = satrtAnimation(rightPoint,500);

        isStartAnimation = true;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // end() jumps each animator to its final value, 0, so the dots settle at rest. The null
        // checks cover a finish that happens before any pull.
        if(leftAnimator!=null)leftAnimator.end();
        if(centerAnimator!=null)centerAnimator.end();
        if(rightAnimator!=null)rightAnimator.end();
        isStartAnimation = false;
        // Returning 0 asks the layout for no extra delay before it closes the header.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    private ObjectAnimator satrtAnimation(View view,long delay){
        // translationY is in pixels, so each dot rises 20 px and comes back to 0 in one cycle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"translationY",new float[]{0,-20,0});
        // -1 equals ValueAnimator.INFINITE, so the bounce never stops on its own and must be ended
        // in onFinish.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(1000);
        animator.start();

        return animator;
    }
}
