// Working replacement for Luban (top.zibin.luban; not served with maxWidthHeight): real JPEG compression — files under ignoreBy KB or refused by the filter come back as they are; others are decoded with inSampleSize to fit maxWidthHeight and re-encoded as JPEG in the cache dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses on the calling thread, in load order. Unlike the library, which derives its own scale
 * and rotates JPEGs by their EXIF orientation, this stub only doubles the sample size until both
 * sides fit the given limits, so without maxWidthHeight nothing shrinks, and it always writes JPEG
 * at quality 60.
 */
public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();
        private int mIgnoreKb = 100;
        private int mMaxWidth = Integer.MAX_VALUE;
        private int mMaxHeight = Integer.MAX_VALUE;
        private CompressionPredicate mFilter;

        Builder(Context context) {
            mContext = context;
        }

        public Builder load(String path) {
            mPaths.add(path);
            return this;
        }

        /** 小于 kb 的文件不压缩 */
        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        public Builder maxWidthHeight(int maxWidth, int maxHeight) {
            mMaxWidth = maxWidth;
            mMaxHeight = maxHeight;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            mFilter = filter;
            return this;
        }

        /** 同步压缩，返回与 load 顺序一致的文件 */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : mPaths) {
                files.add(compress(path));
            }
            return files;
        }

        private File compress(String path) throws IOException {
            File src = new File(path);
            if ((mFilter != null && !mFilter.apply(path)) || src.length() <= mIgnoreKb * 1024L) {
                return src;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (options.outWidth / options.inSampleSize > mMaxWidth || options.outHeight / options.inSampleSize > mMaxHeight) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("cannot decode " + path);

            File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
