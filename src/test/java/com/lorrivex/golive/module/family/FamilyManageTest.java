/*
 * Sets up family data directly on the server while the account is logged out, then signs in again
 * and drives the family management screen from the Me tab. It checks an anchor's join date and
 * saves one anchor's gift room as count and minutes. It then reads that setting back from the
 * server's private map. It removes an anchor behind a confirm dialog, a manager and a blacklisted
 * user, each waited out until its row disappears. Last, it checks the URL the income page's
 * WebView loads.
 */
package com.lorrivex.golive.module.family;

import static com.lorrivex.golive.AsUser.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import roomserver.RoomServer;

/** A family head manages the family from the Me tab: anchors and their gift rooms, managers, the room blacklist. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyManageTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void aFamilyHeadManagesAnchorsGiftRoomsManagersAndTheBlacklist() {
        Activity home = signIn(start(), "head");
        long head = SubBean.get().getIdx();
        Activity login = logOut(home);
        // the server makes the account a family head: Leo (with a gift room) and Ava are its
        // anchors, Kai a manager, and Zoe blocked from its room
        RoomServer.get().findUser(head).familyRoomId = head;
        app.server.addRoomAdmin(head, 10002);
        app.server.addRoomAdmin(head, 10003);
        app.server.addRoomManager(head, 10004);
        app.server.addRoomBlack(head, 10005);
        home = signIn(login, "head");
        tap(home.findViewById(R.id.cl_bottom_me));
        tap(home.findViewById(R.id.layout_family_manager));
        Activity family = next(home);
        waitFor(() -> text(family, "Ava") != null);
        // The expected join time is today's date formatted yyyy-MM-dd, in the JVM's default time
        // zone and locale.
        assertEquals(family.getString(R.string.join_family_time, new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date())), ((TextView) row(text(family, "Leo")).findViewById(R.id.tv_time)).getText());

        // Leo's gift room: 20 gifts for 90 minutes
        assertEquals(View.GONE, row(text(family, "Ava")).findViewById(R.id.tv_setting).getVisibility());
        tap(row(text(family, "Leo")).findViewById(R.id.tv_setting));
        Dialog giftRoom = dialog(family);
        waitFor(() -> text(giftRoom.getWindow().getDecorView(), "Rose") != null);
        type(giftRoom.findViewById(R.id.tv_bob_num), "20");
        tap(giftRoom.findViewById(R.id.layout_bob_time));
        // The duration choices appear in a PopupWindow, taken as the latest one from the
        // application shadow.
        PopupWindow times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(times.getContentView().findViewById(R.id.tv_90));
        tap(giftRoom.findViewById(R.id.tv_ok));
        waitFor(() -> family.getString(R.string.save_suucess).equals(ShadowToast.getTextOfLatestToast()));
        // Reads the server's private giftRoomConfigs map by reflection. For 10002 it expects 20
        // from the typed count and 90 from the chosen tv_90 entry, with the first element checked
        // as 1.
        Map<Long, int[]> configs = ReflectionHelpers.getField(app.server, "giftRoomConfigs");
        assertArrayEquals(new int[]{1, 20, 90}, configs.get(10002L));

        tap(row(text(family, "Ava")).findViewById(R.id.tv_delete));
        // Removing an anchor needs a confirm dialog, while the manager and blacklist removals
        // below take one tap each.
        tap(dialog(family).findViewById(R.id.tv_ok));
        waitFor(() -> text(family, "Ava") == null);

        tap(text(family, family.getString(R.string.family_manager)));
        tap(row(text(family, "Kai")).findViewById(R.id.tv_delete));
        waitFor(() -> text(family, "Kai") == null);

        tap(text(family, family.getString(R.string.myblack)));
        tap(row(text(family, "Zoe")).findViewById(R.id.tv_remove));
        waitFor(() -> text(family, "Zoe") == null);

        // the income page
        shadowOf(family).clickMenuItem(R.id.manager);
        Activity income = next(family);
        Uri page = Uri.parse(shadowOf((WebView) ((ViewGroup) income.findViewById(android.R.id.content)).getChildAt(0))
                .getLastLoadedUrl());
        assertEquals("/H5/Family/Index", page.getPath());
        assertEquals(String.valueOf(head), page.getQueryParameter("useridx"));
    }
}
