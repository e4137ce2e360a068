// Stands in for the native RTMP push library (com.example.deliver, not to be had): a connection is a
// TCP socket to the rtmp:// URL's host and port (1935 if none), and each packet goes out as an FLV
// tag (type 8 audio / 9 video, 24-bit size, timestamp, data, previous-tag size). No RTMP handshake.
package com.example.deliver;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

public class RTMPDeliver {
    /** The push address last handed out, kept for restarts. */
    public static String pushUrl;

    private Socket socket;
    private DataOutputStream out;
    private int connections;

    /** A new connection slot; its index is handed back to closeConnection. */
    public synchronized int createConnection() {
        return connections++;
    }

    /** 1 when connected; 0 when the server cannot be reached; -1 for an address that is not rtmp://. */
    public synchronized int connect(String url) {
        final URI uri;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException | NullPointerException e) {
            return -1;
        }
        if (!"rtmp".equals(uri.getScheme()) || uri.getHost() == null) {
            return -1;
        }
        close();
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 1935), 10_000);
            socket = s;
            out = new DataOutputStream(s.getOutputStream());
            out.write(new byte[] {'F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0});
            out.flush();
            return 1;
        } catch (IOException e) {
            close();
            return 0;
        }
    }

    /** Bytes sent, or -1 when not connected or the connection broke. */
    public synchronized int send(byte[] data, int type, int timestamp) {
        if (out == null || data == null) {
            return -1;
        }
        try {
            out.writeByte(type);
            writeInt24(data.length);
            writeInt24(timestamp & 0xFFFFFF);
            out.writeByte((timestamp >>> 24) & 0xFF);
            writeInt24(0);
            out.write(data);
            out.writeInt(11 + data.length);
            out.flush();
            return data.length;
        } catch (IOException e) {
            close();
            return -1;
        }
    }

    public synchronized void closeConnection(int index) {
        close();
    }

    private void writeInt24(int value) throws IOException {
        out.writeByte((value >>> 16) & 0xFF);
        out.writeByte((value >>> 8) & 0xFF);
        out.writeByte(value & 0xFF);
    }

    private void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        out = null;
    }
}
