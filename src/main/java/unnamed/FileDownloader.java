/*
 * Builds the target file from the URL and starts a DownloadRequest. The request's listener is
 * adapted to a DownloadCallback: byte progress goes to onProgress, success to onComplete, and
 * failure to onError.
 */
package unnamed;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;
import com.mb.net.download.DownloadRequest;
import com.mb.net.download.OnDownloadListener;

import java.io.File;

/**
 * Downloads a file into <external files>/apk/, named after the last segment of its URL, through
 * the app's DownloadRequest.
 */
public class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, DownloadCallback callback) {
        // A URL whose path ends in /files/update.apk is saved as apk/update.apk. A query string is
        // not part of the name.
        File target = new File(Utils.getApp().getExternalFilesDir(null), "apk/" + Uri.parse(url).getLastPathSegment());
        new DownloadRequest().setUrl(url).setTargetFile(target).setListener(new OnDownloadListener() {
            @Override
            public void onProgress(File file, long total, long progress) {
                callback.onProgress(new DownloadProgress(total, progress, file.getName()));
            }

            @Override
            public void onPercentChange(File file, int percent) {
            }

            @Override
            public void onSuccess(File file) {
                callback.onComplete();
            }

            @Override
            public void onError(File file, Throwable e) {
                callback.onError(e);
            }
        }).start();
    }
}
