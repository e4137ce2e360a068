// Stand-in for RxHttp's Progress under another name (RxHttp is not served).
package progress;

public class DownloadProgress extends download.DownloadProgress {

    public DownloadProgress(long currentSize, long totalSize) {
        super(currentSize, totalSize);
    }

    public int getProgress() {
        return getPercent();
    }
}
