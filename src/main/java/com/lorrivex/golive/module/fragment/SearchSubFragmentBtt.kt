/*
 * Drives a search screen: it shows saved search keywords as chips, a watch history row and a
 * hot-anchor row, and pages through user search results from the server. Keywords are stored as
 * one comma-joined string in SpUtil under the current SubBean idx, newest first and capped at ten.
 * search() resets to page 1, each success advances page and replaces or appends results, and the
 * load-more callback keeps requesting while page <= totalPage. Watch history is read on the IO
 * dispatcher inside a MainScope whose children are cancelled in onDestroyView.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtSearch
import com.lorrivex.golive.module.activity.SearchActivity
import com.lorrivex.golive.net.OnError
import com.lorrivex.golive.root.app.App
import com.rxjava.rxlife.RxLife
import storage.LocalStore
import extensions.visible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.DensityUtil
import app.util.KeyboardUtils
import app.util.SpUtil

/**
 * Acts as its own CoroutineScope by delegating to coroutineScope, so every bare launch here runs
 * on the main dispatcher.
 */
class SearchSubFragmentBtt : BaseFragmentBtt(), View.OnClickListener, CoroutineScope {
    private lateinit var mBinding: com.lorrivex.golive.databinding.FragmentSearchSubBinding
    private var anchorList: MutableList<com.lorrivex.golive.bean.RoomPublisher> ?= null
    private var watchHistoryList : MutableList<com.lorrivex.golive.bean.RoomPublisher> ?= null
    private var anchorAdapter: com.lorrivex.golive.module.adapter.SearchAnchorAdapterBt ? = null
    private var historyAnchorAdapter: com.lorrivex.golive.module.adapter.SearchAnchorAdapterBt ? = null
    private var searchAdapter: com.lorrivex.golive.module.adapter.SearchAdapterBt ? = null
    /**
     * Next page to request, not the last one loaded; it advances only in onSearchSuccess, so a
     * failed page is requested again on the next load-more.
     */
    private var page: Int = 1
    private var totalPage = 1
    /**
     * Snapshot of the chips' texts; each chip's tag is an index into this list.
     */
    private var searchWords: List<String>? = null
    private var users: MutableList<BtSearch> ?= null
    private var keyword: String? = null
    /**
     * Never cancelled itself, only its children, so the scope can still be used if the view is
     * created again.
     */
    private val coroutineScope: CoroutineScope = MainScope()


    /**
     * 保存搜索历史
     * @param words
     */
    private fun saveSearchHistory(words: String) {
        // Blank words leave the stored history untouched.
        if (TextUtils.isEmpty(words)) {
            return
        }
        val userId = com.lorrivex.golive.bean.SubBean.get().idx
        var records: MutableList<String> = loadSearchHistory()

        // An existing keyword moves to the front and a new one is inserted there. Example: with
        // "a,b,c" stored, saving "b" gives "b,a,c" and saving "d" gives "d,a,b,c".
        if (records.isNotEmpty()) {
            var isExit = false
            for (i in 0 until records.size) {
                if (records[i] == words) {
                    records.removeAt(i)
                    records.add(0, words)
                    isExit = true
                    break
                }
            }
            if (!isExit) {
                records.add(0, words)
            }
        } else {
            records.add(words)
        }

        val builder = StringBuilder()
        // Only the first ten entries are written back. With ten stored, adding an eleventh drops
        // the oldest.
        val maxSize = if (records.size > 10) 10 else records.size
        for (i in 0 until maxSize) {
            if (i > 0) {
                builder.append(",")
            }
            builder.append(records[i])
        }
        // The key is the user id, so each account keeps its own history.
        SpUtil.putString(userId.toString(), builder.toString())
    }

    /**
     * 清空本地的观看历史
     */
    private fun clearWatchHistory() : Unit{
        // The store is cleared on IO in the background, while the list, adapter and panel are
        // cleared at once on the main thread.
        launch {
            withContext(Dispatchers.IO){
                LocalStore.getInstance(getActivity()).clearWatchHistory()
            }
        }
        watchHistoryList?.clear()
        historyAnchorAdapter?.notifyDataSetChanged()
        mBinding.clWatchHistory.setVisibility(View.GONE)
    }

  /**
     * 清除搜索历史
     */
    private fun clearSearchHistory() {
        val id = com.lorrivex.golive.bean.SubBean.get().idx
        // loadSearchHistory reads an empty string as no records, so this erases the history.
        SpUtil.putString(id.toString(), "")
        val layoutFlowSearchRecord =
            mBinding.clSearchRecord.findViewById<ViewGroup>(R.id.flow_search_record)
        layoutFlowSearchRecord?.removeAllViews()
        mBinding.clSearchRecord.setVisibility(View.GONE)
    }


    /**
     * 加载搜索历史
     * @return
     */
    private fun loadSearchHistory(): MutableList<String> {
        val result = mutableListOf<String>()
        val key = com.lorrivex.golive.bean.SubBean.get().idx
        val records: String? = SpUtil.getString(key.toString(), "")
        // A null or empty stored value yields an empty list.
        if (!TextUtils.isEmpty(records)) {
            val recordArray: Array<String> =
                records!!.split(",".toRegex()).toTypedArray()
            result.addAll(listOf(*recordArray))
        }
        return result
    }

    /**
     * 自增页数
     */
    private fun incrementPage() {
        page++
    }

    /**
     * 加载下一页
     * @return
     */
    private fun loadNextPage(): Boolean {
        // Returns whether a request was started. Example: with totalPage 3, page reaches 4 after
        // page 3 succeeds, so the next call returns false and sends nothing.
        if (page <= totalPage) {
            searchUsers(keyword, page)
            return true
        } else {
            return false
        }
    }

    /**
     * 发送搜索请求获取网络数据
     * @param keyword
     * @param page
     */
    private fun searchUsers(keyword: String?, page: Int) {
        // Sends keyword and page and delivers the result on the main thread. doFinally clears the
        // loading state after success or error, and RxLife binds the subscription to this
        // fragment's lifecycle.
        com.lorrivex.golive.net.BtRxHttpFunction
                .postEncryptJson("/api/User/SearchUser")
                .add("condition", keyword)
                .add("page", page)
                .asClass(com.lorrivex.golive.bean.BtSearchData::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    hideLoading()
                }
                .to(RxLife.`as`(this))
                .subscribe(
                { btSearchData ->
                    onSearchSuccess(keyword, page, btSearchData)
                },
                SearchSubErrorHandler(this)
        )
    }

    private fun hideLoading() {
        mBinding.contentList.setLoading(false)
    }

    /**
     * 搜索成功返回
     * @param words 搜索词
     * @param page
     * @param btSearchData
     */
    private fun onSearchSuccess(words: String?, page: Int, btSearchData: com.lorrivex.golive.bean.BtSearchData) {
        // Success swaps every other panel out for the result list.
        mBinding.clSearchRecord.setVisibility(View.GONE)
        mBinding.clHotAnchor.setVisibility(View.GONE)
        mBinding.tvNoResult.setVisibility(View.GONE)
        mBinding.contentList.setVisibility(View.VISIBLE)
        mBinding.clWatchHistory.setVisibility(View.GONE)
        //保存本次的搜索记录
        saveSearchHistory(words!!)
        //更新总页数
        totalPage = btSearchData.totalPage
        //如果是第一页则清空数据集
        if (page == 1) {
            users!!.clear()
        }
        users?.addAll(btSearchData.list)
        searchAdapter?.notifyDataSetChanged()
        incrementPage()
    }

    /**
     * 搜索出错
     * @param errorInfo
     */
    private fun onSearchError(errorInfo: com.lorrivex.golive.net.ErrorInfo) {
        // Failure hides the results, shows the no-result text and hot anchors, and shows watch
        // history only if it has entries.
        mBinding.clSearchRecord.setVisibility(View.GONE)
        mBinding.tvNoResult.setVisibility(View.VISIBLE)
        mBinding.contentList.setVisibility(View.GONE)
        mBinding.clHotAnchor.setVisibility(View.VISIBLE)
        updateWatchHistoryVisibility()
        errorInfo.show(App
            .getInstance().getString(R.string.search_error))

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so the adapters built in onViewCreated share these list instances;
        // refreshAnchorList and onSearchSuccess change them in place and notify.
        anchorList = ArrayList()
        users = ArrayList()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_search_sub,
            container,
            false
        )
        mBinding.setClickListener(this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without an attached activity nothing is wired, and later calls that use the adapters
        // would find them null.
        val activity: FragmentActivity = getActivity() ?: return

        // The watch-history adapter exists only after the IO read completes, so code that touches
        // historyAnchorAdapter before then sees null.
        launch {
            watchHistoryList = withContext(Dispatchers.IO){
                LocalStore.getInstance(activity).getWatchHistory()
            }

            historyAnchorAdapter = com.lorrivex.golive.module.adapter.SearchAnchorAdapterBt(watchHistoryList, activity)
            mBinding.rvWatchHistory.setAdapter(historyAnchorAdapter)
            updateWatchHistoryVisibility()
        }

        anchorAdapter = com.lorrivex.golive.module.adapter.SearchAnchorAdapterBt(
                anchorList,
                activity
        )

        // The layout manager is set at once, ahead of the adapter, which arrives asynchronously.
        mBinding.rvWatchHistory.setLayoutManager(
                LinearLayoutManager(
                        getActivity(), LinearLayoutManager.HORIZONTAL,
                        false
                )
        )

        mBinding.rvHotAnchor.setLayoutManager(
                LinearLayoutManager(
                        getActivity(), LinearLayoutManager.HORIZONTAL,
                        false
                )
        )
        mBinding.rvHotAnchor.setAdapter(anchorAdapter)

        // Any change of scroll state on either row hides the soft keyboard.
        mBinding.rvHotAnchor.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                KeyboardUtils.hideKeyboard(activity)
            }
        })

        mBinding.rvWatchHistory.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                KeyboardUtils.hideKeyboard(activity)

            }
        })

        searchAdapter = com.lorrivex.golive.module.adapter.SearchAdapterBt(
                activity,
                users
        )
        val contentList: com.lorrivex.golive.module.view.LoadMoreRecyclerView = mBinding.contentList
        contentList.setAdapter(searchAdapter)
        // The load-more view asks loadNextPage, which stops once page passes totalPage.
        contentList.setOnLoadMoreListener { loadNextPage() }
        showSearchHistory()
    }

    private fun updateWatchHistoryVisibility()  {
        // Only ever shows the panel; hiding happens in onSearchSuccess and clearWatchHistory.
        if (watchHistoryList.isNullOrEmpty()){
            return
        }
        mBinding.clWatchHistory.visible(true)
    }

    /**
     * 展示搜索历史
     */
    private fun showSearchHistory() {
        val activity: FragmentActivity = getActivity() ?: return
        searchWords = loadSearchHistory()
        // Chips are rebuilt from scratch each time, so they reflect the stored order.
        mBinding.flowSearchRecord.removeAllViews()
        if (searchWords!!.isEmpty()) {
            mBinding.clSearchRecord.setVisibility(View.GONE)
            return
        }
        val paddingH: Int = DensityUtil.dp2px(11f)
        val paddingV: Int = DensityUtil.dp2px(7f)
        val itemHeight: Int = DensityUtil.dp2px(30f)
        for (i in searchWords!!.indices) {
            val record = TextView(activity)
            record.setGravity(Gravity.CENTER)
            record.setPadding(paddingH, paddingV, paddingH, paddingV)
            record.setSingleLine()
            record.setBackgroundResource(R.drawable.selector_search_city_button)
            record.setTextSize(12f)
            record.setText(searchWords!![i])
            record.setTextColor(resources.getColor(R.color.grey_99))
            // onClick uses this Int tag to tell chip taps apart from the two clear buttons.
            record.setTag(i)
            record.setOnClickListener(this)
            mBinding.flowSearchRecord.addView(record)
        }
    }




    fun refreshAnchorList(hotList: List<com.lorrivex.golive.bean.RoomPublisher>?){
        // Needs onCreate and onViewCreated to have run and a non-null hotList, because of the !!
        // calls.
        anchorList!!.clear()
        this.anchorList!!.addAll(hotList!!)
        this.anchorAdapter!!.notifyDataSetChanged()
    }


    fun search(keyword: String?){
        this.keyword = keyword
        // Resetting to 1 makes onSearchSuccess clear the previous results.
        page = 1
        searchUsers(keyword, page)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_clear) {
            //清空历史搜索记录
            clearSearchHistory()

        } else if (v.id == R.id.tv_watch_clear) {
            clearWatchHistory()
            //清空历史观看记录
        }else if (v.tag != null && v.tag is Int) {
            // The tag gives the chip's index into searchWords.
            val pos: Int = v.tag as Int
            if (pos >= 0 && pos <= searchWords!!.size) {
                val activity: FragmentActivity = getActivity() ?: return
                // A chip copies its text into SearchActivity's search box and then searches; under
                // any other activity the tap does nothing.
                if (activity is SearchActivity) {
                    (activity as SearchActivity)
                            .setSearchText(searchWords!![pos])
                    search(searchWords!![pos])
                }
            }
        }
    }

    override fun onDestroyView() {
        // Stops a pending watch-history load so it cannot reach mBinding after the view is gone.
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Gives SearchSubErrorHandler, built in searchUsers, a way to reach the private onSearchError.
     */
    companion object {
        /** SearchSubErrorHandler hands the search request's error back here. */
        @JvmStatic
        fun dispatchSearchError(fragment: SearchSubFragmentBtt, error: com.lorrivex.golive.net.ErrorInfo) =
            fragment.onSearchError(error)
    }
}
