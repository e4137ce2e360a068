/*
 * Dialog that sets a gift lock for the room. It looks up one fixed gift, shows its icon and price,
 * and pre-fills the count and duration from the room view model's current gift config. On confirm
 * it validates both fields before sending the setting over the room socket. onCreate must run
 * before onViewCreated, because the gift and view model it resolves are read there.
 */
package com.lorrivex.golive.module.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.Bob
import com.lorrivex.golive.databinding.DialogRoomLockSettingBinding
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.viewmodel.RoomVMBtt
import app.util.DensityUtil
import app.login.event.GiftManager
import app.toast.ToastUtil
import kotlin.math.abs

class RoomBoxLockSettingDFBtt: BaseDFBtt(), View.OnClickListener {

    private lateinit var binding: DialogRoomLockSettingBinding
    private lateinit var gift: Bob
    private var lastClickTime: Long = 0
    private lateinit var roomVM: RoomVMBtt

    /**
     * Debounce for the confirm button: returns true when called within delay ms of the last
     * accepted call. Only accepted calls move lastClickTime, so rapid taps keep being rejected
     * until delay has passed since the last accepted one. abs measures the gap in either
     * direction.
     */
    fun isDoubleClick(delay: Long): Boolean {
        val timeMillis = System.currentTimeMillis()
        return if (abs(timeMillis - lastClickTime) < delay) {
            true
        } else {
            lastClickTime = timeMillis
            false
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_ok -> {
                if (isDoubleClick(1000)) {
                    ToastUtil.show(R.string.click_quick_msg)
                } else {
                    // An empty field counts as 0, which leads to the gift-count toast below.
                    val countStr = (if (binding.etLockNum.text.isEmpty()) "0" else binding.etLockNum.text.toString()).toInt()
                    if (countStr <= 0) {
                        ToastUtil.show(getString(R.string.input_gift_num))
                    } else {
                        val timeStr = (if (binding.etLockTime.text.isEmpty()) "0" else binding.etLockTime.text.toString()).toInt()
                        // Duration is entered in minutes and sent in seconds, so 30 becomes 1800
                        // and 180 becomes 10800. Anything outside 30..180, including an empty
                        // field, only shows a toast.
                        if (timeStr in 30..180) {
                            RoomSocketModel.getInstance().sendGiftRoomSetting(gift.giftId, countStr, gift.giftType, roomVM.watchAnchorId, timeStr* 60)
                        } else {
                            ToastUtil.show(getString(R.string.gift_live_time))
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Resolved once per creation; onViewCreated and onClick read its icon, price, id and
            // type.
            gift = GiftManager.getInstance(it)?.findGift(501)!!
        }

        roomVM = getViewModel(RoomVMBtt::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_room_lock_setting, container, false)
        binding.onClickListener = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle(Gravity.CENTER, DensityUtil.dp2px(279), DensityUtil.dp2px(368))
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivGift.setImage(gift.hotIcon)
        binding.tvPrice.text = gift.price.toString()

        val config = roomVM.giftConfig
        // With no config yet, both fields keep their layout defaults.
        if (config != null){
            binding.etLockNum.setText("${config.giftNum}")
            binding.etLockTime.setText("${config.expire}")
        }
    }

}
