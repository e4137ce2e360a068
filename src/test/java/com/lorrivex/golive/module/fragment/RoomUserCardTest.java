/*
 * Both tests sign in as user 42, seed the activity's RoomVMBtt and show
 * RoomSubSelectDFBtt.newInstance(true) in the activity's fragment manager, then search the view
 * tree instead of relying on fixed ids. The first test finds Leo's row by its text and taps it,
 * then locates the SubInfoDFBtt card however deeply it is nested among child fragments. It follows
 * Leo, checks the server's follow set and the button text, then taps the gift button and expects
 * the listener to receive Leo. The second test sets an anchor and checks the URL and the JS
 * interface of the first WebView in the dialog.
 */
package com.lorrivex.golive.module.fragment;

import static com.lorrivex.golive.module.fragment.RoomDutyDFBttTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.js.JsInjection;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;
import com.lorrivex.golive.net.BtBaseUrl;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.login.event.FansManager;
import listener.SubSelectListener;

/**
 * The room's user dialog: a user's card opens from the list, follows through the app server, and
 * hands a gift pick to the room; the fans tab shows the room's ranking page.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomUserCardTest {
    /**
     * The signed-in user; it is also the key for the server's follow records.
     */
    private static final long ME = 42;
    /**
     * The id of the user whose card is opened, which the server must record as followed by ME.
     */
    private static final long LEO = 10002;

    @Rule
    public final AppServerRule appServer = new AppServerRule();

    /**
     * Users handed to the dialog's listener by onUserSelected; the gift tap must add Leo and
     * nothing else.
     */
    private final List<RoomSub> giftTo = new ArrayList<>();

    @After
    public void tearDown() {
        // the fan set is process-wide: the follow made here is not left to other tests
        FansManager.getInstance().removeFan(LEO);
        SubBean.get().logout();
    }

    /**
     * Depth-first search, visiting children in index order, for the first TextView whose whole
     * text equals the given string; returns null when none matches. A partial match does not
     * count, so "Leo" does not match a longer nickname.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Searches child fragment managers recursively, depth first, so the card is found whether it
     * was added under the dialog itself or under one of the dialog's children. Returns the first
     * SubInfoDFBtt found, or null.
     */
    private static SubInfoDFBtt card(Fragment parent) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f instanceof SubInfoDFBtt) return (SubInfoDFBtt) f;
            SubInfoDFBtt inner = card(f);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void aUsersCardFollowsThroughTheServerAndPassesTheGiftPickOn() throws Exception {
        SubBean.get().setIdx(ME);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomVMBtt room = new ViewModelProvider(activity).get(RoomVMBtt.class);
        RoomSub leo = new RoomSub();
        leo.setIdx(LEO);
        leo.setNickname("Leo");
        leo.setLevel(6);
        room.addRoomUser(leo);

        RoomSubSelectDFBtt users = RoomSubSelectDFBtt.newInstance(true);
        users.setListener(new SubSelectListener() {
            @Override
            public void onUserSelected(RoomSub sub) {
                giftTo.add(sub);
            }

            @Override
            public void onUserSelectedAt(RoomSub sub, int currentPosition) {
            }
        });
        users.showIfNotShown(activity.getSupportFragmentManager());
        await(() -> users.getView() != null && find(users.getView(), "Leo") != null);
        View row = find(users.getView(), "Leo");
        // Climbs from the name label to the view whose parent is the RecyclerView, which is the
        // list item, so the click goes to the row and not to its label.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        // The card is awaited both to exist and to have a view, because requireView is called on
        // it next.
        await(() -> card(users) != null && card(users).getView() != null);
        SubInfoDFBtt card = card(users);
        assertNotNull(card);
        TextView follow = card.requireView().findViewById(R.id.tv_follow);
        follow.performClick();
        // Both effects are awaited together, so the asserts below run only after the server holds
        // the follow and the button shows the followed text.
        await(() -> appServer.server.followsOf(ME).contains(LEO)
                && activity.getString(R.string.followed).equals(follow.getText().toString()));
        assertTrue(appServer.server.followsOf(ME).contains(LEO));
        assertEquals(activity.getString(R.string.followed), follow.getText().toString());

        card.requireView().findViewById(R.id.tv_gift).performClick();
        // Idling the main looper runs whatever the gift tap posted before the listener's list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, giftTo.size());
        assertEquals(LEO, giftTo.get(0).getIdx());
    }

    /**
     * The same depth-first walk as find; returns the first WebView in the tree, or null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theFansTabLoadsTheRoomsRankingWithTheAppBridge() throws Exception {
        SubBean.get().setIdx(ME);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomVMBtt room = new ViewModelProvider(activity).get(RoomVMBtt.class);
        RoomPublisher anchor = new RoomPublisher();
        // Room 5005 and anchor idx 10001 are the roomid and toUseridx values the ranking URL must
        // carry.
        anchor.setRoomId(5005);
        anchor.setUserIdx(10001);
        room.setAnchor(anchor);
        room.setWatchAnchorId(10001);

        RoomSubSelectDFBtt users = RoomSubSelectDFBtt.newInstance(true);
        users.showIfNotShown(activity.getSupportFragmentManager());
        await(() -> users.getView() != null && webView(users.getView()) != null);

        WebView ranking = webView(users.getView());
        // Example: with ME as 42, the URL is the FansRank path from BtBaseUrl.getLives followed by
        // ?useridx=42&roomid=5005&toUseridx=10001, with the parameters in that exact order.
        assertEquals(BtBaseUrl.getLives("/H5/Ranking/FansRank") + "?useridx=" + ME + "&roomid=5005&toUseridx=10001",
                shadowOf(ranking).getLastLoadedUrl());
        // The bridge is registered under the name android, which the page's scripts reach as
        // window.android.
        assertTrue(shadowOf(ranking).getJavascriptInterface("android") instanceof JsInjection);
    }
}
