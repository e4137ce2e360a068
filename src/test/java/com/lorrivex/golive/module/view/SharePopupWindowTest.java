/*
 * Opens the room's share popup on a FragmentActivity and taps its network icons. The Facebook icon
 * must start BtFbShare with the tagged link, the title and the photo. Creating that activity must
 * then post a successful EventShare to the default EventBus. The LINE icon must only show a toast
 * while that app is absent. Once its package is registered, the same tap must open a view intent
 * carrying the encoded message.
 */
package com.lorrivex.golive.module.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.fragment.app.FragmentActivity;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.busevent.EventShare;
import com.lorrivex.golive.platform.fbshare.BtFbShare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import common.ClickGuardRule;

/** The room's share sheet: the link goes out tagged with the network it was shared to. */
@RunWith(RobolectricTestRunner.class)
public class SharePopupWindowTest {
    /**
     * The link already has a query string, so the share tags are expected after "&".
     */
    private static final String LINK = "http://127.0.0.1/share?room=5";

    private FragmentActivity activity;
    private SharePopupWindow popup;
    private EventShare shared;

    @Rule
    public final ClickGuardRule clicks = new ClickGuardRule();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        popup = new SharePopupWindow(activity, "Ann's room", "come and watch", "http://127.0.0.1/a.png", LINK, 0L);
        // The popup is shown first so that getContentView holds the icons the tests click.
        popup.showAtBottom();
    }

    @Subscribe
    public void onEvent(EventShare event) {
        shared = event;
    }

    @Test
    public void facebookGetsTheRoomLinkAndTheShareIsReported() {
        popup.getContentView().findViewById(R.id.iv_fb).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BtFbShare.class.getName(), intent.getComponent().getClassName());
        // Only a prefix is compared because the share time is appended last and differs from run
        // to run.
        assertTrue(intent.getStringExtra("share_url").startsWith(
                LINK + "&sharetype=" + activity.getString(R.string.share_fb) + "&sharetime="));
        assertEquals("Ann's room", intent.getStringExtra("title"));
        assertEquals("http://127.0.0.1/a.png", intent.getStringExtra("photo"));

        // The test object listens on the default bus only while BtFbShare is created. The finally
        // block unregisters it, so it never stays subscribed to the shared bus, even if creation
        // throws.
        EventBus.getDefault().register(this);
        try {
            Robolectric.buildActivity(BtFbShare.class, intent).create();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(shared.isSuccess());
    }

    @Test
    public void lineOpensOnlyWhenInstalled() throws Exception {
        popup.getContentView().findViewById(R.id.iv_line).performClick();
        assertEquals("LINE is not installed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        shadowOf(activity.getPackageManager()).installPackage(line);
        // The click guard keeps the time of the last click; this call lets the second tap on the
        // same icon through.
        clicks.allowNextClick();
        popup.getContentView().findViewById(R.id.iv_line).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        String text = intent.getData().toString();
        // The message text is URL-encoded as UTF-8, so the expected prefix is encoded the same way
        // before the comparison.
        assertTrue(text.startsWith("line://msg/text/" + URLEncoder.encode(LINK + "&sharetype="
                + activity.getString(R.string.share_line), "UTF-8")));
    }
}
