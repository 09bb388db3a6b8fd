/*
 * Downloads one file over HttpURLConnection on AsyncTask's background thread and writes it to
 * fileSavePath/fileName. doInBackground publishes a progress pair after each chunk, which
 * onProgressUpdate forwards on the main thread. onPostExecute then reports either the written File
 * or, when doInBackground returned null, a failure.
 */
package com.dalvira.quanqiuzu.widget;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载PDF文件: execute(url) 把文件保存到 fileSavePath/fileName, 完成后在主线程回调
 */
public class LoadPDFAsyncTask extends AsyncTask<String, Integer, File> {

    private final String fileSavePath;
    private final String fileName;
    private final OnLoadPDFListener onLoadPDFListener;

    public LoadPDFAsyncTask(String fileSavePath, String fileName, OnLoadPDFListener onLoadPDFListener) {
        this.fileSavePath = fileSavePath;
        this.fileName = fileName;
        this.onLoadPDFListener = onLoadPDFListener;
    }

    @Override
    protected File doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            // Only the first URL passed to execute is used.
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status other than 200 skips writing and ends in onFailureListener.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // -1 when the server sends no length; it is passed through unchanged as the total.
            int sumSize = connection.getContentLength();
            File dir = new File(fileSavePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            // try-with-resources closes both streams even when a read or write throws.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int done = 0;
                int len;
                // Cancellation is checked before every read. A cancelled task gets onCancelled
                // instead of onPostExecute, so its partial file is never reported.
                while (!isCancelled() && (len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    publishProgress(done, sumSize);
                }
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (onLoadPDFListener != null) {
            // values[0] is the bytes written so far and values[1] the total, in the order
            // publishProgress sent them.
            onLoadPDFListener.onProgressListener(values[0], values[1]);
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (onLoadPDFListener == null) {
            return;
        }
        if (file != null) {
            onLoadPDFListener.onCompleteListener(file);
        } else {
            onLoadPDFListener.onFailureListener();
        }
    }

    public interface OnLoadPDFListener {
        void onCompleteListener(File pdf);

        /**
         * @param done    已下载的字节数
         * @param sumSize 文件总字节数, 未知时为-1
         */
        void onProgressListener(Integer done, Integer sumSize);

        void onFailureListener();
    }
}
