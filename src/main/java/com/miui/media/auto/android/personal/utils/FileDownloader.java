/*
 * Downloads a URL into a file on the calling thread and reports onStart, onProgress, onComplete,
 * onError or onCanceled through a listener. download opens an HttpURLConnection with 15-second
 * timeouts and passes its stream and content length to saveStream. saveStream creates missing
 * parent directories and writes 32 KB chunks. After each read it checks the public canceled flag.
 * download closes both streams in its finally block.
 */
package com.miui.media.auto.android.personal.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
    /**
     * This class never resets the flag. Once it is true, every later download stops after its
     * first read.
     */
    public boolean canceled;
    private DownloadListener listener;

    public interface DownloadListener {
        void onStart();

        /**
         * @param progress 0-100
         */
        void onProgress(int progress);

        /**
         * 下载结束
         */
        void onComplete();

        /**
         * 下载失败
         */
        void onError();

        void onCanceled();
    }

    public void download(String urlString, String filename, DownloadListener listener) {
        // A null or empty URL or filename returns at once, without any callback, not even onStart.
        if (TextUtils.isEmpty(urlString) || TextUtils.isEmpty(filename)) {
            return;
        }

        // The listener is kept in a field and replaced on each call, and the notify helpers read
        // it from there.
        this.listener = listener;

        InputStream in = null;
        FileOutputStream out = null;

        // onStart fires before the connection is opened, so an onError can follow it directly.
        notifyStart();
        try {
            URL url = new URL(urlString);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(15000);
            long len = urlConnection.getContentLength();
            in = urlConnection.getInputStream();
            out = saveStream(filename, in, len);
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from connecting, reading or writing ends in onError, and onComplete
            // is not called.
            notifyError();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private FileOutputStream saveStream(String filename, InputStream inputStream, long len) throws IOException {
        int byteCount = 0;
        final int BUFFER_SIZE = 32 * 1024;
        // Every byte written to the file is also copied here, so memory use grows with the
        // download size.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        File file = new File(filename);
        boolean exists = file.getParentFile().exists();
        // Parent directories are created only when missing. FileOutputStream below creates or
        // truncates the file either way.
        if (!exists) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] bytes = new byte[BUFFER_SIZE];
            long total = 0;
            while ((byteCount = inputStream.read(bytes)) != -1) {
                // canceled is checked after each read, so one more buffer may be read before
                // stopping; onComplete is not called after a cancel.
                if(canceled){
                   notifyCanceled();
                   // Returns without closing out, because download's finally closes it. Bytes
                   // already written stay in the file.
                   return out;
                }
                total += byteCount;
                baos.write(bytes, 0, byteCount);
                // Progress is the percentage of content length, truncated. For example, 32768 of
                // 200000 bytes gives 16.384, which becomes 16.
                notifyProgress((int) (100L * total * 1.0f / len));
                out.write(bytes, 0, byteCount);
            }
        } catch (IOException e) {
            // out is closed before the rethrow because download never receives it in this case.
            // The exception then reaches download's catch.
            out.close();
            throw e;
        }
        // Reached only when read returns -1, meaning the stream ended without a cancel.
        notifyComplete(baos.toByteArray());
        return out;
    }

    private void notifyCanceled(){
        if(listener != null){
            listener.onCanceled();
        }
    }



    private void notifyProgress(int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    private void notifyComplete(byte[] bytes) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    private void notifyError() {
        if (listener != null) {
            listener.onError();
        }
    }

    private void notifyStart() {
        if (listener != null) {
            listener.onStart();
        }
    }
}
