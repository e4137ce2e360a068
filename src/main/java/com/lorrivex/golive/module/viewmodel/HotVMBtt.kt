/*
 * Loads pages of the general live list for a home tab in a coroutine, drops rooms whose owner is
 * blacklisted, sets maxPage, passes the kept rooms to onLoadSuccess and posts the page on the
 * default EventBus. Unlike AnchorListVMBtt it sends only the tab, page and user id. The refresh
 * and reload overrides only call the base versions.
 */
package com.lorrivex.golive.module.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorrivex.golive.bean.BtHomeTable
import com.lorrivex.golive.bean.BtHot
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.root.vm.BaseListVM
import app.login.event.BlackUserManager
import org.greenrobot.eventbus.EventBus
import coroutine.launchCatching
import kotlinx.coroutines.rx3.awaitFirst

class HotVMBtt(application:Application) : BaseListVM<RoomPublisher>(application){

    var homeTable:BtHomeTable? = null

    override fun loadPage(page:Int){
        viewModelScope.launchCatching({
            val hot = BtRxHttpFunction
                    .get("/api/Sparklive/GetLiveList")
                    .add("type",homeTable?.tabId)
                    .add("page",page)
                    .add("useridx",SubBean.get().idx)
                    .asClass(BtHot::class.java)
                    .awaitFirst()
            maxPage = hot.totalPage
            // 判断黑名单用户
            val iterator = hot.list.iterator()
            // Filtering runs before onLoadSuccess and the post and changes hot.list in place, so
            // subscribers to the event also see only the filtered list.
            while(iterator.hasNext()){
                val next = iterator.next()
                if(BlackUserManager.getInstance().isBlackUser(next.userIdx)){
                    iterator.remove()
                }
            }

            onLoadSuccess(page,hot.list)
            EventBus.getDefault().post(hot)
        }, {
            ex-> onLoadError(page,ex)
        })
    }

    override fun refresh(){
        super.refresh()
    }

    override fun reload(){
        super.reload()
    }
}
