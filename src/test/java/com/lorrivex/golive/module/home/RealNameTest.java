package com.lorrivex.golive.module.home;

import static com.lorrivex.golive.module.home.HomeTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtRealNameAuth;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.activity.HomeActivity;
import com.lorrivex.golive.module.activity.ManualVerifyActivity;
import com.lorrivex.golive.module.activity.RealNameActivity;
import com.lorrivex.golive.module.fragment.RealNameDFBtt;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import roomserver.RoomServer;

/** Going live unverified asks for real-name verification; the manual check sends a contact, is under review, and the verdict closes the screens. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void goingLiveUnverifiedLeadsToTheManualCheckWhichIsThenUnderReview() {
        RoomServer.reset();
        RoomServer.get().addUser(10006, "8613800000006", "secret6", "Ian");
        RoomSocketModel.getInstance().login("8613800000006", "secret6", 0);
        RoomSocketModel.getInstance().startServer();
        ShadowLooper.idleMainLooper();
        HomeActivity home = HomeScreenTest.openHome();
        BtRealNameAuth notAsked = new BtRealNameAuth();
        notAsked.setStatus(1);
        SubBean.get().setRealNameAuth(notAsked);
        SubBean.get().setBindPhone(true);

        home.findViewById(R.id.iv_live).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(RealNameDFBtt.class.getName());
        prompt.requireDialog().findViewById(R.id.tv_go_verify).performClick();
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, realName.findViewById(R.id.verify_options_view).getVisibility());

        realName.findViewById(R.id.tv_manual).performClick();
        ManualVerifyActivity manual = Robolectric.buildActivity(ManualVerifyActivity.class,
                shadowOf(realName).getNextStartedActivity()).setup().get();
        ((EditText) manual.findViewById(R.id.et_contact)).setText("wx-12345");
        manual.findViewById(R.id.tv_submit).performClick();
        waitFor(manual::isFinishing);

        assertEquals("wx-12345", app.server.verifyContactOf(10006));
        assertEquals(View.VISIBLE, realName.findViewById(R.id.status_view).getVisibility());
        assertEquals(View.GONE, realName.findViewById(R.id.verify_options_view).getVisibility());

        // the reviewer passes it: the real-name screen closes
        RoomServer.get().reviewRealName(10006, true);
        ShadowLooper.idleMainLooper();
        assertTrue(realName.isFinishing());
        assertTrue(SubBean.get().isRealNameAuth());
    }
}
