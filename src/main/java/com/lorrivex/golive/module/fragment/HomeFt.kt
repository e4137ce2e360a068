/*
 * Builds the home screen from a tab strip, a pager of per-tab fragments and an optional single
 * banner. Once the view exists, the tab list is requested in a coroutine. On success or failure,
 * buildTabs fills tabTitles and tabFragments in step, so each index matches in both, and installs
 * them in the pager. The banner comes from the app-wide bannerInfo and opens a web page on tap.
 * refresh forwards to the tab fragment currently shown.
 */
package com.lorrivex.golive.module.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.AdInfo
import com.lorrivex.golive.bean.BtHomeTable
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.databinding.FragmentHomeBtappBinding
import com.lorrivex.golive.module.activity.SearchActivity
import com.lorrivex.golive.module.activity.WebViewActivity
import com.lorrivex.golive.module.adapter.HomeActiveBannerAdapter
import com.lorrivex.golive.module.adapter.HomePageAdapter
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.root.app.App
import coroutine.CoroutineLauncher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import rxhttp.wrapper.param.Param
import app.track.EventTracker
import app.util.CommonUtils
import app.util.DensityUtil
import app.util.ViewUtils

class HomeFt : BaseFragmentBtt(), View.OnClickListener, CoroutineScope {

    /**
     * The fragment serves as its own CoroutineScope, backed by MainScope, so blocks launched with
     * this run on the main dispatcher.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private lateinit var binding: FragmentHomeBtappBinding

    private val tabTitles = ArrayList<String>()
    private val tabFragments = ArrayList<BaseFragmentBtt>()

    private fun showBanners(banners: List<AdInfo>) {
        binding.bannerViewPager.setCanLoop(false)
            .setLifecycleOwner(lifecycle)
            .setPageMargin(0)
            .setRevealWidth(0)
            .setOnPageClickListener { _, position ->
                EventTracker.reportAdClick(banners[position].id)
                // useridx and token are read from SubBean at tap time, not when the banner was
                // built.
                val url = Param.get(banners[position].link)
                    .add("useridx", SubBean.get().idx)
                    .add("token", SubBean.get().webToken).url
                WebViewActivity.startWithUrlAndTitle(
                    requireActivity(),
                    url,
                    banners[position].title
                )
            }
            .setAdapter(HomeActiveBannerAdapter())
            .create(banners)
    }

    private fun loadActiveBanner() {
        // Nothing is shown when bannerInfo or activeInfo is null or the link is empty.
        App.instance().bannerInfo?.activeInfo?.let { it ->
            if (CommonUtils.isNotEmpty(it.link)) {
                val banners = arrayListOf<AdInfo>()
                banners.add(it)
                showBanners(banners)
            }
        }
    }

    private fun requestHomeTabs(): Job {
        // The second lambda runs when the request or parsing fails and passes an empty list, so
        // the default tabs still appear.
        return CoroutineLauncher.launch(this, {
            val pageList = BtRxHttpFunction.get("/api/SparkLive/GetHotTab")
                .add("isEnglish", App.instance().isEnglish)
                .asPageList(BtHomeTable::class.java).await()
            buildTabs(pageList.list)
        }, {
            buildTabs(ArrayList())
        })
    }

    private fun buildTabs(tabs: MutableList<BtHomeTable>) {
        // An empty list is filled in place with two built-in tabs with ids 1 and 5.
        if (tabs.isEmpty()) {
            tabs.addAll(
                arrayListOf(
                    BtHomeTable(1, "熱門"),
                    BtHomeTable(5, "新人")
                )
            )
        }
        tabTitles.clear()
        tabFragments.clear()
        tabs.forEach {
            // Tabs with id 99 are dropped. Id 1 gets HotFt, and every other id gets
            // PublisherListFragmentBtt, each receiving its bean under HomeTabItem.
            if (it.tabId != 99) {
                val fragment: BaseFragmentBtt =
                    if (it.tabId == 1) HotFt() else PublisherListFragmentBtt()
                val bundle = Bundle()
                bundle.putParcelable("HomeTabItem", it)
                fragment.arguments = bundle
                tabFragments.add(fragment)
                tabTitles.add(it.tabName)
            }
        }
        // Setting the limit to the tab count keeps every tab fragment alive once created.
        binding.viewPager.offscreenPageLimit = tabFragments.size
        binding.viewPager.adapter =
            HomePageAdapter(childFragmentManager, tabFragments, tabTitles)
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    override fun refresh() {
        val index = binding.viewPager.currentItem
        // This guards against a refresh before tabs exist or while the fragment is detached.
        if (index >= tabFragments.size) return
        val fragment = tabFragments[index]
        if (!fragment.isAdded) return
        fragment.refresh()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_home_search -> {
                startActivity(Intent(activity, SearchActivity::class.java))
            }
            R.id.iv_home_top -> {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("web_type", "home_top_h5")
                startActivity(intent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home_btapp,
            container,
            false
        )
        ViewUtils.addStatusBarHeight(binding.appBarLayout)
        binding.appBarLayout.setPadding(0, DensityUtil.getStatusBarHeight(), 0, 0)
        binding.clickListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requestHomeTabs()
        loadActiveBanner()
    }

    companion object
}
