/*
 * Runnable that downloads one URL through AtDownloadUtils into the default media cache directory.
 * It can then move the file to a path the caller chooses, and it reports the final path or a
 * failure through ImageDownLoadCallBack. initGlideDownLoadImage must be called before run so that
 * url, filePath and callBack are set. createNewFilePath can supply a timestamped filePath under
 * the app's external files directory.
 */
package com.alveren.image_load;

import android.content.Context;

import java.io.File;

public class GlideDownLoadImage implements Runnable {

    private String filePath;
    private String url;
    private Context context;
    private ImageDownLoadCallBack callBack;

    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(String path);

        void onDownLoadFailed();
    }

    public void initGlideDownLoadImage(String filePath, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.filePath = filePath;
        this.callBack = callBack;
    }

    public GlideDownLoadImage(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // run only queues the download, so it returns at once. The callbacks arrive later on the
        // UI thread.
        AtDownloadUtils atDownloadUtils=new AtDownloadUtils(context);
        atDownloadUtils.download(url, new AtDownloadUtils.AtDownloadCb() {
            @Override
            public String getDir() {
                // A null directory makes AtDownloadUtils fall back to its media cache directory.
                return null;
            }

            @Override
            public boolean isImageAndNotify() {
                // False, so the downloaded file is not passed on to ImageUtils.
                return false;
            }

            @Override
            public void onSuccess(File file) {
                if(file!=null&&file.exists()){
                    // If filePath is null or renameTo fails, for example across filesystems, the
                    // original download path is reported instead.
                    if(filePath!=null&&file.renameTo(new File(filePath))){
                        file=new File(filePath);
                    }
                    callBack.onDownLoadSuccess(file.getPath());
                }else{
                    callBack.onDownLoadFailed();
                }
            }

            @Override
            public void onFailed() {
                callBack.onDownLoadFailed();
            }
        });
    }

    private String getGlobalpath() {
        String globalPath = context.getExternalFilesDir("") + File.separator;
        File globalFile = new File(globalPath);
        // mkdir creates one level only, so the img_down folder below depends on this parent
        // existing.
        if (!globalFile.exists()) {
            globalFile.mkdir();
        }
        globalPath += File.separator + "img_down" + File.separator;
        File pathFile = new File(globalPath);
        if (!pathFile.exists()) {
            pathFile.mkdir();
        }
        return globalPath;
    }

    /**
     * 时间戳，存到本地image文件
     */
    public String createNewFilePath() {
        // The name is the current time in milliseconds, so two calls in the same millisecond
        // return the same path.
        return getGlobalpath() + System.currentTimeMillis() + ".jpg";
    }
}
