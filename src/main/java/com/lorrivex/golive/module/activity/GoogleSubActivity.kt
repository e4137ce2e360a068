/*
 * Subscription screen whose submit button starts a billing flow through a ChargeAssistant created
 * in onCreate.
 */
package com.lorrivex.golive.module.activity

import android.os.Bundle
import android.view.View
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.ActivityGoogleSubBinding
import app.home.ChargeAssistant

class GoogleSubActivity : AppRootActivity(), View.OnClickListener {
    private var billingManager: ChargeAssistant? = null
    private lateinit var binding: ActivityGoogleSubBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflate(R.layout.activity_google_sub)
        binding.clickListener = this
        setTitle(R.string.subscribe)
        // Stores the assistant in billingManager, then calls setSubscriptionMode(false) on that
        // same instance.
        ChargeAssistant(this).also { billingManager = it }.setSubscriptionMode(false)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_submit) {
            // Does nothing while billingManager is null.
            billingManager?.launchBillingFlow()
        }
    }
}
