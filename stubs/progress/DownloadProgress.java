// Stands in for RxHttp's download Progress (not served) under one of the names the app reads it by;
// the value itself is if_.f_2.
package progress;

public interface DownloadProgress {
    /** Percent done, 0 to 100. */
    int getProgress();
}
