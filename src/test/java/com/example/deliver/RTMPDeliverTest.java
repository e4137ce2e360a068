package com.example.deliver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The broadcast's pusher counts a connect above 0 as connected and a send below 0 as a failure
 * (three of them stop the push): the rules of the RTMP stand-in it rests on.
 */
public class RTMPDeliverTest {

    @Test
    public void connectedDeliverSendsEachPacketAsAnFlvTag() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            RTMPDeliver deliver = new RTMPDeliver();
            int connection = deliver.createConnection();

            assertEquals(1, deliver.connect("rtmp://127.0.0.1:" + server.getLocalPort() + "/live/key?token=t"));
            try (Socket pushed = server.accept()) {
                assertEquals(3, deliver.send(new byte[] {7, 8, 9}, 9, 40));
                deliver.closeConnection(connection);

                DataInputStream in = new DataInputStream(pushed.getInputStream());
                byte[] header = new byte[13];
                in.readFully(header);
                assertEquals('F', header[0]);
                byte[] tag = new byte[11 + 3 + 4];
                in.readFully(tag);
                assertArrayEquals(new byte[] {9, 0, 0, 3, 0, 0, 40, 0, 0, 0, 0, 7, 8, 9, 0, 0, 0, 14}, tag);
                assertEquals(-1, in.read());
            }
        }
    }

    @Test
    public void unreachableServerOrLostConnectionIsAFailure() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        RTMPDeliver deliver = new RTMPDeliver();

        assertEquals(0, deliver.connect("rtmp://127.0.0.1:" + closedPort + "/live/key"));
        assertEquals(-1, deliver.connect("http://127.0.0.1/live/key"));
        assertTrue(deliver.send(new byte[] {1}, 8, 0) < 0);
    }
}
