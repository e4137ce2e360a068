// Stand-in for Google Play Billing (a billing service cannot be had here), under the names the
// app calls it by. It answers unpaid: a purchase succeeds only after a test calls
// BillingClient.allowNextPurchase().
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Billing-flow parameters. */
public final class f_2 {

    final List<b_2> products;

    private f_2(List<b_2> products) {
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

        public f_2 a() {
            return new f_2(products);
        }
    }

    /** One product of the flow. */
    public static final class b_2 {
        final m_2 details;
        final String offerToken;

        private b_2(m_2 details, String offerToken) {
            this.details = details;
            this.offerToken = offerToken;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private m_2 details;
            private String offerToken;

            public Builder c(m_2 details) {
                this.details = details;
                return this;
            }

            public Builder b(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public b_2 a() {
                return new b_2(details, offerToken);
            }
        }
    }
}
