package com.lorrivex.golive.module.home;

import static com.lorrivex.golive.module.home.HomeTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtRealNameAuth;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.activity.ManualVerifyActivity;
import com.lorrivex.golive.module.activity.RealNameActivity;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Real-name verification: the manual check sends the user's contact and puts the check under review. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void manualCheckSendsTheContactAndShowsTheCheckUnderReview() {
        SubBean.get().setIdx(10006);
        BtRealNameAuth notAsked = new BtRealNameAuth();
        notAsked.setStatus(1);
        SubBean.get().setRealNameAuth(notAsked);
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        assertEquals(View.VISIBLE, realName.findViewById(R.id.verify_options_view).getVisibility());

        realName.findViewById(R.id.tv_manual).performClick();
        Intent next = shadowOf(realName).getNextStartedActivity();
        ManualVerifyActivity manual = Robolectric.buildActivity(ManualVerifyActivity.class, next).setup().get();
        ((EditText) manual.findViewById(R.id.et_contact)).setText("wx-12345");
        manual.findViewById(R.id.tv_submit).performClick();
        waitFor(manual::isFinishing);

        assertEquals("wx-12345", app.server.verifyContactOf(10006));
        assertEquals(View.VISIBLE, realName.findViewById(R.id.status_view).getVisibility());
        assertEquals(View.GONE, realName.findViewById(R.id.verify_options_view).getVisibility());
    }
}
