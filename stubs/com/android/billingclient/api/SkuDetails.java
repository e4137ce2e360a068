// Stand-in for Google Play Billing (a billing service cannot be had here), under the names the
// app calls it by. It answers unpaid: a purchase succeeds only after a test calls
// BillingClient.allowNextPurchase().
package com.android.billingclient.api;

public final class SkuDetails {

    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
