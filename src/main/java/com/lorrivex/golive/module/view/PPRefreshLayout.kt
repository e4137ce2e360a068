/*
 * A swipe-to-refresh preset with an accent-colored spinner that scales while pulled and comes to
 * rest at 80dp, converted to pixels.
 */
package com.lorrivex.golive.module.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorrivex.golive.R
import app.util.DensityUtil

class PPRefreshLayout(context: Context, set: AttributeSet?) : SwipeRefreshLayout(context, set) {
    init {
        setColorSchemeResources(R.color.color_accent)
        setProgressViewEndTarget(true, DensityUtil.dp2px(80F))
    }
}
