// Stands in for Tencent LiteAV's on-demand player (not served): reads the file's URL, looping when
// asked, and reports the player events (see StreamReader); nothing is decoded or drawn.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final StreamReader reader = new StreamReader();
    private TXCloudVideoView view;

    public TXVodPlayer(Context context) {
    }

    public void setLoop(boolean loop) {
        reader.setLoop(loop);
    }

    public boolean isLoop() {
        return reader.isLoop();
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        reader.setListener(listener);
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /** 0 when playing starts; -1 for a bad address. */
    public int startPlay(String url) {
        return reader.start(url, false);
    }

    public int stopPlay(boolean clearLastFrame) {
        reader.stop();
        if (clearLastFrame && view != null) {
            view.invalidate();
        }
        return 0;
    }

    public void pause() {
        reader.pause();
    }

    public void resume() {
        reader.resume();
    }

    public boolean isPlaying() {
        return reader.isPlaying();
    }
}
