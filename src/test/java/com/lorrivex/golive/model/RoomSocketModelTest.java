/*
 * Drives the RoomSocketModel singleton through login, room entry, chat, gifts, notices and private
 * messages against RoomServer, and reads the results off the default EventBus. Before each test,
 * setUp resets RoomServer, adds two users and registers one Events subscriber that records posted
 * events in arrival order. tearDown unregisters that subscriber, so only the current test's
 * instance collects events. Requests are followed by idling the main looper, so the answers are
 * delivered before the assertions read them. Room messages are told apart by their numeric code
 * through Events.room.
 */
package com.lorrivex.golive.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.BtRealNameAuth;
import com.lorrivex.golive.bean.BtRoomMsg;
import com.lorrivex.golive.bean.LoginSubBean;
import com.lorrivex.golive.bean.RoomNoticePagerBean;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.busevent.ChatDetailEvent;
import com.lorrivex.golive.bean.busevent.EventLiveRoomMsg;
import com.lorrivex.golive.bean.busevent.EventLoginCash;
import com.lorrivex.golive.bean.busevent.EventLoginFail;
import com.lorrivex.golive.bean.busevent.HomeEvent;
import com.lorrivex.golive.bean.busevent.Parameter;
import com.lorrivex.golive.bean.dbbean.ChatDetailInfo;
import com.lorrivex.golive.bean.dbbean.ChatListInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import message.MsgBody;
import roomserver.RoomServer;
import storage.LocalStore;

/**
 * The socket session as the app runs it: RoomSocketModel's requests go to the room server
 * stand-in, and its answers come back through RoomSocketModel's own parsing as the beans and
 * events the screens subscribe to.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSocketModelTest {

    private final Events events = new Events();
    private RoomServer server;
    private RoomServer.User ann;
    private RoomServer.User bob;

    /**
     * Its one handler takes Object, so events of any posted type land in received.
     */
    public static class Events {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onEvent(Object event) {
            received.add(event);
        }

        <T> List<T> of(Class<T> type) {
            // Arrival order is kept, so get(0) is the first event of the type and get(1) the
            // second.
            List<T> found = new ArrayList<>();
            for (Object event : received) {
                if (type.isInstance(event)) {
                    found.add(type.cast(event));
                }
            }
            return found;
        }

        /** The payload of the last room message of this code, or null. */
        public Object room(int code) {
            Object payload = null;
            for (EventLiveRoomMsg msg : of(EventLiveRoomMsg.class)) {
                // Later matches overwrite earlier ones, so when a code is posted twice the last
                // payload wins.
                if (msg.getMsgType() == code) {
                    payload = msg.getMsgContent();
                }
            }
            return payload;
        }
    }

    @Before
    public void setUp() {
        // RoomServer is reached through static reset and get, so clearing it here keeps users and
        // rooms from an earlier test from carrying over.
        RoomServer.reset();
        server = RoomServer.get();
        ann = server.addUser(10001, "8613800000001", "secret1", "Ann");
        ann.photo = "http://127.0.0.1/ann.png";
        // The starting cash of 50 is what the login test expects back and what the gift test
        // spends from.
        ann.cash = 50;
        bob = server.addUser(10002, "8613800000002", "secret2", "Bob");
        bob.photo = "http://127.0.0.1/bob.png";
        // The subscriber is registered before any login, so the events of the login itself are
        // caught.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    private void login(RoomServer.User user, String password) {
        // The password is passed separately from the user's own, so a test can log in with a wrong
        // one. The looper is then idled so the login's answers are posted before the caller checks
        // them.
        RoomSocketModel.getInstance().login(user.account, password, 0);
        RoomSocketModel.getInstance().startServer();
        ShadowLooper.idleMainLooper();
    }

    /** The first row of the stored chat list, once the store has answered. */
    private static ChatListInfo firstChat() throws InterruptedException {
        List<List<ChatListInfo>> chats = new ArrayList<>();
        LocalStore.getInstance(RuntimeEnvironment.getApplication()).observeChatList().subscribe(chats::add);
        // Polls up to 100 times, 20 ms apart, idling the main looper until the first list arrives.
        // If none arrives within about two seconds, or the list is empty, the get(0) calls throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < 100 && chats.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return chats.get(0).get(0);
    }

    @Test
    public void loginPostsTheUserThenRealNameAndCash() {
        login(ann, "secret1");

        LoginSubBean login = events.of(LoginSubBean.class).get(0);
        assertEquals(ann.idx, login.userIdx);
        assertEquals("Ann", login.nickname);
        assertEquals(ann.account, login.uid);
        assertEquals(ann.idx, SubBean.get().getIdx());
        // Nothing in setUp gives ann a real name, and the flag parsed from the answer is false.
        assertFalse(events.of(BtRealNameAuth.class).get(0).isRealNameAuth());
        assertEquals(50, events.of(EventLoginCash.class).get(0).getCash());
        // The same cash of 50 also arrives as room message 20011, carried as the string "50"
        // rather than as an int.
        assertEquals("50", events.room(20011));
    }

    @Test
    public void loginWithAWrongPasswordFails() {
        login(ann, "secret2");

        assertTrue(events.of(LoginSubBean.class).isEmpty());
        assertEquals("wrong password", events.of(EventLoginFail.class).get(0).getContent());
    }

    @Test
    public void enteringARoomListsItsUsersAndLiveAnchor() {
        // The room is opened before the login, and the URL given here is the one the anchor entry
        // reports later.
        server.openRoom(bob.roomId, 1, bob.idx, "http://127.0.0.1:8080/live/bob.flv");
        login(ann, "secret1");

        RoomSocketModel.getInstance().enterRoom(bob.roomId, 1);
        ShadowLooper.idleMainLooper();
        // Code 20003 carries 0, and 20004 carries the room's user list, whose first entry is ann
        // herself.
        assertEquals(0, events.room(20003));
        List<RoomSub> users = (List<RoomSub>) events.room(20004);
        assertEquals(ann.idx, users.get(0).getIdx());
        assertEquals("Ann", users.get(0).getNickname());

        // The last argument is the room password that the locked-room test varies; 0 passes here
        // because no password was set.
        RoomSocketModel.getInstance().showEnterLiveRoom(-1, bob.idx, ann.idx, 0);
        ShadowLooper.idleMainLooper();
        RoomSub anchor = ((List<RoomSub>) events.room(20016)).get(0);
        assertEquals(bob.idx, anchor.getIdx());
        assertEquals(1, anchor.getOnline());
        assertEquals("http://127.0.0.1:8080/live/bob.flv", anchor.getLiveFlv());
        assertNotNull(events.room(20038));
    }

    @Test
    public void aLockedRoomAsksForItsPassword() {
        login(bob, "secret2");
        // The password is set on bob's room while he is logged in, and exitLogin then ends his
        // session so that ann can log in on the same singleton.
        RoomSocketModel.getInstance().setRoomPassword(1234);
        RoomSocketModel.getInstance().exitLogin();
        login(ann, "secret1");
        // There is no idle here; the idle after the next request delivers both answers.
        RoomSocketModel.getInstance().enterRoom(bob.roomId, 1);

        RoomSocketModel.getInstance().showEnterLiveRoom(-1, bob.idx, ann.idx, 1111);
        ShadowLooper.idleMainLooper();
        // The wrong 1111 yields code 20082 with 1 and no 20038; only 1234 brings 20038.
        assertEquals(1, events.room(20082));
        assertEquals(null, events.room(20038));

        RoomSocketModel.getInstance().showEnterLiveRoom(-1, bob.idx, ann.idx, 1234);
        ShadowLooper.idleMainLooper();
        assertNotNull(events.room(20038));
    }

    @Test
    public void aChatLineReachesTheRoom() {
        login(ann, "secret1");
        RoomSocketModel.getInstance().enterRoom(bob.roomId, 1);

        // The text goes out as raw bytes and comes back through the room as 20007 with the
        // sender's idx.
        RoomSocketModel.getInstance().chat(0, BtRoomMsg.CHAT_PUBLIC, "hello".getBytes(), 0, 0);
        ShadowLooper.idleMainLooper();

        BtRoomMsg line = (BtRoomMsg) events.room(20007);
        assertEquals("hello", line.getContent());
        assertEquals(ann.idx, line.getFromUserIdx());
        assertEquals(BtRoomMsg.CHAT_PUBLIC, line.getType());
    }

    @Test
    public void aGiftIsPaidFromCashAndShownInTheRoom() {
        server.setGiftPrice(7, 20);
        login(ann, "secret1");
        RoomSocketModel.getInstance().enterRoom(bob.roomId, 1);

        // Two gifts of id 7 at a price of 20 each cost 40, which takes the cash from 50 to 10.
        // get(1) is the cash event from this purchase, because the first one came from the login.
        RoomSocketModel.getInstance().sendGift(bob.idx, 7, 2, 0, 0, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(10, events.of(EventLoginCash.class).get(1).getCash());
        Bob gift = (Bob) events.room(20009);
        assertEquals(7, gift.getGiftId());
        assertEquals(2, gift.getCount());
        assertEquals(ann.idx, gift.getFromUserIdx());
        assertEquals(bob.idx, gift.getToUserIdx());

        // One more gift costs 20 with only 10 left, and the room then posts 20012, whose first
        // value is 4.
        RoomSocketModel.getInstance().sendGift(bob.idx, 7, 1, 0, 0, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(4, ((Parameter) events.room(20012)).getFirst());
    }

    @Test
    public void aRoomNoticeStickerIsPackedAndParsedBack() {
        login(ann, "secret1");
        RoomSocketModel.getInstance().enterRoom(ann.roomId, 1);

        // 2141 is both the request code and the code of the room message the answer comes back as.
        RoomSocketModel.getInstance().sendMsg(2141, 1, Long.valueOf(ann.idx), 2, 250, 400, 144, 35, 7,
                new MsgBody("Welcome in", 64));
        ShadowLooper.idleMainLooper();

        // The answer is parsed from packed bytes back into the fields that were sent: idx, type 2,
        // x 250, y 400, image 7 and the text.
        RoomNoticePagerBean notice = (RoomNoticePagerBean) events.room(2141);
        assertEquals(ann.idx, notice.getIdx());
        assertEquals(2, notice.getType());
        assertEquals(250, notice.getX());
        assertEquals(400, notice.getY());
        assertEquals(7, notice.getImageID());
        assertEquals("Welcome in", notice.getContent());
    }

    @Test
    public void aPrivateMessageComesBackToItsSenderAndWaitsForItsReceiver() throws Exception {
        login(ann, "secret1");
        RoomSocketModel.getInstance().sendMessage(bob.idx, 1, "Bob", bob.photo, "hi Bob", "{}");
        ShadowLooper.idleMainLooper();

        // The sender gets its own message back as a ChatDetailEvent right away, while the receiver
        // is not logged in.
        ChatDetailInfo sent = (ChatDetailInfo) events.of(ChatDetailEvent.class).get(0).getData();
        assertEquals("hi Bob", sent.getContent());
        assertEquals(ann.idx, sent.getFromIdx());
        assertEquals(bob.idx, sent.getToIdx());

        RoomSocketModel.getInstance().exitLogin();
        // The events are cleared so that the HomeEvent count below covers only bob's login.
        events.received.clear();
        login(bob, "secret2");
        // Exactly one HomeEvent follows the login that finds a waiting message, and the stored
        // chat row shows that message as unread once.
        assertEquals(1, events.of(HomeEvent.class).size());
        ChatListInfo chat = firstChat();
        assertEquals(ann.idx, chat.getOtherIdx());
        assertEquals("hi Bob", chat.getContent());
        assertEquals(1, chat.getUnread());
    }

    @Test
    public void anOfflineMessageThatIsNotLegalDoesNotLoseTheOthers() throws Exception {
        // cy is added after setUp and sends first. Only ann's later message is expected as the
        // first stored chat row, and a single HomeEvent is still posted.
        RoomServer.User cy = server.addUser(10003, "8613800000003", "secret3", "Cy");
        server.sendMessageFrom(cy.idx, bob.idx, 1, "from Cy");
        server.sendMessageFrom(ann.idx, bob.idx, 1, "hi Bob");
        login(bob, "secret2");

        assertEquals(1, events.of(HomeEvent.class).size());
        ChatListInfo chat = firstChat();
        assertEquals(ann.idx, chat.getOtherIdx());
        assertEquals("hi Bob", chat.getContent());
    }
}
