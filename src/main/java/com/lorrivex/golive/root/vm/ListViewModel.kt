/*
 * Holds the page counter and page limit shared by paged list view models.
 */
package com.lorrivex.golive.root.vm

import android.app.Application

abstract class ListViewModel(application: Application) : BaseViewModel(application) {
    @JvmField
    protected var page = 1
    @JvmField
    protected var maxPage = 0
}
