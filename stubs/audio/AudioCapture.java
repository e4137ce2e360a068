// Stands in for the microphone capture and AAC encoder of the push engine (package audio, not to
// be had): while started it hands out one placeholder AAC frame (1024 samples at 44.1 kHz, about
// every 23 ms) to the audio listener.
package audio;

public class AudioCapture {

    public interface AudioListener {
        void onAudioData(byte[] data, int size);

        void onError(int error);
    }

    private static final int FRAME_BYTES = 256;

    private final AudioListener listener;
    private volatile boolean running;
    private Thread thread;

    public AudioCapture(AudioListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        if (thread != null) {
            running = true;
            return;
        }
        running = true;
        thread = new Thread(this::run, "AudioCapture");
        thread.setDaemon(true);
        thread.start();
    }

    public void pause() {
        running = false;
    }

    public synchronized void stop() {
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    public void release() {
        stop();
    }

    private void run() {
        while (!Thread.currentThread().isInterrupted()) {
            if (running) {
                listener.onAudioData(new byte[FRAME_BYTES], FRAME_BYTES);
            }
            try {
                Thread.sleep(1024 * 1000 / 44100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
