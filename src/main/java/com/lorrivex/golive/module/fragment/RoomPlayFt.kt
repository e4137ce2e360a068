/*
 * Plays one room's live stream in a full-height fragment, showing a cover image and a loading box
 * until the player reports it is playing. The anchor from the arguments drives setup in
 * onViewCreated, which creates the network receiver and PlayerController. Player events flow
 * through updatePlayStatus, which toggles the cover and loading views and, on a -2301 event,
 * schedules a delayed restart of playUrl. The host drives playback through the public methods such
 * as bindAnchor, startPlayer, pausePlayback and releasePlayer, and EventBus actions pause or
 * resume it. playStatus, playUrl and coverUrl are shared state that all these paths read and
 * overwrite.
 */
package com.lorrivex.golive.module.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.Action
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.bean.RoomSub
import com.lorrivex.golive.databinding.FragmentVideoBinding
import com.lorrivex.golive.root.app.App
import com.rxjava.rxlife.RxLife
import com.tencent.rtmp.ITXLivePlayListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.CommonUtils
import app.util.DensityUtil
import app.util.StringUtils
import storage.LocalStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.home.PlayerController
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class RoomPlayFt : BaseFragmentBtt(), CoroutineScope {


    // ===========  属性、变量定义 开始 ===========

    private lateinit var binding: FragmentVideoBinding
    /**
     * Set from the "anchor" argument in onCreate or by bindAnchor; onViewCreated, startPlayer,
     * startPlayback and onHiddenChanged dereference it with !!, so they need it non-null.
     */
    private var anchor: RoomPublisher? = null
    /**
     * Created in onViewCreated only when an activity is attached, and set back to null by
     * releasePlayer, after which the public playback methods return early or do nothing.
     */
    private var player: PlayerController? = null

    /**
     * Backs coroutineContext, so launch calls here run on the main dispatcher until onDestroy
     * cancels the scope.
     */
    private val scope = MainScope()
    private var networkReceiver: NetworkChangeReceiver? = null

    /**
     * 网络连接状态变化事件接收器是否已注册
     */
    private var receiverRegistered = false

    /**
     * Last player event handled by updatePlayStatus; -1 matches no event, so the first event is
     * always processed. The network receiver retries only while this holds -2301.
     */
    private var playStatus = -1
    /**
     * Text shown in the loading box on 2006/2007 events; onAnchorLeaving swaps in the leaving
     * message, and startPlayer and startPlayback restore the loading text.
     */
    private var loadingText = ""

    /**
     * 封面图片URL
     */
    private var coverUrl = ""

    /**
     * 主播拉流URL
     */
    private var playUrl = ""

    /**
     * 错误重连时延迟计时Disposable
     */
    private var retryDisposable: Disposable? = null

    // ===========  属性、变量定义 结束 ===========


    // ===========  方法定义 开始 ===========

    /**
     * 页面创建时执行一次
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here and unregistered in onDestroy, so onEvent receives actions for the whole
        // life of the fragment.
        EventBus.getDefault().register(this)

        loadingText = App.getInstance().getString(R.string.loading)

        // 从Bundle中获取数据(anchor)
        val bundle = arguments ?: return
        // Without an anchor argument, anchor stays null and the !! uses in onViewCreated would
        // then throw.
        val roomPublisher = bundle.get("anchor") as RoomPublisher? ?: return
        coverUrl = roomPublisher.bigPic
        anchor = roomPublisher
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 使用DataBinding库动态绑定layout布局
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false)

        return binding.root
    }

    /**
     * 页面视图View创建完成后执行
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity

        // 修改根布局(video_view) 的高度使其随屏幕
        val layoutParams = view.layoutParams
        if (layoutParams != null) {
            // Forces the root view to the full screen height, so the video fills the page whatever
            // height the container gives it.
            layoutParams.height = DensityUtil.getScreenHeight(activity)
            view.layoutParams = layoutParams
        }

        // 注册网络变化监听器, 网络恢复时用于重连
        networkReceiver = NetworkChangeReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // The receiver and player are set up only with an attached activity; receiverRegistered
        // records this so onDestroyView unregisters only what was registered.
        if (activity != null) {
            activity.registerReceiver(networkReceiver, filter)
            // This flag belongs to this fragment instance.
            receiverRegistered = true

            // 初始化播放器对象PlayerController
            player = PlayerController()
            player?.initPlayer(activity, anchor!!.flv) // 这里的anchor不会为空
            player?.setPlayerView(binding.videoView)
            // Player events are funneled into updatePlayStatus, which is synchronized so
            // concurrent callers cannot interleave status changes.
            player?.setPlayListener(object : ITXLivePlayListener {

                override fun onPlayEvent(event: Int, param: Bundle) {
                    updatePlayStatus(event)
                }

                override fun onNetStatus(param: Bundle) {
                }
            })
        }

        // Rooms of type 2 are not played automatically. Other types go through startPlayer, which
        // shows the cover, starts the flv stream and records it in playUrl.
        if (anchor!!.roomType != 2) {
            startPlayer(coverUrl, anchor!!.flv)
        }

        // 在IO线程中通过LocalStore保存当前主播记录
        launch {
            // The storage write runs on the IO dispatcher so it does not block the main thread.
            withContext(Dispatchers.IO) {
                LocalStore.getInstance(this@RoomPlayFt.activity).saveWatchHistory(anchor)
            }
        }
    }


    /**
     * 网络连接状态变化的广播接收器
     */
    private inner class NetworkChangeReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION != intent.action) {
                return
            }

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network there is nothing to reconnect to, so the broadcast is
            // ignored.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return

            val connected = activeNetworkInfo.isConnected
            // 网络恢复且当前处于断网错误状态时, 1秒后重连
            if (connected && playStatus == -2301) {
                scheduleRetry(1)
            }
        }
    }

    /**
     * 播放器事件处理
     *
     * @param event 播放器事件ID
     */
    @Synchronized
    private fun updatePlayStatus(event: Int) {
        // Repeated events are skipped. For example, two 2007 events in a row update the views
        // once, which is why resetPlayState sets -1 first to force a re-run.
        if (playStatus == event) {
            // 播放事件ID与播放状态控制变量相同则忽略
            return
        }

        val activity = activity
        // Events that arrive without a live activity are dropped before any view is touched.
        if (activity == null || activity.isDestroyed) {
            return
        }

        // 加载动画
        binding.ivWaiting.setWebpAnim(R.drawable.loading)

        // 封面图
        val sdCover = binding.sdCover

        when (event) {
            // 网络断开: 5秒后重连
            -2301 -> {
                // A player-reported disconnect waits 5 seconds, while the receiver retries 1
                // second after the network comes back.
                scheduleRetry(5)
            }

            // 隐藏封面
            2003 -> {
                sdCover.visibility = View.GONE
            }

            // 显示加载提示
            2006, 2007 -> {
                // For an isLiveManager anchor, the cover and loading box are hidden instead;
                // otherwise the loading box appears only when the anchor has an flv URL.
                if (anchor!!.isLiveManager) {
                    sdCover.visibility = View.GONE
                    binding.llLoading.visibility = View.GONE
                } else if (CommonUtils.isNotEmpty(anchor?.flv)) {
                    binding.llLoading.visibility = View.VISIBLE
                }
                binding.tvLoading.text = loadingText
                binding.ivWaiting.startAnim()
            }

            // These events end the loading state: the animation stops and the loading box is
            // hidden.
            2004, 2014 -> {
                // 隐藏加载动画与加载框
                binding.ivWaiting.stopAnim()
                binding.llLoading.visibility = View.GONE
            }
        }

        // Recorded even for event IDs that no branch handles, so a later duplicate of any event is
        // skipped.
        playStatus = event
    }

    /**
     * 数秒后重新播放
     *
     * @param delay 延迟时间秒
     */
    private fun scheduleRetry(delay: Int) {
        // Disposing the previous timer keeps at most one retry pending. A broadcast and a -2301
        // event inside the delay window therefore restart playback only once.
        retryDisposable?.dispose()
        // RxLife ties the timer to this fragment and runs the subscriber on the main thread; the
        // retry restarts playUrl, the last URL recorded by startPlayer.
        retryDisposable = Observable.timer(delay.toLong(), TimeUnit.SECONDS)
            .to(RxLife.asOnMain(this))
            .subscribe { aLong ->
                player?.stopPlayback(false)
                player?.startPlayback(playUrl)
            }

    }

    // ===========  方法定义 结束 ===========


    // ===========  外部调用方法 开始 ===========

    /**
     * 重新加载封面并播放主播视频流
     */
    fun startPlayback() {
        if (player == null) {
            return
        }
        // 显示封面图
        loadingText = App.getInstance().getString(R.string.loading)
        loadCover(anchor!!.bigPic)
        // 显示加载框
        binding.tvLoading.text = loadingText
        // 开始拉流
        val fullUrl = StringUtils.appendUserParams(anchor!!.flv, anchor!!.userIdx)
        player?.startPlayback(fullUrl)
    }

    /**
     * 主播暂时离开
     */
    fun onAnchorLeaving() {
        // The leaving text is set before updatePlayStatus(2007) so the loading box shows it. If
        // playStatus is already 2007, that update is skipped and the view keeps its old text.
        loadingText = App.getInstance().getString(R.string.anchor_leaving)
        // 更新播放状态
        updatePlayStatus(2007)
        // 停止当前播放
        player?.stopPlayback(false)
    }

    /**
     * 切换到房间用户的视频流
     *
     * @param roomUser 房间用户
     */
    fun onRoomUserJoined(roomUser: RoomSub) {
        if (anchor == null) {
            return
        }
        val flash = roomUser.photo
        val flv = roomUser.liveFlv
        // The joined user's photo and liveFlv replace the cover and stream, while anchor itself
        // stays unchanged.
        startPlayer(flash, flv)
    }

    fun onRoomSubUpdated(roomUser: RoomSub) {
        if (anchor == null) {
            return
        }
        // As in onViewCreated, type 2 leaves playback untouched.
        if (roomUser.roomType != 2) {
            val flash = roomUser.photo
            val flv = roomUser.liveFlv
            startPlayer(flash, flv)
        }
    }

    /**
     * 暂停播放
     */
    fun pausePlayback() {
        // 播放器为空直接返回
        if (player == null) {
            return
        }
        // 加载封面图
        loadCover(coverUrl)
        // 加载框使用不可见
        binding.ivWaiting.stopAnim()
        binding.llLoading.visibility = View.GONE
        // 播放器暂停播放
        player?.pause()
    }

    fun resetPlayState() {
        anchor?.isLiveManager = false
        // Clearing playStatus to -1 keeps the following 2007 event from being dropped as a
        // duplicate.
        playStatus = -1
        updatePlayStatus(2007)
    }

    fun setPlayerPlaying(playing: Boolean) {
        player?.stopPlayback(playing)
    }

    fun loadCover(imgUrl: String) {
        val sd = binding.sdCover
        // The cover is made visible even for an empty URL; in that case nothing is loaded and
        // coverUrl keeps its old value.
        sd.visibility = View.VISIBLE

        if (TextUtils.isEmpty(imgUrl)) {
            return
        }

        // Swaps the 250 size suffix for 640, so cover_250.png becomes cover_640.png; other URLs
        // pass through unchanged.
        var url: String = if (imgUrl.contains("_250.png")) {
            imgUrl.replace("_250.png", "_640.png")
        } else {
            imgUrl
        }

        // 记录封面地址，用于onHiden时读取
        coverUrl = url

        // contentDescription holds the last URL loaded into this view, so loading the same URL
        // again is skipped.
        if (url.contentEquals(sd.contentDescription)) {
            return
        }

        sd.contentDescription = url
        sd.loadImage(url, 360, 640)
    }

    fun releasePlayer() {
        // Nulling player makes startPlayback, pausePlayback and onEvent return early afterwards.
        player?.stopPlayback(false)
        player = null
    }

    fun bindAnchor(anchor: RoomPublisher?) {
        this.anchor = anchor

        if (anchor == null) {
            return
        }

        binding.tvLoading.text = App.getInstance().getString(R.string.loading)

        // 设置不暂停播放
        setPlayerPlaying(true)
        // An anchor with no flv only gets its cover. Otherwise type 2 rooms call
        // stopPlayback(true) again, and other types start the stream through startPlayer.
        if (TextUtils.isEmpty(anchor.flv)) {
            // 加载暂停封面图
            loadCover(anchor.bigPic)
        } else {

            when (anchor.roomType) {
                2 -> setPlayerPlaying(true)
                else -> startPlayer(anchor.bigPic, anchor.flv)
            }
        }
    }

    /**
     * 开始播放视频
     *
     * @param url 拉流地址
     */
    fun startPlayer(flash: String, url: String?) {
        // 赋予封面图
        if (anchor!!.isLiveManager) {
            // An isLiveManager anchor gets no cover or loading box. The flag is cleared below once
            // the URL is non-empty, so later 2006/2007 events show the loading box again.
            binding.sdCover.visibility = View.GONE
            binding.llLoading.visibility = View.GONE
        } else {
            loadingText = App.getInstance().getString(R.string.loading)
            loadCover(flash)
        }

        // 判断地址不为空
        if (TextUtils.isEmpty(url)) {
            // With no URL, the loading state ends and playUrl and isLiveManager are left as they
            // were.
            binding.ivWaiting.stopAnim()
            binding.llLoading.visibility = View.GONE
            return
        }

        anchor!!.isLiveManager = false

        // 拼接用户参数
        val fullUrl = StringUtils.appendUserParams(url, anchor!!.userIdx)

        // 使用播放器播放
        if (player != null) {
            // A URL equal to the last one resumes the current stream instead of restarting it, as
            // when onHiddenChanged shows the fragment again with unchanged flv and userIdx.
            if (TextUtils.equals(fullUrl, playUrl)) {
                // 地址未发生变化时恢复播放
                if (player!!.isPlaying()) {
                    binding.sdCover.visibility = View.GONE
                }
                player?.resume()
            } else {
                // A different URL restarts playback. playUrl is updated below even when player is
                // null, so the next call compares against it.
                player?.startPlayback(fullUrl)
            }
        }

        // 记录播放地址，用于网络链接异常时重连
        playUrl = fullUrl
    }

    // ===========  外部调用方法 结束 ===========


    // ===========  事件监听  开始 ===========

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Cancelling scope also stops a watch-history save that is still running.
        scope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The player is stopped and dropped before the video view is destroyed.
        releasePlayer()

        binding.videoView.onDestroy()

        // Both checks are needed, because networkReceiver is created even without an activity but
        // is registered only when one exists.
        if (networkReceiver != null && receiverRegistered) {
            requireActivity().unregisterReceiver(networkReceiver)
            receiverRegistered = false
        }
    }

    /**
     * 暂停(1)与恢复(2)播放事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: Action) {
        if (player == null) {
            return
        }
        when (action.action) {
            // Action 1 pauses; action 2 resumes only when the anchor has a stream URL, so a
            // cover-only room stays paused.
            1 -> player?.pause()

            2 -> if (anchor != null && CommonUtils.isNotEmpty(anchor!!.flv)) {
                player?.resume()
            }
        }
    }

    /**
     * onHidden时链接断开, 恢复显示时恢复链接
     *
     * @param hidden 是否已隐藏
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Hiding calls stopPlayback(false). Showing again goes through startPlayer with the
            // remembered coverUrl, which resumes when the rebuilt URL matches playUrl and restarts
            // otherwise.
            setPlayerPlaying(false)
        } else {
            startPlayer(coverUrl, anchor!!.flv)
        }
    }

    // ===========  事件监听  结束 ===========

    // ===========  其他方法 开始 ===========

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // ===========  其他方法 结束 ===========

}
