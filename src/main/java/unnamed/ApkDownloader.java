/*
 * A shared singleton, configured by chained setUrl and setListener calls and then started. The URL
 * and listener are read when start runs, so later setter calls only affect the next download.
 */
package unnamed;

import android.content.Context;

import com.mb.net.download.DownloadRequest;
import com.mb.net.download.OnDownloadListener;

import java.io.File;

/**
 * Downloads the update APK into the external cache with whole-percent progress, then opens the
 * system installer on it.
 */
public final class ApkDownloader {

    public static final ApkDownloader INSTANCE = new ApkDownloader();

    public interface DownloadListener {
        void onDownloadStart();

        void onProgress(int p);

        void onComplete(String path);

        void onError(Throwable e);
    }

    private String url;
    private DownloadListener listener;

    private ApkDownloader() {
    }

    public ApkDownloader setUrl(String url) {
        this.url = url;
        return this;
    }

    public ApkDownloader setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        Context context = AppUtil.getApp();
        // The listener is copied into a local here, so a null one is allowed, and each callback
        // checks it before use.
        DownloadListener l = listener;
        // Every download targets the same update.apk path inside the external cache directory,
        // which CacheUtils.clear empties.
        File target = new File(context.getExternalCacheDir(), "update.apk");
        new DownloadRequest().setUrl(url).setTargetFile(target).setListener(new OnDownloadListener() {
            @Override
            public void onStart(File file) {
                if (l != null) l.onDownloadStart();
            }

            @Override
            public void onPercentChange(File file, int percent) {
                if (l != null) l.onProgress(percent);
            }

            @Override
            public void onSuccess(File file) {
                // The listener hears of completion before the installer is launched, and the
                // installer opens even when no listener is set.
                if (l != null) l.onComplete(file.getPath());
                context.startActivity(AppUtil.createInstallIntent(context, file));
            }

            @Override
            public void onError(File file, Throwable e) {
                if (l != null) l.onError(e);
            }
        }).start();
    }
}
