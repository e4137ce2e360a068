package d0

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.m_2

/**
 * What the Google Play billing manager reports to its screen.
 */
interface BillingListener {
    fun onPurchase(purchase: Purchase, isSubscription: Boolean)

    fun onPurchasesQueried(purchases: List<Purchase>, isInApp: Boolean)

    fun onProductDetails(productDetails: List<m_2>)

    fun onError(billingResult: BillingResult)
}
