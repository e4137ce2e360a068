// Stand-in for Google Play Billing (a billing service cannot be had here), under the names the
// app calls it by. It answers unpaid: a purchase succeeds only after a test calls
// BillingClient.allowNextPurchase().
package com.android.billingclient.api;

/** Connection-state listener. */
public interface e_2 {
    /** setup finished */
    void a(BillingResult billingResult);

    /** disconnected */
    void b();
}
