/*
 * Wraps a BillingClient that is built in the constructor with this instance set as its p_2
 * listener, so purchase updates come back through a(). Every public operation goes through
 * runWhenReady: it runs at once when d() returns 2, and otherwise it is handed to a SetupCallback
 * passed to j(), which runs it only if setup ends with b() equal to 0. Successes go to the
 * matching BillingListener method and failures go to onError. destroy, bound to ON_DESTROY, ends
 * the client and clears the listener, so any result that arrives later is dropped.
 */
package com.bt.gplay

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.annotation.UiThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.h_2
import com.android.billingclient.api.m_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.q_2
import d0.BillingListener

class BtGpManager(private val context: Context, listener: BillingListener?) : p_2,
    LifecycleObserver {

    /**
     * Cleared in destroy; every callback reads it with ?., so results that arrive after destroy
     * reach no one.
     */
    var listener: BillingListener? = listener
        private set

    /**
     * Assigned from init, so it is set before any public method can run.
     */
    lateinit var mBillingClient: BillingClient
        private set

    init {
        initBillingClient()
    }

    private fun initBillingClient() {
        // setListener(this) is what routes purchase updates into the a() override below.
        mBillingClient = BillingClient.newBuilder(context)
            .b()
            .setListener(this)
            .build()
    }

    // Runs the operation right away when connected, otherwise once the connection setup succeeds
    private fun runWhenReady(operation: () -> Unit) {
        if (mBillingClient.d() == 2) {
            operation()
        } else {
            connectThen(operation)
        }
    }

    /**
     * Each call passes j() its own SetupCallback, so several operations queued before setup
     * finishes each start a separate j() call.
     */
    private fun connectThen(operation: () -> Unit) {
        mBillingClient.j(
            SetupCallback(
                operation,
                this
            )
        )
    }

    override fun a(billingResult: BillingResult, list: List<Purchase>?) {
        // A zero code with a null list still goes to onError. Each purchase is reported on its
        // own; an auto-renewing one (h()) is a subscription.
        if (billingResult.b() == 0 && list != null) {
            for (purchase in list) {
                val isSubscription = purchase.h()
                listener?.onPurchase(purchase, isSubscription)
            }
        } else {
            listener?.onError(billingResult)
        }
    }

    fun acknowledgePurchase(purchase: Purchase) {
        runWhenReady {
            // Acts only when c() returns 1 and g() is false; in any other case it returns without
            // telling the listener.
            if (purchase.c() == 1) {
                if (!purchase.g()) {
                    val acknowledgePurchaseParams =
                        a_2 .b()
                            .b(purchase.d())
                            .a()
                    mBillingClient.a(acknowledgePurchaseParams) {

                    }
                }
            }

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // c() runs only when e() is true, but the listener is cleared in every case.
        if (mBillingClient.e()) {
            mBillingClient.c()
        }
        listener = null
    }

    fun consumePurchase(purchase: Purchase) {
        runWhenReady {
            // Uses the same c() == 1 check as acknowledgePurchase but has no g() check.
            if (purchase.c() == 1) {
                val consumePurchaseParams = h_2
                    .b()
                    .b(purchase.d())
                    .a()
                mBillingClient.b(consumePurchaseParams) { _, _ ->
                }
            }
        }
    }

    @UiThread
    fun launchBillingFlow(activity: Activity, skuDetails: m_2) {
        runWhenReady {

            // A "subs" item also gets b() set from the a() of the first element of e(); if e() or
            // that element is null, "" is passed. Any other type, such as "inapp", takes the
            // shorter branch.
            val productDetailsParamsList = if (skuDetails.d() == "subs") {
                f_2.b_2
                    .a()
                    .c(skuDetails)
                    .b(skuDetails.e()?.get(0)?.a()?: "")
                    .a()
            } else {
                f_2.b_2
                    .a()
                    .c(skuDetails)
                    .a()
            }.let { listOf(it) }
            val billingFlowParams = f_2
                .a()
                .b(productDetailsParamsList)
                .a()
            mBillingClient.f(activity, billingFlowParams)
        }
    }

    @UiThread
    fun querySkus(skuList: List<String>, type: String) {
        runWhenReady { queryProductDetails(skuList, type) }
    }

    /**
     * The flag passed to onPurchasesQueried is true only for exactly "inapp", so "subs" gives
     * false.
     */
    fun queryPurchases(type: String = "inapp") {
        runWhenReady {
            mBillingClient.i(type) { billingResult, list ->
                if (billingResult.b() == 0) {
                    listener?.onPurchasesQueried(list, type == "inapp")
                } else {
                    listener?.onError(billingResult)
                }
            }
        }
    }

    /**
     * Builds one q_2.b_2 per id, all with the same skuType. For example, ["a","b"] with "subs"
     * gives two entries, both "subs", and an empty skuList gives an empty list.
     */
    private fun queryProductDetails(skuList: List<String>, skuType: String) {
        Log.e("acme_billing", "query: " + skuType)
        val productList = mutableListOf<q_2.b_2>()
        skuList.forEach {
            val pdur = q_2.b_2.a()
                .b(it)
                .c(skuType)
                .a()
            productList.add(pdur)
        }
        val queryProductDetailsParams = q_2.a()
            .b(productList)

        mBillingClient.h(queryProductDetailsParams.a()) { billingResult, productDetailsList ->
            if (billingResult.b() == 0) {
                listener?.onProductDetails(productDetailsList)
            } else {
                listener?.onError(billingResult)
            }
        }
    }
}
