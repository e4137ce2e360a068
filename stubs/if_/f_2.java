// Stand-in for RxHttp's Progress under its obfuscated name (RxHttp is not served): the value
// handed to download progress callbacks.
package if_;

public class f_2 extends progress.DownloadProgress {

    public f_2(long currentSize, long totalSize) {
        super(currentSize, totalSize);
    }
}
