/*
 * Loads one page of live rooms for a home tab. It picks the endpoint from the tab id, sends the
 * user, token and device location from LocationHelper, and drops rooms whose owner is blacklisted.
 * The page sets maxPage, the kept rooms go to onLoadSuccess, and the page object is then posted on
 * the default EventBus; errors go to onLoadError.
 */
package com.lorrivex.golive.module.viewmodel

import android.app.Application
import com.lorrivex.golive.bean.BtHomeTable
import com.lorrivex.golive.bean.BtHot
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.net.ResponseParser
import com.lorrivex.golive.root.vm.BaseListVM
import app.login.event.BlackUserManager
import app.util.LocationHelper
import org.greenrobot.eventbus.EventBus
import com.rxjava.rxlife.life

class AnchorListVMBtt(application: Application) : BaseListVM<RoomPublisher>(application) {

    var homeTable: BtHomeTable? = null


    override fun loadPage(page: Int) {
        // Tab 99 maps to followed users online and tab 5 to new lives; any other id, or a null
        // homeTable, falls through to GetLiveList.
        val url = if (homeTable?.tabId == 99) {
            "/api/Fans/GetFollowOnline"
        } else if (homeTable?.tabId == 5) {
            "/api/Sparklive/GetNewLiveList"
        } else {
            "/api/Sparklive/GetLiveList"
        }
        BtRxHttpFunction
            .get(url)
            .add("type", homeTable?.tabId)
            .add("page", page)
            .add("useridx", SubBean.get().idx)
            .add("newversion", 1)
            .add("token", SubBean.get().webToken)
            .add("lat", LocationHelper.getInstance(getApplication<Application>()).location?.latitude)
            .add("lon", LocationHelper.getInstance(getApplication<Application>()).location?.longitude)
            .asParser(object : ResponseParser<BtHot>() {})
            .life(this)
            .subscribe({ hot: BtHot ->
                maxPage = hot.totalPage
                // 判断黑名单用户
                val iterator = hot.list.iterator()
                // Removing through the iterator shrinks hot.list itself, so both onLoadSuccess and
                // the posted event get only the kept rooms.
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (BlackUserManager.getInstance().isBlackUser(next.userIdx)) {
                        iterator.remove()
                    }
                }

                onLoadSuccess(page, hot.list)
                EventBus.getDefault().post(hot)
            }, { error: Throwable ->
                onLoadError(page, error)
            })
    }
}
