/*
 * Keeps a paged list in LiveData: subclasses fetch in loadPage and report back through
 * onLoadSuccess or onLoadError, which merge into the one shared list and post it.
 */
package com.lorrivex.golive.root.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorrivex.golive.R
import com.lorrivex.golive.net.ErrorInfo
import app.toast.ToastUtil

abstract class BaseListVM<T>(application: Application): ListViewModel(application){
    val items = MutableLiveData<MutableList<T>>()

    val currentItems: MutableList<T>
        get() = items.value ?: ArrayList()

    open fun refresh(){
        page = 1
        loadPage(page)
    }
    protected fun onLoadError(pageNumber: Int, throwable: Throwable){
        val errorInfo = ErrorInfo(throwable)
        val list = currentItems
        // Code 106 on the first page empties the list; any other error keeps the old items.
        if (pageNumber == 1 && errorInfo.errorCode == 106){
            list.clear()
        }
        items.postValue(list)
        errorInfo.show("没有更多数据了～")
    }
    protected fun onLoadSuccess(pageNumber:Int, data: List<T>?){
        val list = currentItems
        if (pageNumber == 1){
            list.clear()
        }
        app.util.CommonUtils.addAllUnique(list,data)
        // page advances only after a successful load, so a failed page is asked for again by the
        // next loadMore.
        page++
        items.postValue(list)
    }

    open fun loadMore(): Boolean {
        // With maxPage left at 0, page starts at 1 and this branch is taken at once.
        return if (page > maxPage){
            ToastUtil.show(R.string.already_bottom)
            false
        } else {
            loadPage(page)
            true
        }
    }
    open fun reload(){
        page = 1
        loadPage(page)
    }
    protected abstract fun loadPage(page: Int)
}
