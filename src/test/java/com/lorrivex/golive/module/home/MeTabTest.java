/*
 * Drives the Me tab and home's top-list button as a signed-in user, then reads each opened web
 * page's URL from the WebView's shadow to check its path, user id and token. The check-in test
 * claims the reward in the sign dialog and looks for the new balance on the Me tab. The row test
 * opens each row in turn and goes back before the next, so every row is tapped from the same home
 * screen.
 */
package com.lorrivex.golive.module.home;

import static com.lorrivex.golive.AsUser.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.activity.MyFamilyActivity;
import com.lorrivex.golive.module.activity.SettingActivity;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Me tab's rows (and home's top list), each tapped from the start of the app: its page, a web page with the user's token. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTabTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    /**
     * Takes the content view's first child as the page's WebView and parses the URL Robolectric
     * last recorded it loading; a layout with another view first would fail the cast.
     */
    private static Uri page(Activity web) {
        View content = web.findViewById(android.R.id.content);
        return Uri.parse(shadowOf((WebView) ((ViewGroup) content).getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void theCheckInsRewardIsInTheBalance() {
        Activity home = signInToCheckIn(start(), "bea");
        waitFor(() -> dialog(home) != null);
        tap(dialog(home).findViewById(R.id.sign_action));
        tap(dialog(home).findViewById(R.id.iv_close));
        tap(home.findViewById(R.id.cl_bottom_me));
        // The balance shows in one text as the number above the account label, so with a 100
        // reward the text sought is "100", a line break, then the label.
        waitFor(() -> text(home, "100\n" + home.getString(R.string.account)) != null);
    }

    @Test
    public void eachRowOpensItsPage() {
        Activity home = signIn(start(), "ann");
        // Query parameters come back as strings, so the user's id is compared as its decimal text.
        String me = String.valueOf(SubBean.get().getIdx());
        // home's top-list button opens its page the same way
        tap(home.findViewById(R.id.iv_home_top));
        Activity top = next(home);
        assertEquals("/H5/Ranking/Top", page(top).getPath());
        assertEquals(me, page(top).getQueryParameter("useridx"));
        back(top);
        tap(home.findViewById(R.id.cl_bottom_me));
        // rows[i] is paired with paths[i]; both arrays must keep the same order and length.
        int[] rows = {R.id.layout_package, R.id.layout_mount, R.id.layout_me_level, R.id.layout_publisher_manager};
        String[] paths = {"/H5/MyPackage", "/H5/Mount", "/H5/Level", "/H5/LiveRoomManage"};
        for (int i = 0; i < rows.length; i++) {
            tap(home.findViewById(rows[i]));
            Activity web = next(home);
            Uri url = page(web);
            assertEquals(paths[i], url.getPath());
            assertEquals(me, url.getQueryParameter("useridx"));
            assertEquals(SubBean.get().getWebToken(), url.getQueryParameter("token"));
            // Besides matching the session's web token, the token must be exactly 32 characters
            // long.
            assertEquals(32, url.getQueryParameter("token").length());
            back(web);
        }
        // the help centre the app configuration names
        tap(home.findViewById(R.id.layout_help));
        Activity help = next(home);
        assertEquals("/H5/HelpCenter", page(help).getPath());
        back(help);
        tap(home.findViewById(R.id.layout_family));
        Activity family = next(home);
        assertEquals(MyFamilyActivity.class, family.getClass());
        back(family);
        tap(home.findViewById(R.id.layout_setting));
        // Settings is the last screen opened, so it is not backed out of.
        assertEquals(SettingActivity.class, next(home).getClass());
    }
}
