/*
 * Plays a VIP entrance banner. show() styles the layout for the user's level and fills in the
 * avatar, the grade and a greeting with the nickname, then runs a slide-in, blink and slide-out
 * animation. When that animation set ends, the view clears its parent and tells the
 * OnVipEnterEndListener which RoomSub finished. The listener is read only at that point, and
 * detaching from the window cancels the running set.
 */
package com.lorrivex.golive.module.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.RoomSub
import com.lorrivex.golive.databinding.VipEnterViewBinding
import com.lorrivex.golive.root.app.App
import app.util.DensityUtil
import app.util.StringUtils

class VipEnterView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Inflated with attachToRoot true, so the layout's views become children of this
   * ConstraintLayout.
   */
  private val binding: VipEnterViewBinding = DataBindingUtil.inflate(
    LayoutInflater.from(context),
    R.layout.vip_enter_view, this, true
  )
  private var onVipEnterEndListener: VipEnterController.OnVipEnterEndListener? = null
  private var roomSub: RoomSub? = null
  private fun removeFromParent() {
    // Posted so the removal runs after the animator's end callback returns; it removes every child
    // of the parent, not only this view, and then reports roomSub.
    post {
      val parent = parent
      if (parent is ViewGroup) {
        parent.removeAllViews()
      }
      onVipEnterEndListener?.onVipEnterEnd(roomSub)
    }
  }

  // Slides in from the right, blinks the background, then slides out to the left.
  private fun playEnterAnimation(roomSub: RoomSub, level: Int) {
    val animators = ArrayList<Animator>()
    // Each run fades tvBg2 in and out twice, and repeatCount 1 with RESTART gives two runs, so the
    // blink lasts 2000 ms with four flashes.
    val alphaAnim = ObjectAnimator.ofFloat(binding.tvBg2, "alpha", 0f, 1f, 0f, 1f, 0f)
    alphaAnim.setDuration(1000)
    alphaAnim.setRepeatCount(1)
    alphaAnim.setRepeatMode(ValueAnimator.RESTART)
    animators.add(alphaAnim)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(animators)
    // Starts one screen width to the right, so the banner enters from off-screen.
    val positionInAnim =
      ObjectAnimator.ofFloat(
        this, "translationX",
        DensityUtil.getScreenWidth(context).toFloat(), 0f
      )
    positionInAnim.duration = 500
    positionInAnim.interpolator = AccelerateInterpolator()
    val positionOutAnim =
      ObjectAnimator.ofFloat(
        this, "translationX", 0f,
        -DensityUtil.getScreenWidth(context).toFloat()
      )
    positionOutAnim.duration = 500
    positionOutAnim.interpolator = AccelerateInterpolator()
    // The delay holds the banner in place for 1000 ms after the blink, for a total of 500 in +
    // 2000 blink + 1000 hold + 500 out = 4000 ms.
    positionOutAnim.startDelay = 1000

    val wholeAnimatorSet = AnimatorSet()
    wholeAnimatorSet.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        removeFromParent()
      }
    })
    wholeAnimatorSet.playSequentially(positionInAnim, animatorSet, positionOutAnim)
    wholeAnimatorSet.start()
    // Only the latest set is kept, so a second show() replaces the reference that cancelAnimation
    // uses.
    this.animatorSet = wholeAnimatorSet
  }


  private var animatorSet: AnimatorSet? = null

  fun cancelAnimation() {
    animatorSet?.cancel()
  }

  fun show(roomSub: RoomSub) {
    this.roomSub = roomSub
    binding.run {
      val level = roomSub.level
      // Only levels 32, 34, 35 and 39 change the colors and backgrounds; any other level keeps
      // what the layout defines.
      when (level) {
        32 -> {
          tvInfo.setTextColor(Color.parseColor("#4b438a"))
          tvInfo.setShadowLayer(3f, 1f, 1f, Color.parseColor("#FFF000"))
          tvBg.setBackgroundResource(R.drawable.level_enter_vip32)
          tvBg2.setBackgroundResource(R.drawable.level_enter2_vip32)
        }
        34 -> {
          tvInfo.setTextColor(Color.parseColor("#A60400"))
          tvInfo.setShadowLayer(3f, 1f, 1f, Color.parseColor("#FFF000"))
          tvBg.setBackgroundResource(R.drawable.level_enter_vip34)
          tvBg2.setBackgroundResource(R.drawable.level_enter2_vip34)
        }
        35 -> {
          tvInfo.setTextColor(Color.parseColor("#00FCFF"))
          tvInfo.setShadowLayer(3f, 1f, 1f, Color.parseColor("#A60400"))
          tvBg.setBackgroundResource(R.drawable.level_enter_vip35)
          tvBg2.setBackgroundResource(R.drawable.level_enter2_vip35)
        }
        39 -> {
          tvInfo.setTextColor(Color.parseColor("#0b8bf5"))
          tvInfo.setShadowLayer(3f, 1f, 1f, Color.parseColor("#FFF000"))
          tvBg.setBackgroundResource(R.drawable.level_enter_vip39)
          tvBg2.setBackgroundResource(R.drawable.level_enter2_vip39)
        }
      }
      ivHead.setImage(roomSub.photo)
      ivAnchorLevel.setGrade(roomSub.level, roomSub.grandLevel)
      // The nickname length is passed together with two pairs of values: 14 with the
      // enter_user_name color, and 14 with white.
      StringUtils.setTwoStyleText(
        tvInfo,
        App.getInstance().getString(R.string.user_enter_format, roomSub.nickname),
        roomSub.nickname.length,
        14,
        ContextCompat.getColor(
          context,
          R.color.enter_user_name
        ),
        14,
        ContextCompat.getColor(context, R.color.white)
      )
    }
    playEnterAnimation(roomSub, roomSub.level)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Cancelling an AnimatorSet also delivers onAnimationEnd, so the end listener still reaches
    // removeFromParent.
    cancelAnimation()
  }

  fun setOnVipEnterEnd(onVipEnterEnd: VipEnterController.OnVipEnterEndListener) {
    this.onVipEnterEndListener = onVipEnterEnd
  }
}
