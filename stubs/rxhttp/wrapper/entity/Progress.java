// Stand-in for RxHttp's Progress (RxHttp is not served): how much of a download has arrived.
package rxhttp.wrapper.entity;

public class Progress {

    private final long currentSize;
    private final long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    /** -1 when the server gives no length. */
    public long getTotalSize() {
        return totalSize;
    }

    /** 0..100; 0 while the length is unknown. */
    public int getProgress() {
        if (totalSize <= 0) {
            return 0;
        }
        return (int) (currentSize * 100 / totalSize);
    }
}
