/*
 * A coordinator that fades the app bar's first child as the bar scrolls away. When a nested scroll
 * ends, it snaps the bar fully open or shut depending on how far the bar had collapsed.
 * onFinishInflate wires the offset listener and needs a child with id appBarLayout.
 */
package com.lorrivex.golive.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.lorrivex.golive.R

class HomeCoordinatorLayout : CoordinatorLayout {

    private var scrollAxes: Int = 0

    private lateinit var appBarLayout: AppBarLayout

    private var offsetRatio: Float = 0f

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i)

    private fun onAppBarOffsetChanged(appBar: AppBarLayout, i: Int) {
        val child = appBar.getChildAt(0)

        val offset = Math.abs(i)
        // The ratio is the collapsed distance over the child's height; for example, an offset of
        // -150 on a 200px child gives 0.75, which sets alpha to 0.25.
        offsetRatio = 1.0f * offset / child.height

        child.alpha = (1 - offsetRatio)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)!!

        appBarLayout.addOnOffsetChangedListener { appBar, i ->
            onAppBarOffsetChanged(appBar, i)
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {

        scrollAxes = type

        return super.onStartNestedScroll(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)

        if (scrollAxes == type) {
            // The bar expands while it is under half collapsed and collapses otherwise, with
            // animation; the type check limits this to the stop of the same scroll type recorded
            // at start.
            appBarLayout.setExpanded(offsetRatio < 0.5f, true)
        }

    }
}
