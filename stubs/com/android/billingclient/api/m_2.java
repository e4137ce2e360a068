// Stand-in for Google Play Billing (a billing service cannot be had here), under the names the
// app calls it by. It answers unpaid: a purchase succeeds only after a test calls
// BillingClient.allowNextPurchase().
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** Product details. */
public final class m_2 {

    /** A subscription offer. */
    public static final class e_2 {
        private final String offerToken;

        e_2(String offerToken) {
            this.offerToken = offerToken;
        }

        /** offer token */
        public String a() {
            return offerToken;
        }
    }

    private final String productId;
    private final String productType;

    m_2(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    /** product id */
    public String c() {
        return productId;
    }

    /** product type: "inapp" or "subs" */
    public String d() {
        return productType;
    }

    /** subscription offers; null for one-time products */
    public List<e_2> e() {
        return "subs".equals(productType) ? Collections.singletonList(new e_2(productId + ":base")) : null;
    }
}
