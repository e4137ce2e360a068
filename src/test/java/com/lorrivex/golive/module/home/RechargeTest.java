/*
 * Opens the recharge screen from the Me tab of a user signed into the room socket, and checks the
 * coin options, Play billing purchases, the web pay page and the subscription screen against the
 * app server. Robolectric does not launch activities started by a tap, so each test builds the
 * next screen from the intent recorded on the shadow of the one that started it. Purchases are
 * refused until BillingClient.allowNextPurchase is called, so each buy is tried once unpaid and
 * once allowed.
 */
package com.lorrivex.golive.module.home;

import static com.lorrivex.golive.module.home.HomeScreenTest.openHome;
import static com.lorrivex.golive.module.home.HomeTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.lorrivex.golive.R;
import com.lorrivex.golive.module.activity.GoogleSubActivity;
import com.lorrivex.golive.module.activity.HomeActivity;
import com.lorrivex.golive.module.activity.WebViewActivity;
import com.lorrivex.golive.module.fragment.MeFt;
import com.lorrivex.golive.module.googlepay.GoogelChargeActivity;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import roomserver.RoomServer;

/**
 * Recharge from the Me tab: the server's options with their prices; Play billing answers unpaid
 * unless the test lets a purchase through, and a purchase the server verifies raises the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    @Before
    public void signIn() {
        // Every test signs in as user 10006 first; the cash checks below read that user's balance
        // on the server.
        AppServerRule.logIntoRoomSocket(10006, "8613800000006", "secret6", "Kai");
    }

    private static ActivityController<GoogelChargeActivity> openRecharge() {
        HomeActivity home = openHome();
        home.findViewById(R.id.cl_bottom_me).performClick();
        // The Me fragment is looked up by its simple class name, used as its tag.
        MeFt me = (MeFt) home.getSupportFragmentManager().findFragmentByTag(MeFt.class.getSimpleName());
        me.requireView().findViewById(R.id.layout_recharge).performClick();
        // setup() takes the charge activity through create, start and resume with the intent the
        // recharge row started.
        return Robolectric.buildActivity(GoogelChargeActivity.class, shadowOf(home).getNextStartedActivity())
                .setup();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aCoinPackIsBoughtOnlyWhenPaidAndRaisesTheBalance() {
        GoogelChargeActivity charge = openRecharge().get();
        RecyclerView options = charge.findViewById(R.id.recycler_view);
        // The server offers three options; the list is polled until all three are laid out.
        waitFor(() -> options.getChildCount() == 3);
        View first = options.getChildAt(0);
        assertEquals("100 coins", text(first, R.id.tv_coin_money));
        assertEquals("US$0.99", text(first, R.id.bt_recharge));

        first.performClick();
        charge.findViewById(R.id.ok_text).performClick();
        // Unpaid, the purchase ends in a "not paid" toast and the server balance stays 0.
        waitFor(() -> "not paid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, app.server.cashOf(10006));

        BillingClient.allowNextPurchase();
        charge.findViewById(R.id.ok_text).performClick();
        TextView balance = charge.findViewById(R.id.coin_num_text);
        // The first pack is 100 coins, so a verified purchase starting from 0 shows 100.
        waitFor(() -> "100".contentEquals(balance.getText()));
    }

    @Test
    public void theWebPayPageOpensWithTheUserAndTheBalanceIsRefreshedOnReturn() {
        ActivityController<GoogelChargeActivity> recharge = openRecharge();
        GoogelChargeActivity charge = recharge.get();
        charge.findViewById(R.id.h5_page_text).performClick();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(charge).getNextStartedActivity()).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        Uri page = Uri.parse(shadowOf(view).getLastLoadedUrl());
        assertEquals("/H5/Pay", page.getPath());
        assertEquals("10006", page.getQueryParameter("useridx"));
        assertNotNull(page.getQueryParameter("token"));

        // paid on the page; back on the recharge screen, the balance is asked for again
        RoomServer.get().addCash(10006, 300);
        // Pausing and resuming the screen makes it ask the server for the balance again: 300 after
        // the cash added on the server.
        recharge.pause().resume();
        TextView balance = charge.findViewById(R.id.coin_num_text);
        waitFor(() -> "300".contentEquals(balance.getText()));
    }

    @Test
    public void theSubscriptionScreenBuysTheServersOffer() {
        GoogelChargeActivity charge = openRecharge().get();
        charge.findViewById(R.id.sub_button).performClick();
        GoogleSubActivity sub = Robolectric.buildActivity(GoogleSubActivity.class,
                shadowOf(charge).getNextStartedActivity()).setup().get();

        sub.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "not paid".equals(ShadowToast.getTextOfLatestToast()));

        BillingClient.allowNextPurchase();
        sub.findViewById(R.id.tv_submit).performClick();
        // The subscription's payout is checked on the server rather than on screen: the balance
        // must reach 600.
        waitFor(() -> app.server.cashOf(10006) == 600);
    }
}
