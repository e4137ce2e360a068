/*
 * Loads pages of followed users who are online in a coroutine, suspending on the first emission of
 * the HTTP request. Each result sets maxPage, is kept as roomListEvent, publishes its recommends
 * to recommendLiveData and then hands its list to onLoadSuccess; any thrown error goes to
 * onLoadError.
 */
package com.lorrivex.golive.module.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrivex.golive.bean.BtHot
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.root.vm.BaseListVM
import coroutine.launchCatching
import kotlinx.coroutines.rx3.awaitFirst

class FollowVMBtt(application: Application) : BaseListVM<RoomPublisher>(application){

    val recommendLiveData = MutableLiveData<List<RoomPublisher>>()

    /** The last page loaded; the room screen gets it (sticky) when a room is opened from the list. */
    var roomListEvent: BtHot? = null

    override fun loadPage(page:Int){
        viewModelScope.launchCatching({
            // Sends type 99, the same id AnchorListVMBtt maps to this endpoint; awaitFirst throws
            // if the request completes without emitting, which lands in the error block.
            val hot = BtRxHttpFunction
                .get("/api/Fans/GetFollowOnline")
                .add("type",99)
                .add("page",page)
                .add("useridx", SubBean.get().idx)
                .add("newversion",1)
                .add("token",SubBean.get().webToken)
                .asClass(BtHot::class.java)
                .awaitFirst()
            maxPage = hot.totalPage
            roomListEvent = hot
            recommendLiveData.postValue(hot.recommends)
            onLoadSuccess(page,hot.list)
        }, {
            ex -> onLoadError(page,ex)
        })
    }
}
