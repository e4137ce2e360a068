/*
 * Drives one path end to end under Robolectric. A freshly reset room server gets an anchor with an
 * opened room, and a viewer logged into the room socket. RoomActivity is built from the same
 * intent a list would send, carrying a RoomPublisher that copies the opened room's fields. After
 * the main looper idles, the test checks the entered flag and the watched anchor. It then sends a
 * chat line through the views and expects it back in the view model and the chat list.
 */
package com.lorrivex.golive.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtRoomMsg;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.module.activity.RoomActivity;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;
import com.lorrivex.golive.net.AppServerRule;
import com.lorrivex.golive.root.app.App;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import roomserver.RoomServer;

/**
 * A signed-in viewer opens a live room from a list (RoomActivity.newIntent, as HotFt does): the
 * room is entered on the room server, and a chat line typed in the room comes back into its public
 * chat.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomEnterTest {

    @Rule
    public AppServerRule appServer = new AppServerRule();

    @Test
    public void viewerEntersTheRoomAndChats() {
        // RoomServer.get() hands out one shared server, so reset must come first or users and
        // rooms seeded by an earlier test would still be there.
        RoomServer.reset();
        RoomServer server = RoomServer.get();
        RoomServer.User bob = server.addUser(10002, "8613800000002", "secret2", "Bob");
        server.openRoom(bob.roomId, 1, bob.idx, "http://127.0.0.1:8080/live/bob.flv");
        // The viewer is logged into the room socket as Ann, which is why the echoed chat line must
        // carry that sender name further down.
        RoomServer.User ann = AppServerRule.logIntoRoomSocket(10001, "8613800000001", "secret1", "Ann");

        // Each field repeats a value given to openRoom above (room id, server 1, anchor idx,
        // stream), so the activity enters exactly the room the server opened.
        RoomPublisher room = new RoomPublisher();
        room.setRoomId(bob.roomId);
        room.setServerId(1);
        room.setUserIdx(bob.idx);
        room.setAnchorName("Bob");
        room.setFlv("http://127.0.0.1:8080/live/bob.flv");
        ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.newIntent(App.getInstance(), room)).setup();
        RoomActivity activity = controller.get();
        // Idling runs the callbacks posted while entering, so the asserts below see the finished
        // enter.
        ShadowLooper.idleMainLooper();
        assertTrue(App.getInstance().isRoomEntered());
        // A provider keyed on the activity returns the activity-scoped instance, the same model
        // the room's views use.
        RoomVMBtt roomModel = new ViewModelProvider(activity).get(RoomVMBtt.class);
        assertEquals(bob.idx, roomModel.getWatchAnchorId());

        activity.findViewById(R.id.iv_public_chat).performClick();
        EditText input = activity.findViewById(R.id.et_chat_input);
        input.setText("hello room");
        activity.findViewById(R.id.tv_send).performClick();
        ShadowLooper.idleMainLooper();

        // Index 0 is the typed line, since no other chat was sent in this freshly reset room.
        BtRoomMsg line = roomModel.getPublicChatList().get(0);
        assertEquals("hello room", line.getContent());
        assertEquals("Ann", line.getFromUserName());
        RecyclerView chat = activity.findViewById(R.id.recycler_message);
        assertTrue(chat.getAdapter().getItemCount() > 0);
        // The room leaves the bus with it, so it hears no later test's room.
        controller.destroy();
    }
}
