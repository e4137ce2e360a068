/*
 * A label chip that hides itself when there is no text and otherwise shows the text on a
 * left-to-right gradient built from two color values. A rank badge is shown only for a positive
 * rank.
 */
package com.lorrivex.golive.module.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.AnchorLabelLayoutBinding
import app.util.CommonUtils
import app.util.DensityUtil

class PublisherLabelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    private var layoutBinding: AnchorLabelLayoutBinding
    //背景圆角半径
    private var cornerRadius: Float

    init {
        layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.anchor_label_layout, this, true)
        // The radius is converted once at construction and reused by every bindLabel call.
        cornerRadius = DensityUtil.dp2px(12F).toFloat()
    }
    fun bindLabel(label: String?, rank: Int, start: Int, end:Int){
        if (label == null || label.isEmpty()){
            this.visibility = View.GONE
        }else{
            this.visibility = View.VISIBLE
            //background 颜色渐变
            val startColor = CommonUtils.parseHexColor(start)
            val endColor = CommonUtils.parseHexColor(end)
            val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            // Radii come in x,y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners, so only the top-left and bottom-right corners are rounded.
            drawable.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, 0F, 0F, cornerRadius, cornerRadius, 0F, 0F)
            this.background = drawable
            //set文案
            layoutBinding.tvLabel.text = label
            //可显示排名
            if (rank > 0){
                layoutBinding.rankView.visibility = View.VISIBLE
            }else {
                layoutBinding.rankView.visibility = View.GONE
            }
        }
    }
}
