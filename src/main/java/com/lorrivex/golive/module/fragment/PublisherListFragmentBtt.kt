/*
 * Shows a two-column grid of room publishers for one home tab, fed by AnchorListVMBtt's LiveData.
 * The list is refreshed by pull-down, load-more, blacklist events and long pauses. The tab comes
 * from the "HomeTabItem" argument and is handed to both the view model and the adapter. The
 * fragment registers with EventBus in onViewCreated and unregisters in onDestroyView, so the two
 * calls stay paired with the view's lifetime. Tapping a publisher opens RoomActivity with a copy
 * of the current list.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtHomeTable
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.bean.busevent.EventBlackAdd
import com.lorrivex.golive.databinding.FragmentPublisherListBinding
import com.lorrivex.golive.module.activity.RoomActivity
import com.lorrivex.golive.module.adapter.HotPublisherAdapterBt
import com.lorrivex.golive.module.viewmodel.AnchorListVMBtt
import com.lorrivex.golive.root.decoration.GridSpacingItemDecoration
import listener.MessageListener
import app.login.event.ObservableFlag
import app.util.DensityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import common.ClickGuard

class  PublisherListFragmentBtt : LazyFragmentBtt(), MessageListener<RoomPublisher> {
    private lateinit var  anchorListVMBtt: AnchorListVMBtt

    /**
     * Starts at Long.MAX_VALUE so currentTime - lastPauseTime is negative before the first pause,
     * and onResume never reloads then.
     */
    private var lastPauseTime: Long = Long.MAX_VALUE

    private lateinit var  mBinding: FragmentPublisherListBinding

    private var homeTable: BtHomeTable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to the fragment rather than to its view,
        // so the list survives view recreation.
        anchorListVMBtt = ViewModelProvider(this).get(AnchorListVMBtt::class.java)
        homeTable = requireArguments().getParcelable<BtHomeTable>("HomeTabItem")
        anchorListVMBtt.homeTable = homeTable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?
                              , savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_publisher_list, container, false)
        return mBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mBinding.empty = true
        anchorListVMBtt.refresh()
        mBinding.refreshLayout.setOnRefreshListener { refreshList(this) }
        mBinding.recyclerView.setOnLoadMoreListener {
            loadMore(fragment = this)
        }
        // Observed with viewLifecycleOwner so the observer is dropped when the view is destroyed
        // and is not duplicated when the view is recreated.
        anchorListVMBtt.items.observe(viewLifecycleOwner) {
            onListChanged(this, it)
        }
    }

    override fun scrollToTop() {
        mBinding.recyclerView.smoothScrollToPosition(0)
    }

    override fun onItemClick(parent: ViewGroup, view: View, roomPublisher: RoomPublisher, position: Int) {
        if (ClickGuard.isFastClick()) {
            return
        }
        // Each tap that passes the click guard registers a callback on ObservableFlag; when it
        // reports true, the view model loads more items.
        ObservableFlag.observe{
            value->onFollowChanged(this,value)
            }
        val items = anchorListVMBtt.currentItems
        // Copied into an ArrayList because putParcelableArrayListExtra requires that type.
        val followList = ArrayList(items)
        val intent = RoomActivity.newIntent(activity, roomPublisher)
        intent.putParcelableArrayListExtra("follow_list", followList)
        startActivity(intent)
    }

    override fun onFirstResume() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventBlackAdd) {
        anchorListVMBtt.reload()
    }

    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
    }

    override fun onResume() {
        // When isPendingFirst() reports true, refresh runs before the base class's onResume.
        val loaded = !isPendingFirst()
        if (!loaded) {
            anchorListVMBtt.refresh()
        }
        super.onResume()
        // Example: paused at 1,000,000 ms and resumed at 1,130,000 ms gives 130,000, which is more
        // than 120,000, so the list reloads.
        val currentTime = System.currentTimeMillis()
        // Reload once the page has been paused for more than two minutes.
        if (currentTime - lastPauseTime > 2 * 60 * 1000) {
            anchorListVMBtt.reload()
        }
    }

    private fun showPublishers(items: List<RoomPublisher>) {
        mBinding.empty = !items.isEmpty()
        // Clears both the load-more and the pull-to-refresh indicators, whatever triggered the
        // update.
        mBinding.recyclerView.setLoading(false)
        mBinding.refreshLayout.setRefreshing(false)
        // The adapter, layout manager and spacing decoration are set up only on the first
        // delivery. Later deliveries call notifyDataSetChanged on the existing adapter, so the
        // decoration is not added again and spacing does not stack.
        var adapter = mBinding.recyclerView.adapter
        if(adapter == null){
            adapter = HotPublisherAdapterBt(items)
            (adapter as HotPublisherAdapterBt).setHomeTable(homeTable)
            adapter.setClickListener(this)
            val layoutManager = GridLayoutManager(context, 2)
            mBinding.recyclerView.layoutManager = layoutManager
            mBinding.recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(2, DensityUtil.dp2px(5f)))
            mBinding.recyclerView.adapter = adapter
        }else{
            adapter.notifyDataSetChanged()
        }
    }


    private fun onFollowChanged(fragment: PublisherListFragmentBtt, followed: Boolean?) {
        if (followed == true) {
            fragment.anchorListVMBtt.loadMore()
        }
    }

    private fun refreshList(fragment: PublisherListFragmentBtt) {
        fragment.anchorListVMBtt.reload()
    }

    private fun loadMore(fragment: PublisherListFragmentBtt): Boolean {
        return fragment.anchorListVMBtt.loadMore()
    }

    private fun onListChanged(fragment: PublisherListFragmentBtt, items: List<RoomPublisher>) {
        fragment.showPublishers(items)
    }

}
