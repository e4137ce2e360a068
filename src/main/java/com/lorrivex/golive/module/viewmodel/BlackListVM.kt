package com.lorrivex.golive.module.viewmodel

import android.app.Application
import com.lorrivex.golive.bean.Black
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.net.BtBaseUrl
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.root.vm.BaseListVM

/**
 * The blacklist of the user's family room, a page at a time (BlackListFragment).
 */
class BlackListVM(application: Application) : BaseListVM<Black>(application) {

    override fun loadPage(page: Int) {
        BtRxHttpFunction.get(BtBaseUrl.getLives("/api/RoomBlack/GetRoomBlackList"))
            .add("useridx", SubBean.get().idx)
            .add("token", SubBean.get().getWebToken())
            .add("roomid", SubBean.get().getRoomId())
            .add("page", page)
            .o(Black::class.java)
            .subscribe(
                { list -> maxPage = list.totalPage; onLoadSuccess(page, list.list) },
                { error -> onLoadError(page, error) }
            )
    }

    /**
     * Drops an entry the server removed. The same list instance is posted again, since the
     * adapter was built over it.
     */
    fun removeBlack(black: Black) {
        val list = currentItems
        list.remove(black)
        items.value = list
    }
}
