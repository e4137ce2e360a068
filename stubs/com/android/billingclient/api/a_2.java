// Stand-in for Google Play Billing (a billing service cannot be had here), under the names the
// app calls it by. It answers unpaid: a purchase succeeds only after a test calls
// BillingClient.allowNextPurchase().
package com.android.billingclient.api;

/** Acknowledge-purchase parameters. */
public final class a_2 {

    final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public a_2 a() {
            return new a_2(purchaseToken);
        }
    }
}
