/*
 * A small layout that inflates mounts_layout and shows one line of info built from a seat bus's
 * nickname and name.
 */
package com.lorrivex.golive.module.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.ISeatBus
import com.lorrivex.golive.databinding.MountsLayoutBinding

class MountsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    private var layoutBinding: MountsLayoutBinding

    init {
        layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mounts_layout, this, true)
    }

    fun showMountsInfo(bus: ISeatBus){
        val src = resources.getString(R.string.mounts_info, bus.nickname, bus.name)
        // The formatted resource string is parsed as HTML, so markup in mounts_info is rendered as
        // styling rather than shown as text.
        layoutBinding.tvInfo.setText(Html.fromHtml(src))
    }
}
