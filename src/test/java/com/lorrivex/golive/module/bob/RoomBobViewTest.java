/*
 * Checks the room gift panel in a bare Robolectric activity. The first test loads the app
 * configuration and the gift catalogue, then polls the main looper until both are in. It then
 * builds RoomBobView, picks a recipient through the GiftSelector singleton, clicks a grid cell and
 * the send button, and checks what reaches the listener's onSend. The second test presses send
 * with no gift picked and expects a toast and no callback. GiftSelector and SubBean hold
 * process-wide state, which tearDown resets after every test.
 */
package com.lorrivex.golive.module.bob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.HttpConfigId;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.api.GoliveApi;
import app.login.event.AppConfigManager;
import app.login.event.GiftManager;
import panel.BobPanelClickListener;
import panel.GiftSelector;

/** The room's gift panel: the gift picked in the grid goes to the user chosen for it. */
@RunWith(RobolectricTestRunner.class)
public class RoomBobViewTest {

    /**
     * JUnit runs this rule around every test method in the class.
     */
    @Rule
    public final AppServerRule appServer = new AppServerRule();

    /**
     * Collects each Bob the listener's onSend receives. JUnit builds a new test instance per
     * method, so the list starts empty in each test.
     */
    private final List<Bob> sent = new ArrayList<>();

    @After
    public void tearDown() {
        // The singletons outlive a test, so without this reset the recipient, the picked gift and
        // the user idx would carry into the next test. The cast selects the RoomSub overload of
        // select for the null argument.
        GiftSelector.getInstance().select((RoomSub) null);
        GiftSelector.getInstance().selectGift(null);
        SubBean.get().logout();
    }

    /**
     * Searches the tree depth first for a tv_gift_name label whose text equals giftName. It
     * returns the RecyclerView item that holds the label, not the label itself, so the click lands
     * on the cell. It returns null when no label matches.
     */
    private static View findCell(View view, String giftName) {
        if (view instanceof TextView && view.getId() == R.id.tv_gift_name
                && giftName.equals(((TextView) view).getText().toString())) {
            View cell = view;
            // A matching label must sit inside a RecyclerView, because this climb has no other
            // stopping point.
            while (!(cell.getParent() instanceof RecyclerView)) {
                cell = (View) cell.getParent();
            }
            return cell;
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order and the first match wins, so if two cells share
            // a name, the earlier one in tree order is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findCell(((ViewGroup) view).getChildAt(i), giftName);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void thePickedGiftIsSentToTheChosenUser() throws Exception {
        // Sets the current user's idx in the SubBean singleton; tearDown logs it out again.
        SubBean.get().setIdx(42);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // the app's start loads the configuration (gift quantities), the room the gift catalogue
        GoliveApi.fetchAppConfig().subscribe(AppConfigManager.getInstance()::setAppConfig);
        GiftManager gifts = GiftManager.getInstance(activity);
        gifts.loadGifts();
        // Waits at most 10 seconds, about 500 rounds of 20 ms, idling the main looper each round
        // so callbacks posted there can run. The loop ends once gift 3 is in the catalogue and the
        // GIFT_NUM config is non-empty. On timeout it ends quietly, and the later assertions fail
        // instead.
        long end = System.currentTimeMillis() + 10_000;
        while ((gifts.findGift(3) == null || AppConfigManager.getInstance().getConfigData(HttpConfigId.GIFT_NUM).isEmpty())
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The panel is built only after the wait, with the catalogue and config already loaded.
        RoomBobView panel = new RoomBobView(activity, null);
        activity.setContentView(panel);
        panel.setBobPanelClickListener(new BobPanelClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSend(Bob bob) {
                sent.add(bob);
            }

            @Override
            public void onHide(Bob bob) {
            }
        });
        RoomSub ann = new RoomSub();
        ann.setIdx(7);
        ann.setNickname("Ann");
        // The recipient is set on the GiftSelector singleton, not on the panel. The hint that
        // follows must show go_send_name formatted with that nickname.
        GiftSelector.getInstance().select(ann);
        panel.showSendHint();
        assertEquals(activity.getString(R.string.go_send_name, "Ann"),
                ((TextView) panel.findViewById(R.id.tv_send_name)).getText().toString());

        // Advances the main looper by 100 ms so the grid can lay out its cells before findCell
        // walks the tree.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View car = findCell(panel, "Car");
        assertNotNull("the grid lists the catalogue", car);
        // Picks the cell, then sends. Exactly one Bob must arrive, named Car with count 1, and the
        // selector must still list the chosen user first.
        car.performClick();
        panel.findViewById(R.id.btn_send).performClick();

        assertEquals(1, sent.size());
        assertEquals("Car", sent.get(0).getName());
        assertEquals(1, sent.get(0).getCount());
        assertEquals(ann, GiftSelector.getInstance().getSelectedRoomSubs().get(0));
    }

    @Test
    public void nothingIsSentBeforeAGiftIsPicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // Clears any picked gift; this panel is never attached to the activity. The send click
        // must then show the please-select toast and call onSend no times.
        GiftSelector.getInstance().selectGift(null);
        RoomBobView panel = new RoomBobView(activity, null);
        panel.setBobPanelClickListener(new BobPanelClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSend(Bob bob) {
                sent.add(bob);
            }

            @Override
            public void onHide(Bob bob) {
            }
        });
        panel.findViewById(R.id.btn_send).performClick();

        assertTrue(sent.isEmpty());
        assertEquals(activity.getString(R.string.pelease_select_send_gift),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
