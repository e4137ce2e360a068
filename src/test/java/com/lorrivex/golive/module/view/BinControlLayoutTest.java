/*
 * Checks how the gift layout turns gift messages into rows. Each known gift adds one row naming
 * its sender and receiver, and a gift to the current user shows the localized "you" string instead
 * of a name. A gift id missing from GiftManager's catalogue adds no row. Before each test the
 * catalogue is loaded from the test server, and after each test the current user is logged out.
 */
package com.lorrivex.golive.module.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.login.event.GiftManager;

/** Gifts sent in the room (socket 20009) show as gift rows, once the catalogue knows the gift. */
@RunWith(RobolectricTestRunner.class)
public class BinControlLayoutTest {
    private static final long ME = 42;

    @Rule
    public final AppServerRule appServer = new AppServerRule();

    private BinControlLayout control;

    @Before
    public void setUp() throws Exception {
        // The current user must be ME before any gift arrives, so that a gift to idx 42 reads as
        // "you".
        SubBean.get().setIdx(ME);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        control = new BinControlLayout(activity, null);
        activity.setContentView(control);
        GiftManager gifts = GiftManager.getInstance(activity);
        gifts.loadGifts();
        // Waits at most ten seconds of wall time for gift 1 to appear in the catalogue, draining
        // the main looper every 20 ms. On timeout, setup carries on and the row checks fail
        // instead.
        long end = System.currentTimeMillis() + 10_000;
        while (gifts.findGift(1) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        // SubBean is a shared singleton, so logging out keeps idx 42 from leaking into later
        // tests.
        SubBean.get().logout();
    }

    private static Bob gift(int giftId, long toIdx, String toName) {
        // Every gift comes from idx 7, named Ann, with a count of 3; only the gift id and the
        // receiver vary.
        return new Bob("{\"fromUser\":{\"idx\":7,\"name\":\"Ann\"},\"toUser\":{\"idx\":" + toIdx + ",\"name\":\""
                + toName + "\"},\"gift\":{\"id\":" + giftId + ",\"num\":3}}");
    }

    private String rowText(int row, int id) {
        return ((TextView) control.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void receivedGiftShowsSenderAndReceiverRows() {
        control.addGift(gift(1, 9, "Bea"));
        control.addGift(gift(2, ME, "Me"));

        assertEquals(2, control.getChildCount());
        assertEquals("Ann", rowText(0, R.id.fromUser_gift));
        assertEquals("Bea", rowText(0, R.id.toUser_gift));
        // A gift to the user reads "you".
        assertEquals(control.getContext().getString(R.string.you), rowText(1, R.id.toUser_gift));
    }

    @Test
    public void giftUnknownToTheCatalogueIsNotShown() {
        control.addGift(gift(999, 9, "Bea"));

        assertEquals(0, control.getChildCount());
    }
}
