/*
 * Shows a list of AdInfo as a banner carousel in a card and sends a tapped ad to a live room, a
 * game page, a system viewer or a web page. bindBanners hides the card for an empty list;
 * otherwise it sets up the banner with a click lambda that passes the same list and the tapped
 * position to onAdClicked. onAdClicked reports the click first, then picks one destination in
 * fixed priority: nonzero roomId, then a link with a GID query parameter, then a link ending in
 * .apk, then any other non-empty link.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import app.api.HttpApi
import app.track.EventTracker
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.AdInfo
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.Team
import com.lorrivex.golive.module.activity.RoomActivity
import com.lorrivex.golive.module.activity.WebGameActivity
import com.lorrivex.golive.module.activity.WebViewActivity
import com.lorrivex.golive.module.adapter.HomeActiveBannerAdapter
import com.rxjava.rxlife.lifeOnMain
import com.zhpan.bannerview.BannerViewPager
import java.util.HashMap
import rxhttp.wrapper.param.Param

class AdBannerHandler(private val activity: FragmentActivity) {

    companion object {
        /**
         * Returns a new handler on each call, the same as calling the constructor.
         */
        fun create(activity: FragmentActivity): AdBannerHandler {
            return AdBannerHandler(activity)
        }
    }

    /** The bindings type their banner views raw (BannerViewPager<*>); the pages here are AdInfo. */
    fun bindBanners(adInfoList: List<AdInfo>, bannerView: BannerViewPager<*>, container: CardView) {
        if (adInfoList.isEmpty()) {
            container.visibility = View.GONE
        } else {
            container.visibility = View.VISIBLE
            // Erasure makes this cast unchecked, so it cannot fail at this line.
            @Suppress("UNCHECKED_CAST")
            val banner = bannerView as BannerViewPager<AdInfo>
            banner.y(true)
                .B(activity.lifecycle)
                .E(0)
                .z(activity.resources.getColor(R.color.black_30), activity.resources.getColor(R.color.white))
                .D(0)
                .C{ _, position ->
                    onAdClicked(adInfoList, position)
                }.x(HomeActiveBannerAdapter())
                .e(adInfoList)
        }
    }

    fun onAdClicked(adInfoList: List<AdInfo>, position: Int) {
        // A position at or past the end returns before any report or navigation, e.g. position 3
        // in a 3-item list.
        if (adInfoList.size <= position) return
        val data = HashMap<String, String>()
        data["main_switch_banner"] = position.toString()
        val adInfo = adInfoList[position]
        val link = adInfo.link
        val roomId = adInfo.roomId
        // 服务器端上报点击
        EventTracker.reportAdClick(adInfo.id)
        // A nonzero roomId wins even if link is also set.
        if (roomId != 0L) {     // 跳转房间
            val publisher = RoomPublisher().apply {
                this.roomId = roomId
                this.userIdx = adInfo.userIdx
                this.serverId = adInfo.serverId
                this.anchorName = adInfo.name ?: ""
                this.bigPic = adInfo.bigPic ?: ""
                this.smallPic = adInfo.smallPic ?: ""
                this.flv = adInfo.flv ?: ""
                setArea(adInfo.gps ?: "")
            }
            // 加载家族等级
            HttpApi.fetchRoomLevel(roomId).lifeOnMain(activity).subscribe { team -> enterRoom(publisher, team) }
        } else if (!TextUtils.isEmpty(link)) {  // 跳转外链
            val uri = Uri.parse(link)
            // For example, a link with ?GID=5 opens WebGameActivity with isFull, useridx and
            // userpwd appended.
            if (uri.getQueryParameter("GID") != null) { // 跳转游戏
                val realGameLink = Param.get(link)
                    .add("isFull", 1)
                    .add("useridx", SubBean.get().idx)
                    .add("userpwd", SubBean.get().gameToken)
                    .getUrl()
                val intent = Intent(activity, WebGameActivity::class.java)
                intent.putExtra("web_type", "web_ad")
                intent.putExtra("web_url", realGameLink)
                activity.startActivity(intent)
            } else if (link.endsWith(".apk")) {
                val it = Intent(Intent.ACTION_VIEW)
                it.data = Uri.parse(link)
                activity.startActivity(it)
            } else {
                // Remaining links get useridx and the web token appended before they open in
                // WebViewActivity with the ad title.
                val realActiveUrl = Param.get(link)
                    .add("useridx", SubBean.get().idx)
                    .add("token", SubBean.get().getWebToken())
                    .getUrl()
                WebViewActivity.startWithUrlAndTitle(activity, realActiveUrl, adInfo.title)
            }
        }
    }

    private fun enterRoom(anchor: RoomPublisher, team: Team) {
        // Family name and level are written into the publisher before it is passed to
        // RoomActivity.
        anchor.familyName = team.familyName
        anchor.familyLevel = team.familyLevel
        activity.startActivity(RoomActivity.createIntent(activity, anchor))
    }
}
