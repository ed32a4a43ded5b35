package unnamed;

/**
 * The update screen's name for ApkDownloader: reports start, whole-percent progress, the saved
 * path or the error to its callback.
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
            ApkDownloader.INSTANCE.setUrl(url).setListener(new ApkDownloader.DownloadListener() {
                @Override
                public void onStart() {
                    callback.onDownloadStart();
                }

                @Override
                public void onProgress(int p) {
                    callback.onProgress(p);
                }

                @Override
                public void onComplete(String path) {
                    callback.onSuccess(path);
                }

                @Override
                public void onError(Throwable e) {
                    callback.onError(e);
                }
            }).start();
        }
    }
}
