/*
 * Drives a StreamController against a local ServerSocket that plays the push server. startLive
 * opens preview, audio, capture and push in that order and records every status and error. serve
 * accepts connections and either parses the FLV tags of the stream or drops each connection at
 * once. The tests cover a good push, a refused port, a dropped push that is dialled again, and
 * reset() stopping that redial.
 */
package app.stream;

import static app.login.event.StickerManagerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** Broadcasting: the camera and microphone capture is pushed as one timed stream to the RTMP server. */
@RunWith(RobolectricTestRunner.class)
public class StreamControllerTest {
    /**
     * Statuses are stored as they are and errors are negated, so both share one list.
     * Copy-on-write lists are used because callbacks and the server thread add while the test
     * thread reads.
     */
    private final List<Integer> events = new CopyOnWriteArrayList<>();
    private final List<int[]> tags = new CopyOnWriteArrayList<>();
    /**
     * Counts the sockets accepted, including ones that are dropped at once.
     */
    private final AtomicInteger connections = new AtomicInteger();
    private ServerSocket server;
    private StreamController controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which getLocalPort() then reports.
        server = new ServerSocket(0);
    }

    @After
    public void tearDown() throws Exception {
        // The controller is null when a test has already reset it. Resetting before the socket
        // closes stops any further push or redial.
        if (controller != null) {
            controller.reset();
        }
        server.close();
    }

    private StreamController startLive(String url) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        controller = new StreamController(activity, parent, 720, 1280, 600, new String[] {"origin"});
        controller.setListener(new StreamController.StatusListener() {
            @Override
            public void onStatus(int event) {
                events.add(event);
            }

            @Override
            public void onError(int error) {
                events.add(-error);
            }
        });
        controller.startPreview();
        controller.startAudioCapture();
        controller.startCapture();
        controller.startPush(url);
        return controller;
    }

    /** Accepts pushes; reads FLV tags (type, timestamp) from each, or closes it at once when dropping. */
    private void serve(boolean drop) {
        // The 13 bytes are the FLV file header plus the first previous-tag-size. Each tag header
        // then gives a type byte, a 24-bit data size, a 24-bit timestamp with an upper byte, and a
        // 3-byte stream id. Any read failure, including the end of the stream, exits through the
        // catch and ends the thread.
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    connections.incrementAndGet();
                    if (drop) {
                        socket.close();
                        continue;
                    }
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    byte[] header = new byte[13];
                    in.readFully(header);
                    assertEquals('F', header[0]);
                    while (true) {
                        int type = in.readUnsignedByte();
                        int size = (in.readUnsignedByte() << 16) | in.readUnsignedShort();
                        int ts = (in.readUnsignedByte() << 16) | in.readUnsignedShort();
                        // The extra byte supplies bits 24 to 31 of the timestamp. For example,
                        // 0x01 0x00 0x00 followed by 0x02 gives 0x02010000.
                        ts |= in.readUnsignedByte() << 24;
                        in.skipBytes(3);
                        // Skips the tag body plus the 4-byte previous-tag-size that follows it.
                        in.skipBytes(size + 4);
                        tags.add(new int[] {type, ts});
                    }
                }
            } catch (Exception ignored) {
                // the server socket is closed at the end of the test
            }
        });
        // As a daemon, the blocked accept loop cannot keep the JVM alive after the tests end.
        thread.setDaemon(true);
        thread.start();
    }

    private long count(int type) {
        return tags.stream().filter(t -> t[0] == type).count();
    }

    @Test
    public void pushSendsAudioAndVideoTagsInTimestampOrder() throws Exception {
        serve(false);
        startLive("rtmp://127.0.0.1:" + server.getLocalPort() + "/live/key?useridx=1");

        await(() -> count(FramePusher.AUDIO_TYPE) >= 5 && count(FramePusher.VIDEO_TYPE) >= 5);

        assertTrue(events.contains(StreamController.EVENT_CONNECTED));
        assertTrue(controller.isPushing());
        assertTrue(count(FramePusher.AUDIO_TYPE) >= 5);
        assertTrue(count(FramePusher.VIDEO_TYPE) >= 5);
        int last = -1;
        for (int[] tag : tags) {
            // Audio and video tags are checked together, so their timestamps must rise strictly
            // across both kinds as they interleave.
            assertTrue("timestamps only grow", tag[1] > last);
            last = tag[1];
        }
    }

    @Test
    public void unreachableServerReportsConnectFailed() throws Exception {
        int port = server.getLocalPort();
        // Closing the socket before pushing leaves the port refusing connections.
        server.close();
        startLive("rtmp://127.0.0.1:" + port + "/live/key");

        await(() -> events.contains(StreamController.EVENT_CONNECT_FAILED));

        assertTrue(events.contains(StreamController.EVENT_CONNECT_FAILED));
        assertFalse(events.contains(StreamController.EVENT_CONNECTED));
        assertFalse(controller.isPushing());
    }

    @Test
    public void droppedPushReportsFailureAndReconnects() throws Exception {
        serve(true);
        startLive("rtmp://127.0.0.1:" + server.getLocalPort() + "/live/key");

        await(() -> events.contains(StreamController.EVENT_PUSH_FAILED));
        assertTrue(events.contains(StreamController.EVENT_PUSH_FAILED));

        // Three seconds after the failure the same address is dialled again.
        await(() -> connections.get() >= 2);
        assertTrue(connections.get() >= 2);
    }

    @Test
    public void endingTheLiveDuringTheReconnectWaitDialsNoMore() throws Exception {
        serve(true);
        startLive("rtmp://127.0.0.1:" + server.getLocalPort() + "/live/key");
        await(() -> events.contains(StreamController.EVENT_PUSH_FAILED));

        // what ending the live does (LiveFt.onDestroy)
        controller.reset();
        controller = null;
        // The 4.5-second window is longer than the three-second wait before a redial, so a redial
        // would have been counted.
        long end = System.currentTimeMillis() + 4_500;
        await(() -> connections.get() >= 2 || System.currentTimeMillis() > end);
        assertEquals(1, connections.get());
    }
}
