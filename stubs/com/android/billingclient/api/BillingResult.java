// Stand-in for Google Play Billing (a billing service cannot be had here), under the names the
// app calls it by. It answers unpaid: a purchase succeeds only after a test calls
// BillingClient.allowNextPurchase().
package com.android.billingclient.api;

public final class BillingResult {

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;

    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** debug message */
    public String a() {
        return debugMessage;
    }

    /** response code */
    public int b() {
        return responseCode;
    }
}
