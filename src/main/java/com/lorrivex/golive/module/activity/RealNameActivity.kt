/*
 * Shows the user's real-name verification state and the ways to get verified. It observes the
 * shared auth status to switch between verified and unverified views, loads a customer contact to
 * display, and routes taps to manual verification, a web-based quick verification or closing. A
 * success event from EventBus closes the screen.
 */
package com.lorrivex.golive.module.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtRealNameAuth
import com.lorrivex.golive.bean.BtReanNameAuthSuccessBean
import com.lorrivex.golive.bean.CustomContact
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.databinding.ActivityRealNameBinding
import com.rxjava.rxlife.lifeOnMain
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.Param
import api.LiveApi

class RealNameActivity : AppRootActivity(), View.OnClickListener {
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.tv_complete) {
            finish()
        } else if (id == R.id.tv_manual) {
            startActivity(Intent(this, ManualVerifyActivity::class.java))
        } else if (id == R.id.tv_quick) {
            // The quick path opens a web page whose URL carries the user's idx and web token as
            // parameters.
            val url =
                Param.get("/H5/LiveInfo/IdentityAuth")
                    .add("useridx", SubBean.get().getIdx())
                    .add("token", SubBean.get().webToken)
            WebViewActivity.startWithUrlAndTitle(
                this,
                url.url,
                getString(R.string.quick_verify)
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = bindingInflate(R.layout.activity_real_name) as ActivityRealNameBinding
        binding.setClickListener(this)
        setTitle(R.string.real_name_authentication)
        // Registered here and unregistered in onDestroy, so onEvent receives events only while the
        // activity exists.
        EventBus.getDefault().register(this)
        // Must run after binding is assigned above, since setupObservers reads the lateinit field.
        setupObservers()
    }

    private lateinit var binding: ActivityRealNameBinding

    /**
     * Observes the auth status, skipping null values, and fetches the contact list; it returns the
     * same binding it used.
     */
    fun setupObservers(): ActivityRealNameBinding {
        val binding = this.binding
        SubBean.get().liveRealNameAuth.observe(this
        ) { btRealNameAuth: BtRealNameAuth? ->
            if (btRealNameAuth == null){
                return@observe
            }
            if (btRealNameAuth.isRealNameAuth) {
                binding.verifiedView.visibility = View.VISIBLE
                binding.unverifiedView.visibility = View.GONE
            } else {
                // While unverified, status 0 hides the verify options and hint and shows the
                // status view; any other status only hides the status view.
                if (btRealNameAuth.status == 0) {
                    binding.verifyOptionsView.visibility = View.GONE
                    binding.verifyHintView.visibility = View.GONE
                    binding.statusView.visibility = View.VISIBLE
                } else {
                    binding.statusView.visibility = View.GONE
                }
                binding.phoneText.text = SubBean.get().phoneNum
            }
        }
        // Only contacts whose id is 2 are shown; the subscription is tied to this activity's
        // lifecycle and delivers on the main thread.
        val contacts = LiveApi.getCustomContact().filter { it.id == 2 }
        contacts.lifeOnMain(this).subscribe({ contact: CustomContact ->
                showCustomerContact(
                    binding,
                    contact
                )
            })
        return binding
    }

    private fun showCustomerContact(
        binding: ActivityRealNameBinding,
        contact: CustomContact
    ) {
        // The same formatted text goes to both contact views.
        val text = getString(R.string.real_name_customer_service, contact.weiXin)
        binding.contactText.text = text
        binding.extraContactText.text = text
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BtReanNameAuthSuccessBean) {
        if (bean.isFlag) {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
