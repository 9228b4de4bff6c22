/*
 * Downloads a URL into a local file with HttpURLConnection and can report percentage progress to
 * an optional listener. It also uploads a file's bytes gzip-compressed as a POST body. downFile
 * opens the connection, reads the declared content length and passes the stream to
 * writeToSDFromInput, which copies it in 1 KB chunks and reports progress after each chunk. If
 * anything fails during a download, the partial file is deleted and null is returned. uploadFile
 * is static, does not use the listener, and only logs the server's reply.
 */
package com.alveren.http;

import android.os.Build;

import com.alveren.common.MyLog;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

public class HttpDownload {

    /**
     * Called after every chunk written; when null, no progress is reported. Register it with
     * setProcessListen before calling downFile.
     */
    HttpDownloadCb mHttpDownloadCb = null;

    public void setProcessListen(HttpDownloadCb pcb){
        mHttpDownloadCb = pcb;
    }
    public interface HttpDownloadCb{
        void onProgress(int process); //0-100
    }

    /**
     * 下载文件
     *
     * @param httpUrl  下载地址
     * @param fileName 本地保存地址
     */
    public File downFile(final String httpUrl, final String fileName , boolean bforceDown) {
        File file = null;
        try {
            file = new File(fileName);
            // Unless forced, an existing file longer than 100 bytes counts as already downloaded
            // and is returned without any network access. A file of 100 bytes or less is fetched
            // again.
            if (!bforceDown){
                if (file != null && file.exists()){
                    if (file.length() > 100) {
                        return file;
                    }
                }
            }
            // Returns false when the file already exists; the FileOutputStream opened later
            // truncates it either way.
            file.createNewFile();
            InputStream input = null;
            try {
                // 下载函数
                HttpURLConnection connection = (HttpURLConnection) new URL(httpUrl).openConnection();

                // Is -1 when the server sends no length, which turns progress reporting off in
                // writeToSDFromInput.
                long length = connection.getContentLength();

                input = connection.getInputStream();

                writeToSDFromInput(file, input , length);

            } catch (Exception e) {
                // download errors fail the download: the partial file is deleted below
                throw e;
            } finally {
                if (input != null) {
                    input.close();
                }
            }
        } catch (Exception e) {
            // Any exception, including one from createNewFile, ends here, so a non-null result
            // means either a completed copy or a cached file.
            e.printStackTrace();
            if (file != null) {
                file.delete();
                return null;
            }
        }

        return file;
    }

    private void writeToSDFromInput(File file, InputStream input , long length) throws IOException {
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);

            byte buffer[] = new byte[1024];
            int nRealSize = 0;
            long totalSize = 0;

            // Stops when read returns -1 at end of stream.
            while ((nRealSize = input.read(buffer)) > 0) {
                output.write(buffer, 0, nRealSize);

                totalSize += nRealSize;

                // progress is only known when the server sent a content length
                if (mHttpDownloadCb != null && length > 0){
                    // Example: with a length of 2048, the first 1024-byte chunk gives
                    // 1024*100/2048 = 50. The multiplication is done in long before dividing, and
                    // the value can pass 100 if more bytes arrive than were declared.
                    mHttpDownloadCb.onProgress((int)(totalSize * 100 / length));
                }
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown so that downFile deletes the partial file and returns null.
            throw e;
        } finally {
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Errors of any kind are only logged, and nothing is returned, so the caller cannot tell
     * whether the upload succeeded.
     */
    public static void uploadFile(String actionUrl , File inputFile){
        MyLog.e("s" ,"atLog, uploadFile() actionUrl = " + actionUrl);
        MyLog.e("s" ,"atLog, uploadFile() file = " + inputFile.getAbsolutePath());
        try {
            URL url = new URL(actionUrl);
            HttpURLConnection c = (HttpURLConnection)
                    url.openConnection();
            c.setDoOutput(true);
            c.setDoInput(true);
            c.setUseCaches(false);
            c.setRequestProperty("User-Agent", "Autoyol_:Android_"
                    + Build.VERSION.SDK + "|");
            // Connect and read each time out after 5 seconds, and redirects are not followed.
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            c.setInstanceFollowRedirects(false);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.setRequestProperty("Accept", "application/json;version=3.0;compress=false");
            c.connect();

            DataOutputStream os = new DataOutputStream(c.getOutputStream());

            // GZIPOutputStream包装的是一个打开的流
            GZIPOutputStream gos = new GZIPOutputStream(os);

            FileInputStream fis = new FileInputStream(inputFile);
            byte[] b = new byte[1024];
            int i = 0;
            while((i = fis.read(b)) != -1){
                gos.write(b, 0, i);
            }
            fis.close();
            gos.flush();
            // Closing writes the gzip trailer; this has to happen before the response is read, or
            // the body is incomplete.
            gos.close();
            os.close();

            // HttpURLConnection throws here for error status codes, which sends control to the
            // catch block.
            InputStream is = c.getInputStream();
            StringBuffer b1 = new StringBuffer();
            // Each byte is appended as one char.
            while((i = is.read()) != -1){
                b1.append((char)i);
            }
            MyLog.e("uf", "atLog, uploadFile --ok: b = " + b1 );

        } catch (Exception e) {
            MyLog.e("uf", "atLog, uploadFile--failed: " + e.getMessage());
        }
    }


}
