package unnamed;

import com.mb.net.download.DownloadRequest;
import com.mb.net.download.OnDownloadListener;

import java.io.File;

/**
 * Downloads a file (the update APK) into the external cache and reports start, whole-percent
 * progress, the saved path or the error to its callback.
 */
public class Downloader {

    public interface DownloadCallback {
        void onDownloadStart();

        void onProgress(int progress);

        void onError(Throwable t);

        void onSuccess(String filePath);

        static Builder create(String url) {
            return new Builder(url);
        }
    }

    public static class Builder {
        private final String url;
        private DownloadCallback callback;

        public Builder(String url) {
            this.url = url;
        }

        public Builder callback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public void start() {
            File target = new File(AppUtil.getApp().getExternalCacheDir(), "update.apk");
            new DownloadRequest().setUrl(url).setTargetFile(target).setListener(new OnDownloadListener() {
                @Override
                public void onStart(File file) {
                    callback.onDownloadStart();
                }

                @Override
                public void onPercentChange(File file, int p) {
                    callback.onProgress(p);
                }

                @Override
                public void onSuccess(File file) {
                    callback.onSuccess(file.getPath());
                }

                @Override
                public void onError(File file, Throwable e) {
                    callback.onError(e);
                }
            }).start();
        }
    }
}
