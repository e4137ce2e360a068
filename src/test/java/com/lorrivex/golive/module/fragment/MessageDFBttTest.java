/*
 * Seeds the activity's RoomVMBtt with one room user and marks that user as the watched anchor,
 * then shows the private-message sheet and polls until its list has a row. That one row must carry
 * the anchor's nickname and the default chat line from resources. Tapping it must add a
 * ChatDetailDFBtt as a child fragment of the sheet.
 */
package com.lorrivex.golive.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The room's private-message sheet: the watched anchor heads the list, with a first line when there is no chat yet. */
@RunWith(RobolectricTestRunner.class)
public class MessageDFBttTest {

    @After
    public void tearDown() {
        // SubBean is reached statically, so the signed-in idx set by the test is cleared here and
        // not carried into other tests.
        SubBean.get().logout();
    }

    @Test
    public void theWatchedAnchorHeadsTheListAndOpensTheChat() throws Exception {
        // The signed-in user is 42, which differs from the watched anchor's idx of 7.
        SubBean.get().setIdx(42);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The ViewModel comes from the activity's provider, so a fragment that asks the same
        // activity for RoomVMBtt gets this seeded instance.
        RoomVMBtt room = new ViewModelProvider(activity).get(RoomVMBtt.class);
        RoomSub ann = new RoomSub();
        ann.setIdx(7);
        ann.setNickname("Ann");
        room.addRoomUser(ann);
        room.setWatchAnchorId(7);

        MessageDFBtt messages = new MessageDFBtt();
        messages.showIfNotShown(activity.getSupportFragmentManager());
        RecyclerView list = null;
        // Polls for up to 10 seconds. Each round sleeps 20 ms of real time, then advances the
        // paused main looper by 50 ms so that posted and delayed work runs, and it stops as soon
        // as the list has a child. On timeout, list can still be null or empty, and the asserts
        // below then fail.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // getView is null until the dialog's view is created, so requireView is called only
            // after that check.
            list = messages.getView() == null ? null : messages.requireView().findViewById(R.id.recycler_view);
            if (list != null && list.getChildCount() > 0) break;
        }

        assertEquals(1, list.getChildCount());
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
        assertEquals(activity.getString(R.string.chat_default),
                ((TextView) list.getChildAt(0).findViewById(R.id.content_text)).getText().toString());
        list.getChildAt(0).performClick();
        // Idling runs the work queued by the click, so the child fragment is already added when it
        // is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, messages.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChatDetailDFBtt).count());
    }
}
