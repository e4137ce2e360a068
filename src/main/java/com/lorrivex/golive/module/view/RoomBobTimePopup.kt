/*
 * Shows a focusable popup with six duration choices, 30 to 180 minutes in steps of 30. A tap on
 * one is reported to an OnTimeSelectListener as a minute count, and then the popup closes itself.
 * The constructor inflates and configures the window. The caller registers a listener with
 * setListener and then shows the popup, and onClick maps the tapped view's id to its minute value.
 */
package com.lorrivex.golive.module.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.PopRoomBobTimeBinding

class RoomBobTimePopup(private var activity: FragmentActivity) : PopupWindow(),
  View.OnClickListener {
  private var binding :PopRoomBobTimeBinding? = null
  private var listener: OnTimeSelectListener? = null
  init {
    initView()
  }

  private fun initView() {
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(activity), R.layout.pop_room_bob_time, null, false
    )
    binding!!.setShow(this)
    contentView = binding!!.root
    this.width = ViewGroup.LayoutParams.WRAP_CONTENT
    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
    isFocusable = true
    isOutsideTouchable = false
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    // The transparent drawable leaves the layout's own shape visible as the window background.
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }


  fun setListener(listener: OnTimeSelectListener) {
    this.listener = listener
  }

  /**
   * Every click reaches dismiss(), even for an id not listed here or when no listener is set; in
   * those cases nothing is reported.
   */
  override fun onClick(v: View) {
    when (v.id) {
      R.id.tv_30 -> {
        listener?.onTimeSelected(30)
      }
      R.id.tv_60 -> {
        listener?.onTimeSelected(60)
      }
      R.id.tv_90 -> {
        listener?.onTimeSelected(90)
      }
      R.id.tv_120 -> {
        listener?.onTimeSelected(120)
      }
      R.id.tv_150 -> {
        listener?.onTimeSelected(150)
      }
      R.id.tv_180 -> {
        listener?.onTimeSelected(180)
      }
    }
    dismiss()
  }

  interface OnTimeSelectListener {
    fun onTimeSelected(minute: Int)
  }
}
