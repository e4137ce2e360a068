/*
 * Seeds two phone users on the room server, then walks each through Me, Edit profile and the
 * real-name screen. The first sends a contact for manual review, and the server's approval closes
 * the check and marks the session verified. After logging out, the second opens the quick web
 * check, whose URL carries that user's id and web token. Both approvals go through
 * RoomServer.reviewRealName.
 */
package com.lorrivex.golive.module.home;

import static com.lorrivex.golive.AsUser.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import roomserver.RoomServer;

/** The real-name check from the edit-profile screen, both ways: a manual review, and the quick web check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    /** From home: Me, Edit profile, Real-name verification. */
    private static Activity realName(Activity home) {
        tap(home.findViewById(R.id.cl_bottom_me));
        tap(home.findViewById(R.id.layout_edit));
        Activity edit = next(home);
        tap(edit.findViewById(R.id.real_name_layout));
        return next(edit);
    }

    @Test
    public void theCheckRunsByManualReviewAndByTheQuickPage() {
        // addUser's result gets its phone field set, which is what the check screen shows:
        // 13800000009 rather than the account name 8613800000009.
        RoomServer.get().addUser(30001, "8613800000009", "secret9", "Nina").phone = "13800000009";
        RoomServer.get().addUser(30002, "8613800000008", "secret8", "Otto").phone = "13800000008";
        Activity home = phoneLogIn(start(), "13800000009", "secret9");
        Activity check = realName(home);
        assertEquals("13800000009", ((TextView) check.findViewById(R.id.phone_text)).getText().toString());
        tap(check.findViewById(R.id.tv_manual));
        Activity manual = next(check);
        type(manual.findViewById(R.id.et_contact), "wx-12345");
        tap(manual.findViewById(R.id.tv_submit));
        // Submitting closes the manual screen; the server then holds the typed contact for user
        // 30001.
        waitFor(manual::isFinishing);
        assertEquals("wx-12345", app.server.verifyContactOf(30001));
        // While the review is pending, the check screen shows its status view; approving the
        // review closes the screen.
        waitFor(() -> check.findViewById(R.id.status_view).isShown());
        RoomServer.get().reviewRealName(30001, true);
        waitFor(check::isFinishing);
        assertEquals(true, SubBean.get().isRealNameAuth());

        home = phoneLogIn(logOut(home), "13800000008", "secret8");
        Activity quick = realName(home);
        tap(quick.findViewById(R.id.tv_quick));
        Activity web = next(quick);
        Uri page = Uri.parse(shadowOf((WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0))
                .getLastLoadedUrl());
        assertEquals("/H5/LiveInfo/IdentityAuth", page.getPath());
        assertEquals("30002", page.getQueryParameter("useridx"));
        assertEquals(SubBean.get().getWebToken(), page.getQueryParameter("token"));
        // The approval lands before going back, so returning from the web page finds the check
        // passed and the quick screen finishes.
        RoomServer.get().reviewRealName(30002, true);
        back(web);
        waitFor(quick::isFinishing);
    }
}
