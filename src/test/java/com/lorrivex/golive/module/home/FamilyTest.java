package com.lorrivex.golive.module.home;

import static com.lorrivex.golive.module.home.HomeTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.activity.FamilyDetailActivity;
import com.lorrivex.golive.module.activity.InviteCodeActivity;
import com.lorrivex.golive.module.activity.MyFamilyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import roomserver.RoomServer;

/** My family: without one, an anchor's invite code leads to the family, and joining it shows it here. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    @Test
    public void anInviteCodeLeadsToTheFamilyAndJoiningItShowsItOnMyFamily() {
        RoomServer.reset();
        RoomServer.get().addUser(10001, "8613800000001", "secret1", "Ann");
        RoomServer.get().addUser(10002, "8613800000002", "secret2", "Bob");
        String code = RoomServer.get().getFamilyInviteCode(10001);
        RoomSocketModel.getInstance().login("8613800000002", "secret2", 0);
        RoomSocketModel.getInstance().startServer();
        ShadowLooper.idleMainLooper();

        MyFamilyActivity family = Robolectric.buildActivity(MyFamilyActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TextView name = family.findViewById(R.id.tv_family_name);
        assertEquals(family.getString(R.string.join_family), name.getText().toString());
        name.performClick();

        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class,
                shadowOf(family).getNextStartedActivity()).setup().get();
        ((EditText) invite.findViewById(R.id.et_invite_code)).setText(code);
        invite.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();

        Intent detailIntent = shadowOf(invite).getNextStartedActivity();
        assertEquals(code, detailIntent.getStringExtra("code"));
        FamilyDetailActivity detail = Robolectric.buildActivity(FamilyDetailActivity.class, detailIntent).setup().get();
        detail.findViewById(R.id.iv_check).performClick();
        detail.findViewById(R.id.tv_join).performClick();
        ShadowLooper.idleMainLooper();

        waitFor(invite::isFinishing);
        assertEquals("Ann", name.getText().toString());
    }
}
