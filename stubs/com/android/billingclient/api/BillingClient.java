// Stand-in for Google Play Billing (a billing service cannot be had here), under the names the
// app calls it by. It answers unpaid: a purchase succeeds only after a test calls
// BillingClient.allowNextPurchase().
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import standin.server.GoliveServer;

public final class BillingClient {

    public interface AcknowledgePurchaseResponseListener {
        void onAcknowledgePurchaseResponse(BillingResult result);
    }

    public interface ConsumeResponseListener {
        void onConsumeResponse(BillingResult result, String purchaseToken);
    }

    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
    }

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(BillingResult result, List<m_2> details);
    }

    private static boolean nextPurchaseAllowed;

    /** Lets the next billing flow end in a purchase. Only tests call this. */
    public static synchronized void allowNextPurchase() {
        nextPurchaseAllowed = true;
    }

    private static synchronized boolean takePurchaseAllowance() {
        boolean allowed = nextPurchaseAllowed;
        nextPurchaseAllowed = false;
        return allowed;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final p_2 listener;
    private final List<Purchase> owned = new ArrayList<>();
    private int state;

    private BillingClient(p_2 listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, while the Play library binds to the Play Store's billing
     * service through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private p_2 listener;

        /** enable pending purchases */
        public Builder b() {
            return this;
        }

        public Builder setListener(p_2 listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResult.OK, "");
    }

    /** connection state: 0 disconnected, 2 connected */
    public int d() {
        return state;
    }

    /** ready */
    public boolean e() {
        return state == 2;
    }

    /** start connection */
    public void j(e_2 stateListener) {
        // This stub reports connected at once, with no service behind it, whereas the Play library
        // connects asynchronously and can fail or disconnect.
        state = 2;
        main.post(() -> stateListener.a(ok()));
    }

    /** end connection */
    public void c() {
        state = 0;
    }

    /** acknowledge a purchase */
    public void a(a_2 params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = find(params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        BillingResult result = purchase != null ? ok() : new BillingResult(BillingResult.ITEM_UNAVAILABLE, "unknown purchase");
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    /** consume a purchase */
    public void b(h_2 params, ConsumeResponseListener responseListener) {
        Purchase purchase = find(params.purchaseToken);
        if (purchase != null) {
            owned.remove(purchase);
        }
        BillingResult result = purchase != null ? ok() : new BillingResult(BillingResult.ITEM_UNAVAILABLE, "unknown purchase");
        main.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    /** query owned purchases of a type */
    public void i(String type, PurchasesResponseListener responseListener) {
        List<Purchase> ofType = new ArrayList<>();
        for (Purchase p : owned) {
            if (p.h() == "subs".equals(type)) {
                ofType.add(p);
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(ok(), ofType));
    }

    /** query product details */
    public void h(q_2 params, ProductDetailsResponseListener responseListener) {
        List<m_2> details = new ArrayList<>();
        for (q_2.b_2 product : params.products) {
            // Every requested product gets details holding only its id and type, even an unknown
            // id, whereas Play returns details only for products it has.
            details.add(new m_2(product.productId, product.productType));
        }
        main.post(() -> responseListener.onProductDetailsResponse(ok(), details));
    }

    /** launch the billing flow: unpaid unless a test allowed this purchase */
    public BillingResult f(Activity activity, f_2 params) {
        if (!takePurchaseAllowance() || params.products.isEmpty()) {
            main.post(() -> listener.a(new BillingResult(BillingResult.USER_CANCELED, "not paid"), null));
            return ok();
        }
        m_2 product = params.products.get(0).details;
        String token = UUID.randomUUID().toString();
        String json = String.format(Locale.ROOT,
                "{\"orderId\":\"GPA.%s\",\"productId\":\"%s\",\"purchaseToken\":\"%s\",\"purchaseState\":0,"
                        + "\"autoRenewing\":%b,\"quantity\":1}",
                token.substring(0, 8), product.c(), token, "subs".equals(product.d()));
        try {
            // The signature comes from GoliveServer.signPurchase rather than Google Play's signing
            // key.
            Purchase purchase = new Purchase(json, GoliveServer.signPurchase(json));
            owned.add(purchase);
            main.post(() -> listener.a(ok(), Collections.singletonList(purchase)));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return ok();
    }

    private Purchase find(String token) {
        for (Purchase p : owned) {
            if (p.d().equals(token)) {
                return p;
            }
        }
        return null;
    }
}
