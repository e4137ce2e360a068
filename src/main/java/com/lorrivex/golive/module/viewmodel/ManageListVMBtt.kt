package com.lorrivex.golive.module.viewmodel

import android.app.Application
import com.lorrivex.golive.bean.BtFamilyManage
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.net.BtBaseUrl
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.root.vm.BaseListVM

/**
 * The managers of the user's family room, a page at a time (ManageListFragmentBtt).
 */
class ManageListVMBtt(application: Application) : BaseListVM<BtFamilyManage>(application) {

    override fun loadPage(page: Int) {
        BtRxHttpFunction.get(BtBaseUrl.getLives("/api/live/GetRoomManagerList"))
            .add("useridx", SubBean.get().idx)
            .add("token", SubBean.get().getWebToken())
            .add("roomid", SubBean.get().getRoomId())
            .add("page", page)
            .o(BtFamilyManage::class.java)
            .subscribe(
                { list -> maxPage = list.totalPage; onLoadSuccess(page, list.list) },
                { error -> onLoadError(page, error) }
            )
    }

    /**
     * Drops a manager the server removed. The same list instance is posted again, since the
     * adapter was built over it.
     */
    fun removeManage(manage: BtFamilyManage) {
        val list = currentItems
        list.remove(manage)
        items.value = list
    }
}
