/*
 * A placeholder view that inflates its own layout into itself and fills in the icon, text and text
 * color from XML attributes. Each layout default stays in place when its attribute is missing, and
 * setIcon can swap the icon later.
 */
package com.lorrivex.golive.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.EmptyLayoutBinding

class EmptyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val layoutBinding: EmptyLayoutBinding

    init {
        val inflater = LayoutInflater.from(context)
        layoutBinding = DataBindingUtil.inflate(inflater, R.layout.empty_layout, this, true)

        // Indices 0 to 2 follow the attribute order of the EmptyLayout styleable, and the array is
        // recycled only after all three values are read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout)
        val icon = array.getResourceId(0, -1)
        val text = array.getString(1)
        // Presence is checked separately because -1, the fallback, is itself a valid ARGB color
        // (opaque white) and can't mark a missing value.
        val hasTextColor = array.hasValue(2)
        val textColor = array.getColor(2, -1)
        array.recycle()

        if (icon != -1) {
            layoutBinding.icon.setImageResource(icon)
        }
        if (text != null && text.isNotEmpty()) {
            layoutBinding.text.text = text
        }
        if (hasTextColor) {
            layoutBinding.text.setTextColor(textColor)
        }
    }

    fun setIcon(resId: Int){
        layoutBinding.icon.setImageResource(resId)
    }
}
