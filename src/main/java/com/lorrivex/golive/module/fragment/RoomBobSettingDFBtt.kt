/*
 * Centered dialog for editing a room's gift configuration: the gift, its count and a time value.
 * On view creation it fetches the room by the "anchorIdx" argument and fills the fields from its
 * gift config. The user may pick another time from RoomBobTimePopup, and OK validates the count
 * and time before sending an updated RoomGiftConfig. The loaded config supplies the gift id, so OK
 * does nothing until the room has loaded.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.api.GoliveApi
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.CheckRoom
import com.lorrivex.golive.bean.RoomGiftConfig
import com.lorrivex.golive.databinding.DialogRoomSettingAddTimeBinding
import com.lorrivex.golive.module.view.RoomBobTimePopup
import com.rxjava.rxlife.RxLife
import app.util.DensityUtil
import app.login.event.GiftManager
import app.toast.ToastUtil

class RoomBobSettingDFBtt : BaseDFBtt(), View.OnClickListener {
    private var anchorIdx: Long = 0
    private lateinit var mBinding: DialogRoomSettingAddTimeBinding
    private lateinit var roomGiftConfig: RoomGiftConfig
    /**
     * The default of 30 lies inside the 30–180 range that OK accepts. It is replaced by the loaded
     * expire value or by a popup choice.
     */
    private var liveTime = 30

    companion object {
        fun create(anchorIdx: Long): RoomBobSettingDFBtt {
            val fragment = RoomBobSettingDFBtt()
            val bundle = Bundle()
            bundle.putLong("anchorIdx", anchorIdx)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_room_setting_add_time, viewGroup,
                false)
        mBinding.setClickListener(this)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle(Gravity.CENTER, DensityUtil.dp2px(271f), DensityUtil.dp2px(300F))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        loadRoomConfig()
    }

    private fun loadRoomConfig() {
        val arguments = arguments
        if (arguments != null) {
            anchorIdx = arguments.getLong("anchorIdx", 0)
            // Only runs when arguments exist; otherwise anchorIdx stays 0 and the fields keep
            // their layout text. The subscription is tied to this dialog through RxLife.
            GoliveApi.checkRoomExist(anchorIdx.toInt())
                    .to(RxLife.asOnMain(this))
                    .subscribe ( { roomInfo: CheckRoom -> onRoomLoaded(this, roomInfo) })
        }
    }

    private fun onRoomLoaded(fragment: RoomBobSettingDFBtt, roomInfo: CheckRoom) {
        fragment.roomGiftConfig = roomInfo.giftRoomConfig
        val activity = fragment.activity
        if (activity != null) {
            // The gift name is looked up only while an activity is attached; if findGift returns
            // null, the text is set to null.
            mBinding.tvBobName.text = GiftManager.getInstance(activity).findGift(fragment.roomGiftConfig.giftId)?.name
        }
        mBinding.tvBobNum.setText(fragment.roomGiftConfig.giftNum.toString() + "")
        // The loaded expire value becomes liveTime, so OK later checks it against the 30–180
        // range.
        fragment.liveTime = fragment.roomGiftConfig.expire
        mBinding.tvBobTime.setText(fragment.getString(R.string.room_gift_settting_time, fragment.liveTime))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> dismissAllowingStateLoss()
            R.id.tv_ok -> {
                val num: Int
                val giveNum = mBinding.tvBobNum.text.toString()
                // Blank input counts as 0 and is rejected by the check below; for example, "5"
                // with liveTime 60 passes both checks.
                num = if (giveNum.length==0) 0 else giveNum.toInt()
                if (num <= 0) {
                    ToastUtil.show(getString(R.string.input_gift_num))
                    return
                }
                if (liveTime <30 || liveTime > 180) {
                    ToastUtil.show(getString(R.string.gift_live_time))
                    return
                }
                // Guards against OK being pressed before onRoomLoaded has run, when giftId is not
                // yet known.
                if (!::roomGiftConfig.isInitialized) {
                    return
                }
                GoliveApi.updateGiftRoomConfig(RoomGiftConfig(anchorIdx, roomGiftConfig.giftId, num, liveTime))
                        .subscribe ( { response: String -> onSaveSuccess(response) }
                            , { throwable: Throwable -> onSaveError(throwable) })
                // Dismissed right after subscribing without waiting for the response, so the toast
                // from onSaveSuccess or onSaveError appears after the dialog is gone.
                dismissAllowingStateLoss()
            }
            R.id.layout_bob_time -> {
                val context = activity
                if (context != null) {
                    val popup = RoomBobTimePopup(context)
                    popup.setListener(object : RoomBobTimePopup.OnTimeSelectListener {
                        override fun onTimeSelected(time: Int) {
                            // Keeps liveTime and the label in step with the popup choice.
                            liveTime = time
                            mBinding.tvBobTime.text = getString(R.string.room_gift_settting_time, liveTime)
                        }
                    })
                    popup.showAsDropDown(mBinding.layoutBobTime, 0, 0)
                }
            }
        }
    }

    private fun onSaveSuccess(response: String) {
        ToastUtil.show(R.string.save_suucess)
    }

    private fun onSaveError(throwable: Throwable) {
        ToastUtil.show(R.string.save_failed)
    }
}
