// Stand-in for Google Play Billing (a billing service cannot be had here), under the names the
// app calls it by. It answers unpaid: a purchase succeeds only after a test calls
// BillingClient.allowNextPurchase().
package com.android.billingclient.api;

import java.util.List;

/** Purchases-updated listener. */
public interface p_2 {
    void a(BillingResult billingResult, List<Purchase> purchases);
}
