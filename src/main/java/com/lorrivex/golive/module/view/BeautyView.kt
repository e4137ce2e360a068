/*
 * Inflates beauty_view and reports its label text as the beauty id. getBeautyId reads tvLabel at
 * call time, so it returns whatever the label currently shows. A coroutine Job field is cancelled
 * when the view leaves the window.
 */
package com.lorrivex.golive.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.BeautyViewBinding
import kotlinx.coroutines.Job

class BeautyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: BeautyViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.beauty_view,
        this,
        true
    )
    private var loadJob: Job? = null
        get() =field
    private fun onSetBeautyIdError(throwable: Throwable?) {

    }
    fun getBeautyId(): String {
        return binding.tvLabel.text.toString()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The safe call makes this a no-op when no job is held.
        loadJob?.cancel()
    }
}
