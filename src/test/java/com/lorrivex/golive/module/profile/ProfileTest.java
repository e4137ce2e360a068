package com.lorrivex.golive.module.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.activity.EditTextActivity;
import com.lorrivex.golive.module.activity.SubCenterlActivity;
import com.lorrivex.golive.module.activity.SubProfileActivity;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.login.event.FansManager;

import roomserver.RoomServer;

/** Profiles: another user's page and the own profile's edit screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void anotherUsersPageShowsTheirProfileAndFollowsThem() throws Exception {
        SubBean.get().setIdx(10006);
        // not followed yet (AppServerRule clears the click guard's last click)
        FansManager.getInstance().removeFan(10002);
        Intent intent = SubCenterlActivity.createIntent(RuntimeEnvironment.getApplication(), 10002);
        SubCenterlActivity activity = Robolectric.buildActivity(SubCenterlActivity.class, intent).setup().get();
        TextView nickname = activity.findViewById(R.id.tv_nick_name);
        waitFor(() -> "Leo".contentEquals(nickname.getText()));
        assertEquals("10002", ((TextView) activity.findViewById(R.id.tv_idx)).getText().toString());

        TextView follow = activity.findViewById(R.id.tv_follow);
        follow.performClick();
        waitFor(() -> app.server.followsOf(10006).contains(10002L));
        waitFor(() -> activity.getString(R.string.followed).contentEquals(follow.getText()));
    }

    @Test
    public void theNicknameIsEditedThroughTheRoomSocket() throws Exception {
        RoomServer.reset();
        RoomServer.User ann = RoomServer.get().addUser(10001, "8613800000001", "secret1", "Ann");
        RoomSocketModel.getInstance().login(ann.account, "secret1", 0);
        RoomSocketModel.getInstance().startServer();
        shadowOf(Looper.getMainLooper()).idle();
        SubBean.get().setNickname("Ann");

        SubProfileActivity profile = Robolectric.buildActivity(SubProfileActivity.class).setup().get();
        TextView nickname = profile.findViewById(R.id.nickname_tv);
        assertEquals("Ann", nickname.getText().toString());
        profile.findViewById(R.id.nickname_layout).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(EditTextActivity.class.getName(), next.getComponent().getClassName());

        EditTextActivity edit = Robolectric.buildActivity(EditTextActivity.class, next).setup().get();
        EditText input = edit.findViewById(R.id.et_content);
        assertEquals("Ann", input.getText().toString());
        input.setText("Annie");
        shadowOf(edit).clickMenuItem(R.id.save);
        waitFor(edit::isFinishing);
        assertEquals("Annie", ann.nickname);
        assertEquals("Annie", SubBean.get().getNickname());
        assertEquals("Annie", nickname.getText().toString());
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
