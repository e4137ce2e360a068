/*
 * Exercises LocalStore's login records, per-user watch history and chat storage against
 * Robolectric's app context. setUp clears the singleton so the store opens the fresh data
 * directory. It also switches RxJava's io and main-thread schedulers to trampoline, so saves and
 * each observe…().blockingFirst() run at once on the test thread, and makes ME the current user
 * through SubBean. message() gives each side of a message a user record named after its idx, and
 * publisher() sets a room id of 3000 plus the idx.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.SimpleSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.dbbean.ChatDetailInfo;
import com.lorrivex.golive.bean.dbbean.ChatListInfo;
import com.lorrivex.golive.bean.dbbean.ChatUserInfo;
import com.lorrivex.golive.root.app.App;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    private static final long ME = 100;
    private static final long MINUTE = 60 * 1000;

    private LocalStore store;

    @Before
    public void setUp() throws Exception {
        // Each test has a fresh app and data directory; the singleton must not keep the last one's.
        Field instance = LocalStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Trampoline runs each scheduled task on the calling thread, so blockingFirst() never
        // waits on another thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // This is set on every run because the watch-history test leaves the current user at 7.
        SubBean.get().setIdx(ME);
        store = LocalStore.getInstance(App.getContext());
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the trampoline does not reach later test classes in
        // the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void lastLoginIsTheNewestAndGoesWhenDeleted() {
        store.saveLogin("alice", "pw1", 1, 0, 1000);
        store.saveLogin("bob", "pw2", 2, 3, 2000);
        SimpleSub last = store.getLastLogin();
        assertEquals("bob", last.getUid());
        assertEquals("pw2", last.getPassword());
        assertEquals(2, last.getIdx());
        assertEquals(3, last.getLoginType());

        // A new save for idx 1 at a later time makes alice the last login again, now with the new
        // password.
        store.saveLogin("alice", "pw3", 1, 0, 3000);
        assertEquals("pw3", store.getLastLogin().getPassword());

        // deleteLogin takes the idx, not the account name.
        store.deleteLogin(1);
        assertEquals("bob", store.getLastLogin().getUid());
        store.deleteLogin(2);
        assertNull(store.getLastLogin());
    }

    @Test
    public void watchHistoryKeepsTheCurrentUsersLastTwenty() {
        SubBean.get().setIdx(7);
        store.saveWatchHistory(publisher(900));
        SubBean.get().setIdx(ME);
        // Twenty-five saves leave 6 to 25. Saving 3 again puts it at the head, so the list reads
        // 3, 25, 24 … 7, and 6 drops out.
        for (int i = 1; i <= 25; i++) {
            store.saveWatchHistory(publisher(i));
        }
        store.saveWatchHistory(publisher(3));

        List<RoomPublisher> history = store.getWatchHistory();
        assertEquals(20, history.size());
        assertEquals(3, history.get(0).getUserIdx());
        assertEquals("anchor3", history.get(0).getAnchorName());
        assertEquals(3003, history.get(0).getRoomId());
        assertEquals(25, history.get(1).getUserIdx());
        assertEquals(7, history.get(19).getUserIdx());

        // Clearing empties only the current user's history; user 7's row for 900 survives.
        store.clearWatchHistory();
        assertEquals(0, store.getWatchHistory().size());
        SubBean.get().setIdx(7);
        assertEquals(900, store.getWatchHistory().get(0).getUserIdx());
    }

    @Test
    public void savingAMessageOpensOrUpdatesTheConversation() {
        long t = 10 * MINUTE;
        ChatDetailInfo first = message(200, ME, 1, "hello", t);
        store.saveChatMessage(first, ME);
        // saveChatMessage writes tabTime onto the object passed in, 1 for the first message of the
        // conversation.
        assertEquals(1, first.getTabTime());
        ChatListInfo chat = chatList().get(0);
        assertEquals(200, chat.getOtherIdx());
        assertEquals("user200", chat.getTitle());
        assertEquals("photo200", chat.getOtherPhoto());
        assertEquals("hello", chat.getContent());
        assertEquals(1, chat.getUnread());

        ChatDetailInfo soon = message(200, ME, 2, "pic.png", t + 4 * MINUTE);
        store.saveChatMessage(soon, ME);
        assertEquals(0, soon.getTabTime());
        ChatDetailInfo call = message(200, ME, 98, "", t + 4 * MINUTE + 1);
        store.saveChatMessage(call, ME);
        // Three incoming messages give an unread count of 2, so not every message type raises it.
        assertEquals(2, chatList().get(0).getUnread());
        ChatDetailInfo later = message(ME, 200, 1, "bye", t + 5 * MINUTE);
        // An outgoing message to 200 updates the same row: a conversation is keyed by the other
        // party, whichever way the message went.
        store.saveChatMessage(later, ME);
        // The tab times fix the rule by example: 0 at four minutes after the first message, and 1
        // at exactly five minutes after it, even though this is under a minute after the previous
        // message.
        assertEquals(1, later.getTabTime());

        List<ChatListInfo> list = chatList();
        assertEquals(1, list.size());
        assertEquals("bye", list.get(0).getContent());
        assertEquals(t + 5 * MINUTE, list.get(0).getTime());
    }

    @Test
    public void summaryNamesTheKindOfMessage() {
        store.saveChatMessage(message(200, ME, 2, "pic.png", 1000), ME);
        // The summary is a string resource for pictures (type 2) and calls (type 98), not the
        // content itself.
        assertEquals(App.getContext().getString(R.string.picture_mes), chatList().get(0).getContent());
        store.saveChatMessage(message(200, ME, 98, "", 2000), ME);
        assertEquals(App.getContext().getString(R.string.telphone_mes), chatList().get(0).getContent());
        // Two incoming messages give unread 1; together with the count in
        // savingAMessageOpensOrUpdatesTheConversation, this shows that one of types 2 and 98 is
        // not counted.
        assertEquals(1, chatList().get(0).getUnread());
    }

    @Test
    public void conversationListIsTheCurrentUsersNewestFirst() {
        store.saveChatMessage(message(200, ME, 1, "a", 1000), ME);
        store.saveChatMessage(message(ME, 300, 1, "b", 3000), ME);
        store.saveChatMessage(message(400, ME, 1, "c", 2000), ME);
        // Saved under owner 101, so this message must not appear in ME's list.
        store.saveChatMessage(message(500, 101, 1, "other account", 4000), 101);

        List<ChatListInfo> list = chatList();
        assertEquals(3, list.size());
        assertEquals(300, list.get(0).getOtherIdx());
        // For ME's outgoing message, the row takes its title from the receiver's record.
        assertEquals("user300", list.get(0).getTitle());
        assertEquals(400, list.get(1).getOtherIdx());
        assertEquals(200, list.get(2).getOtherIdx());
    }

    @Test
    public void detailPagesCarryTheSendersInfo() {
        for (int i = 0; i < 25; i++) {
            long from = i % 2 == 0 ? 200 : ME;
            store.saveChatMessage(message(from, from == ME ? 200 : ME, 1, "m" + i, 1000 + i), ME);
        }
        store.saveChatMessage(message(300, ME, 1, "elsewhere", 5000), ME);

        List<ChatDetailInfo> page = store.observeChatDetails(200, 0).blockingFirst();
        // Pages hold 20 messages, newest first, from this conversation only, so page 0 is m24 down
        // to m5 and page 1 holds the remaining five.
        assertEquals(20, page.size());
        assertEquals("m24", page.get(0).getContent());
        assertEquals("user200", page.get(0).getFromUserInfo().getNickname());
        assertEquals("photo200", page.get(0).getFromUserInfo().getPhoto());
        assertEquals(200L, (long) page.get(0).getFromUserInfo().getUserIdx());
        // m23 was sent by ME, and its sender record comes back null although message() set one, so
        // only the other party's messages carry it.
        assertNull(page.get(1).getFromUserInfo());

        List<ChatDetailInfo> next = store.observeChatDetails(200, 1).blockingFirst();
        assertEquals(5, next.size());
        assertEquals("m0", next.get(4).getContent());
    }

    @Test
    public void markingReadAndDeletingAConversation() {
        store.saveChatMessage(message(200, ME, 1, "hi", 1000), ME);
        store.saveChatMessage(message(200, ME, 3, "voice.aac", 2000), ME);
        store.saveChatMessage(message(300, ME, 1, "hey", 3000), ME);

        store.markChatRead(200);
        List<ChatListInfo> list = chatList();
        // The list is newest first, so index 0 is 300's conversation, untouched by marking 200's
        // as read.
        assertEquals(1, list.get(0).getUnread());
        assertEquals(0, list.get(1).getUnread());
        List<ChatDetailInfo> details = store.observeChatDetails(200, 0).blockingFirst();
        // Newest first makes this the voice message (type 3), which stays unread after
        // markChatRead while the text message is marked read.
        assertEquals(0, details.get(0).getRead());
        assertEquals(1, details.get(1).getRead());

        // Deleting removes both the conversation row and its messages, and leaves 300's
        // conversation alone.
        store.deleteChatWith(200);
        list = chatList();
        assertEquals(1, list.size());
        assertEquals(300, list.get(0).getOtherIdx());
        assertEquals(0, store.observeChatDetails(200, 0).blockingFirst().size());
        assertEquals(1, store.observeChatDetails(300, 0).blockingFirst().size());
    }

    private List<ChatListInfo> chatList() {
        return store.observeChatList().blockingFirst();
    }

    private static ChatDetailInfo message(long from, long to, long type, String content, long time) {
        ChatDetailInfo info = new ChatDetailInfo();
        info.setFromIdx(from);
        info.setToIdx(to);
        info.setContentType(type);
        info.setContent(content);
        info.setTimeRubs(time);
        info.setFromUserInfo(new ChatUserInfo(from, "user" + from, "photo" + from, null, 0));
        info.setToUserInfo(new ChatUserInfo(to, "user" + to, "photo" + to, null, 0));
        return info;
    }

    private static RoomPublisher publisher(long idx) {
        RoomPublisher publisher = new RoomPublisher();
        publisher.setUserIdx(idx);
        publisher.setAnchorName("anchor" + idx);
        publisher.setRoomId(3000 + idx);
        publisher.setServerId(1);
        publisher.setBigPic("head" + idx);
        return publisher;
    }
}
