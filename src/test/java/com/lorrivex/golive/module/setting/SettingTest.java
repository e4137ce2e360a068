/*
 * Drives the settings activity under Robolectric and checks two things. A tap on the privacy row
 * must start the web page activity with the privacy web type. Taps on the version view must open
 * the debug activity on the tenth tap and not before. Each started intent is read from the
 * activity's shadow queue, and getNextStartedActivity removes one intent each time it is called.
 */
package com.lorrivex.golive.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorrivex.golive.R;
import com.lorrivex.golive.module.activity.SettingActivity;
import com.lorrivex.golive.module.activity.WebViewActivity;
import com.lorrivex.golive.module.apptester.AppDebugActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen: agreement pages, and the debug page behind ten quick taps on the version. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void rowsOpenTheirPagesAndTenVersionTapsOpenTheDebugPage() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.layout_privacy).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("web_user_privacy", page.getStringExtra("web_type"));

        // the device has been up for a while, as any phone has
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        View version = activity.findViewById(R.id.version);
        for (int i = 0; i < 9; i++) {
            version.performClick();
        }
        // Nine taps must start nothing, because the privacy intent was already taken off the queue
        // at the start of the test.
        assertNull(shadowOf(activity).getNextStartedActivity());
        version.performClick();
        Intent debug = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDebugActivity.class.getName(), debug.getComponent().getClassName());
        // Building the debug activity from the captured intent checks that the intent the taps
        // sent is enough to create and resume that activity.
        Robolectric.buildActivity(AppDebugActivity.class, debug).setup();
    }
}
