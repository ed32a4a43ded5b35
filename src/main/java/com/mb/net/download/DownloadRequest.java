/*
 * Downloads one URL into a local file and reports progress to a listener on the main thread. It
 * builds its own OkHttp client and Retrofit instance and reads the base URL from HttpConfig, so
 * HttpConfig must be built before construction. After the setters run, start() checks its inputs,
 * prepares the parent directory and enqueues a streaming GET. The response body is copied on the
 * client's dispatcher executor, and every listener call is posted through the shared main-thread
 * Handler. The copy thread writes the byte counters and lastProgress, and the posted notifications
 * read them.
 */
package com.mb.net.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mb.net.HttpConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.Callback;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.Response;

public class DownloadRequest {
    /**
     * Static, so one main-looper Handler is shared by every request.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public File targetFile;
    public OnDownloadListener listener;
    public String url;
    public final int connectTimeout = 60;//这里以秒为单位
    public final int readTimeout = 60;
    public final int writeTimeout = 60;
    public final OkHttpClient client;
    public final Retrofit retrofit;
    public long totalBytes;
    public long downloadedBytes;
    /**
     * Starts at 0, so a first computed percent of 0 does not fire onPercentChange, while -1 for an
     * unknown length fires once.
     */
    public int lastProgress;
    public DownloadService service;
    public Call<ResponseBody> call;

    public DownloadRequest() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        client = builder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpConfig.getInstance().getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        service = retrofit.create(DownloadService.class);
    }

    public DownloadRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest setTargetFile(File targetFile) {
        this.targetFile = targetFile;
        return this;
    }

    public DownloadRequest setListener(OnDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalStateException("请设置下载地址");
        }

        if (targetFile == null) {
            throw new IllegalStateException("请设置保存的路径");
        }

        File parent = targetFile.getParentFile();
        // A plain file sitting where the parent directory should be is deleted so that mkdirs can
        // create the directory. Both results are ignored, so a failure here shows up later as a
        // FileNotFoundException reported through onError.
        if (parent != null) {
            if (parent.exists() && !parent.isDirectory()) {
                //noinspection ResultOfMethodCallIgnored
                parent.delete();
            }
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }

        if (service == null) {
            throw new IllegalStateException("下载接口为空了");
        }

        call = service.downloadFile(url);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit delivers these callbacks on the main thread on Android, so the file
                // copy is moved to the OkHttp executor. A failure needs no I/O and is only posted.
                runInBackground(() -> writeResponseToFile(response, targetFile));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                postToMain(() -> notifyFailure(t));
            }
        });
    }

    public final void writeResponseToFile(Response<ResponseBody> response, File outputFile) {
        // onStart is posted before the body check, so a null body still yields onStart, then
        // onError and onEnd.
        postToMain(this::notifyStart);
        ResponseBody body = response.body();
        if (body == null) {
            postToMain(() -> notifyFailure(new IllegalStateException("响应正文为空")));
            return;
        }

        InputStream is = body.byteStream();
        totalBytes = body.contentLength();
        // contentLength() is -1 when the length is unknown; clamping it to 0 makes computeProgress
        // return -1 for every chunk.
        if (totalBytes < 0) {
            totalBytes = 0;
        }

        OutputStream fos = null;
        try {
            fos = new FileOutputStream(outputFile);
            downloadedBytes = 0;
            byte[] buffer = new byte[8192];
            int len;
            // Reads in 8 KB chunks and posts one progress notification per chunk. The posted task
            // reads the fields when it runs, so it may report a later byte count than the one at
            // posting time.
            while ((len = is.read(buffer)) != -1) {
                downloadedBytes += len;
                fos.write(buffer, 0, len);
                postToMain(this::notifyProgress);
            }
            postToMain(this::notifyComplete);
        } catch (FileNotFoundException e) {
            postToMain(() -> notifyFailure(e));
            e.printStackTrace();
        } catch (IOException e) {
            postToMain(() -> notifyFailure(e));
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing the file still lets the
            // body stream close.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Truncates toward zero: a total of 2000 with current 500 gives 25, and 999 of 1000 gives 99.
     * A total of 0 or less returns -1.
     */
    public static int computeProgress(long total, long current) {
        if (total <= 0) return -1;
        return (int) ((double) current / total * 100);
    }

    /**
     * onProgress fires on every chunk, but onPercentChange fires only when the integer percent
     * differs from the last one reported.
     */
    public final void notifyProgress() {
        if (listener == null) return;

        listener.onProgress(targetFile, totalBytes, downloadedBytes);
        int percent = computeProgress(totalBytes, downloadedBytes);
        if (percent == lastProgress) return;

        lastProgress = percent;
        listener.onPercentChange(targetFile, percent);
    }

    public final void notifyStart() {
        if (listener == null) return;
        listener.onStart(targetFile);
    }

    /**
     * Success and failure both end with onEnd after their own callback.
     */
    public final void notifyComplete() {
        if (listener == null) return;
        listener.onSuccess(targetFile);
        listener.onEnd(targetFile);
    }

    public final void notifyFailure(Throwable t) {
        if (listener == null) return;
        listener.onError(targetFile, t);
        listener.onEnd(targetFile);
    }

    /**
     * Uses the executor service of the OkHttp dispatcher, the same pool the client uses for its
     * asynchronous calls.
     */
    public void runInBackground(Runnable task) {
        if (client != null) {
            client.dispatcher().executorService().execute(task);
        }
    }

    public void postToMain(Runnable task) {
        mainHandler.post(task);
    }
}
