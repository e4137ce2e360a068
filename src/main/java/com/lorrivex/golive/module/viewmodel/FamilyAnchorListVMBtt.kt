/*
 * Loads pages of room-admin entries from GoliveApi; paging through loadPage always asks for type
 * 0, while requestPage takes any type and reports maxPage and the list or the error for that page.
 */
package com.lorrivex.golive.module.viewmodel

import android.app.Application
import app.api.GoliveApi
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.root.vm.BaseListVM

class FamilyAnchorListVMBtt(application: Application) : BaseListVM<RoomPublisher>(application) {

    override fun loadPage(page: Int) {
        requestPage(0, page)
    }

    fun requestPage(type: Int, page: Int) {
        GoliveApi.fetchRoomAdmins(type, page)
            .subscribe(
                { list -> maxPage = list.totalPage;onLoadSuccess(page, list.list) },
                { error -> onLoadError(page, error) }
            );
    }
}
