/*
 * Dialog for changing the user's sex. onViewCreated seeds originalSex and selectedSex from
 * SubBean, the two option rows change selectedSex, and save sends the choice over the room socket
 * without closing the dialog. It closes only when an EventEditSex event arrives; that event stores
 * the new value in SubBean and passes it to the caller's listener. The EventBus registration spans
 * onCreate to onDestroy, so the event is received for the dialog's whole life.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.busevent.EventEditSex
import com.lorrivex.golive.databinding.DialogEditSexBinding
import com.lorrivex.golive.model.RoomSocketModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.DensityUtil
import common.ClickGuard
import common.NetworkUtils
import app.toast.ToastUtil

/**
 * 修改性别弹窗
 */
class EditSexDFBtt : BaseDFBtt(), View.OnClickListener {

    //记录初始性别和选择性别（1 男，0 女，-1 未选择）
    private var originalSex = -1;
    /**
     * Changed by the option clicks and compared with originalSex on save.
     */
    private var selectedSex = -1;
    private lateinit var binding: DialogEditSexBinding

    /**
     * Nullable; with no listener set, a change still updates SubBean and closes the dialog.
     */
    private var listener: OnSexChangedListener? = null

    fun setOnSexChangedListener(listener: OnSexChangedListener?) {
        this.listener = listener
    }

    interface OnSexChangedListener {
        fun onSexChanged(sex: Int)
    }

    override fun onClick(v: View) {
        //防止快速点击
        if (ClickGuard.isFastClick()) return
        // ClickGuard returns early for rapid repeat taps, so a double tap on save sends one
        // request.
        when (v.id) {
            //选择男性
            R.id.radioMale -> {
                // Tapping the option that is already selected does nothing.
                if (selectedSex != 1) {
                    binding.radioMale.setSelected(true)
                    binding.radioFemale.setSelected(false)
                    selectedSex = 1
                }
            }

            //选择女性
            R.id.radioFemale -> {
                if (selectedSex != 0) {
                    binding.radioMale.setSelected(false)
                    binding.radioFemale.setSelected(true)
                    selectedSex = 0
                }
            }

            //保存
            R.id.tv_save -> {
                // When offline the save stops here, before any comparison or socket call.
                if (!NetworkUtils.isConnected(requireContext())) {
                    ToastUtil.show(R.string.network_error)
                    return
                }
                //性别无变化（补充提示）
                if (originalSex == selectedSex) {
                    val message =
                        if (selectedSex == 1) activity?.getString(R.string.current_sex_boy) else activity?.getString(
                            R.string.current_sex_girl
                        )
                    ToastUtil.show(message)
                    return
                }
                if (selectedSex == -1) {
                    ToastUtil.show(activity?.getString(R.string.choose_sex))
                    return
                }
                //发送socket
                RoomSocketModel.getInstance().changeUserGender(selectedSex)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_edit_sex, container, false)
        binding.setClickListener(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    /**
     * 修改性别回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventModifyGender: EventEditSex) {
        ToastUtil.show(activity?.getString(R.string.modify_success))
        // The order is toast, store in SubBean, notify the listener, then dismiss;
        // dismissAllowingStateLoss does not throw after the state has been saved.
        SubBean.get().setnSex(eventModifyGender.sex)
        //向外界发出回调
        listener?.onSexChanged(eventModifyGender.sex)
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Pins the window to the bottom at full width, with a height of 200 dp converted to
        // pixels.
        applyWindowStyle(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(200.0f))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When not logged in, both fields stay -1 and neither option is selected.
        if (!SubBean.get().isLogin) return
        val sex = SubBean.get().sex
        originalSex = sex
        //初始化原始性别
        if (sex == 1) {
            binding.radioMale.setSelected(true)
            binding.radioFemale.setSelected(false)
            selectedSex = 1
        } else if (sex == 0) {
            binding.radioMale.setSelected(false)
            binding.radioFemale.setSelected(true)
            selectedSex = 0
        } else {
            binding.radioMale.setSelected(false)
            binding.radioFemale.setSelected(false)
            selectedSex = -1
        }
    }
}
