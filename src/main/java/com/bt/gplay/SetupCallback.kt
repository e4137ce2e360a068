/*
 * Runs the deferred operation when setup's b() is 0; otherwise it reports the result to the
 * manager's listener, if one is still set.
 */
package com.bt.gplay

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.e_2

class SetupCallback(
    private val operation: () -> Unit,
    private val instance: BtGpManager
) : e_2 {
    override fun a(billingResult: BillingResult) {
        if (billingResult.b() == 0) {
            operation()
        } else {
            instance.listener?.onError(billingResult)
        }
    }

    override fun b() {}
}
