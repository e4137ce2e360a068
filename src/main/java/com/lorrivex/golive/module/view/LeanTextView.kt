/*
 * A text view that draws its content rotated, -45 degrees by default, and measures itself as a
 * square whose side is its measured width.
 */
package com.lorrivex.golive.module.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class LeanTextView(context: Context, attrs: AttributeSet?)
    : AppCompatTextView(context, attrs) {

    @get:JvmName("getmDegrees")
    @set:JvmName("setmDegrees")
    var mDegrees = -45F
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        // The rotation pivots a third of the way across and down, in coordinates already shifted
        // by the left and top padding.
        canvas.rotate(mDegrees, width/3F, height/3F)
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
