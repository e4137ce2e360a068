/*
 * Serves a small stream from an HTTP server on the loopback and runs PlayerController against it,
 * collecting every play event code its listener receives. The tests wait for -2301 and then
 * compare the codes for three cases: a stream that sends data and ends, a port with nothing
 * listening, and a player stopped right after it starts.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tencent.rtmp.ITXLivePlayListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The room's player reports the events RoomPlayFt waits for: picture up, or a lost stream to retry. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {
    private HttpServer server;
    /**
     * Play callbacks may be added off the test thread while the test polls, so a copy-on-write
     * list holds them.
     */
    private final List<Integer> events = new CopyOnWriteArrayList<>();

    @Before
    public void startStreamServer() throws Exception {
        // Port 0 takes a free port, which the tests read back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/live/room.flv", exchange -> {
            byte[] chunk = new byte[4096];
            chunk[0] = 'F';
            chunk[1] = 'L';
            chunk[2] = 'V';
            // Length 0 sends a chunked body of unknown length; 16 writes of the same 4096-byte
            // chunk, each starting with the bytes F, L, V, give 65536 bytes, and closing the
            // stream ends the response.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < 16; i++) {
                    out.write(chunk);
                    out.flush();
                }
            }
        });
        server.start();
    }

    @After
    public void stopStreamServer() {
        server.stop(0);
    }

    private PlayerController player(String url) {
        PlayerController player = new PlayerController();
        player.initPlayer(RuntimeEnvironment.getApplication(), url);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                events.add(event);
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        return player;
    }

    private void awaitEvent(int event) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Polls every 20 ms for up to 10 s, idling the main looper so events posted there are
        // delivered; on timeout it returns quietly and the assertions fail instead.
        while (!events.contains(event) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void liveStreamThatSendsDataStartsPlayingThenReportsItsEndAsDisconnect() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/live/room.flv";
        PlayerController player = player(url);

        player.startPlayback(url);
        awaitEvent(-2301);

        // The whole sequence must match in this exact order, ending with -2301.
        assertEquals(List.of(2007, 2001, 2002, 2003, 2004, -2301), events);
    }

    @Test
    public void unreachableStreamReportsDisconnectAndNoPicture() throws Exception {
        int closedPort;
        // Binds a free port and closes it at once, so the URL points at a port nothing listens on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String url = "http://127.0.0.1:" + closedPort + "/live/room.flv";
        PlayerController player = player(url);

        player.startPlayback(url);
        awaitEvent(-2301);

        assertTrue(events.contains(-2301));
        assertFalse(events.contains(2004));
        assertFalse(player.isPlaying());
    }

    @Test
    public void stoppedPlayerReportsNothingMore() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/live/room.flv";
        PlayerController player = player(url);

        player.startPlayback(url);
        player.stopPlayback(true);
        // Allows 300 ms and a looper idle for any late event before checking.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(player.isPlaying());
        assertFalse(events.contains(2004));
    }
}
