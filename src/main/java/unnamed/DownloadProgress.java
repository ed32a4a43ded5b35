/*
 * An immutable snapshot of one download's total bytes, downloaded bytes and file name.
 */
package unnamed;

public class DownloadProgress {
    private final long total;
    private final long downloaded;
    private final String fileName;

    public DownloadProgress(long total, long downloaded, String fileName) {
        this.total = total;
        this.downloaded = downloaded;
        this.fileName = fileName;
    }

    public long getTotal() {
        return total;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public String getFileName() {
        return fileName;
    }
}
