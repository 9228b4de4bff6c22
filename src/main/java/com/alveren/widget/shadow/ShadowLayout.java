/*
 * Draws a white rounded rectangle with a blurred shadow behind the children, inset by the shadow
 * width so the blur fits inside the view. The same width is added to the padding so that the
 * children sit inside the rectangle.
 */
package com.alveren.widget.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 阴影布局：在子 View 后面画一块带柔和阴影的白色圆角背景，四周留出阴影的空间。
 */
public class ShadowLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mShadow;//阴影宽度
    private final float mRadius;//圆角

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mShadow = 5 * density;
        mRadius = 8 * density;
        mPaint.setColor(Color.WHITE);
        // The shadow is offset downward by a third of its blur radius, and 0x33 alpha is about 20%
        // opacity.
        mPaint.setShadowLayer(mShadow, 0, mShadow / 3, 0x33000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null);//阴影需要软件绘制
        // FrameLayout skips onDraw by default; without this call the background would not be
        // painted.
        setWillNotDraw(false);
        int pad = (int) mShadow;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset on every side by the shadow width: at density 2, a 200px-wide view gets a
        // rectangle from 10 to 190.
        mRect.set(mShadow, mShadow, getWidth() - mShadow, getHeight() - mShadow);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
        super.onDraw(canvas);
    }
}
