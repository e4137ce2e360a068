/*
 * Shows a card that offers a gift box for the watched anchor and lets the viewer send it.
 * onFinishInflate looks up the child views and makes this view their click handler. bind stores
 * the RoomVMBtt, observes its giftInfoLiveData to fill in the count, icon, price and remaining
 * time, and makes the card visible. Clicks on the card or OK layout send a gift through
 * RoomSocketModel under one shared three-second throttle, while the close icon notifies the
 * OnCloseListener and hides the card.
 */
package com.lorrivex.golive.module.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bt.basemodule.view.BtImage
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.RoomGiftInfo
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.viewmodel.RoomVMBtt
import app.login.event.GiftManager
import kotlin.math.abs
import kotlin.math.ceil

class RoomBobView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

  private lateinit var roomVMBtt: RoomVMBtt
  private var boxImage: BtImage? = null
  private var anchorHeadImage: BtImage? = null
  private var priceView: TextView? = null
  private var titleView: TextView? = null
  private var giftNumView: TextView? = null
  private var closeImage: ImageView? = null
  private var okLayout: ConstraintLayout? = null
  private var cardLayout: ConstraintLayout? = null
  private lateinit var giftInfo: RoomGiftInfo
  /**
   * Time of the last click that passed isClickThrottled; both send actions share it, so a tap on
   * one blocks the other for the same window.
   */
  private var lastClickTime = 0L

  // Returns true when called again within [duration] ms of the last accepted click.
  fun isClickThrottled(duration: Long): Boolean {
    val currentTime = System.currentTimeMillis()
    // Because of abs(), a clock that moved backwards by less than the duration also counts as
    // throttled.
    return if (abs(currentTime - lastClickTime) < duration) {
      true
    } else {
      lastClickTime = currentTime
      false
    }
  }

  fun hide() {

    visibility = View.GONE
  }

  fun bind(roomBtt: RoomVMBtt, activity: FragmentActivity) {
    this.roomVMBtt = roomBtt
    roomBtt.giftInfoLiveData.observe(activity) {
      this.giftInfo = it
      // If GiftManager has no gift for giftId, the icon gets null and the price text becomes the
      // string "null", since toString() on a null receiver returns that.
      val bobGift = GiftManager.getInstance(activity).findGift(it.giftId)
      giftNumView?.text = "x${it.giftNum}"
      boxImage?.setImage(bobGift?.hotIcon)
      priceView?.text = bobGift?.price.toString()
      // Remaining time in minutes, rounded up; the gift time is in seconds.
      val totalMinute = it.time
      // Example: a time 61 s ahead of now gives ceil(61/60) = 2, and 30 s in the past gives
      // ceil(-0.5), which toInt() turns into 0. The text changes only when the LiveData emits, not
      // on a timer.
      val second = totalMinute - System.currentTimeMillis() / 1000
      val minute = ceil(second.toDouble() / 60).toInt().toString()
      titleView?.text = Html.fromHtml(
        String.format(
          activity.getString(R.string.room_gift_time_msg),
          minute
        )
      )
    }
    anchorHeadImage?.run { setImage(roomBtt.anchor.bigPic) }
    visibility = View.VISIBLE
  }

  interface OnCloseListener {
    fun onClose()
  }

  private lateinit var closeListener: OnCloseListener

  override fun onClick(v: View) {
    when (v.id) {
      R.id.iv_close -> {
        closeListener.onClose()
        visibility = View.GONE
      }

      R.id.layout_card -> {
        if (isClickThrottled(3000)) {
          return
        }
        // Card clicks send the fixed gift id 502 with type 1 rather than the observed gift's id
        // and type, though the count still comes from giftInfo.
        RoomSocketModel.getInstance().sendGift(
          roomVMBtt.watchAnchorId,
          502,
          giftInfo.giftNum,
          1,
          roomVMBtt.watchAnchorId,
          1,
          2
        )
      }

      R.id.layout_ok -> {
        if (isClickThrottled(3000)) {
          return
        }
        RoomSocketModel.getInstance().sendGift(
          roomVMBtt.watchAnchorId,
          giftInfo.giftId,
          giftInfo.giftNum,
          giftInfo.giftType,
          roomVMBtt.watchAnchorId,
          1,
          2
        )
      }
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    giftNumView = findViewById(R.id.tv_gift_num)
    anchorHeadImage = findViewById(R.id.iv_anchor_head)
    boxImage = findViewById(R.id.iv_box)
    priceView = findViewById(R.id.tv_price)
    titleView = findViewById(R.id.tv_title)
    closeImage = findViewById(R.id.iv_close)
    closeImage?.setOnClickListener(this)
    okLayout = findViewById(R.id.layout_ok)
    okLayout?.setOnClickListener(this)

    cardLayout = findViewById(R.id.layout_card)
    cardLayout?.setOnClickListener(this)
  }

  fun setOnCloseListener(onCloseListener: OnCloseListener) {
    this.closeListener = onCloseListener
  }

  /**
   * Consumes every touch so that none reaches the views beneath the card.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    return true
  }


}
