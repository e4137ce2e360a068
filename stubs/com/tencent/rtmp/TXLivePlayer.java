// Stands in for Tencent LiteAV's live player (not served): opens the stream's URL and reports the
// player events (see StreamReader); nothing is decoded or drawn.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final StreamReader reader = new StreamReader();
    private TXCloudVideoView view;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        reader.setListener(listener);
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /** 0 when playing starts; -1 for a bad address; -2 for a play type this player lacks. */
    public int startPlay(String url, int playType) {
        if (playType != PLAY_TYPE_LIVE_RTMP && playType != PLAY_TYPE_LIVE_FLV) {
            return -2;
        }
        return reader.start(url, true);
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
