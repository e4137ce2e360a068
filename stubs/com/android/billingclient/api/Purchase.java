// Stand-in for Google Play Billing (a billing service cannot be had here), under the names the
// app calls it by. It answers unpaid: a purchase succeeds only after a test calls
// BillingClient.allowNextPurchase().
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {

    private final String originalJson;
    private final String signature;
    private final JSONObject json;
    boolean acknowledged;

    Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    /** original JSON */
    public String b() {
        return originalJson;
    }

    /** purchase state: 1 purchased */
    public int c() {
        return json.optInt("purchaseState", 0) == 0 ? 1 : 2;
    }

    /** purchase token */
    public String d() {
        return json.optString("purchaseToken");
    }

    /** signature */
    public String e() {
        return signature;
    }

    /** acknowledged */
    public boolean g() {
        return acknowledged;
    }

    /** auto-renewing */
    public boolean h() {
        return json.optBoolean("autoRenewing", false);
    }
}
