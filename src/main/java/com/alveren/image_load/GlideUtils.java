/*
 * Static helpers around Glide that load images into ImageViews or into callbacks. Each one picks
 * its own placeholder and error drawables, cache policy, size or transform. Most loaders first
 * call isError, which skips the request when the given Activity is finishing or destroyed.
 * loadImgToCircle uses the application context stored by initAppContext instead, so initAppContext
 * must run before it. GlideRoundTransform supplies the rounded-corner transform, and the clear
 * methods and deleteFolderFile empty Glide's caches on the thread that each Glide call requires.
 */
package com.alveren.image_load;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.alveren.lib_framework.R;
import com.alveren.widget.utils.StringUtil;

import java.io.File;
import java.security.MessageDigest;

public class GlideUtils {
    /**
     * Base context of the Application, null until initAppContext is called.
     */
    private static Context mAppContext;

    public static void initAppContext(Application app) {
        mAppContext = app.getBaseContext();
    }

    /**
     * Returns true only for an Activity that is finishing or destroyed. A null context is replaced
     * by mAppContext and returns false. Any other context that is not an Activity fails the cast;
     * the ClassCastException is caught and false is returned, so the load goes ahead.
     */
    private static boolean isError(Context context) {
        if (context == null) {
            context = mAppContext;
        }
        try {
            if (context != mAppContext) {
                Activity activity = (Activity) context;
                if (activity != null) {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public static void loadImgToCircle(ImageView to, String fromurl) {
        if (to != null) {
            // Bound to the application context, so the request is not tied to any Activity's
            // lifecycle. No isError check runs here.
            Glide.with(mAppContext).load(fromurl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(to);
        }
    }

    public static void loadImg(Context context, ImageView to, String fromurl) {
        loadImg(context, to, fromurl,
                R.drawable.solid_gray, R.drawable.solid_gray);
    }

    public static void loadImg(Context context, ImageView to, Uri fromUri) {
        loadImg(context, to, fromUri,
                R.drawable.solid_gray, R.drawable.solid_gray);

    }

    public static void loadImgAsTransparentAndOriginal(Context context, ImageView to, Uri fromurl) {
        if (isError(context))
            return;
        Glide.with(context).load(fromurl)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(to);
    }

    public static void loadImgAsTransparentAndOriginal(Context context, ImageView to, String fromurl) {
        if (isError(context))
            return;
        Glide.with(context).load(fromurl)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(to);
    }

    public static void loadImgWithFileType(Context context, ImageView to, String fromurl) {
        if (fromurl.startsWith("/")) {
            fromurl = "file://" + fromurl;
        }
        loadImg(context, to, fromurl, R.drawable.solid_gray, R.drawable.solid_gray);
    }

    public static void loadImgAsTransparent(Context context, ImageView to, String fromurl) {
        loadImg(context, to, fromurl, R.color.transparent, R.color.transparent);
    }

    public static void loadImg2(Context context, ImageView to, String fromurl) {
        loadImg(context, to, fromurl,R.color.transparent,R.color.transparent);
    }
    public static void loadImg(Context context, ImageView to, int fromUrl) {
        // The resource id serves as its own placeholder and error drawable, and loadResImg turns
        // disk caching off for it.
        loadResImg(context, to, fromUrl, fromUrl, fromUrl);
    }

    /**
     * Several of the String overloads above delegate here with their own placeholder and error
     * drawables.
     */
    public static void loadImg(Context context, ImageView to, String fromurl, int png, int errpng) {
        if (isError(context))
            return;

        Glide.with(context).load(checkImgUrl(fromurl))
                .placeholder(png)
                .error(errpng)
                .into(to);
    }

    public static void loadImg(Context context, ImageView to, Uri fromUri, int png, int errpng) {
        if (isError(context))
            return;
        Glide.with(context).load(fromUri)
                .placeholder(png)
                .error(errpng)
                .into(to);
    }

    public static void loadImg(Context context, ImageView to, String fromurl, GlideUtilsCb glideUtilsCb) {
        if (isError(context))
            return;
        Glide.with(context).load(checkImgUrl(fromurl))
                .placeholder(R.drawable.solid_gray)
                .error(R.drawable.solid_gray)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (glideUtilsCb != null) {
                            glideUtilsCb.onResourceReady(false, null);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (glideUtilsCb != null) {
                            glideUtilsCb.onResourceReady(true, resource);
                        }
                        return false;
                    }
                })
                .into(to);
    }

    public interface GlideUtilsCb {
        void onResourceReady(boolean suc, Drawable drawable);
    }

    /**
     * Delivers the result to the callback instead of a view: true with the image, or false with
     * the error drawable. No isError check runs here, and glideUtilsCallback must not be null.
     */
    public static void getImageDrawable(Context ctx, String fromurl, GlideUtilsCb glideUtilsCallback) {

        Glide.with(ctx).load(checkImgUrl(fromurl))
                .placeholder(R.drawable.bkg_white_a10_r10)
                .error(R.drawable.bkg_white_a10_r10)

                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        glideUtilsCallback.onResourceReady(true, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        glideUtilsCallback.onResourceReady(false, errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    public static void loadImgNoErr(Context context, ImageView to, String fromurl) {
        if (isError(context))
            return;
        Glide.with(context).load(checkImgUrl(fromurl)).into(to);
    }

    public static void loadImgNonuseCache(Context context, ImageView to, String fromurl) {
        if (isError(context))
            return;
        // Skips both the memory cache and the disk cache, so each call loads the source again.
        Glide.with(context).load(checkImgUrl(fromurl))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.solid_gray)
                .error(R.drawable.solid_gray)
                .into(to);
    }

    public static void loadImgNoCacheNoErr(Context context, ImageView to, String fromurl) {
        if (isError(context))
            return;
        Glide.with(context).load(checkImgUrl(fromurl))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(to);
    }

    public static void loadResImg(Context context, ImageView to, int fromurl, int png, int errpng) {
        if (isError(context))
            return;
        // With DiskCacheStrategy.NONE, the resource is decoded again each time rather than read
        // from Glide's disk cache.
        Glide.with(context).load(fromurl)
                .placeholder(png)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(errpng)
                .into(to);
    }

    public static void loadResImgFast(Context context, ImageView to, int fromurl) {
        if (isError(context))
            return;

        Glide.with(context).load(fromurl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(to);
    }

    /**
     * The cache flag picks between Glide's default caching and skipping both caches. The
     * listener's return value decides whether Glide still updates the view.
     */
    public static void loadImgCallBack(Context context, ImageView to, String fromurl, RequestListener requestListener, boolean cache) {
        if (cache) {
            if (isError(context))
                return;
            Glide.with(context).load(checkImgUrl(fromurl))
                    .listener(requestListener)
                    .into(to);
        } else {
            if (isError(context))
                return;
            Glide.with(context).load(checkImgUrl(fromurl))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(requestListener)
                    .into(to);

        }
    }

    public static void loadImgScale(Context context, int imageWidth, int imageHeight, int defaultWidth, ImageView to, String fromurl) {
        // The target fixes the view's size from the given image dimensions before the load starts.
        CustomSimpleTarget customSimpleTarget = new CustomSimpleTarget(imageWidth, imageHeight, context, to, defaultWidth);
        if (isError(context))
            return;
        Glide.with(context).load(checkImgUrl(fromurl))
                .placeholder(R.drawable.solid_gray)
                .error(R.drawable.solid_gray)
                .into(customSimpleTarget);
    }


    public static void loadImgScale(Context mContext, ImageView intoImageView, float defaultWidth, String fromurl) {
        if (isError(mContext))
            return;

        Glide.with(mContext).load(checkImgUrl(fromurl))
                .into(new CustomTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int imageWidth = resource.getIntrinsicWidth();
                        int imageHeight = resource.getIntrinsicHeight();
                        // Float arithmetic, so nothing is cut off before the cast. Example:
                        // defaultWidth 400 and an 800x600 image give 400*600/800 = 300.
                        float scaleHeight = defaultWidth * imageHeight / imageWidth;
                        ViewGroup.LayoutParams params = intoImageView.getLayoutParams();
                        params.height = (int) scaleHeight;
                        params.width = (int) defaultWidth;
                        intoImageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * 四边裁圆角
     *
     * @param mContext
     * @param to
     * @param fromurl
     */
    public static void loadImgWithRound(Context mContext, ImageView to, String fromurl) {
        if (isError(mContext))
            return;
        Glide.with(mContext).load(checkImgUrl(fromurl))
                .placeholder(R.drawable.solid_gray)
                .error(R.drawable.solid_gray)
                .transform(new GlideRoundTransform(mContext))
                .into(to);
    }

    /**
     * 四边裁圆角
     *
     * @param mContext
     * @param to
     * @param fromurl
     */
    public static void loadImgNonuseCacheWithRound(Context mContext, ImageView to, String fromurl) {
        if (isError(mContext))
            return;
        Glide.with(mContext).load(checkImgUrl(fromurl))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.solid_gray)
                .error(R.drawable.solid_gray)
                .transform(new GlideRoundTransform(mContext))
                .into(to);
    }

    /**
     * Rounds all four corners with one fixed radius. Equality, the hash and the disk cache key are
     * all built from the class name and the radius. Glide therefore treats two instances with the
     * same radius as the same transform and reuses their cached results.
     */
    private static class GlideRoundTransform extends BitmapTransformation {
        private float radius = 0f;

        public GlideRoundTransform(Context context) {
            this(context, 2);
        }

        public GlideRoundTransform(Context context, float dp) {
            // Converts dp to pixels with the system display density. Example: 2dp at density 3.0
            // gives 6px.
            radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are not used, so the output keeps the source bitmap's size.
            return roundCrop(pool, toTransform);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return (getClass().getName() + radius).hashCode();
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            // Falls back to allocating a new bitmap when the pool yields none.
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader maps source pixels one to one onto the rounded rectangle, so only the
            // area inside the rounded corners is painted.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }
    }

    public static void clearImageDiskCache(final Context context) {
        try {
            // Glide's clearDiskCache must run off the main thread. On the main looper it moves to
            // a new thread; on any other thread it runs inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                //主线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearImageMemoryCache(Context context) {
        // Called from a background thread, this leaves the memory cache as it is and raises no
        // error.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearImageAllCache(Context context) {
        // When called on the main thread, this returns before the background disk clear has
        // finished.
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
        // Glide's default cache folder name, placed under the external cache directory.
        String ImageExternalCatchDir = context.getExternalCacheDir() + File.separator + InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR;
        deleteFolderFile(ImageExternalCatchDir, true);
    }

    public static void cache(Context context, String fromurl, int width, int height) {
        // Preloads at width x height with no target view, keeping the decoded resource on disk.
        Glide.with(context).load(checkImgUrl(fromurl))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .preload(width, height);
    }

    public static void loadImgWithCache(Context context, ImageView to, String fromurl, int width, int height) {
        Glide.with(context).load(checkImgUrl(fromurl))
                .placeholder(R.drawable.bkg_white_a10_r10)
                .error(R.drawable.bkg_white_a10_r10)
                .override(width, height)
                .into(to);
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param filePath       要删除的目录或文件
     * @param deleteThisPath 删除当前目录，如果为true，则删除当前目录和目录下所有文件；如果为false,只删除目录下的所有文件
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Depth-first: each child is handled with deleteThisPath true before this node. A
        // directory is removed only once it is empty, and with deleteThisPath false the top
        // directory is emptied but kept. If listFiles returns null, the loop throws; the exception
        // is caught and printed, and the remaining entries stay.
        if (StringUtil.isNotEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (File file1 : files) {
                        deleteFolderFile(file1.getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) { // 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void transitionImageView(ImageView imageView, Drawable placeholderDrawable, Drawable resource) {
        Drawable[] drawables = new Drawable[2];
        drawables[0] = placeholderDrawable;
        drawables[1] = resource;
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        // Cross-fades from the placeholder to the resource over 400 ms.
        transitionDrawable.startTransition(400);
        imageView.setImageDrawable(transitionDrawable);
    }

    public interface GlideUtilsCallback {
        void onSuccess();

        void onError();
    }

    private static String checkImgUrl(String fromurl) {
        // Returns the URL unchanged. Every String load in this class passes through here before
        // Glide sees the URL.
        return fromurl;
    }

}
