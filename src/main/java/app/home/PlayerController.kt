/*
 * Wraps one Tencent player, either on-demand or live, chosen once by initPlayer; every other
 * method forwards to whichever player the live flag selects. initPlayer must run first, because
 * the player it does not choose stays an unset lateinit, and touching an unset one throws
 * UninitializedPropertyAccessException.
 */
package app.home

import android.content.Context
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class PlayerController {
    private lateinit var mTXVodPlayer: TXVodPlayer
    private lateinit var mTXLivePlayer: TXLivePlayer
    /**
     * Stays true unless initPlayer picks the on-demand player.
     */
    private var live = true

    fun initPlayer(context: Context, videoUrl: String) {
        // For example, clip.mp4 gets a looping on-demand player, while stream.flv or an empty URL
        // gets the live player.
        if (videoUrl.isNotEmpty() && videoUrl.endsWith(".mp4")) {
            // 点播播放器
            mTXVodPlayer = TXVodPlayer(context)
            mTXVodPlayer.isLoop = true
            live = false
        } else {
            mTXLivePlayer = TXLivePlayer(context)
        }
    }

    fun isPlaying(): Boolean {
        return if (live) {
            mTXLivePlayer.isPlaying
        } else {
            mTXVodPlayer.isPlaying
        }
    }

    fun pause() {
        if (live) {
            mTXLivePlayer.pause()
        } else {
            mTXVodPlayer.pause()
        }
    }

    fun resume() {
        if (live) {
            mTXLivePlayer.resume()
        } else {
            mTXVodPlayer.resume()
        }
    }

    fun setPlayListener(videoPlayListener: ITXLivePlayListener) {
        if (live) {
            mTXLivePlayer.setPlayListener(videoPlayListener)
        } else {
            mTXVodPlayer.setPlayListener(videoPlayListener)
        }
    }

    fun setPlayerView(liveView: TXCloudVideoView) {
        if (live) {
            mTXLivePlayer.setPlayerView(liveView)
        } else {
            mTXVodPlayer.setPlayerView(liveView)
        }
    }

    fun startPlayback(url: String) {
        if (live) {
            // Live URLs are always played as the FLV live type.
            mTXLivePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV)
        } else {
            mTXVodPlayer.startPlay(url)
        }
    }

    fun stopPlayback(clearLastImage: Boolean) {
        if (live) {
            mTXLivePlayer.stopPlay(clearLastImage)
        } else {
            mTXVodPlayer.stopPlay(clearLastImage)
        }
    }
}
