package app.home

import android.app.ProgressDialog
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.GoliveApi
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.m_2
import com.bt.gplay.BtGpManager
import com.lorrivex.golive.bean.BtRecharge
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.googlepay.adapter.RechargeAdapterBtt
import d0.BillingListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import payment.PayChannel

/**
 * Billing presenter of the recharge screens: lists the recharge options the server offers, starts
 * the purchase of the selected one (order first, then the Google Play flow), has the server verify
 * what was bought and asks for the new balance.
 */
class ChargeAssistant(private val activity: FragmentActivity) : BillingListener {

    private val rechargeList = mutableListOf<BtRecharge>()
    private val adapter = RechargeAdapterBtt(rechargeList)
    // Connects when first needed: initBilling, or a purchase on a screen that never called it.
    private val gpManager by lazy {
        BtGpManager(activity, this).also { activity.lifecycle.addObserver(it) }
    }
    private var progress: ProgressDialog? = null
    private var subscriptionMode = false
    // The in-room dialog has no pay button: a tap on an option buys it.
    private var payOnTap = false
    // Product id whose details are awaited to open the billing flow.
    private var pendingProductId: String? = null

    init {
        adapter.setOnItemClickListener { _, _, item, _ ->
            rechargeList.forEach { it.isSelected = it === item }
            adapter.notifyDataSetChanged()
            if (payOnTap) paySelected()
        }
    }

    private val productType: String
        get() = if (subscriptionMode) SUBS else "inapp"

    fun initBilling() {
        // Finishes purchases left unverified by an earlier run.
        gpManager.queryPurchases(productType)
    }

    fun setSubscriptionMode(subscription: Boolean) {
        subscriptionMode = subscription
    }

    fun setupRecyclerView(recyclerView: RecyclerView, payOnTap: Boolean) {
        this.payOnTap = payOnTap
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        // Smallest pack first, as BtRecharge orders them.
        GoliveApi.fetchRechargeList(productType).subscribe({ options ->
            rechargeList.clear()
            rechargeList.addAll(options.sorted())
            adapter.notifyDataSetChanged()
        }, { onFailed(it.message) })
    }

    fun paySelected() {
        val item = rechargeList.firstOrNull { it.isSelected } ?: return
        showProgress()
        GoliveApi.createOrder(SubBean.get().idx.toInt(), item.cash, PayChannel.GOOGLE, item.contents, Map::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ launchBillingFlow() }, { onFailed(it.message) })
    }

    /**
     * Buys the selected option. The subscription screen lists none: it buys the subscription the
     * server offers.
     */
    fun launchBillingFlow() {
        val item = rechargeList.firstOrNull { it.isSelected }
        if (item != null) {
            buy(item.contents, productType)
            return
        }
        showProgress()
        GoliveApi.fetchRechargeList(SUBS).subscribe({ offers ->
            offers.firstOrNull()?.let { buy(it.contents, SUBS) } ?: dismissProgress()
        }, { onFailed(it.message) })
    }

    private fun buy(productId: String, type: String) {
        pendingProductId = productId
        gpManager.querySkus(listOf(productId), type)
    }

    fun dismissProgress() {
        progress?.takeIf { it.isShowing }?.dismiss()
        progress = null
    }

    private fun showProgress() {
        if (progress == null && !activity.isFinishing) {
            progress = ProgressDialog.show(activity, null, null, true, false)
        }
    }

    private fun onFailed(message: String?) {
        dismissProgress()
        if (!message.isNullOrEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onProductDetails(productDetails: List<m_2>) {
        val details = productDetails.firstOrNull { it.c() == pendingProductId } ?: return
        pendingProductId = null
        gpManager.launchBillingFlow(activity, details)
    }

    override fun onPurchase(purchase: Purchase, isSubscription: Boolean) {
        val channelId = rechargeList.firstOrNull { it.isSelected }?.platform ?: 0
        val verify = if (isSubscription) GoliveApi.verifySubOrder(purchase)
        else GoliveApi.verifyGooglePurchase(purchase, channelId)
        verify.observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (isSubscription) gpManager.acknowledgePurchase(purchase) else gpManager.consumePurchase(purchase)
            dismissProgress()
            // The server has credited the coins: the new balance comes back as EventLoginCash.
            RoomSocketModel.getInstance().updateCash4Charge()
        }, { onFailed(it.message) })
    }

    override fun onPurchasesQueried(purchases: List<Purchase>, isInApp: Boolean) {
        purchases.forEach { onPurchase(it, !isInApp) }
    }

    override fun onError(billingResult: BillingResult) {
        pendingProductId = null
        onFailed(billingResult.a())
    }

    private companion object {
        const val SUBS = "subs"
    }
}
