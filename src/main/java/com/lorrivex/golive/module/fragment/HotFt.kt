/*
 * Shows a two-column grid of room publishers from HotVMBtt, with pull-to-refresh, load-more and an
 * optional ad banner, and opens RoomActivity when an item is tapped. The ViewModel's items
 * LiveData drives the list and ends both loading indicators. Reload is triggered by pull-down, by
 * an EventBlackAdd event, and by resuming after a pause longer than two minutes. When the view is
 * created, a deep link or a pending ad entry can open a room or a web page directly.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.api.GoliveApi
import app.home.AdBannerHandler
import common.ClickGuard
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.AdInfo
import com.lorrivex.golive.bean.BtHomeTable
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.bean.busevent.EventBlackAdd
import com.lorrivex.golive.databinding.FragmentHotBinding
import com.lorrivex.golive.module.activity.RoomActivity
import com.lorrivex.golive.module.activity.WebViewActivity
import com.lorrivex.golive.module.adapter.HotPublisherAdapterBt
import com.lorrivex.golive.module.viewmodel.HotVMBtt
import com.lorrivex.golive.root.app.App
import com.lorrivex.golive.root.decoration.GridSpacingItemDecoration
import com.rxjava.rxlife.lifeOnMain
import com.zhpan.bannerview.BannerViewPager
import app.login.event.ObservableFlag
import listener.MessageListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.track.EventTracker
import app.util.CommonUtils
import app.util.DensityUtil

class HotFt : LazyFragmentBtt(), MessageListener<RoomPublisher> {

    companion object

    private lateinit var viewModel: HotVMBtt
    private lateinit var binding: FragmentHotBinding
    /**
     * Starts at Long.MAX_VALUE, so the first onResume sees a negative elapsed time and does not
     * reload; onPause then stores the real time.
     */
    private var lastPauseTime: Long = Long.MAX_VALUE
    private var homeTable: BtHomeTable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus/ViewModel初始化
        EventBus.getDefault().register(this)
        viewModel = getViewModel(HotVMBtt::class.java) as HotVMBtt
        // The tab is handed to the ViewModel and also read by handleDeepLink's tabId check, so it
        // must be set before onViewCreated runs.
        homeTable = requireArguments().getParcelable("HomeTabItem")
        viewModel.homeTable = homeTable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 绑定布局
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hot, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate, so onEvent keeps receiving events for the
        // fragment's whole lifetime, not just while its view exists.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setHasData(true)
        viewModel.refresh()  // Start loading
        handleDeepLink()
        // 设置下拉刷新
        binding.refreshLayout.setOnRefreshListener { viewModel.reload() }
        // 设置加载更多及列表数据监听
        binding.recyclerView.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.items.observe(viewLifecycleOwner) { publishers ->
            binding.recyclerView.setLoading(false)
            binding.refreshLayout.setRefreshing(false)
            binding.setHasData(!publishers.isNullOrEmpty())
            // The adapter is built only on the first emission, using that emission's list; later
            // emissions do not hand their list to the adapter and only notify it.
            val adapter = binding.recyclerView.adapter
            if (adapter == null) {
                val publisherAdapter = HotPublisherAdapterBt(publishers).apply {
                    setHomeTable(this@HotFt.homeTable)
                    setClickListener(this@HotFt)
                }
                val layoutManager = GridLayoutManager(context, 2)
                binding.recyclerView.layoutManager = layoutManager
                binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dp2px(10f)))
                binding.recyclerView.adapter = publisherAdapter
            } else {
                adapter.notifyDataSetChanged()
            }
        }
        // 加载广告Banner
        val opinfo = App.getInstance().bannerInfo
        opinfo?.banners?.let { banners ->
            val handler = AdBannerHandler.create(activity ?: return)
            @Suppress("UNCHECKED_CAST")
            handler.bindBanners(banners, binding.banner as BannerViewPager<AdInfo>, binding.cardviewBanner)
        }
    }

    override fun onResume() {
        super.onResume()
        // 120000 ms is two minutes: paused at t and resumed at t + 150000 triggers a reload, while
        // resumed at t + 60000 keeps the current list.
        if (System.currentTimeMillis() - lastPauseTime > 120000L) {
            viewModel.reload()
        }
    }

    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
    }

    override fun onFirstResume() {}

    fun onEmpty() {
        binding.stickyLayout.reset()
    }

    override fun onItemClick(parent: ViewGroup, nameView: View, publisher: RoomPublisher, position: Int) {
        if (ClickGuard.isFastClick()) return
        // A copy of the current items is passed to the room screen as its follow list, so later
        // list changes do not alter what was passed.
        val adapter = viewModel.currentItems
        openRoomWithFollowList(publisher, ArrayList(adapter))
    }

    /**
     * 收到拉黑事件后重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventBlackAdd) {
        viewModel.reload()
    }

    private fun handleDeepLink() {
        // Deep-link and pending-ad handling run only for the tab whose tabId is 1.
        if (homeTable?.tabId != 1) return
        val activity = activity ?: return
        val intent = activity.intent
        val data = intent.data
        try {
            val room = RoomPublisher().apply {
                // Missing parameters become 0; a non-numeric value throws NumberFormatException,
                // which skips to the ad handling below.
                roomId = data?.getQueryParameter("roomId")?.toLong() ?: 0
                serverId = data?.getQueryParameter("serviceId")?.toInt() ?: 0
                userIdx = data?.getQueryParameter("userIdx")?.toLong() ?: 0
            }
            if (room.isLegal) {
                // Open room via deep link
                GoliveApi.fetchRoomLevel(room.roomId)
                    .lifeOnMain(this)
                    .subscribe { family ->
                        room.familyName = family.familyName
                        room.familyLevel = family.familyLevel
                        startActivity(RoomActivity.newIntent(activity, room))
                    }
                // After a legal deep-link room is opened, the pending ad entry is left untouched.
                return
            }
        } catch (e: NumberFormatException) {
            // Ignore invalid deep link
        }
        // Handle ad-based room or link
        val ins = activity.application as App
        val  bannerInfo = ins.adInfo ?: return
        val link = bannerInfo.link
        val roomId = bannerInfo.roomId
        // Clearing adInfo before acting means a pending ad entry is acted on at most once, even if
        // the view is created again.
        ins.adInfo = null
        // A nonzero roomId takes priority over the link; a web page opens only when roomId is 0
        // and the link is not empty.
        if (roomId != 0L) {
            val room = RoomPublisher().apply {
                this.roomId = roomId
                userIdx = bannerInfo.userIdx.toInt().toLong()
                serverId = bannerInfo.serverId
            }
            GoliveApi.fetchRoomLevel(roomId).lifeOnMain(this)
                .subscribe { family ->
                    room.familyName = family.familyName
                    room.familyLevel = family.familyLevel
                    startActivity(RoomActivity.newIntent(getActivity(), room))
                }
        } else if (CommonUtils.isNotEmpty(link)) {
            WebViewActivity.startWithUrlAndTitle(getActivity(), link, bannerInfo.title)
        }
    }

    private fun openRoomWithFollowList(publisher: RoomPublisher, followList: ArrayList<RoomPublisher>) {
        EventTracker.onEnterRoom()
        // 注册状态回调，为 true 时加载更多
        ObservableFlag.observe { isStatusChanged ->
            if (true==isStatusChanged){
                viewModel.loadMore()
            }
        }
        val intent = RoomActivity.newIntent(activity, publisher).apply {
            putParcelableArrayListExtra("follow_list", followList)
        }
        startActivity(intent)
    }

}
