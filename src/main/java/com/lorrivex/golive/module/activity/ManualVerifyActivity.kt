/*
 * Collects a contact and posts it, with the user's index and web token, to the ManualVerify
 * endpoint. On success it marks the stored real-name status as 0 and closes. A failure re-enables
 * the button and shows a retry message. A BtReanNameAuthSuccessBean with its flag set also closes
 * the screen while it is open.
 */
package com.lorrivex.golive.module.activity

import android.os.Bundle
import android.view.View
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtRealNameAuth
import com.lorrivex.golive.bean.BtReanNameAuthSuccessBean
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.databinding.ActivityManualVerifyBinding
import com.lorrivex.golive.net.BtBaseUrl
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.net.OnError
import com.rxjava.rxlife.RxLife
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.toast.ToastUtil

/**
 * Manual real-name check (RealNameActivity's tv_manual): the user leaves a contact for the
 * reviewer. Once sent, the check is under review (status 0) until the verdict arrives.
 */
class ManualVerifyActivity : AppRootActivity(), View.OnClickListener {
    private lateinit var binding: ActivityManualVerifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflate(R.layout.activity_manual_verify)
        setTitle(R.string.manual_verify)
        binding.tvSubmit.setOnClickListener(this)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        val contact = binding.etContact.text.toString().trim()
        if (contact.isEmpty()) {
            ToastUtil.show(R.string.manual_verify_contact)
            return
        }
        // Disabled during the request so a second tap cannot send the contact twice. Only the
        // error path turns it back on, because success finishes the screen.
        binding.tvSubmit.isEnabled = false
        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle.
        BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/User/ManualVerify"))
            .add("useridx", SubBean.get().idx)
            .add("token", SubBean.get().webToken)
            .add("contact", contact)
            .asString()
            .to(RxLife.asOnMain(this))
            .subscribe({ onSubmitted() }, OnError { error ->
                binding.tvSubmit.isEnabled = true
                error.show(R.string.send_fail_please_retry)
            })
    }

    private fun onSubmitted() {
        // With no auth record yet, a new BtRealNameAuth is made so the status can still be stored.
        val auth = SubBean.get().realNameAuth ?: BtRealNameAuth()
        auth.setStatus(0)
        SubBean.get().setRealNameAuth(auth)
        ToastUtil.show(R.string.in_audit)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BtReanNameAuthSuccessBean) {
        if (bean.isFlag) {
            finish()
        }
    }
}
