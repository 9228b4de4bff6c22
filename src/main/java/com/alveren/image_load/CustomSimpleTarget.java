/*
 * Glide target that sizes its ImageView before it shows any drawable. For the placeholder, the
 * result and the error drawable alike, it sets the view's width to reqWidth. It sets the height to
 * keep the imageWidth:imageHeight ratio given by the caller. The ratio comes from the constructor
 * arguments, not from the decoded drawable, so the view keeps one size for the whole request.
 */
package com.alveren.image_load;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class CustomSimpleTarget extends CustomTarget<Drawable> {
    private int imageWidth,imageHeight,reqWidth;
    private Context mContext;
    private ImageView imageView;
    /**
     *
     * @param width  图片宽
     * @param height 图片高
     * @param context
     * @param imageView
     * @param reqWidth  需要设置的宽度
     */
    public CustomSimpleTarget(int width, int height, Context context, ImageView imageView, int reqWidth) {
        this.imageWidth = width;
        this.imageHeight = height;
        this.mContext=context;
        this.imageView=imageView;
        this.reqWidth=reqWidth;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Integer arithmetic runs before the float conversion. Example: reqWidth 300, imageHeight
        // 200 and imageWidth 400 give 60000/400 = 150. imageWidth must be nonzero, or the division
        // throws ArithmeticException.
        float scaleHeight = reqWidth * imageHeight / imageWidth;
        // The view must already have layout params. They are edited in place and then reapplied.
        ViewGroup.LayoutParams params=imageView.getLayoutParams();
        params.height=(int)scaleHeight;
        params.width=reqWidth;
        imageView.setLayoutParams(params);
        imageView.setImageDrawable(resource);
    }
    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // The same sizing as onResourceReady, applied before the placeholder is shown.
        float scaleHeight = reqWidth * imageHeight / imageWidth;
        ViewGroup.LayoutParams params=imageView.getLayoutParams();
        params.height=(int)scaleHeight;
        params.width=reqWidth;
        imageView.setLayoutParams(params);
        imageView.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        float scaleHeight = reqWidth * imageHeight / imageWidth;
        ViewGroup.LayoutParams params=imageView.getLayoutParams();
        params.height=(int)scaleHeight;
        params.width=reqWidth;
        imageView.setLayoutParams(params);
        imageView.setImageDrawable(errorDrawable);
    }

    /**
     * The view's current drawable and size are left untouched when Glide clears the request.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
