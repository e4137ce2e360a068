// Part of the stand-in for Tencent LiteAV's players (not served): reads a stream from its URL on a
// worker thread and reports what a player reports, on the main thread. There is no decoder here:
// the bytes are read and dropped, and the view shows nothing.
package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URI;
import java.net.URL;

final class StreamReader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private volatile Thread worker;
    /** The running play's own thread; events of a stopped play are dropped. */
    private volatile Thread session;
    private volatile boolean paused;
    private volatile boolean loop;

    void setListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    void setLoop(boolean loop) {
        this.loop = loop;
    }

    boolean isLoop() {
        return loop;
    }

    /** 0 when the stream is being opened, -1 for an address this player cannot open. */
    int start(String url, boolean live) {
        final URI uri;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException | NullPointerException e) {
            return -1;
        }
        String scheme = uri.getScheme();
        if (scheme == null || uri.getHost() == null
                || !(scheme.equals("http") || scheme.equals("https") || scheme.equals("rtmp"))) {
            return -1;
        }
        stop();
        paused = false;
        Thread thread = new Thread(() -> run(uri, live), "player-stream");
        worker = thread;
        session = thread;
        thread.start();
        return 0;
    }

    void stop() {
        Thread thread = worker;
        worker = null;
        session = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    void pause() {
        paused = true;
    }

    void resume() {
        paused = false;
    }

    boolean isPlaying() {
        return worker != null && !paused;
    }

    private void run(URI uri, boolean live) {
        Thread self = Thread.currentThread();
        do {
            report(self, TXLiveConstants.PLAY_EVT_PLAY_LOADING, "loading");
            try (InputStream in = open(uri)) {
                report(self, TXLiveConstants.PLAY_EVT_CONNECT_SUCC, "connected");
                if (live) {
                    report(self, TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN, "stream begin");
                }
                byte[] buffer = new byte[8192];
                boolean first = true;
                int n;
                while (worker == self && (n = in.read(buffer)) != -1) {
                    // The first-frame and play-begin events fire on the first bytes read, not on a
                    // decoded video frame as in LiteAV.
                    if (n > 0 && first) {
                        first = false;
                        report(self, TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "first frame");
                        report(self, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
                        if (!live) {
                            report(self, TXLiveConstants.PLAY_EVT_VOD_LOADING_END, "loading end");
                        }
                    }
                    while (paused && worker == self) {
                        Thread.sleep(50);
                    }
                }
                if (worker != self) {
                    return;
                }
                if (live) {
                    // A live stream that ends has lost its source.
                    report(self, TXLiveConstants.PLAY_ERR_NET_DISCONNECT, "stream ended");
                    break;
                }
                report(self, TXLiveConstants.PLAY_EVT_PLAY_END, "play end");
            } catch (IOException e) {
                report(self, TXLiveConstants.PLAY_ERR_NET_DISCONNECT, String.valueOf(e.getMessage()));
                break;
            } catch (InterruptedException e) {
                return;
            }
        } while (!live && loop && worker == self);
        if (worker == self) {
            worker = null;
        }
    }

    private static InputStream open(URI uri) throws IOException {
        if (uri.getScheme().equals("rtmp")) {
            // For rtmp, only a TCP connection to the host is opened and read, on port 1935 when
            // the address names none. No RTMP handshake is sent, unlike LiteAV, which speaks the
            // RTMP protocol.
            Socket socket = new Socket(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 1935);
            return socket.getInputStream();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        int code = connection.getResponseCode();
        if (code / 100 != 2) {
            connection.disconnect();
            throw new IOException("HTTP " + code);
        }
        return connection.getInputStream();
    }

    /**
     * Events carry only a description in their bundle, and onNetStatus is never called. LiteAV's
     * player adds more fields to event bundles and reports net status periodically.
     */
    private void report(Thread from, int event, String message) {
        main.post(() -> {
            ITXLivePlayListener target = listener;
            if (target != null && session == from) {
                Bundle param = new Bundle();
                param.putString(TXLiveConstants.EVT_DESCRIPTION, message);
                target.onPlayEvent(event, param);
            }
        });
    }
}
