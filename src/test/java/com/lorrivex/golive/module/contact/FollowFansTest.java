/*
 * Builds the scenario across two sign-ins of one account. Between them, the helper as makes follow
 * and blacklist requests under other idx values. After signing in again, the test checks the fan
 * count on the Me tab. On the contacts screen it checks the follow button label on the follows and
 * fans tabs, follows back a fan and confirms it on the server. It then removes a user from the
 * blacklist and checks that the BlackUserManager cache forgets them too.
 */
package com.lorrivex.golive.module.contact;

import static com.lorrivex.golive.AsUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import app.api.GoliveApi;
import app.login.event.BlackUserManager;
import io.reactivex.rxjava3.core.Observable;

/** The Me tab's counts and the contacts screen: follows, fans and the blacklist, from the start of the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowFansTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    /** What a user does on another device: the request as that user. */
    private static void as(long idx, Supplier<Observable<?>> request) {
        long was = SubBean.get().getIdx();
        SubBean.get().setIdx(idx);
        AtomicBoolean done = new AtomicBoolean();
        request.get().subscribe(answer -> done.set(true));
        waitFor(done::get);
        SubBean.get().setIdx(was);
    }

    @Test
    public void theMeTabCountsFollowsAndFansAndTheContactsListThemAndRemoveABlockedUser() {
        Activity home = signIn(start(), "ann");
        long me = SubBean.get().getIdx();
        // The requests below are made while logged out, and signing in again loads the resulting
        // follows, fans and blacklist.
        Activity login = logOut(home);
        // Leo and Kai follow her; she follows Leo and Ava and has blocked Zoe
        as(10002, () -> GoliveApi.setFollowing(me, 1));
        as(10004, () -> GoliveApi.setFollowing(me, 1));
        as(me, () -> GoliveApi.setFollowing(10002, 1));
        as(me, () -> GoliveApi.setFollowing(10003, 1));
        as(me, () -> GoliveApi.operateBlackUser(1, 10005));
        home = signIn(login, "ann");
        // home loads her blacklist as it opens
        waitFor(() -> BlackUserManager.getInstance().isBlackUser(10005));

        tap(home.findViewById(R.id.cl_bottom_me));
        assertEquals("2\n" + home.getString(R.string.btFans), ((TextView) home.findViewById(R.id.tv_fans_num)).getText().toString());
        tap(home.findViewById(R.id.tv_follow_num));
        Activity contacts = next(home);
        waitFor(() -> text(contacts, "ID: 10002") != null);
        // 10002 follows her back, so its button reads followed. 10004 is a fan she does not
        // follow, so its button reads follow.
        assertEquals(contacts.getString(R.string.followed),
                ((TextView) row(text(contacts, "ID: 10002")).findViewById(R.id.mTvName)).getText().toString());

        tap(text(contacts, contacts.getString(R.string.btFans)));
        waitFor(() -> text(contacts, "ID: 10004") != null);
        View kai = row(text(contacts, "ID: 10004"));
        assertEquals(contacts.getString(R.string.follow), ((TextView) kai.findViewById(R.id.mTvName)).getText().toString());
        // Tapping follow must add 10004 to her follows on the server, which waitFor checks through
        // app.server.
        tap(kai.findViewById(R.id.mTvName));
        waitFor(() -> app.server.followsOf(me).contains(10004L));

        tap(text(contacts, contacts.getString(R.string.myblack)));
        waitFor(() -> text(contacts, "Zoe") != null);
        // Deleting the blacklist row must remove the user from the list and from the
        // BlackUserManager cache.
        tap(row(text(contacts, "Zoe")).findViewById(R.id.tv_delete));
        waitFor(() -> text(contacts, "Zoe") == null);
        assertFalse(BlackUserManager.getInstance().isBlackUser(10005));
    }
}
