/*
 * Barrage item for an AppRoomDan. onDataReady fills the avatar and the text, getContentWidth sizes
 * the item from the measured text with a floor of 234 dp, and a click hands the bound item to the
 * BarrageListener. onFinishInflate must run before any of these, because it looks up the views and
 * registers the click handler.
 */
package com.lorrivex.golive.module.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.bt.basemodule.view.BtCircleImage
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.AppRoomDan
import app.util.DensityUtil
import common.ClickGuard

class DanGameLayout(context: Context, attrs: AttributeSet?) :
    DanRootLayout<AppRoomDan?>(context, attrs), View.OnClickListener {
    private var headImage: BtCircleImage? = null
    private var chatContent: TextView? = null
    private var barrageListener: DanBaseLayout.BarrageListener? = null
    private var danInfo: AppRoomDan? = null

    override fun onDataReady(bean: AppRoomDan?) {
        // A null bean is ignored, and the previously bound danInfo stays.
        if (bean == null) {
            return
        }
        danInfo = bean

        headImage?.setImage(bean.fromHead)
        headImage?.setBorderWidth(DensityUtil.dp2px(1f))
        headImage?.setBorderColor(Color.WHITE)

        chatContent?.text = bean.content
    }

    /**
     * 内容宽度
     */
    override fun getContentWidth(): Float {
        // At density 3 this floor is 702 px, so any shorter text still gets 702 px.
        val minWidth = DensityUtil.dp2px(234f)
        // This needs onFinishInflate to have run, or chatContent!! throws. Example: 300 px of
        // text plus 10 px left and 10 px right padding plus 20 dp (60 px at density 3) gives
        // 380 px before coerceAtLeast.
        val textWidth = chatContent!!.paint.measureText(chatContent!!.text.toString()).toInt() + chatContent!!.paddingLeft
        val totalWidth = textWidth + chatContent!!.paddingRight + DensityUtil.dp2px(20f)
        // The larger of the measured width and the floor is returned as a float.
        return totalWidth.coerceAtLeast(minWidth).toFloat()
    }

    override fun onClick(v: View?) {
        // ClickGuard drops clicks that follow too quickly after the previous one.
        if (ClickGuard.isFastClick()) {
            return
        }
        // Clicks before the first onDataReady do nothing.
        if (danInfo == null) return
        if (barrageListener != null) {
            barrageListener!!.onBarrageShow(danInfo!!)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Until these lookups run, onDataReady's safe calls skip the views.
        headImage = findViewById<BtCircleImage?>(R.id.sd_head)
        chatContent = findViewById<TextView?>(R.id.tv_chat_content)
        // The whole layout is the click target, not only the text.
        setOnClickListener(this)
    }

    fun setOnBarrageListener(onBarrageListener: DanBaseLayout.BarrageListener) {
        this.barrageListener = onBarrageListener
    }
}
