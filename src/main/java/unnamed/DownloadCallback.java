package unnamed;

/**
 * Progress of one FileDownloader download, reported on the main thread.
 */
public abstract class DownloadCallback {
    public void onProgress(DownloadProgress progress) {
    }

    public void onError(Throwable e) {
    }

    public abstract void onComplete();
}
