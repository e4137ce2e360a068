/*
 * Dialog for adding time to the room's gift setting. On open it shows the view model's roomId,
 * read as seconds and displayed in whole minutes. On confirm it checks that more than one second
 * is left and that the entered minutes are in range. It then sends a time-only setting over the
 * room socket and closes.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.DialogRoomLockAddTimeBinding
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.viewmodel.RoomVMBtt
import app.util.DensityUtil
import app.toast.ToastUtil
import kotlin.math.ceil

class RoomBoxTimeAddDFBtt: BaseDFBtt(), View.OnClickListener {

    private lateinit var binding: DialogRoomLockAddTimeBinding
    private lateinit var roomVM: RoomVMBtt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomVM = getViewModel(RoomVMBtt::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_room_lock_add_time, container, false)
        binding.onClickListener = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle(Gravity.CENTER, DensityUtil.dp2px(271), DensityUtil.dp2px(300))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTimeText(roomVM.roomId)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> dismiss()
            R.id.tv_ok -> {
                // A roomId of 0 or 1 counts as nothing to extend, so only the toast is shown.
                if (roomVM.roomId <= 1){
                    ToastUtil.show(getString(R.string.room_gift_time_no_add))
                }else{
                    val timeStr = (if (binding.etLockTime.text.isEmpty()) "0" else binding.etLockTime.text.toString()).toInt()
                    if (timeStr in 5..180) {
                        // Gift id, count and type are sent as 0 and only the duration carries a
                        // value; 5..180 minutes becomes 300..10800 seconds, so 10 becomes 600.
                        RoomSocketModel.getInstance().sendGiftRoomSetting(0, 0, 0, roomVM.watchAnchorId, timeStr* 60)
                        dismiss()
                    } else {
                        ToastUtil.show(getString(R.string.gift_live_add_time))
                    }
                }
            }
        }
    }

    private fun updateTimeText(roomId: Long) {
        if (roomId > 0){
            // Rounds up to whole minutes, so 61 becomes 2 and 120 stays 2.
            val showTime = ceil(roomId.toDouble() / 60).toInt()
            binding.tvTime.text = getString(R.string.room_gift_time_current, showTime)
        }else{
            binding.tvTime.text = getString(R.string.room_gift_time_no_add)
        }
    }

}
