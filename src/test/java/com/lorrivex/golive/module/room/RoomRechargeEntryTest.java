package com.lorrivex.golive.module.room;

import static com.lorrivex.golive.module.home.HomeTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.HttpConfigId;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.activity.RoomActivity;
import com.lorrivex.golive.module.googlepay.GoogelChargeActivity;
import com.lorrivex.golive.net.AppServerRule;
import com.lorrivex.golive.root.app.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.api.GoliveApi;
import app.login.event.AppConfigManager;
import roomserver.RoomServer;

/** In a room, the gift panel's recharge entry opens the recharge screen. */
@RunWith(RobolectricTestRunner.class)
public class RoomRechargeEntryTest {

    @Rule
    public AppServerRule appServer = new AppServerRule();

    @Test
    public void theGiftPanelsRechargeEntryOpensTheRechargeScreen() {
        RoomServer.reset();
        RoomServer.User ann = RoomServer.get().addUser(10001, "8613800000001", "secret1", "Ann");
        RoomServer.User bob = RoomServer.get().addUser(10002, "8613800000002", "secret2", "Bob");
        RoomServer.get().openRoom(bob.roomId, 1, bob.idx, "http://127.0.0.1:8080/live/bob.flv");
        RoomSocketModel.getInstance().login(ann.account, "secret1", 0);
        RoomSocketModel.getInstance().startServer();
        // the app's start loads the configuration (the gift panel's quantities)
        GoliveApi.fetchAppConfig().subscribe(AppConfigManager.getInstance()::setAppConfig);
        waitFor(() -> !AppConfigManager.getInstance().getConfigData(HttpConfigId.GIFT_NUM).isEmpty());
        RoomPublisher room = new RoomPublisher();
        room.setRoomId(bob.roomId);
        room.setServerId(1);
        room.setUserIdx(bob.idx);
        ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.newIntent(App.getInstance(), room)).setup();
        RoomActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.iv_gift).performClick();
        ShadowLooper.idleMainLooper();
        View recharge = activity.findViewById(R.id.iv_bin);
        recharge.performClick();

        assertEquals(GoogelChargeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The room leaves the bus with it, so it hears no later test's room.
        controller.destroy();
    }
}
