/*
 * Runs a local socket as the RTMP push address and counts the FLV tag types the app sends to it,
 * so going live, muting and unmuting are judged by what actually arrives. Each test registers a
 * new phone user, has the room server approve the real-name check, taps the live button and builds
 * the room activity from the started intent; goLive then starts the stream and waits for the first
 * video tag. The room server's seeded viewers join the live, and the tests bring one onto the mic
 * and off again, lock the room with a gift box and extend it, and end the live. setUp resets
 * shared state and starts the receiver; tearDown stops the room activity and closes the socket.
 */
package com.lorrivex.golive.module.room;

import static com.lorrivex.golive.module.home.HomeTabsTest.waitFor;
import static com.lorrivex.golive.module.room.RoomWatchTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.AsUser;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomGiftInfo;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.model.RoomSocketModelTest;
import com.lorrivex.golive.module.activity.HomeActivity;
import com.lorrivex.golive.module.activity.LoginFlowTest;
import com.lorrivex.golive.module.activity.RoomActivity;
import com.lorrivex.golive.module.fragment.LiveEndFt;
import com.lorrivex.golive.module.fragment.RoomBoxLockSettingDFBtt;
import com.lorrivex.golive.module.fragment.RoomBoxTimeAddDFBtt;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;
import com.lorrivex.golive.net.AppServerRule;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.stream.FramePusher;
import app.util.SpUtil;
import common.ClickGuardRule;
import roomserver.RoomServer;
import storage.LocalStore;

/**
 * A new phone user goes live from the preview: the stream reaches the RTMP address, the anchor's
 * controls act, a seeded viewer comes up on the mic and leaves it, and the live ends on its end
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {
    /**
     * Id of the seeded viewer the tests find by the row text "Zoe"; it is also the id moved in and
     * out of the room on the server.
     */
    private static final long ZOE = 10005;

    @Rule
    public AppServerRule app = new AppServerRule();

    private final ClickGuardRule clicks = new ClickGuardRule();
    /** The FLV tag types that reach the RTMP address. */
    private final List<Integer> tags = new CopyOnWriteArrayList<>();
    private ServerSocket rtmp;
    /**
     * Kept so tearDown can stop the room; null when a test fails before the room is opened.
     */
    private ActivityController<RoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        // The room server and LocalStore's static instance are reset so no user or stored data
        // carries over from an earlier test, and the user agreement is marked accepted.
        RoomServer.reset();
        ReflectionHelpers.setStaticField(LocalStore.class, "instance", null);
        SpUtil.putBoolean("user_agreement", true);
        // The user allows what home and the live ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        // Port 0 lets the system pick a free port, and the push address is built from it.
        rtmp = new ServerSocket(0);
        RoomServer.get().setPushServer("rtmp://127.0.0.1:" + rtmp.getLocalPort() + "/live/");
        // The receiver accepts a single connection and reads tags until a read fails, when the
        // stream ends or the socket closes.
        Thread receiver = new Thread(() -> {
            try (Socket push = rtmp.accept()) {
                DataInputStream in = new DataInputStream(push.getInputStream());
                // An FLV stream opens with a 9-byte header and a 4-byte previous-tag size, so 13
                // bytes are skipped before the first tag.
                in.skipBytes(13);
                while (true) {
                    int type = in.readUnsignedByte();
                    // The tag size is 3 big-endian bytes, read as one byte shifted 16 bits or-ed
                    // with a short: bytes 00 01 2C give 300.
                    int size = (in.readUnsignedByte() << 16) | in.readUnsignedShort();
                    // After the size come 3 timestamp bytes, 1 extended timestamp byte and 3
                    // stream id bytes (7), then the data of that size, then the 4-byte
                    // previous-tag size.
                    in.skipBytes(7 + size + 4);
                    // The type is recorded only after the whole tag has been skipped, so a tag cut
                    // off by the socket closing is not counted.
                    tags.add(type);
                }
            } catch (Exception ignored) {
                // the socket is closed at the end of the test
            }
        });
        // As a daemon, the thread cannot keep the JVM running if a read is still blocked after the
        // test.
        receiver.setDaemon(true);
        receiver.start();
    }

    @After
    public void tearDown() throws Exception {
        // The room's capture and push stop with it, so they reach no later test's address.
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        rtmp.close();
    }

    private long count(int type) {
        return tags.stream().filter(t -> t == type).count();
    }

    /** Registers by phone, passes the reviewer's real-name check and taps the live button. */
    private RoomActivity openPreview() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                LoginFlowTest.registerByPhone(app.server, "13900000002", "Remy")).setup().get();
        // The approval comes before the tap so the live button finds the user verified; idling the
        // main looper lets the app take in the change.
        RoomServer.get().reviewRealName(SubBean.get().getIdx(), true);
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.iv_live).performClick();
        // setup takes the room through create, start and resume; the controller is kept so
        // tearDown can stop it.
        roomController = Robolectric.buildActivity(RoomActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        RoomActivity room = roomController.get();
        waitFor(() -> preview(room) != null);
        return room;
    }

    private static View preview(RoomActivity room) {
        DialogFragment preview = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LivePreviewDFBtt");
        // Null until the preview fragment exists and has its dialog, so waitFor can poll it;
        // otherwise the dialog window's decor view, which holds its buttons.
        return preview == null || preview.getDialog() == null ? null : preview.getDialog().getWindow().getDecorView();
    }

    /** Starts the live from the preview and waits out the 3-2-1 countdown. */
    private RoomActivity goLive() throws Exception {
        RoomActivity room = openPreview();
        preview(room).findViewById(R.id.bt_start).performClick();
        // The main looper's clock is advanced four seconds, past the three-second countdown;
        // pushed video arrives on another thread, so its first tag is waited for separately.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        waitFor(() -> count(FramePusher.VIDEO_TYPE) > 0);
        return room;
    }

    private static View work(RoomActivity room) {
        // The room work fragment's view holds the anchor's bottom controls.
        return room.getLiveRoomFt().getMainFt().getRoomWorkFt().requireView();
    }

    /**
     * Only children the RecyclerView has laid out are searched, so a row that is not laid out
     * gives null.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first over the view tree; contentEquals compares the text whatever its CharSequence
     * type, such as spanned text.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aNewPhoneUserGoesLiveFromThePreviewAndPushesVideoAndAudio() throws Exception {
        RoomActivity room = openPreview();
        View preview = preview(room);
        preview.findViewById(R.id.iv_login_agree).performClick();
        preview.findViewById(R.id.bt_start).performClick();
        // With only iv_login_agree tapped, start is refused with the live_agree_check toast and no
        // main fragment is created.
        assertEquals(room.getString(R.string.live_agree_check), ShadowToast.getTextOfLatestToast());
        assertNull(room.getLiveRoomFt().getMainFt());

        // Once tv_live_agree is tapped, start goes ahead.
        preview.findViewById(R.id.tv_live_agree).performClick();
        preview.findViewById(R.id.bt_start).performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // At least five audio and five video tags show that both tracks are being pushed.
        waitFor(() -> count(FramePusher.AUDIO_TYPE) >= 5 && count(FramePusher.VIDEO_TYPE) >= 5);
        assertTrue(room.getLiveRoomFt().getMainFt().isAdded());
    }

    @Test
    public void theControlPopupMutesTheMicAndPutsAPropOnTheCamera() throws Exception {
        RoomActivity room = goLive();
        work(room).findViewById(R.id.iv_more).performClick();
        // The popup is read from the work fragment's bottomMenu field, since the test has no other
        // handle on it.
        PopupWindow controls = ReflectionHelpers.getField(room.getLiveRoomFt().getMainFt().getRoomWorkFt(), "bottomMenu");
        View menu = controls.getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_room_prop_sticker).getVisibility());

        // Muted, no audio comes through; on again, it does.
        clicks.allowNextClick();
        menu.findViewById(R.id.ll_mute).performClick();
        // The count starts at -1 so the first poll can never count as unchanged; the wait ends
        // when two polls 200 ms apart see the same audio count, that is, audio has stopped.
        long[] audio = {-1};
        waitFor(() -> {
            long now = count(FramePusher.AUDIO_TYPE);
            boolean still = now == audio[0];
            audio[0] = now;
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return still;
        });
        clicks.allowNextClick();
        menu.findViewById(R.id.ll_mute).performClick();
        // Unmuted, the audio count rises past the value recorded while muted.
        waitFor(() -> count(FramePusher.AUDIO_TYPE) > audio[0]);

        clicks.allowNextClick();
        menu.findViewById(R.id.ll_room_prop_sticker).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment props = find(room.getSupportFragmentManager(),
                com.lorrivex.golive.module.fragment.PropStickerDFBtt.class);
        RecyclerView list = props.requireDialog().findViewById(R.id.recycler_view);
        clicks.allowNextClick();
        // The second sticker in the list is chosen; its download ends in the download_succcess
        // toast.
        list.getChildAt(1).performClick();
        waitFor(() -> room.getString(R.string.download_succcess).equals(ShadowToast.getTextOfLatestToast()));
        // The camera inside the live fragment's liveEngine holds the chosen prop as a param path
        // ending in fire_sticker/1.bundle.
        Object capture = ReflectionHelpers.getField(
                ReflectionHelpers.getField(room.getLiveRoomFt().getLiveFt(), "liveEngine"), "camera");
        assertTrue(ReflectionHelpers.<String>getField(capture, "param").endsWith("fire_sticker/1.bundle"));
    }

    @Test
    public void aSeededViewerComesUpOnTheMicAndLeavesIt() throws Exception {
        RoomActivity room = goLive();
        // A provider on the room activity returns the same RoomVMBtt instance the room uses, so
        // its user and anchor lists are the app's own.
        RoomVMBtt model = new ViewModelProvider(room).get(RoomVMBtt.class);
        // Zoe must have joined the live before her row can appear in the user list.
        waitFor(() -> model.findRoomUserById(ZOE) != null);

        // Zoe's card from the room's user list: invited, she comes up on the mic.
        work(room).findViewById(R.id.rl_anchor_info).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment users = find(room.getSupportFragmentManager(),
                com.lorrivex.golive.module.fragment.RoomSubSelectDFBtt.class);
        RecyclerView userList = users.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> row(userList, "Zoe") != null);
        clicks.allowNextClick();
        row(userList, "Zoe").performClick();
        waitFor(() -> find(users.getChildFragmentManager(),
                com.lorrivex.golive.module.fragment.SubInfoDFBtt.class) != null);
        clicks.allowNextClick();
        find(users.getChildFragmentManager(), com.lorrivex.golive.module.fragment.SubInfoDFBtt.class)
                .requireView().findViewById(R.id.tv_invite).performClick();
        // The invite has worked once the model lists her as an anchor with online 1.
        waitFor(() -> model.findAnchorById(ZOE) != null && model.findAnchorById(ZOE).getOnline() == 1);
        assertEquals(room.getString(R.string.live_invite_suceess), ShadowToast.getTextOfLatestToast());

        // Her picture tapped in the anchor list, she is taken off the mic; the live goes on.
        View main = room.getLiveRoomFt().getMainFt().requireView();
        clicks.allowNextClick();
        main.findViewById(R.id.iv_publisher_arrow).performClick();
        // The looper clock is advanced one second after the anchor list is opened, before its rows
        // are searched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView anchors = main.findViewById(R.id.anchor_recycleView);
        waitFor(() -> row(anchors, "Zoe") != null);
        clicks.allowNextClick();
        row(anchors, "Zoe").findViewById(R.id.iv_player_head).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping her picture opens a dialog fragment tagged reportPopupWindow, whose end button
        // takes her off the mic.
        DialogFragment more = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("reportPopupWindow");
        more.requireView().findViewById(R.id.tv_end_live).performClick();
        // The room's owner keeps her in the list, off the mic.
        waitFor(() -> model.findAnchorById(ZOE).getOnline() == 0);
        // No end screen appears, so the anchor's own live goes on.
        assertNull(find(room.getSupportFragmentManager(), LiveEndFt.class));
    }

    @Test
    public void theLockBoxSetsAGiftRoomThatEndsInItsMinutes() throws Exception {
        RoomActivity room = goLive();
        RoomSocketModelTest.Events events = lockWithABox(room);
        assertEquals(room.getString(R.string.setting_gift_success), ShadowToast.getTextOfLatestToast());
        // viewers' cards say when it ends: in 30 minutes
        RoomGiftInfo card = (RoomGiftInfo) events.room(2137);
        assertEquals(501, card.getGiftId());
        assertEquals(30 * 60, card.getTime() - System.currentTimeMillis() / 1000, 1);
    }

    @Test
    public void theLockBoxAddsMinutesToTheGiftRoomOnceAViewerIsIn() throws Exception {
        RoomActivity room = goLive();
        RoomSocketModelTest.Events events = lockWithABox(room);
        // Zoe visits the room; the short sleep and the looper idle let her arrival reach the app
        // before the lock box is tapped again.
        RoomServer.get().visit(ZOE, SubBean.get().getIdx());
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        // The listener is registered only around the extension and always unregistered in finally,
        // so it stays subscribed into no later test.
        EventBus.getDefault().register(events);
        try {
            clicks.allowNextClick();
            AsUser.tap(work(room).findViewById(R.id.iv_room_lock_box));
            ShadowLooper.idleMainLooper();
            View add = find(room.getSupportFragmentManager(), RoomBoxTimeAddDFBtt.class).requireView();
            assertEquals(room.getString(R.string.room_gift_time_current, 30),
                    ((TextView) add.findViewById(R.id.tv_time)).getText().toString());
            EditText minutes = add.findViewById(R.id.et_lock_time);
            // An empty value and 200 are both refused with the same toast.
            for (String refused : new String[]{"", "200"}) {
                minutes.setText(refused);
                add.findViewById(R.id.tv_ok).performClick();
                assertEquals(room.getString(R.string.gift_live_add_time), ShadowToast.getTextOfLatestToast());
            }
            minutes.setText("10");
            add.findViewById(R.id.tv_ok).performClick();
            // the card that the lock sent ends in 30 minutes; wait for the one after the 10 added
            waitFor(() -> ((RoomGiftInfo) events.room(2137)).getTime() - System.currentTimeMillis() / 1000 > 35 * 60);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // the card keeps its gift and count and ends 10 minutes later; the anchor's countdown runs on
        RoomGiftInfo card = (RoomGiftInfo) events.room(2137);
        assertEquals(501, card.getGiftId());
        // The extension keeps the 5 boxes set when the room was locked.
        assertEquals(5, card.getGiftNum());
        assertEquals(40 * 60, card.getTime() - System.currentTimeMillis() / 1000, 1);
        assertEquals(40 * 60, new ViewModelProvider(room).get(RoomVMBtt.class).getRoomId(), 2);
    }

    /**
     * Alone in the room (the seeded viewers leave), the anchor locks it with 5 boxes for 30 minutes:
     * a tap on the lock box, which shows once the anchor is on the mic.
     */
    private RoomSocketModelTest.Events lockWithABox(RoomActivity room) {
        long me = SubBean.get().getIdx();
        // Both seeded viewers, Zoe and 10006, leave first so the anchor is alone when locking.
        RoomServer.get().leave(ZOE, me);
        RoomServer.get().leave(10006, me);
        ShadowLooper.idleMainLooper();
        RoomSocketModelTest.Events events = new RoomSocketModelTest.Events();
        // Registered just around the lock so the events it triggers are kept; unregistered in
        // finally even if a lookup fails.
        EventBus.getDefault().register(events);
        try {
            AsUser.tap(work(room).findViewById(R.id.iv_room_lock_box));
            ShadowLooper.idleMainLooper();
            View lock = find(room.getSupportFragmentManager(), RoomBoxLockSettingDFBtt.class).requireView();
            ((EditText) lock.findViewById(R.id.et_lock_num)).setText("5");
            ((EditText) lock.findViewById(R.id.et_lock_time)).setText("30");
            lock.findViewById(R.id.tv_ok).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        return events;
    }

    @Test
    public void endingTheLiveShowsItsTimes() throws Exception {
        RoomActivity room = goLive();
        // More than a second of real time passes, so the live time shown is at least 00:01.
        Thread.sleep(1100);
        work(room).findViewById(R.id.iv_close).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.live_end_live),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> find(room.getSupportFragmentManager(), LiveEndFt.class) != null);

        View end = find(room.getSupportFragmentManager(), LiveEndFt.class).requireView();
        String live = ((TextView) end.findViewById(R.id.live_time_view)).getText().toString();
        String valid = ((TextView) end.findViewById(R.id.valid_time_view)).getText().toString();
        // "Live time 00:01": the room server's clock ran while live, none of it paused.
        assertNotEquals("00:00", live.substring(live.lastIndexOf(' ') + 1));
        assertEquals(live.substring(live.lastIndexOf(' ') + 1), valid.substring(valid.lastIndexOf(' ') + 1));
        clicks.allowNextClick();
        end.findViewById(R.id.bt_end_room).performClick();
        // The end screen's button finishes the room activity.
        assertTrue(room.isFinishing());
    }
}
