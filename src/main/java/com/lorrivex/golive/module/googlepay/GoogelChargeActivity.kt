/*
 * Shows the coin balance and a recharge list driven by ChargeAssistant, and keeps the balance
 * current from two sources: the liveCash LiveData and EventLoginCash events from EventBus.
 * onCreate must run first, because it creates the binding, the presenter and all listeners. The
 * EventBus registration made in onCreate is undone in onDestroy. onResume asks RoomSocketModel for
 * a cash refresh each time the screen comes back. Companion helpers take the activity as a
 * parameter and forward clicks to other screens or to the presenter.
 */
package com.lorrivex.golive.module.googlepay

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.HttpConfigId
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.busevent.EventLoginCash
import com.lorrivex.golive.databinding.ActivityGoogleChargeBinding
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.activity.AppRootActivity
import com.lorrivex.golive.module.activity.GoogleSubActivity
import com.lorrivex.golive.module.activity.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.login.event.AppConfigManager
import app.home.AccountManager
import app.home.ChargeAssistant

class GoogelChargeActivity :
    AppRootActivity() {


    /**
     * Assigned in onCreate before EventBus registration, so onEvent always finds it set.
     */
    private lateinit var binding: ActivityGoogleChargeBinding

    /**
     * Created in onCreate; onKeyDown dereferences it with !!, so it relies on onCreate having run.
     */
    private var chargePresenter: ChargeAssistant? = null

    private fun updateCash(cash: Long) {
        binding.coinNumText.text = cash.toString()
    }

    private fun initPayEntry() {
        // The web pay entry is shown only when AccountManager reports web pay enabled; otherwise
        // it is GONE and takes no layout space.
        val isLogin = AccountManager.getInstance().isWebPayEnabled()
        binding.h5PageText.visibility = if (isLogin) View.VISIBLE else View.GONE
        binding.h5PageText.setOnClickListener { openWebPay(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflate(R.layout.activity_google_charge) as ActivityGoogleChargeBinding
        setTitle(getString(R.string.btRecharge))
        EventBus.getDefault().register(this)
        chargePresenter = ChargeAssistant(this)
        // Billing is initialised right after construction, before the presenter sets up the
        // RecyclerView below.
        chargePresenter!!.initBilling()
        // The observer is tied to this activity's lifecycle, and each emitted balance goes through
        // onCashChanged to updateCash.
        SubBean.get().liveCash.observe(this) { onCashChanged(this, it) }
        chargePresenter?.setupRecyclerView(binding.recyclerView, false)
        initPayEntry()
        binding.subButton.setOnClickListener { openSubscription(this, it) }
        binding.okText.setOnClickListener { onRefreshClick(this, it) }
    }

    @Subscribe
    fun onEvent(eventLoginCash: EventLoginCash) {
        // A @Subscribe without a thread mode runs on the posting thread, so the text update is
        // moved to the UI thread.
        runOnUiThread { updateCashFromEvent(this, eventLoginCash) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On back, the progress dialog is dismissed and the activity is finished, but the key
            // event still reaches super.
            chargePresenter!!.dismissProgress()
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only help_center is handled here; it opens the URL stored under APP_HELP_CENTER, and
            // every item still falls through to super.
            R.id.help_center -> {
                WebViewActivity.startWithUrl(
                    this,
                    AppConfigManager.getInstance()
                        .getConfigData(HttpConfigId.APP_HELP_CENTER)
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; without it EventBus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_center, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Also runs on return from the web pay or subscription screens opened here.
        RoomSocketModel.getInstance().updateCash4Charge()
    }


    companion object {
        private fun openWebPay(activity: GoogelChargeActivity, view: View) {
            val payIntent = Intent(activity, WebViewActivity::class.java)
            // The intent carries only this web_type extra and no URL.
            payIntent.putExtra("web_type", "web_pay")
            activity.startActivity(payIntent)
        }

        private fun onCashChanged(activity: GoogelChargeActivity, balance: Long) {
            activity.updateCash(balance)
        }

        private fun openSubscription(activity: GoogelChargeActivity, view: View) {
                activity.startActivity(Intent(activity, GoogleSubActivity::class.java))
        }

        private fun onRefreshClick(activity: GoogelChargeActivity, view: View) {
            // Pays for the presenter's selected item, and does nothing if the presenter is null.
            activity.chargePresenter?.paySelected()
        }

        private fun updateCashFromEvent(activity: GoogelChargeActivity, event: EventLoginCash) {
            // Writes the same view as updateCash, so both balance sources display identically.
            activity.binding.coinNumText.text = event.cash.toString()
        }
    }
}
