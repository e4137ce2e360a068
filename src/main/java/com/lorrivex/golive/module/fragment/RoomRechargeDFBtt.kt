/*
 * Shows the room's recharge options in a bottom dialog that spans the screen width and is 200dp
 * tall. A ChargeAssistant built in onCreate initializes billing and, once the view exists, fills
 * the dialog's RecyclerView. Without an activity at creation, no assistant exists and the list is
 * left unset.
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
import com.lorrivex.golive.databinding.DialogRoomRechargeBinding
import app.util.DensityUtil
import app.home.ChargeAssistant

/**
 * 直播间充值弹窗
 *
 */
class RoomRechargeDFBtt : BaseDFBtt() {

    private lateinit var binding: DialogRoomRechargeBinding
    private var presenter: ChargeAssistant? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activity ?: return

        presenter = ChargeAssistant(activity)
        presenter!!.initBilling()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 使用DataBinding库动态绑定layout布局
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_room_recharge, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Size and gravity are applied in onStart, when the dialog's window exists, rather than
        // while the view is inflated.
        applyWindowStyle(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(200f))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (presenter != null) {
            presenter!!.setupRecyclerView(binding.recyclerView, true)
        }
    }
}
