/*
 * An ImageView that lets the user drag and pinch-zoom a bitmap behind a fixed crop window, then
 * export what the window shows at a set pixel size. Size changes build two cached bitmaps: a
 * checkerboard backdrop and a mask with an oval or rounded-rect hole. onDraw stacks backdrop,
 * image and mask in that order. Touch handling updates the shared scale and drawPoint, which
 * onDraw clamps so the image always covers the window; getClipImage reuses those values to map the
 * image into the output. onSizeChanged must run before onDraw or getClipImage, because the cached
 * bitmaps and mShadeRect are filled there.
 */
package com.alveren.image_pick.clip2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.alveren.lib_framework.R;

public class ClipImageView extends ImageView {
    /**
     * 圆形模式
     */
    public static final int TYPE_CIRCLE = 0;
    /**
     * 圆角矩形模式
     */
    public static final int TYPE_ROUNDED_RECT = 1;

    /**
     * 模式
     */
    private int mType = TYPE_CIRCLE;
    /**
     * 边框颜色
     */
    private int mBorderColor = 0xFFFFFFFF;
    /**
     * 边框宽度
     */
    private float mBorderWidth = 4;
    /**
     * 圆角矩形的圆角半径
     */
    private int mRectRoundRadius = 8;
    /**
     * 裁剪宽度（图片显示内容会根据当前宽高比及裁剪宽高比固定）
     */
    private int mClipWidth = dip2px(100);
    /**
     * 裁剪高度（图片显示内容会根据当前宽高比及裁剪宽高比固定）
     */
    private int mClipHeight = dip2px(100);
    /**
     * 棋盘格模式的格子尺寸
     */
    private int mBoxWidth = dip2px(10);
    /**
     * 棋盘格颜色1
     */
    private int mBoxColor1 = 0xFFFFFFFF;
    /**
     * 棋盘格颜色2
     */
    private int mBoxColor2 = 0xFFA0A0A0;

    /**
     * mBackground holds the checkerboard and mShadeBitmap the mask; both match the view size and
     * are rebuilt in onSizeChanged.
     */
    private Bitmap mBackground = null, mShadeBitmap = null;
    /**
     * 绘制图片的画笔
     */
    private Paint mBitmappaint = new Paint();

    /**
     * 绘制图片用的矩阵
     */
    private Matrix mMatrix = new Matrix();

    /**
     * 当前缩放系数
     */
    float scale = 1;
    /**
     * View coordinates where the image center is drawn. It starts at the view center, drags move
     * it, and onDraw pulls it back when an image edge would enter the window.
     */
    private PointF drawPoint = new PointF();
    /**
     * Raw screen coordinates of the previous touch event, so each move adds only the distance
     * since that event.
     */
    private float lastX, lastY;
    /**
     * Set between onScaleBegin and onScaleEnd; onTouchEvent ignores drags while it is true.
     */
    private boolean isScale = false;

    ScaleGestureDetector gestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
        // The factor the detector reported last, used as the baseline for the next change.
        float factor = 1;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // scale changes by the difference between the new and the previous reported factor.
            // Example: factor 1.0, report 1.1, scale 1.5 becomes 1.6.
            scale += detector.getScaleFactor() - factor;
            // Kept within 0.1 to 3 here; onDraw may still raise it to the minimum that covers the
            // window.
            scale = Math.max(0.1f, Math.min(scale, 3));
            factor = detector.getScaleFactor();
            invalidate();
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Resets the baseline so the first onScale of a gesture is measured from its start.
            factor = detector.getScaleFactor();
            isScale = true;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            isScale = false;
        }
    });
    RectF mShadeRect = new RectF();
    private int mMaskColor = 0xE0000000;

    public ClipImageView(Context context) {
        super(context);
        mBitmappaint.setFlags(Paint.FILTER_BITMAP_FLAG);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes override the field defaults. The borderWidth default here is 2dp, while
        // the field default used by the one-argument constructor is 4 px.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ClipImageView);
        mType = arr.getInt(R.styleable.ClipImageView_clipType, ClipImageView.TYPE_CIRCLE);
        mBorderColor = arr.getColor(R.styleable.ClipImageView_borderColor, 0xFFFFFFFF);
        mBorderWidth = arr.getDimensionPixelSize(R.styleable.ClipImageView_borderWidth, dip2px(2));
        mRectRoundRadius = arr.getDimensionPixelSize(R.styleable.ClipImageView_rectRadius, dip2px(8));
        mClipWidth = arr.getDimensionPixelSize(R.styleable.ClipImageView_clipWidth, dip2px(100));
        mClipHeight = arr.getDimensionPixelSize(R.styleable.ClipImageView_clipHeight, dip2px(100));
        mBoxWidth = arr.getDimensionPixelSize(R.styleable.ClipImageView_backgroundBoxWidth, dip2px(10));
        mBoxColor1 = arr.getColor(R.styleable.ClipImageView_backgroundBoxColor1, 0xFFFFFFFF);
        mBoxColor2 = arr.getColor(R.styleable.ClipImageView_backgroundBoxColor2, 0xFFA0A0A0);
        mMaskColor = arr.getColor(R.styleable.ClipImageView_maskColor, 0xE0000000);
        arr.recycle();
        mBitmappaint.setFlags(Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createBackground();
        createShade();
        // Recenters the image whenever the size changes.
        drawPoint.x = getWidth() / 2;
        drawPoint.y = getHeight() / 2;
    }

    private void createShade() {
        mShadeBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(mShadeBitmap);
        // Insets by half the border so a stroke centered on the window edge stays inside the
        // padding.
        float expendWidth = mBorderWidth / 2;
        mShadeRect.bottom = getHeight() - getPaddingBottom() - expendWidth;
        mShadeRect.left = getPaddingLeft() + expendWidth;
        mShadeRect.right = getWidth() - getPaddingRight() - expendWidth;
        mShadeRect.top = getPaddingTop() + expendWidth;
        // The window may take at most two thirds of either padded dimension, with the clip aspect
        // ratio. Example: 900x1200 area and clip 100x100 give tmp1 600, tmp2 800, scales 8 and 6,
        // so ratio 6 and a 600x600 window moved in by 150 and 300.
        float tmp1 = mShadeRect.width() * 2 / 3f;
        float tmp2 = mShadeRect.height() * 2 / 3f;
        float scale1 = tmp2 / mClipHeight;
        float scale2 = tmp1 / mClipWidth;
        float scaleRatio = scale1 > scale2 ? scale2 : scale1;
        float yMoveAbs = (mShadeRect.height() - mClipHeight * scaleRatio) / 2;
        float xMoveAbs = (mShadeRect.width() - mClipWidth * scaleRatio) / 2;
        yMoveAbs = Math.max(0, yMoveAbs);
        xMoveAbs = Math.max(0, xMoveAbs);
        mShadeRect.left += xMoveAbs;
        mShadeRect.right -= xMoveAbs;
        mShadeRect.top += yMoveAbs;
        mShadeRect.bottom -= yMoveAbs;

        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(mBorderColor);
        borderPaint.setStrokeWidth(mBorderWidth);

        Paint renderPaint = new Paint();
        renderPaint.setAntiAlias(true);
        renderPaint.setStyle(Paint.Style.FILL);
        renderPaint.setColor(0xFFFFFFFF);
        // DST_OUT with an opaque paint clears the mask where the shape is drawn, leaving a
        // transparent hole.
        renderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // Order matters: fill the mask, cut the hole, then stroke the border over its edge. Any
        // mType other than the two constants gets only the fill.
        canvas.drawColor(mMaskColor);
        if (mType == TYPE_CIRCLE) {
            canvas.drawOval(mShadeRect, renderPaint);
            canvas.drawOval(mShadeRect, borderPaint);
        } else if (mType == TYPE_ROUNDED_RECT) {
            // Radii are floored at zero so a border wider than the radius gives no negative
            // radius. Example: radius 8, border 4 give hole radius 6 and stroke radius 4.
            float externalRadius = mRectRoundRadius - mBorderWidth / 2;
            float innerRadius = mRectRoundRadius - mBorderWidth;
            externalRadius = externalRadius > 0 ? externalRadius : 0;
            innerRadius = innerRadius > 0 ? innerRadius : 0;
            canvas.drawRoundRect(mShadeRect, externalRadius, externalRadius, renderPaint);
            canvas.drawRoundRect(mShadeRect, innerRadius, innerRadius, borderPaint);
        }
    }

    /**
     * 生成棋盘格背景
     */
    private void createBackground() {
        mBackground = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBackground);
        // Pixel limits, not counts; one extra box covers a partial last row or column.
        int yCount = (getHeight() + mBoxWidth);
        int xCount = (getWidth() + mBoxWidth);

        // isBox1 flips per row and isBox2 per column, so boxes in mBoxColor2 alternate over the
        // mBoxColor1 base.
        boolean isBox1 = true;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mBoxColor2);
        canvas.drawColor(mBoxColor1);
        for (int i = 0; i < yCount; i += mBoxWidth) {
            boolean isBox2 = isBox1;
            for (int j = 0; j < xCount; j += mBoxWidth) {
                if (isBox2) {
                    canvas.drawRect(j, i, j + mBoxWidth, i + mBoxWidth, paint);
                }
                isBox2 = !isBox2;
            }
            isBox1 = !isBox1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only BitmapDrawable content is drawn; other drawables give null, and only the backdrop
        // and mask appear.
        Bitmap imgToDraw = getBitmap(getDrawable());
        canvas.drawBitmap(mBackground, 0f, 0f, null);


        //修正缩放倍数
        if (imgToDraw != null) {
            float width = imgToDraw.getWidth();
            float height = imgToDraw.getHeight();

            //图片至少要铺满裁剪框
            float distant1 = mShadeRect.width() / width;
            float distant2 = mShadeRect.height() / height;

            // The larger ratio makes the scaled image cover the window both ways. Example: image
            // 400x200, window 600x600 give 1.5 and 3, so scale 3 and a 1200x600 image.
            float defaultScale = distant1 < distant2 ? distant2 : distant1;
            if (scale < defaultScale) scale = defaultScale;
            // Scaling about the image center keeps that center at (width/2, height/2);
            // postTranslate then moves it onto drawPoint.
            mMatrix.setScale(scale, scale, width / 2f, height / 2f);
            // Each check writes back into drawPoint, so drag state stays clamped. Example: 1200
            // wide image, window left 150, drawPoint.x 800 puts the left edge at 200, so x becomes
            // 750.
            if (drawPoint.x - scale * (width / 2f) > mShadeRect.left) {
                drawPoint.x = mShadeRect.left + scale * (width / 2f);
            }
            if (drawPoint.x + scale * (width / 2f) < mShadeRect.right) {
                drawPoint.x = mShadeRect.right - scale * (width / 2f);
            }
            if (drawPoint.y - scale * (height / 2f) > mShadeRect.top) {
                drawPoint.y = mShadeRect.top + scale * (height / 2f);
            }
            if (drawPoint.y + scale * (height / 2f) < mShadeRect.bottom) {
                drawPoint.y = mShadeRect.bottom - scale * (height / 2f);
            }
            mMatrix.postTranslate(drawPoint.x - width / 2f, drawPoint.y - height / 2f);
            canvas.drawBitmap(imgToDraw, mMatrix, null);
        }
        canvas.translate(0, 0);
        // The mask is drawn last so it darkens everything outside the hole.
        canvas.drawBitmap(mShadeBitmap, 0, 0, null);

    }

    /**
     * Rounds to the nearest pixel. Field initializers call this, so resources must be available
     * during construction.
     */
    private int dip2px(int dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private Bitmap getBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        }
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, which sets isScale before the drag logic runs.
        gestureDetector.onTouchEvent(event);
        if (isScale) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                drawPoint.x += event.getRawX() - lastX;
                drawPoint.y += event.getRawY() - lastY;
                lastX = event.getRawX();
                lastY = event.getRawY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // Always consumes the event so later move events keep arriving.
        return true;
    }

    /**
     * Returns null when a clip dimension is not positive or there is no bitmap drawable. Only the
     * image is drawn into a rectangle; the hole shape is not applied, and uncovered pixels stay
     * transparent.
     */
    public Bitmap getClipImage() {
        Bitmap dmMain = getBitmap(getDrawable());
        Bitmap result = null;
        if (mClipWidth > 0 && mClipHeight > 0 && dmMain != null) {
            float width = dmMain.getWidth();
            float height = dmMain.getHeight();
            // Output pixels per view pixel inside the window. createShade keeps the window at the
            // clip aspect ratio, so the width ratio serves both axes.
            float ratio = (float) mClipWidth / mShadeRect.width();
            result = Bitmap.createBitmap(mClipWidth, mClipHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Matrix rMatrix = new Matrix();
            rMatrix.setScale(scale * ratio, scale * ratio);
            // The image's top-left in view coordinates is drawPoint minus half the scaled size;
            // subtracting the window origin and multiplying by ratio gives output coordinates.
            // Example: ratio 0.5, image left 100, window left 150 give -25.
            rMatrix.postTranslate((drawPoint.x - scale * (width / 2f) - mShadeRect.left) * ratio, (drawPoint.y - scale * (height / 2f) - mShadeRect.top) * ratio);
            canvas.drawBitmap(dmMain, rMatrix, null);
            invalidate();
        }
        return result;
    }

    /**
     * 宽高都超过参考边长的图片先缩放再设置
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        // The longer side is scaled down to 2048, keeping the aspect ratio. Example: 4096x3000
        // gives ratio 0.5 and 2048x1500.
        int maxSideLength = 2048;
        int width = bm.getWidth();
        int height = bm.getHeight();
        if (maxSideLength >= width && maxSideLength >= height) { //两边都不超过参考边长，直接设置
            super.setImageBitmap(bm);
            return;
        }
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        float ratio = (float) maxSideLength / (width > height ? width : height);
        Bitmap dst = Bitmap.createBitmap((int) (width * ratio), (int) (height * ratio), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        canvas.scale(ratio, ratio);
        canvas.drawBitmap(bm, 0, 0, paint);
        super.setImageBitmap(dst);
    }

    public int getType() {
        return mType;
    }

    /**
     * Like the other shape setters, this only stores the value; the mask and backdrop use it after
     * the next onSizeChanged, and nothing is redrawn here.
     */
    public void setmType(int mType) {
        this.mType = mType;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setmBorderColor(int mBorderColor) {
        this.mBorderColor = mBorderColor;
    }

    public float getBorderWidth() {
        return mBorderWidth;
    }

    public void setmBorderWidth(float mBorderWidth) {
        this.mBorderWidth = mBorderWidth;
    }

    public int getRectRoundRadius() {
        return mRectRoundRadius;
    }

    public void setmRectRoundRadius(int mRectRoundRadius) {
        this.mRectRoundRadius = mRectRoundRadius;
    }

    public int getClipWidth() {
        return mClipWidth;
    }

    /**
     * getClipImage reads the clip size at once, but the window keeps its old aspect ratio until
     * the next size change.
     */
    public void setmClipWidth(int mClipWidth) {
        this.mClipWidth = mClipWidth;
    }

    public int getClipHeight() {
        return mClipHeight;
    }

    public void setmClipHeight(int mClipHeight) {
        this.mClipHeight = mClipHeight;
    }

    public int getBoxWidth() {
        return mBoxWidth;
    }

    public void setmBoxWidth(int mBoxWidth) {
        this.mBoxWidth = mBoxWidth;
    }

    public int getBoxColor1() {
        return mBoxColor1;
    }

    public void setmBoxColor1(int mBoxColor1) {
        this.mBoxColor1 = mBoxColor1;
    }

    public int getBoxColor2() {
        return mBoxColor2;
    }

    public void setmBoxColor2(int mBoxColor2) {
        this.mBoxColor2 = mBoxColor2;
    }

    public int getmMaskColor() {
        return mMaskColor;
    }

    public void setmMaskColor(int mMaskColor) {
        this.mMaskColor = mMaskColor;
    }
}
