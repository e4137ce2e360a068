/*
 * Shows the shared H5 dialog docked to the bottom of the screen at full width and content height.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

class WebViewBottomDFBtt : WebViewBaseDFBtt() {
    companion object {
        fun newInstance(url: String): WebViewBottomDFBtt = create(url)

        /**
         * Packs the url, h5Type (default -1) and webType (default 0, which gives a transparent
         * background) into the arguments that the base class reads in onCreate.
         */
        fun create(url: String, h5Type: Int = -1, webType: Int = 0): WebViewBottomDFBtt {
            return WebViewBottomDFBtt().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putInt("h5Type", h5Type)
                    putInt("webType", webType)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle(
            Gravity.BOTTOM,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
