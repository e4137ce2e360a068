/*
 * Shows the bob_view_panel layout as a dialog pinned to the bottom of the screen, full width and
 * 206 dp tall. The layout is inflated through data binding in onCreateView. The window style is
 * applied in onStart, once the dialog window exists.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.BobViewPanelBinding
import app.util.DensityUtil

class BobViewPanelDF : BaseDFBtt(){

    private lateinit var binding: BobViewPanelBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.bob_view_panel, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(206f))
    }

    companion object {
        /**
         * BobViewPanelFactory builds the instance on the first read, and every later read returns
         * that same BobViewPanelDF.
         */
        private val factory     by lazy(BobViewPanelFactory)
        /**
         * 一个内部的工厂类
         */
        private object  BobViewPanelFactory : ()-> BobViewPanelDF{
            /**
             * 重写指定 lambda 表达式的调用方法
             */
            override fun invoke(): BobViewPanelDF {
                return BobViewPanelDF()
            }
        }


    }
}
