// Stands in for the obfuscated name of RxHttp's download Progress (not served): bytes written so far
// out of the whole, read as a percentage under both names the app uses.
package if_;

public class f_2 implements download.DownloadProgress, progress.DownloadProgress {
    private final long currentSize;
    private final long totalSize;

    /** totalSize is -1 when the server did not say how long the body is. */
    public f_2(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public int getPercent() {
        return totalSize <= 0 ? 0 : (int) (currentSize * 100 / totalSize);
    }

    @Override
    public int getProgress() {
        return getPercent();
    }
}
