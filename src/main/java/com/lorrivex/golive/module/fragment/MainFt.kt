/*
 * Runs the overlay of a live room: it inflates a data-bound layout, adds a RoomWorkFt child on the
 * top layer, lets a HorizontalSlideLayout slide an anchor list in and out, and loads a
 * recommendations list from the network. Room events come in through onRoomEvent. While the
 * fragment is attached, that method updates its own views and then passes the event on to the
 * child fragment. Anchor switches copy the current anchor and hand it to RoomActivity.switchRoom.
 * The view model from onCreate is read throughout. The coroutine scope and the minute timer are
 * both stopped in onDestroyView.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtHot
import com.lorrivex.golive.bean.InviteLiveBean
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.bean.RoomSub
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.busevent.EventChangeRoom
import com.lorrivex.golive.databinding.FragmentMainBinding
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.activity.RoomActivity
import com.lorrivex.golive.module.adapter.RecommendsRoomAdapterBt
import com.lorrivex.golive.module.adapter.RoomPublisherListAdapter
import com.lorrivex.golive.module.view.HorizontalSlideLayout
import com.lorrivex.golive.module.view.RoomBobView
import com.lorrivex.golive.module.viewmodel.RoomVMBtt
import com.lorrivex.golive.net.BtRxHttpFunction
import common.ClickGuard
import app.toast.ToastUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import coroutine.launchCatching
import extensions.visible
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import listener.InviteListener
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.rx3.awaitFirst
import app.util.DensityUtil
import app.util.DateUtils
import app.util.KeyboardUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class MainFt : BaseFragmentBtt(), InviteListener, View.OnClickListener, CoroutineScope {

    /**
     * This scope also serves as the fragment's CoroutineScope through coroutineContext, so work
     * started with launchCatching runs on the main thread and ends with the view.
     */
    private val scope = MainScope()
    private lateinit var binding: FragmentMainBinding
    /**
     * This is the anchor list's resting position, captured at inflation before any slide.
     * isAnchorListVisible compares the current translation against it.
     */
    private var initialTranslationX = 0f

    private lateinit var viewModel: RoomVMBtt
    private var workFragment: RoomWorkFt? = null
    private var publisherListAdapter: RoomPublisherListAdapter? = null
    private lateinit var slideLayout: HorizontalSlideLayout
    private var bobView: RoomBobView? = null
    /**
     * The live-duration ticker. It is disposed before a new one starts and again in onDestroyView.
     */
    private var timerDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is created here, before onViewCreated builds the adapter and labels from it.
        viewModel = getViewModel(RoomVMBtt::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        initialTranslationX = binding.llAnchorList.translationX
        binding.setClick(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timerDisposable?.dispose()
        // cancelChildren stops a running recommendations load so it cannot touch a destroyed
        // binding. The scope itself stays active, so a recreated view can launch again.
        scope.coroutineContext.cancelChildren()
    }

    override fun onDetach() {
        KeyboardUtils.hideKeyboard(activity)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnRefresh.setOnClickListener {
            loadRecommendsPublisher()
        }
        // The adapter shares the view model's anchorList and watched id, and taps on an anchor go
        // to switchAnchor.
        publisherListAdapter = RoomPublisherListAdapter(
            activity, viewModel.anchorList,
            viewModel.watchAnchorId, viewModel
        )
        publisherListAdapter!!.setPublisherListener { switchAnchor(it) }
        binding.rvPublisherList.isVerticalFadingEdgeEnabled = true
        binding.rvPublisherList.setFadingEdgeLength(100)
        binding.rvPublisherList.adapter = publisherListAdapter
        showFamilyName(viewModel.anchor)
        // The child receives this fragment's own arguments. commitAllowingStateLoss lets the add
        // go through even after state has been saved.
        workFragment = RoomWorkFt().apply {
            arguments = this@MainFt.arguments
        }
        childFragmentManager.beginTransaction()
            .add(R.id.top_layer_layout, workFragment!!, RoomWorkFt::class.java.simpleName)
            .commitAllowingStateLoss()
        slideLayout = binding.slideLayout
        slideLayout.setOnSlideListener(object : HorizontalSlideLayout.OnSlideListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onViewPositionChanged(
                changedView: View,
                left: Int,
                top: Int,
                oldLeft: Int,
                oldTop: Int
            ) {
                // Only the anchor list's movement matters here. When the list slides into view,
                // the banner shows and the entry view hides. When it slides back, the banner hides
                // and the entry view may show, subject to the checks in showEntryView.
                when (changedView.id) {
                    R.id.ll_anchor_list -> {
                        if (isAnchorListVisible()) {
                            workFragment?.setBannerVisible(true)
                            hideEntryView()
                        } else {
                            workFragment?.setBannerVisible(false)
                            showEntryView(viewModel.publicAnchor)
                        }
                    }
                }
            }
        })
        binding.inviteView.setListener(this)
        // If the room is already live when the view is created, the invite view starts. Its
        // completion arrives in onInviteStateChanged.
        if (viewModel.isLive) {
            binding.inviteView.visibility = View.VISIBLE
            binding.inviteView.start()
        }
        updateDateAndId()
        loadRecommendsPublisher()
    }

    private fun loadRecommendsPublisher() {
        // The second block runs on failure: it shows the empty layout and enables the refresh
        // button.
        launchCatching({
            // The request asks for page 1 of type 2 for the current user. awaitFirst suspends
            // until the first emission, and any error goes to the failure block.
            val btHot = BtRxHttpFunction.get("/api/Sparklive/GetLiveList")
                .add("type", 2)
                .add("page", 1)
                .add("useridx", SubBean.get().idx)
                .asClass(BtHot::class.java)
                .awaitFirst()
            binding.layoutEmpty.visible(false)
            binding.btnRefresh.isEnabled = true
            // Each successful load builds a new adapter that replaces the old one. Tapping a room
            // posts EventChangeRoom on the default EventBus.
            val adapter = RecommendsRoomAdapterBt(btHot.list)
            binding.rvRecommends.adapter = adapter
            adapter.setClickListener { _, _, item: RoomPublisher, _ ->
                EventBus.getDefault().post(EventChangeRoom(item))
            }
        }, {
            binding.layoutEmpty.visible(true)
            binding.btnRefresh.isEnabled = true
        })
    }


    private fun showFamilyName(publisher: RoomPublisher?) {
        // A null publisher leaves the label as it was. An empty family name hides it.
        if (publisher == null) {
            return
        }
        val familyName = publisher.familyName
        if (TextUtils.isEmpty(familyName)) {
            binding.tvFamilyName.visibility = View.GONE
        } else {
            binding.tvFamilyName.visibility = View.VISIBLE
            binding.tvFamilyName.text = familyName
            binding.tvFamilyName.isSelected = true
        }
    }

    /**
     * Used for event 16. The slide layout is reset, the entry view is hidden, the list marks the
     * new watched id with a refresh, and any bob view is closed.
     */
    private fun refreshRoomInfo() {
        showFamilyName(viewModel.anchor)
        slideLayout.reset()
        hideEntryView()
        publisherListAdapter?.setCurrentUserIdxAndRefresh(viewModel.watchAnchorId, true)
        dismissBobView()
        updateDateAndId()
    }

    /** The watched anchor's info changed (event 40): its id label and family name follow. */
    fun refreshAnchorInfo() {
        showFamilyName(viewModel.anchor)
        updateDateAndId()
    }

    private fun updateDateAndId() {
        // The date is formatted once per call with the default locale and time zone, as a
        // four-digit year, two-digit month and two-digit day separated by dots.
        val format = SimpleDateFormat("yyyy.MM.dd")
        val date = format.format(Date(System.currentTimeMillis()))
        binding.tvDate.text = date
        binding.tvIdx.text = "ID " + viewModel.watchAnchorId
    }

    override fun onInviteStateChanged() {
        if (binding.inviteView != null) {
            binding.inviteView.visibility = View.GONE
            if (activity == null) {
                return
            }
            // A liveType other than 2 enters the anchor's room over the socket. Type 2 instead
            // replies to the pending up-phone invite, using the invite's fields, this user's
            // rtmpId, reply value 1, and the live key as UTF-8 bytes.
            if (viewModel.liveType != 2) {
                val anchor = viewModel.anchor
                RoomSocketModel.getInstance()
                    .enterRoom(anchor.roomId, anchor.serverId)
            } else {
                if (activity == null) {
                    return
                }
                // Without an invite bean the handler returns here, so the audio capture start
                // below (LiveFt.flipCamera) is skipped too.
                val bean: InviteLiveBean = (activity as RoomActivity?)?.getLiveRoomFt()?.inviteLive ?: return
                RoomSocketModel.getInstance().replyUpPhone(
                    bean.inviteIdx, bean.inviteType,
                    SubBean.get().rtmpId, 1, bean.liveId,
                    bean.liveKey.toByteArray()
                )
            }
            (activity?.supportFragmentManager?.findFragmentByTag(LiveFt::class.java.simpleName) as LiveFt?)
                ?.flipCamera()
            // On air: the live's running time shows.
            startTimer()
        }
    }

    /**
     * A null sub is ignored, and switching is refused with a toast while live.
     */
    fun switchAnchor(sub: RoomSub?) {
        if (sub == null) {
            return
        }
        // 正在直播时禁止切换
        if (viewModel.isLive) {
            ToastUtil.show(R.string.live_no_skip)
            return
        }
        // The clone keeps the current anchor's room fields and overwrites only the user fields
        // from sub. Both the big and small pictures take sub.photo.
        val publisher = viewModel.anchor.clone() as RoomPublisher
        publisher.userIdx = sub.idx
        publisher.anchorName = sub.nickname
        publisher.flv = sub.liveFlv
        publisher.bigPic = sub.photo
        publisher.smallPic = sub.photo
        publisher.starLevel = sub.starLevel
        publisher.roomType = sub.roomType
        // Only a RoomActivity host performs the switch. The sticker update and the ID label still
        // run either way.
        if (activity is RoomActivity) {
            (activity as RoomActivity?)!!.switchRoom(publisher)
        }
        workFragment!!.updateStickerVisibility(sub.idx.toInt())
        updateDateAndId()
    }

    fun refreshWorkFunc() {
        workFragment?.dismissSharePopup()
    }

    fun getRoomWorkFt() = workFragment

    fun hideEntryView() {
        binding.layoutEntry.visibility = View.GONE;
    }

    fun dismissBobView() {
        if (bobView != null) {
            bobView!!.hide()
        }
    }

    fun onWorkFuncHidden(type: Int) {
        hideEntryView()
    }

    /**
     * The list counts as visible when it has moved left of its resting position; for example, a
     * translation of 0 against an initial 300 counts as visible.
     */
    fun isAnchorListVisible() = binding.llAnchorList.translationX < initialTranslationX

    fun showEntryView(sub: RoomSub?) {
        // The entry view appears only when three things hold: the anchor list is hidden, the
        // child's input is closed, and RoomWorkFuncFt.currentPanel is -1.
        if (isAnchorListVisible()) return
        if (workFragment!!.inputVisible) return
        if (RoomWorkFuncFt.currentPanel != -1) return
        binding.layoutEntry.visibility = View.VISIBLE
    }

    fun showPublicAnchor() {
        showEntryView(viewModel.publicAnchor)
    }

    fun startTimer() {
        if (viewModel.isLive) {
            // Disposing the old ticker first keeps only one running. Nothing happens unless the
            // room is live.
            timerDisposable?.dispose()
            binding.layoutLiveTime.visibility = View.VISIBLE
            // interval emits 0 after the first minute, so the label receives 1 at the first tick,
            // 2 at the second, and so on.
            timerDisposable = Observable.interval(1L, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.tvLiveTime.text =
                        DateUtils.formatDuration(it + 1).toString()
                }
        }
    }

    fun onRoomEvent(eventType: Int, body: Any?) {
        val ft = workFragment
        // While detached, the event is dropped entirely, and it is not forwarded either.
        if (activity == null) return
        when (eventType) {
            16 -> refreshRoomInfo()
            4 -> publisherListAdapter!!.setCurrentUserIdx(viewModel.watchAnchorId)
            // Event 34 closes the child's input and sticker editor, then lets the entry view
            // return.
            34 -> {
                ft!!.inputVisible = false
                ft.hideStickerEdit()
                showEntryView(viewModel.publicAnchor)
            }
            33 -> hideEntryView()
            // Event 2137 inflates the bob view from its stub only once and reuses it after that.
            // Closing the view stops the live through the activity's live room fragment.
            2137 -> {
                if (bobView == null) {
                    val viewStub = binding.stubBob.getViewStub()
                    bobView = viewStub!!.inflate() as RoomBobView
                }
                bobView!!.setOnCloseListener(object : RoomBobView.OnCloseListener {
                    override fun onClose() {
                        (activity as RoomActivity).getLiveRoomFt()
                            .stopLive()
                    }
                })
                bobView!!.bind(viewModel, requireActivity())
            }
            2139 -> dismissBobView()
            // Event 40 shows the entry view and re-marks the watched anchor. Label updates for
            // that event go through refreshAnchorInfo.
            40 -> {
                showEntryView(viewModel.publicAnchor)
                publisherListAdapter!!.setCurrentUserIdx(viewModel.watchAnchorId)
            }
        }
        // Every event that reaches this point is forwarded to the child after local handling,
        // including types not handled above.
        ft?.dispatchEvent(eventType, body)
    }


    override fun onClick(v: View) {
        // ClickGuard drops rapid repeat clicks on the arrow and the ID label.
        if (ClickGuard.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.iv_publisher_arrow -> slideLayout.toggle()
            // Copies the watched anchor id. The success toast shows only when the copy reports
            // true.
            R.id.tv_idx -> if (DensityUtil.copyToClipboard(
                    requireActivity(),
                    viewModel.watchAnchorId.toString()
                )
            ) {
                ToastUtil.show(R.string.copy_idx_success)
            }
        }
    }

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
}
