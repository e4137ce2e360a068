// Stands in for the camera capture and H.264 encoder of the push engine (package video, not to be
// had): no camera under test, so while capturing it hands out one placeholder frame per frame
// interval (a key frame each second), of a size that follows the bit rate, to the frame listener.
package video;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import java.util.HashMap;
import java.util.Map;

public class VideoCapture {

    /** The timestamp offset the pusher starts from. */
    public static final int DEFAULT_OFFSET = 0;

    public interface FrameListener {
        void onFrame(byte[] data, int size, int flags);

        void onError(int error);
    }

    private final FrameListener listener;
    private final Map<String, Object> extras = new HashMap<>();
    private volatile int frameRate = 20;
    private volatile int bitRate;
    private volatile boolean capturing;
    private volatile boolean muted;
    private volatile boolean paused;
    private volatile String param;
    private int offset;
    private Thread thread;

    public VideoCapture(Activity activity, GLSurfaceView view, FrameListener listener, int width, int height,
            int captureWidth, int captureHeight, int bitRate, String[] extraArgs) {
        this.listener = listener;
        this.bitRate = bitRate;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = Math.max(1, frameRate);
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setExtra(String key, Object value) {
        extras.put(key, value);
    }

    public void setParam(String param) {
        this.param = param;
    }

    public boolean isReady() {
        return thread != null;
    }

    /** Opens the (absent) camera: frames flow from now on, as the camera library's do. */
    public synchronized void start() {
        capturing = true;
        if (thread != null) {
            return;
        }
        thread = new Thread(this::run, "VideoCapture");
        thread.setDaemon(true);
        thread.start();
    }

    /** Switches the camera (front and back): frames go on flowing. */
    public void startCapture() {
        capturing = true;
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public synchronized void stop() {
        capturing = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    public void release() {
        stop();
    }

    private void run() {
        int frame = 0;
        while (!Thread.currentThread().isInterrupted()) {
            int rate = frameRate;
            if (capturing && !paused) {
                boolean key = frame % rate == 0;
                // bitRate is in kbit/s: one frame's share of a second, in bytes.
                int size = Math.max(16, bitRate * 1000 / 8 / rate);
                byte[] data = new byte[size];
                if (!muted) {
                    data[0] = (byte) (key ? 0x17 : 0x27);
                }
                listener.onFrame(data, size, key ? 1 : 0);
                frame++;
            }
            try {
                Thread.sleep(1000L / rate);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
