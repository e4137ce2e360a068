/*
 * Calls onFirstResume once, on the first onResume of each fragment instance, and then clears the
 * flag that isPendingFirst reports.
 */
package com.lorrivex.golive.module.fragment

abstract class LazyFragmentBtt : BaseFragmentBtt() {

    private var mIsPendingFirst = true

    /**
     * 是否是初次打开，也就是第一次切换到当前fragment
     *
     * @return mIsPendingFirst
     */
    fun isPendingFirst(): Boolean {
        return mIsPendingFirst
    }

    override fun onResume() {
        super.onResume()
        if (mIsPendingFirst) {
            onFirstResume()
            mIsPendingFirst = false
        }
    }

    /**
     * Fragment初次可见时执行
     */
    abstract fun onFirstResume()
}
