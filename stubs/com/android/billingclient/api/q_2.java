// Stand-in for Google Play Billing (a billing service cannot be had here), under the names the
// app calls it by. It answers unpaid: a purchase succeeds only after a test calls
// BillingClient.allowNextPurchase().
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Product-details query parameters. */
public final class q_2 {

    final List<b_2> products;

    private q_2(List<b_2> products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private final List<b_2> products = new ArrayList<>();

        public Builder b(List<b_2> products) {
            this.products.addAll(products);
            return this;
        }

        public q_2 a() {
            return new q_2(products);
        }
    }

    /** One product to look up. */
    public static final class b_2 {
        final String productId;
        final String productType;

        private b_2(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder b(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder c(String productType) {
                this.productType = productType;
                return this;
            }

            public b_2 a() {
                return new b_2(productId, productType);
            }
        }
    }
}
