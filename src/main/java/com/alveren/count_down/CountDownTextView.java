/*
 * A TextSwitcher that shows each new text by rotating it in around the horizontal axis while the
 * old text rotates out. The factory builds centered single-line TextViews and keeps them in allTv,
 * so later style changes reach every child. setText ignores a value equal to the last one shown,
 * so only real changes animate. The inner Rotate3dAnimation supplies both the incoming and the
 * outgoing transform.
 */
package com.alveren.count_down;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

public class CountDownTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context mContext;
    private float mTextSize = 10F;
    /**
     * A value of 0 keeps the TextView's default color.
     */
    private int mTextColor = 0;
    /**
     * A value of 0 or below leaves the background alone.
     */
    private int mTextBkgResId = 0;
    /*****************动画相关*****************/
    private Rotate3dAnimation mInUp, mOutUp ;
    public int mAnimVal = -1;
    List<TextView> allTv;
    String mLastText;

    public void setDuration(int i) {
    	// Only valid after construction, since init creates both animations.
    	mInUp.setDuration(i);
    	mOutUp.setDuration(i);
    }
    
    private void init() {
    	// setFactory immediately builds the switcher's two children through makeView, so allTv
    	// must already exist when this runs.
    	setFactory(this);
    	// Incoming text turns from -90 to 0 degrees and outgoing text from 0 to 90, so each face
    	// is edge-on at the far end of its turn.
    	mInUp =createAnim(-90, 0, true, true);
    	mOutUp =createAnim(0, 90, false, true);
    	setInAnimation(mInUp);
    	setOutAnimation(mOutUp);
    }

    private Rotate3dAnimation createAnim(float start, float end,
    		boolean turnIn, boolean turnUp) {
    	final Rotate3dAnimation rotation =
    			new Rotate3dAnimation(start, end, turnIn, turnUp);
    	rotation.setDuration(200);
    	/*不保留动画结束状态*/
    	rotation.setFillAfter(false);
    	/*开始时慢，然后越来越快*/
    	rotation.setInterpolator(new AccelerateInterpolator());
    	return rotation;
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        doSetTextSize(tv, mTextSize, mTextColor, mTextBkgResId);
        tv.setText("0");
        // Tracked so that setTextSize can restyle views the switcher already holds.
        allTv.add(tv);
        return tv;
    }

    public void setTextSize(float t, int color, int bkg) {
        mTextSize = t;
        mTextColor = color;
        mTextBkgResId = bkg;
        // Restyles the existing children; views made later take the style from the fields.
        for (int i = 0 ; i < allTv.size();i++) {
            doSetTextSize(allTv.get(i), mTextSize, mTextColor, mTextBkgResId);
        }
    }

    private void doSetTextSize(TextView tv, float textSize, int color, int bkg) {
        tv.setTextSize(textSize);
        tv.setMaxLines(1);
        // A background is set only for a positive resource id and a color only when it is nonzero,
        // so the default 0 leaves both untouched.
        if (mTextBkgResId > 0) {
            tv.setBackgroundResource(mTextBkgResId);
        }
        if (mTextColor != 0) {
            tv.setTextColor(mTextColor);
        }
    }

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        allTv = new ArrayList<>();
        mLastText = "";
        this.mContext = context;
        init();
    }

    @Override
    public View getNextView() {
        return super.getNextView();
    }

    @Override
    public void setCurrentText(CharSequence text) {
        super.setCurrentText(text);
    }

    private void setText2(CharSequence text) {
        if (mLastText.equals(text)) {
            return;
        }
        setText(text);
    }

    @Override
    public void setText(CharSequence text) {
        // Skipping equal text keeps a repeated value from replaying the animation; mLastText
        // starts empty, so the first non-empty text always animates.
        if (mLastText.equals(text)) {
            return;
        }
        super.setText(text);
        // Stored as a String, so the next equals check compares content rather than the caller's
        // CharSequence type.
        mLastText = String.valueOf(text);
    }

    public void next() {
        // Puts back the default rotations if something else replaced them on the switcher.
        if (getInAnimation() != mInUp)
            setInAnimation(mInUp);
        if (getOutAnimation() != mOutUp)
            setOutAnimation(mOutUp);
    }

    public void previous2() {
    }
    class Rotate3dAnimation extends Animation{
        private  final float mFromDegrees;
        private  final float mToDegrees;
        private float mCenterY;
        private  float mCenterX;
        private  Camera mCamera;
        private  final boolean mTurnIn;
        private  final boolean mTurnUp;

        public Rotate3dAnimation(float fromDegree,float toDegree,boolean turnIn,boolean turnUp){
            mFromDegrees = fromDegree;
            mToDegrees = toDegree;
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera =new Camera();
            // getWidth and getHeight resolve to the enclosing switcher, because Animation has no
            // such methods. The division is integer division, so a height of 45 gives a center of
            // 22.
            mCenterY = getHeight()/2;
            mCenterX = getWidth()/2;

        }
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            float fromDegrees = mFromDegrees;
            // Linear between the two angles over the interpolated time; for the incoming view at
            // time 0.5 this is -45 degrees.
            float degrees = fromDegrees + ((mToDegrees - fromDegrees) * interpolatedTime);
            final float centerX = mCenterX;
            final float centerY= mCenterY;
            final Camera camera = mCamera;
            // Both animations in init pass turnUp as true, so the direction factor is 1 there.
            final int direction = mTurnUp ? 1 : -1;
            final Matrix matrix = t.getMatrix();

            camera.save();
            if (mTurnIn) {
                // The incoming view starts offset by minus half the height and slides to 0, while
                // the outgoing view slides from 0 to half the height; at time 0.5 the incoming
                // offset is minus a quarter of the height.
                camera.translate(0.0f, direction * mCenterY * (interpolatedTime-1.0f), 0.0f);
            } else {
                camera.translate(0.0f, direction * mCenterY * interpolatedTime, 0.0f);
            }
            camera.rotateX(degrees);
            camera.getMatrix(matrix);
            camera.restore();

            // Moves the pivot to the view's center; otherwise the camera transform would turn
            // around the top-left origin.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
