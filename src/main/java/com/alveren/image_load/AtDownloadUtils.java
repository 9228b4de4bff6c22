/*
 * Builds a local path for each URL and downloads the files on the shared executor through
 * HttpDownload, then reports the outcome on the UI thread through an AtDownloadCb. getOutFilePath
 * works out the file name and the target directory from the URL and the callback's getDir. Both
 * download overloads call it on the worker thread before each transfer. The single-URL form
 * reports the downloaded file. The list form downloads the files one after another and reports
 * only whether all of them succeeded.
 */
package com.alveren.image_load;

import android.content.Context;

import com.g_res.DirConst;
import com.alveren.common.DateUtils;
import com.alveren.common.ImageUtils;
import com.alveren.core_thread.MyExecutorService;
import com.alveren.http.HttpDownload;
import com.alveren.widget.utils.HandlerUtils;
import com.alveren.widget.utils.StringUtil;

import java.io.File;
import java.util.Date;
import java.util.List;

public class AtDownloadUtils {
    private Context mContext;
    private boolean isOnlyWifi=false;
    public AtDownloadUtils(Context context){
        this.mContext=context;
    }
    /**
     * 设置仅WiFi标记
     */
    public void setOnlyWifi(){
        this.isOnlyWifi=true;
    }
    private String getOutFilePath(String url,AtDownloadCb cb){
        String fileName=url.substring(url.lastIndexOf("/")+1);//文件名称
        int index=fileName.indexOf("?");
        if(index>0){
            fileName=fileName.substring(0,index);
        }
        if(!fileName.contains(".")){
            fileName+=".jpg";
        }
        String[] arrStr=fileName.split("\\.");
        if(arrStr!=null&&arrStr.length==2){
            fileName=arrStr[0]+ DateUtils.getDateYMDHMS(new Date())+"."+arrStr[1];
        }
        String saveDir=cb.getDir();
        if(StringUtil.isEmpty(saveDir)){
            saveDir= DirConst.mediaCacheDir(mContext);
        }else{
            // File.mkdir creates only the last directory level, so a custom directory whose parent
            // is missing is not created.
            File fileDir=new File(saveDir);
            if(!fileDir.exists()){
                fileDir.mkdir();
            }
        }
        return saveDir+"/"+fileName;
    }

    public interface AtDownloadCb{
        String getDir();
        boolean isImageAndNotify();
        void onSuccess(File file);
        void onFailed();
    }

    /**
     * 下载文件，成功后返回文件对象信息
     * @param url
     * @param cb
     */
    public void download(String url,AtDownloadCb cb){
        // An empty URL returns at once, and neither callback method is called.
        if(StringUtil.isEmpty(url)){
            return;
        }
        MyExecutorService.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                HttpDownload downloadUtils=new HttpDownload();
                String outputFileName=getOutFilePath(url,cb);
                // A null return from downFile is treated as a failed download.
                File file=downloadUtils.downFile(url,outputFileName,true);
                // The result is posted through HandlerUtils.runOnUiThread, so cb can touch views
                // directly.
                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(file!=null){
                            cb.onSuccess(file);
                        }else{
                            cb.onFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * 多个文件下载
     * @param url
     * @param cb
     */
    public void download(List<String> url, AtDownloadCb cb) {
        if(url==null||url.size()==0) return;
        MyExecutorService.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                HttpDownload downloadUtils = new HttpDownload();
                int errorCount = 0;
                for (int i = 0; i < url.size(); i++) {
                    String downPath = url.get(i);
                    String outputFileName = getOutFilePath(downPath, cb);
                    File file = downloadUtils.downFile(downPath, outputFileName, true);
                    // Unlike the single-URL overload, each file that downloads here is also passed
                    // to ImageUtils.insertImage2System when the callback asks for it.
                    if (file != null) {
                        if (cb.isImageAndNotify()) {
                            ImageUtils.insertImage2System(mContext, file);
                        }
                    } else {
                        // A failed download does not stop the loop, and the remaining URLs are
                        // still tried.
                        errorCount++;
                    }
                }
                // Copied into an effectively final local so that the anonymous Runnable can
                // capture it.
                int finalErrorCount = errorCount;
                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalErrorCount == 0) {
                            // When every download succeeds, the callback gets the directory, not a
                            // downloaded file. The directory is resolved the same way
                            // getOutFilePath resolves it.
                            cb.onSuccess(new File(StringUtil.isEmpty(cb.getDir()) ? DirConst.mediaCacheDir(mContext) : cb.getDir()));
                        } else {
                            cb.onFailed();
                        }

                    }
                });
            }
        });
    }
}
