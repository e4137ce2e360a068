/*
 * Shows the daily sign dialog over a bare FragmentActivity and checks its day list, its sign
 * button and its toasts against the app server. The signing test first loads the user's tasks into
 * DutyManager, then signs, dismisses and reopens the dialog to see today's sign kept. The other
 * test stops the server before the dialog loads.
 */
package com.lorrivex.golive.module.home;

import static com.lorrivex.golive.module.home.HomeTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.fragment.TaskSignDayDFBtt;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.GoliveApi;
import app.login.event.DutyManager;

/** The daily sign dialog: its seven days from the app server, and signing today once. */
@RunWith(RobolectricTestRunner.class)
public class TaskSignDayTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    /**
     * showIfNotShown queues the dialog; executing pending transactions right away makes its view
     * exist before the caller reads it.
     */
    private TaskSignDayDFBtt open(FragmentActivity activity) {
        TaskSignDayDFBtt dialog = new TaskSignDayDFBtt();
        dialog.showIfNotShown(activity.getSupportFragmentManager());
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialog;
    }

    @Test
    public void signingTodayPaysTheRewardAndClosesTheDay() {
        // Both tests act as user 10005.
        SubBean.get().setIdx(10005);
        // The dialog is opened only after DutyManager holds duties, so the test waits until the
        // fetched list is non-empty.
        GoliveApi.fetchMyTasks().subscribe(DutyManager.getInstance()::setDuties);
        waitFor(() -> !DutyManager.getInstance().getDuties().isEmpty());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaskSignDayDFBtt dialog = open(activity);
        RecyclerView days = dialog.requireView().findViewById(R.id.day_list);
        waitFor(() -> days.getAdapter() != null);
        // One entry for each of the seven days.
        assertEquals(7, days.getAdapter().getItemCount());
        TextView sign = dialog.requireView().findViewById(R.id.sign_action);
        assertTrue(sign.isEnabled());

        sign.performClick();
        waitFor(() -> !sign.isEnabled());
        // The reward toast is formatted with 100.
        assertEquals(dialog.getString(R.string.task_complete_reward, 100), ShadowToast.getTextOfLatestToast());
        dialog.dismiss();
        // Executing the dismissal removes the first dialog, so the next open builds a new one from
        // the server's data.
        activity.getSupportFragmentManager().executePendingTransactions();

        TaskSignDayDFBtt again = open(activity);
        TextView signAgain = again.requireView().findViewById(R.id.sign_action);
        waitFor(() -> ((RecyclerView) again.requireView().findViewById(R.id.day_list)).getAdapter() != null);
        // Reopened, the button is disabled and reads as signed, so today cannot be signed twice.
        assertFalse(signAgain.isEnabled());
        assertEquals(again.getString(R.string.signed), signAgain.getText().toString());
    }

    @Test
    public void unreachableServerToastsTheSignDataError() {
        SubBean.get().setIdx(10005);
        app.server.stop();
        TaskSignDayDFBtt dialog = open(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // Any toast ends the wait; it must then be the sign-data error.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(dialog.getString(R.string.sign_data_error), ShadowToast.getTextOfLatestToast());
    }
}
