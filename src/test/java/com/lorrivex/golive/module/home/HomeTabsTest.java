/*
 * Drives the list view models directly, with no screen. Each test signs in, builds a view model on
 * the Robolectric application, calls refresh or reload, and waits until its LiveData holds a
 * value. Room ids are compared in order, so the server's ordering for each table matters. waitFor
 * and waitForStart are shared with HomeScreenTest; waitFor runs the paused main looper between
 * checks so that posted results arrive.
 */
package com.lorrivex.golive.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lorrivex.golive.bean.BtHomeTable;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.viewmodel.AnchorListVMBtt;
import com.lorrivex.golive.module.viewmodel.FollowVMBtt;
import com.lorrivex.golive.module.viewmodel.HotVMBtt;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.GoliveApi;
import app.login.event.BlackUserManager;

/** The home and follow tabs' lists (their view models), loaded from the app server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void newcomersTabListsTheNewestLiveAnchors() {
        SubBean.get().setIdx(10006);
        // The black-user list is cleared first, so whatever earlier code stored in it does not
        // affect the expected rooms.
        BlackUserManager.getInstance().clearBlackUsers();

        AnchorListVMBtt vm = new AnchorListVMBtt(RuntimeEnvironment.getApplication());
        // Table 5, labelled New, must return its rooms in descending id order.
        vm.setHomeTable(new BtHomeTable(5, "New"));
        vm.refresh();
        waitFor(() -> vm.getItems().getValue() != null);

        List<Long> idx = new ArrayList<>();
        for (RoomPublisher p : vm.getItems().getValue()) {
            idx.add(p.getRoomId());
        }
        // the live anchors' rooms, newest first
        assertEquals(List.of(10004L, 10003L, 10002L, 10001L), idx);
    }

    @Test
    public void aFailedPageKeepsTheListAndLoadingMorePastTheLastPageStops() {
        SubBean.get().setIdx(10006);
        BlackUserManager.getInstance().clearBlackUsers();
        AnchorListVMBtt vm = new AnchorListVMBtt(RuntimeEnvironment.getApplication());
        // Table 2 returns four anchors in a single page, so loadMore has nothing to fetch and
        // returns false.
        vm.setHomeTable(new BtHomeTable(2, "Nearby"));
        vm.refresh();
        waitFor(() -> vm.getItems().getValue() != null);
        int shown = vm.getItems().getValue().size();
        assertEquals(4, shown);
        // one page only: nothing more to load
        assertFalse(vm.loadMore());

        // Stopping the server makes the reload fail. The list must still hold the four earlier
        // anchors, and a toast shows that the failure was reported.
        app.server.stop();
        vm.reload();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals(shown, vm.getItems().getValue().size());
    }

    @Test
    public void hotTabListsTheLiveAnchorsPageByPage() {
        SubBean.get().setIdx(10006);
        BlackUserManager.getInstance().clearBlackUsers();
        HotVMBtt vm = new HotVMBtt(RuntimeEnvironment.getApplication());
        vm.setHomeTable(new BtHomeTable(1, "Hot"));
        vm.refresh();
        waitFor(() -> vm.getItems().getValue() != null);
        List<Long> rooms = new ArrayList<>();
        for (RoomPublisher p : vm.getItems().getValue()) {
            rooms.add(p.getRoomId());
        }
        // The hot table must list the same four rooms as New, but in ascending order.
        assertEquals(List.of(10001L, 10002L, 10003L, 10004L), rooms);
    }

    @Test
    public void followTabListsFollowedLiveAnchorsAndRecommendsTheOthers() {
        SubBean.get().setIdx(10005);
        // Type 1 follows and type 2 unfollows, as the two calls in this test use them.
        follow(10002, 1);
        FollowVMBtt vm = new FollowVMBtt(RuntimeEnvironment.getApplication());
        vm.refresh();
        waitFor(() -> vm.getItems().getValue() != null && vm.getRecommendLiveData().getValue() != null);
        assertEquals(1, vm.getItems().getValue().size());
        assertEquals(10002L, vm.getItems().getValue().get(0).getRoomId());
        List<Long> recommended = new ArrayList<>();
        for (RoomPublisher p : vm.getRecommendLiveData().getValue()) {
            recommended.add(p.getRoomId());
        }
        assertEquals(List.of(10001L, 10003L, 10004L), recommended);
        // the page that opens a room from this list goes with it
        assertEquals(vm.getItems().getValue().get(0).getRoomId(), vm.getRoomListEvent().getList().get(0).getRoomId());

        // unfollowed: the next reload drops it
        follow(10002, 2);
        // After the unfollow, a reload must leave the followed list empty rather than null.
        vm.reload();
        waitFor(() -> vm.getItems().getValue().isEmpty());
    }

    /**
     * Subscribes to the follow call and blocks until a result arrives; the returned code is not
     * checked.
     */
    private static void follow(long idx, int type) {
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        GoliveApi.setFollowing(idx, type).subscribe(code -> done.set(true));
        waitFor(done::get);
    }

    /**
     * Runs up to 500 rounds, each idling the main looper and then sleeping 10 ms, so about five
     * seconds plus idle time; it stops as soon as the condition holds. It idles once more at the
     * end and fails with "timed out" if the condition is still false, unlike
     * RoomDutyDFBttTest.await, which returns quietly.
     */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt is wrapped so that callers and lambdas need not declare a checked
                // exception.
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until from starts an activity of the type (skipping others it starts first); its intent. */
    public static Intent waitForStart(Activity from, Class<? extends Activity> type) {
        // Each round takes the next started intent off the shadow's queue, so intents for other
        // activities are consumed and dropped. Once a match is stored, later calls keep returning
        // true.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && type.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }
}
