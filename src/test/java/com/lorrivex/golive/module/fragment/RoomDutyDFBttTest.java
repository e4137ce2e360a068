/*
 * Marks task 2 as done for user 42 on the server behind AppServerRule, shows the task sheet, and
 * waits until its list holds three rows. A row is identified by the title in tv_state and its
 * button by tv_content, and it is looked up by title each time rather than held. Tapping the
 * finished task's button must switch it to the already-claimed text, add 200 to the user's cash on
 * the server and show the reward toast. The unfinished task must show the not-accomplished text.
 * await is also used by RoomUserCardTest.
 */
package com.lorrivex.golive.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import common.ClickGuardRule;

/** The room's task sheet: the user's tasks from the app server; a finished one is claimed for its coins. */
@RunWith(RobolectricTestRunner.class)
public class RoomDutyDFBttTest {
    /**
     * The signed-in user id, used both for SubBean and for the server's per-user task and cash
     * records.
     */
    private static final long ME = 42;

    @Rule
    public final AppServerRule appServer = new AppServerRule();

    @Rule
    public final ClickGuardRule clicks = new ClickGuardRule();

    @After
    public void tearDown() {
        SubBean.get().logout();
    }

    /**
     * Waits up to 10 seconds, sleeping 20 ms and then running 50 ms of main-looper time per round.
     * The condition is checked before each round, so one that already holds costs no sleep. On
     * timeout it returns quietly and leaves the caller's asserts to fail.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The claim button of the task row with the title. */
    private static TextView claimButton(RecyclerView list, String title) {
        // Only the rows the RecyclerView currently has as children are scanned, so a row that is
        // not laid out cannot be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_state)).getText().toString())) {
                return row.findViewById(R.id.tv_content);
            }
        }
        // Fails the test and names the missing title, rather than returning null.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void aFinishedTaskIsClaimedForItsCoins() throws Exception {
        SubBean.get().setIdx(ME);
        // Task 2 is completed before the sheet opens, so the sheet's first load already includes
        // it.
        appServer.server.completeTask(ME, 2);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomDutyDFBtt tasks = new RoomDutyDFBtt();
        tasks.showIfNotShown(activity.getSupportFragmentManager());
        await(() -> tasks.getView() != null
                && ((RecyclerView) tasks.requireView().findViewById(R.id.recycle_view)).getChildCount() == 3);

        RecyclerView list = tasks.requireView().findViewById(R.id.recycle_view);
        TextView claim = claimButton(list, "Go live");
        assertEquals(activity.getString(R.string.get), claim.getText().toString());
        claim.performClick();
        // The button is looked up again through claimButton in each round, so a rebound or
        // replaced row view is still followed.
        await(() -> activity.getString(R.string.already_get).equals(claimButton(list, "Go live").getText().toString()));

        assertEquals(activity.getString(R.string.already_get), claimButton(list, "Go live").getText().toString());
        assertEquals(200, appServer.server.cashOf(ME));
        assertEquals(activity.getString(R.string.task_complete_reward, 200),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the third task is not finished: nothing to claim
        assertEquals(activity.getString(R.string.no_accomplish), claimButton(list, "Share").getText().toString());
    }
}
