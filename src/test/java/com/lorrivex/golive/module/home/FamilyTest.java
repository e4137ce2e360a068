/*
 * Drives the app as a user through the AsUser helpers, in native graphics mode, against the server
 * provided by AppServerRule. The head signs in once to get an idx, and that user's record on
 * RoomServer is made a family head by setting familyRoomId to the head's own idx. The head then
 * signs in again and generates an invite code. A second user enters a wrong code and waits for the
 * error toast, then enters the real code. This user must tick the protocol box before joining, and
 * afterwards sees the head's nickname as the family name. Finally the head sees the joiner's row.
 */
package com.lorrivex.golive.module.home;

import static com.lorrivex.golive.AsUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import roomserver.RoomServer;

/** A family head's invite code brings another user into the family (a wrong code once), from the start of the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void anotherUserJoinsWithTheHeadsInviteCode() {
        // The first sign-in only creates the head's account so its idx can be read. The family
        // head flag is set on the server after logging out, so the second sign-in comes after that
        // change.
        Activity home = signIn(start(), "head");
        long head = SubBean.get().getIdx();
        Activity login = logOut(home);
        RoomServer.get().findUser(head).familyRoomId = head;
        home = signIn(login, "head");
        tap(home.findViewById(R.id.cl_bottom_me));
        tap(home.findViewById(R.id.layout_family_manager));
        Activity family = next(home);
        tap(family.findViewById(R.id.tv_generate_code));
        TextView codeView = family.findViewById(R.id.tv_invite_code);
        // The code is read only once its view is shown, which means waiting for the generate
        // request to complete.
        waitFor(codeView::isShown);
        String code = codeView.getText().toString();
        tap(family.findViewById(R.id.tv_copy_code));
        back(family);

        home = signIn(logOut(home), "joiner");
        long joiner = SubBean.get().getIdx();
        tap(home.findViewById(R.id.cl_bottom_me));
        tap(home.findViewById(R.id.layout_family));
        Activity mine = next(home);
        TextView name = mine.findViewById(R.id.tv_family_name);
        waitFor(() -> mine.getString(R.string.join_family).contentEquals(name.getText()));
        tap(name);
        Activity invite = next(mine);
        // This is the wrong code; its error toast must appear before the real code is typed over
        // it.
        type(invite.findViewById(R.id.et_invite_code), "000000");
        tap(invite.findViewById(R.id.tv_submit));
        waitFor(() -> invite.getString(R.string.family_code_error).equals(ShadowToast.getTextOfLatestToast()));
        type(invite.findViewById(R.id.et_invite_code), code);
        tap(invite.findViewById(R.id.tv_submit));
        Activity detail = next(invite);
        tap(detail.findViewById(R.id.tv_join));
        // A tap on join before iv_check is ticked only shows the protocol toast; the tap after the
        // tick is the one that joins.
        assertEquals(detail.getString(R.string.family_protocol), ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.iv_check));
        tap(detail.findViewById(R.id.tv_join));
        // A completed join is marked by two things: the invite screen finishing, and the family
        // name changing away from the join prompt.
        waitFor(invite::isFinishing);
        waitFor(() -> !mine.getString(R.string.join_family).contentEquals(name.getText()));
        assertEquals(RoomServer.get().findUser(head).nickname, name.getText().toString());

        // the head finds the new anchor in the family
        home = signIn(logOut(home), "head");
        tap(home.findViewById(R.id.cl_bottom_me));
        tap(home.findViewById(R.id.layout_family_manager));
        Activity again = next(home);
        // The joiner's row is found by the ID text built from R.string.id and the joiner's idx,
        // and the same row must contain a tv_time view.
        waitFor(() -> text(again, again.getString(R.string.id, joiner)) != null);
        assertNotNull(row(text(again, again.getString(R.string.id, joiner))).findViewById(R.id.tv_time));
    }
}
