/*
 * Plays an arrival banner for a RoomSub. show sets the text and runs a three-step AnimatorSet:
 * slide in from the right screen edge, sweep two images across twice, then slide out to the left.
 * When the set ends, removal is posted to the UI thread: the parent is emptied and the end
 * listener receives the same RoomSub. Detaching cancels the set, and AnimatorSet.cancel also
 * reports onAnimationEnd, so the end path is taken. Worked timing: 500 ms in, then 200 ms delay
 * plus 2 × 900 ms sweep, then 300 ms delay plus 500 ms out, for 3300 ms in all.
 */
package com.lorrivex.golive.module.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.RoomSub
import com.lorrivex.golive.databinding.BeautifulEnterViewBinding
import app.util.DensityUtil

class BeautifulEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: BeautifulEnterViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.beautiful_enter_view,
        this,
        true
    )
    /**
     * Holds the set that is running so cancelAnimation can stop it; each show replaces it.
     */
    private var animatorSet: AnimatorSet? = null
    private var vipEnterListener: VipEnterController.OnVipEnterEndListener? = null
    /**
     * Kept so the end listener gets the RoomSub that show displayed.
     */
    private var roomSub: RoomSub? = null

    fun setOnVipEnterEnd(vipEnterEnd: VipEnterController.OnVipEnterEndListener?) {
        this.vipEnterListener = vipEnterEnd
    }

    fun show(roomSub: RoomSub) {
        this.roomSub = roomSub
        // The nickname is joined with a fixed suffix; a null nickname would appear as the text
        // "null".
        binding.tvText.text = roomSub.nickname + "来了"
        binding.tvText.isSelected = true
        startEnterAnimation()
    }

    fun cancelAnimation() {
        if (animatorSet != null) {
            animatorSet!!.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation() // 在视图分离时取消动画
    }

    private fun scheduleRemoval() {
        // post moves removal out of the animator's end callback to a later message on the UI
        // thread.
        post { removeFromParentAndNotify(this) }
    }

    // 开始动画
    private fun startEnterAnimation() {
        // Starting one full screen width to the right puts the banner just off screen, for example
        // 1080 px on a 1080 px wide display.
        val tranX = DensityUtil.getScreenWidth(context).toFloat()
        val second = binding
        val transInRight = ObjectAnimator.ofFloat(this, "translationX", tranX, 0f)
        transInRight.duration = 500
        transInRight.interpolator = AccelerateInterpolator()
        // The slide-out mirrors the slide-in, ending one screen width to the left.
        val transOutLeft = ObjectAnimator.ofFloat(this, "translationX", 0f, -tranX)
        transOutLeft.setDuration(500)
        transOutLeft.setStartDelay(300)
        transOutLeft.interpolator = AccelerateInterpolator()

        val rightAnim: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
        rightAnim.duration = 900
        rightAnim.setStartDelay(200)
        // repeatCount 1 with RESTART plays 0 to 1 twice, so the sweep lasts 1800 ms plus its 200
        // ms delay.
        rightAnim.repeatCount = 1
        rightAnim.repeatMode = ValueAnimator.RESTART
        rightAnim.addUpdateListener { animation: ValueAnimator -> updateEnterFrame(this, second, animation) }

        // The images become visible only when the sweep starts, after the slide-in has finished.
        rightAnim.addListener(ShowViewsListener(second))
        val vipAnimatorSe = AnimatorSet()
        vipAnimatorSe.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnterFinished(this@BeautifulEnterView)
            }
        })
        // The order is fixed: each step starts only when the previous one ends.
        vipAnimatorSe.playSequentially(transInRight, rightAnim, transOutLeft)
        vipAnimatorSe.start()
        animatorSet = vipAnimatorSe
    }

    private class ShowViewsListener(private val binding: BeautifulEnterViewBinding) :
        AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            binding.ivFirst.visibility = View.VISIBLE
            binding.ivSecond.visibility = View.VISIBLE
        }
    }


    companion object {
        private fun removeFromParentAndNotify(view: BeautifulEnterView) {
            val parent = view.getParent()
            if (parent is ViewGroup) {
                // This clears every child of the parent, the banner included.
                parent.removeAllViews()
            }
            // The listener is called only after the views have been removed.
            if (view.vipEnterListener != null) {
                view.vipEnterListener!!.onVipEnterEnd(view.roomSub)
            }
        }

        private fun updateEnterFrame(
            view: BeautifulEnterView,
            binding: BeautifulEnterViewBinding,
            animation: ValueAnimator
        ) {
            val progress = animation.getAnimatedValue() as Float
            // The images move by progress times this view's right edge; for example, progress 0.5
            // with right 1080 gives 540 px.
            val rightTranX = (progress * view.right).toFloat()
            // Alpha falls from 1 to 0.5 on each pass; progress 0.5 gives 0.75.
            val alpha = 1 - progress / 2
            binding.ivFirst.setTranslationX(rightTranX)
            binding.ivSecond.setTranslationX(rightTranX)
            binding.ivFirst.setAlpha(alpha)
            binding.ivSecond.setAlpha(alpha)
        }

        private fun onEnterFinished(view: BeautifulEnterView) {
            view.scheduleRemoval()
        }
    }
}
