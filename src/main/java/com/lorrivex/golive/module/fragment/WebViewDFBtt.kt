/*
 * Shows the shared H5 dialog centred, at full width and 500 dp tall, using the
 * PopupWindowAnimStyle window animation.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.lorrivex.golive.R
import app.util.DensityUtil

open class WebViewDFBtt : WebViewBaseDFBtt() {
    companion object {
        fun newInstance(url: String): WebViewDFBtt {
            return create(url)
        }

        /**
         * Same as create with the default webType of 0 and a caller-chosen h5Type.
         */
        fun newInstanceWithType(url: String, h5Type: Int): WebViewDFBtt {
            return create(url, h5Type)
        }

        fun create(url: String, h5Type: Int = -1, webType: Int = 0): WebViewDFBtt {
            return WebViewDFBtt().apply {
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
        // The window exists only once the dialog is built, so placement runs in onStart after
        // super; with no dialog it returns without change. The height is 500 dp converted to
        // pixels by DensityUtil.
        val window = dialog?.window ?: return
        val attributes = window.attributes
        attributes.gravity = Gravity.CENTER
        attributes.windowAnimations = R.style.PopupWindowAnimStyle
        attributes.height = DensityUtil.dp2px(500f)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }
}
