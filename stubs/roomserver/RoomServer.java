// Stands in for the native socket library BtSocketHelper (loaded by com.bt.socket.BtJniSocket and
// RoomSocketModel, not in the repo) and for the room server behind it. Under Robolectric the
// shadows in src/test/java (roomserver.ShadowRoomSocketModel, ShadowBtJniSocket) hand
// RoomSocketModel's native requests to this class. Each answer is worked out from the request and
// the small state below (accounts, rooms and who is in them, cash, tasks, queued private
// messages) and is delivered on the main looper through RoomSocketModel's own callbacks, in the
// byte layouts the app parses.
//
// There is one client, the app's RoomSocketModel: answers meant for users other than the one
// logged in are dropped, except private messages, which wait for their receiver's next login.
// The server's seeded viewers stand for its other clients (see VIEWERS).
// Other stand-ins (the app server) and tests add accounts, cash, gift prices and live rooms
// through the public methods at the top.
package roomserver;

import android.os.Handler;
import android.os.Looper;

import com.lorrivex.golive.model.RoomSocketModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class RoomServer {

    public static final String HOST = "127.0.0.1";

    /** A task of the daily list: id, name and what to do. */
    private static final Object[][] TASKS = {
            {1, "Sign in", "Sign in today"},
            {2, "Go live", "Broadcast a live show"},
            {3, "Share", "Share a live room"},
    };

    /**
     * The server's seeded viewers, its other clients (the app server's seeded users who are not
     * live): they come into a room when its anchor opens the live, and take up its mic invites.
     */
    private static final Object[][] VIEWERS = {{10005L, "Zoe"}, {10006L, "Ian"}};

    /** The gift that a gift room's card sends (RoomBobView's Card entry): it opens any gift room. */
    public static final int CARD_GIFT = 502;

    private static RoomServer instance;

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Room> rooms = new HashMap<>();
    private final Map<Long, List<String>> offlineMessages = new HashMap<>();
    private final Map<Integer, Integer> giftPrices = new HashMap<>();
    /** Who follows whom, as the app server keeps it: user idx to the users they follow. */
    private final Map<Long, Set<Long>> follows = new HashMap<>();

    private boolean connected;
    private String pendingAccount;
    private String pendingPassword;
    private User me;
    private Room room;
    private long watchedAnchor;
    private String pushServer = "rtmp://" + HOST + ":1935/live/";

    public static synchronized RoomServer get() {
        if (instance == null) {
            instance = new RoomServer();
        }
        return instance;
    }

    /** Forgets every account, room and session. */
    public static synchronized void reset() {
        instance = null;
    }

    public static class User {
        public long idx;
        public String account;
        public String password;
        public String nickname;
        public String photo = "";
        public String sign = "";
        public int sex;
        public int level = 1;
        public long cash;
        public long roomId;
        public int serverId = 1;
        public boolean realNameAuth;
        /** Real-name check while not verified: 1 not asked, 0 under review, 2 refused. */
        public int realNameStatus = 1;
        public long familyRoomId;
        /** The phone number bound to the account ("" for none). */
        public String phone = "";
        /** The mount the user rides into rooms (0: none). */
        public int mountId;
        /** When the user joined the family of familyRoomId. */
        public String familyJoinTime = "";
        /** The push token of the device this account last used. */
        public String fcmToken = "";
        /** The coins the user has received in gifts today (the stand-in's day lasts while it runs). */
        public long todayCoins;
        final Set<Integer> tasksDone = new HashSet<>();
    }

    public static class Room {
        public long roomId;
        public int serverId;
        public long anchorIdx;
        public int password;
        public boolean live;
        public String flv = "";
        final Set<Long> members = new LinkedHashSet<>();
        final Set<Long> kicked = new HashSet<>();
        final Set<Long> onMic = new LinkedHashSet<>();
        String inviteCode;
        /** A gift room: the gift and count that open it, and when it ends (epoch seconds, 0 none). */
        int giftId;
        int giftCount;
        int giftType;
        long giftUntil;
        /** The viewers who have given the gift, and those who have given the room's password. */
        final Set<Long> giftPaid = new HashSet<>();
        final Set<Long> admitted = new HashSet<>();
        /** The live's clock: when it opened, when it was paused, and how long it stood paused. */
        long liveSince;
        long pausedSince;
        long pausedMillis;
    }

    // ============================== state set by other stand-ins and tests ==============================

    /**
     * An account the app server has made (idx, login account and password or sign-in token),
     * with its own room (room id = user idx).
     */
    public synchronized User addUser(long idx, String account, String password, String nickname) {
        User user = new User();
        user.idx = idx;
        user.account = account;
        user.password = password;
        user.nickname = nickname;
        user.roomId = user.idx;
        users.put(user.idx, user);
        return user;
    }

    /** Whether the user has done the task of this type (taskComplete), for the app server's list. */
    public synchronized boolean isTaskDone(long idx, int taskId) {
        User u = users.get(idx);
        return u != null && u.tasksDone.contains(taskId);
    }

    public synchronized User findUser(long idx) {
        return users.get(idx);
    }

    public synchronized void addCash(long idx, long amount) {
        user(idx).cash += amount;
    }

    /** The app server's follow (or unfollow) of one user by another. */
    public synchronized void setFollowing(long idx, long followed, boolean on) {
        Set<Long> set = follows.computeIfAbsent(idx, k -> new HashSet<>());
        if (on) {
            set.add(followed);
        } else {
            set.remove(followed);
        }
    }

    /** The users in the family of roomId, as they joined it with its invite code. */
    public synchronized List<User> familyMembers(long roomId) {
        List<User> members = new ArrayList<>();
        for (User u : users.values()) {
            if (u.familyRoomId == roomId && u.roomId != roomId) {
                members.add(u);
            }
        }
        return members;
    }

    /** The app server's gift room: the gift and count that open roomId, for minutes from now. */
    public synchronized void setGiftRoom(long roomId, int giftId, int count, int minutes) {
        Room r = room(roomId, 1);
        r.giftId = giftId;
        r.giftCount = count;
        r.giftType = 0;
        r.giftUntil = System.currentTimeMillis() / 1000 + minutes * 60L;
        r.giftPaid.clear();
    }

    public synchronized void setGiftPrice(int giftId, int price) {
        giftPrices.put(giftId, price);
    }

    /** Where anchors push their lives: this address followed by the anchor's idx. */
    public synchronized void setPushServer(String address) {
        pushServer = address;
    }

    /** An anchor who is live in a room, playing from flv: the show starts with nobody else in it. */
    public synchronized Room openRoom(long roomId, int serverId, long anchorIdx, String flv) {
        Room r = room(roomId, serverId);
        r.anchorIdx = anchorIdx;
        r.live = true;
        r.liveSince = System.currentTimeMillis();
        r.flv = flv;
        r.members.clear();
        r.onMic.clear();
        r.onMic.add(anchorIdx);
        return r;
    }

    /**
     * Another client's user comes into a room: the room's users see them enter (their entry as a
     * VIP by level, their mount), then they watch the room's anchor.
     */
    public synchronized void visit(long idx, long roomId) {
        Room r = room(roomId, 1);
        User u = user(idx);
        r.members.add(idx);
        if (room != r) {
            return;
        }
        byte[] sub = userEntry(r, u);
        byte[] watch = new Layout(16).putLong(0, idx).putLong(8, r.anchorIdx).bytes;
        byte[] car = new Layout(76).putLong(0, idx).putInt(8, u.mountId).bytes;
        int count = r.members.size();
        post(m -> m.onNotifyUserEnterRoom(sub, sub.length));
        post(m -> m.onRecvOnlineNum(count));
        post(m -> m.onDefaultMessage(2130, watch, watch.length));
        if (u.mountId > 0) {
            post(m -> m.onDefaultMessage(2125, car, car.length));
        }
    }

    /** Another client's user leaves a room. */
    public synchronized void leave(long idx, long roomId) {
        Room r = room(roomId, 1);
        r.members.remove(idx);
        int count = r.members.size();
        if (room == r) {
            post(m -> m.onNotifyUserLeaveRoom(idx));
            post(m -> m.onRecvOnlineNum(count));
        }
    }

    /** The room's anchor (another client) ends the live: the room's users see them leave the mic. */
    public synchronized void endLive(long roomId) {
        Room r = room(roomId, 1);
        byte[] leave = leave(r, r.anchorIdx, r.anchorIdx);
        r.live = false;
        r.onMic.remove(r.anchorIdx);
        if (room == r) {
            post(m -> m.onNotifyDownMicSuccess(leave, leave.length));
        }
    }

    // ============================== session ==============================

    public synchronized int login(String account, String password, int type) {
        pendingAccount = account;
        pendingPassword = password;
        if (connected) {
            doLogin();
        }
        return 0;
    }

    public synchronized int startServer() {
        connected = true;
        if (pendingAccount != null) {
            doLogin();
        }
        return 0;
    }

    private void doLogin() {
        String account = pendingAccount;
        String password = pendingPassword;
        pendingAccount = null;
        pendingPassword = null;
        User user = null;
        for (User u : users.values()) {
            if (u.account.equals(account) || String.valueOf(u.idx).equals(account)) {
                user = u;
            }
        }
        if (user == null || !user.password.equals(password)) {
            String reason = user == null ? "account does not exist" : "wrong password";
            post(m -> m.onLoginFailed(reason.getBytes(), reason.length()));
            return;
        }
        exitRoom();
        me = user;
        int fans = 0;
        for (Set<Long> followed : follows.values()) {
            fans += followed.contains(user.idx) ? 1 : 0;
        }
        // The session's token for the app's web pages.
        String webToken = String.format(Locale.US, "%016x%016x", new java.util.Random().nextLong(), user.idx);
        byte[] login = new Layout(1156)
                .putLong(0, user.idx).putString(8, 64, user.nickname).putInt(72, user.level)
                .putString(76, 128, user.sign).putInt(204, fans)
                .putInt(208, follows.getOrDefault(user.idx, new HashSet<>()).size())
                .putString(212, 200, user.photo).putInt(412, user.sex)
                .putLong(420, user.cash)
                .putString(428, 64, user.account).putString(500, 200, user.photo).putString(972, 33, webToken)
                .putLong(1008, user.phone.isEmpty() ? 0 : Long.parseLong(user.phone))
                .putInt(1024, user.serverId).putLong(1028, user.roomId)
                .putInt(1036, (int) user.idx).putInt(1060, user.familyRoomId > 0 ? 1 : 0).bytes;
        byte[] realName = new Layout(56).putInt(0, user.realNameAuth ? 1 : 0)
                .putInt(44, user.realNameAuth ? 100 : user.realNameStatus).bytes;
        long cash = user.cash;
        byte[] phone = new Layout(16).putInt(0, user.phone.isEmpty() ? 0 : 1).putString(4, 12, user.phone).bytes;
        post(m -> m.onLoginSuccess(login, login.length));
        post(m -> m.onDefaultMessage(10039, phone, phone.length));
        post(m -> m.onDefaultMessage(1012, realName, realName.length));
        post(m -> m.onInitCash(cash));
        List<String> waiting = offlineMessages.remove(user.idx);
        if (waiting != null) {
            Layout batch = new Layout(waiting.stream().mapToInt(s -> 4 + s.getBytes().length).sum());
            int offset = 0;
            for (String json : waiting) {
                byte[] text = json.getBytes();
                batch.putInt(offset, text.length);
                System.arraycopy(text, 0, batch.bytes, offset + 4, text.length);
                offset += 4 + text.length;
            }
            post(m -> m.onDefaultMessage(310001, batch.bytes, batch.bytes.length));
        }
    }

    public synchronized int exitLogin() {
        exitRoom();
        me = null;
        return 0;
    }

    /** Keeps the device's push token for the account logged in; without one it is dropped. */
    public synchronized void pushFcmToken(String token) {
        if (me != null) {
            me.fcmToken = token;
        }
    }

    public synchronized int getTaskInfo() {
        if (me == null) {
            return -1;
        }
        Layout tasks = new Layout(4 + TASKS.length * 308).putInt(0, TASKS.length);
        for (int i = 0; i < TASKS.length; i++) {
            int id = (Integer) TASKS[i][0];
            tasks.putInt(4 + 308 * i, id).putInt(8 + 308 * i, me.tasksDone.contains(id) ? 1 : 0)
                    .putString(12 + 308 * i, 100, (String) TASKS[i][1])
                    .putString(112 + 308 * i, 200, (String) TASKS[i][2]);
        }
        post(m -> m.onNotifyUserNormalTaskInfo(tasks.bytes, tasks.bytes.length));
        return 0;
    }

    public synchronized int taskComplete(int taskId) {
        if (me == null) {
            return -1;
        }
        me.tasksDone.add(taskId);
        return getTaskInfo();
    }

    public synchronized int updateCash4Charge() {
        if (me == null) {
            return -1;
        }
        long cash = me.cash;
        post(m -> m.onCashChanged(cash, 0));
        return 0;
    }

    // ============================== profile ==============================

    public synchronized int changeUserGender(int gender) {
        if (me == null) {
            return -1;
        }
        me.sex = gender;
        post(m -> m.onFeedback4ModifySex(gender));
        return 0;
    }

    public synchronized int updateHeadPhoto(String url) {
        if (me == null) {
            return -1;
        }
        me.photo = url;
        byte[] head = url.getBytes();
        post(m -> m.onFeedback4ModifyHead(true, head));
        post(m -> m.onNotifyUpdateHeadPhoto(0, 1, head, head.length));
        return 0;
    }

    public synchronized int modifyNickName(byte[] nick) {
        if (me == null) {
            return -1;
        }
        me.nickname = new String(nick).trim();
        post(m -> m.onFeedback4ModifyNickName(true, nick));
        return 0;
    }

    public synchronized int modifySignature(byte[] sign) {
        if (me == null) {
            return -1;
        }
        me.sign = new String(sign).trim();
        post(m -> m.onFeedback4ModifySignature(true, sign));
        return 0;
    }

    // ============================== rooms ==============================

    public synchronized int enterRoom(long roomId, int serverId) {
        if (me == null) {
            return -1;
        }
        exitRoom();
        Room r = room(roomId, serverId);
        if (r.kicked.contains(me.idx)) {
            post(m -> m.onEnterRoomFailed(4));
            return 0;
        }
        room = r;
        r.members.add(me.idx);
        byte[] list = userList(r);
        int count = r.members.size();
        post(RoomSocketModel::onEnterRoomSuccess);
        post(m -> m.onInitUserList(count, list, list.length));
        post(m -> m.onRecvOnlineNum(count));
        return 0;
    }

    public synchronized int showEnterLiveRoom(long version, long anchorIdx, long userIdx, int password) {
        if (room == null) {
            return -1;
        }
        if (room.anchorIdx == 0) {
            room.anchorIdx = anchorIdx;
        }
        if (room.password != 0 && room.password != password && room.anchorIdx != me.idx
                && !room.admitted.contains(me.idx)) {
            // 2076: 2 the room is locked (asks for the password), 1 the password is wrong
            byte[] locked = new Layout(4).putInt(0, password == 0 ? 2 : 1).bytes;
            // after the app's own work of this turn: it closes the password dialog it was typed in
            new Handler(Looper.getMainLooper()).post(() -> post(m -> m.onDefaultMessage(2076, locked, locked.length)));
            return 0;
        }
        room.admitted.add(me.idx);
        long previous = watchedAnchor;
        watchedAnchor = anchorIdx;
        byte[] enter = new Layout(104).putLong(0, room.roomId).putLong(8, previous)
                .putLong(16, anchorIdx).putLong(24, me.idx).bytes;
        post(m -> m.onNotifyUserEnterLiveRoomEx(enter, enter.length));
        sendAnchorList();
        if (anchorIdx == room.anchorIdx && anchorIdx != me.idx && giftLocked(room) && !room.giftPaid.contains(me.idx)) {
            byte[] info = giftRoomInfo(room);
            post(m -> m.onDefaultMessage(2137, info, info.length));
        }
        return 0;
    }

    /** The anchor of the room opens the live show: its push address, then the anchor list. */
    public synchronized int enterVoiceTab(int status) {
        if (room == null) {
            return -1;
        }
        if (room.anchorIdx == 0) {
            room.anchorIdx = me.idx;
        }
        if (room.anchorIdx != me.idx) {
            return -1;
        }
        if (!room.live) {
            room.liveSince = System.currentTimeMillis();
            room.pausedMillis = 0;
        }
        room.live = true;
        room.flv = flvOf(me.idx);
        byte[] push = (pushServer + me.idx).getBytes();
        post(m -> m.onSetRTMPServer(push, push.length));
        sendAnchorList();
        for (Object[] viewer : VIEWERS) {
            User u = user((Long) viewer[0]);
            if (u.nickname.isEmpty()) {
                u.nickname = (String) viewer[1];
            }
            if (u.idx != me.idx && room.members.add(u.idx)) {
                byte[] enter = userEntry(room, u);
                post(m -> m.onNotifyUserEnterRoom(enter, enter.length));
            }
        }
        int count = room.members.size();
        post(m -> m.onRecvOnlineNum(count));
        return 0;
    }

    public synchronized int inviteUpPhone(long toIdx, int type, int rtmpId, int serverId, byte[] token) {
        if (room == null) {
            return -1;
        }
        if (toIdx != me.idx) {
            // The invitee is another client: a seeded viewer in the room takes the invite up.
            if (isViewer(toIdx) && room.members.contains(toIdx) && room.onMic.add(toIdx)) {
                byte[] up = new Layout(280).putLong(0, me.idx).putLong(8, toIdx).putInt(16, type == 1 ? 0 : 1)
                        .putInt(20, 1).putString(24, 256, flvOf(toIdx)).bytes;
                post(m -> m.onNotifyUpMicSuccess(up, up.length));
            }
            return 0;
        }
        room.onMic.add(me.idx);
        byte[] up = new Layout(280).putLong(0, me.idx).putLong(8, me.idx).putInt(16, type == 1 ? 0 : 1)
                .putInt(20, 1).putString(24, 256, flvOf(me.idx)).bytes;
        post(m -> m.onNotifyUpMicSuccess(up, up.length));
        return 0;
    }

    /** An answer to another user's mic invite: accepted (1) puts this user on the mic. */
    public synchronized int replyUpPhone(long fromIdx, int inviteType, int rtmpId, int accept, int liveId, byte[] key) {
        if (room == null) {
            return -1;
        }
        if (accept != 1) {
            return 0; // the refusal goes to the inviter, another client
        }
        room.onMic.add(me.idx);
        byte[] up = new Layout(280).putLong(0, fromIdx).putLong(8, me.idx).putInt(16, inviteType == 1 ? 0 : 1)
                .putInt(20, 1).putString(24, 256, flvOf(me.idx)).bytes;
        post(m -> m.onNotifyUpMicSuccess(up, up.length));
        return 0;
    }

    public synchronized int kickOutPhone(long idx) {
        if (room == null || room.anchorIdx != me.idx || !room.onMic.remove(idx)) {
            return -1;
        }
        byte[] leave = leave(room, me.idx, idx);
        post(m -> m.onNotifyDownMicSuccess(leave, leave.length));
        return 0;
    }

    public synchronized int downPhone() {
        if (room == null || !room.onMic.remove(me.idx)) {
            return -1;
        }
        byte[] leave = leave(room, me.idx, me.idx);
        post(m -> m.onNotifyDownMicSuccess(leave, leave.length));
        return 0;
    }

    /**
     * A user leaving the mic (BtLeaveBean: who did it, who leaves, and the viewer count); the
     * anchor leaving it ends the live, with its live and valid seconds.
     */
    private static byte[] leave(Room r, long by, long idx) {
        Layout leave = new Layout(48).putLong(0, by).putLong(8, idx).putInt(28, r.members.size());
        if (idx == r.anchorIdx && r.live) {
            long now = System.currentTimeMillis();
            long paused = r.pausedMillis + (r.pausedSince > 0 ? now - r.pausedSince : 0);
            leave.putInt(16, (int) ((now - r.liveSince - paused) / 1000))
                    .putInt(32, (int) ((now - r.liveSince) / 1000));
        }
        return leave.bytes;
    }

    public synchronized int pauseLive() {
        if (room == null) {
            return -1;
        }
        if (room.pausedSince == 0) {
            room.pausedSince = System.currentTimeMillis();
        }
        long idx = me.idx;
        post(m -> m.onNotifyPauseLive(idx));
        return 0;
    }

    public synchronized int resumeLive() {
        if (room == null) {
            return -1;
        }
        if (room.pausedSince > 0) {
            room.pausedMillis += System.currentTimeMillis() - room.pausedSince;
            room.pausedSince = 0;
        }
        long idx = me.idx;
        post(m -> m.onNotifyResumeLive(idx));
        return 0;
    }

    public synchronized int exitRoom() {
        if (room == null) {
            return 0;
        }
        room.members.remove(me.idx);
        room.onMic.remove(me.idx);
        room.admitted.remove(me.idx);
        if (room.anchorIdx == me.idx) {
            room.live = false;
        }
        room = null;
        watchedAnchor = 0;
        return 0;
    }

    public synchronized int chat(long toIdx, int type, byte[] content, long seat, int chatType) {
        if (room == null) {
            return -1;
        }
        JSONObject line = new JSONObject();
        try {
            line.put("type", type).put("fidx", me.idx).put("fname", me.nickname).put("flevel", me.level)
                    .put("fhead", me.photo).put("tidx", toIdx).put("content", new String(content).trim())
                    .put("staridx", watchedAnchor);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        byte[] text = line.toString().getBytes();
        post(m -> m.onChat(text, text.length));
        return 0;
    }

    public synchronized int like(long anchorIdx, int count) {
        if (room == null) {
            return -1;
        }
        byte[] like = new Layout(20).putLong(0, me.idx).putLong(8, anchorIdx).putInt(16, count).bytes;
        post(m -> m.onLike(like, like.length));
        return 0;
    }

    public synchronized int sendGift(long toIdx, int giftId, int count, int giftType, long group, int a, int b) {
        if (room == null) {
            return -1;
        }
        long cost = (long) giftPrices.getOrDefault(giftId, 1) * count;
        if (me.cash < cost) {
            byte[] text = "not enough coins".getBytes();
            post(m -> m.onNotifyErrorMsg(4, text, text.length));
            return 0;
        }
        me.cash -= cost;
        User to = user(toIdx);
        to.cash += cost;
        to.todayCoins += cost;
        JSONObject gift = new JSONObject();
        try {
            gift.put("fromUser", new JSONObject().put("idx", me.idx).put("name", me.nickname)
                            .put("level", me.level).put("sex", me.sex).put("photo", me.photo))
                    .put("toUser", new JSONObject().put("idx", to.idx).put("name", to.nickname)
                            .put("level", to.level).put("sex", to.sex).put("photo", to.photo))
                    .put("gift", new JSONObject().put("id", giftId).put("num", count))
                    .put("type", giftType).put("staridx", watchedAnchor);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        long cash = me.cash;
        byte[] text = gift.toString().getBytes();
        post(m -> m.onCashChanged(cash, 0));
        post(m -> m.onNotifyUserRecvGift(text, text.length));
        if (to.idx == room.anchorIdx || room.onMic.contains(to.idx)) {
            // 2102: the anchor's score, total and today's coins
            byte[] coins = new Layout(36).putLong(0, to.idx).putDouble(8, to.todayCoins).putLong(16, to.cash)
                    .putLong(24, to.todayCoins).bytes;
            post(m -> m.onDefaultMessage(2102, coins, coins.length));
        }
        if (to.idx == room.anchorIdx && giftLocked(room) && (giftId == room.giftId || giftId == CARD_GIFT)
                && count >= room.giftCount
                && room.giftPaid.add(me.idx)) {
            // 2139: the gift room is open to this viewer (result 1, the anchor)
            byte[] open = new Layout(8).putInt(0, 1).putInt(4, (int) to.idx).bytes;
            post(m -> m.onDefaultMessage(2139, open, open.length));
        }
        return 0;
    }

    public synchronized int kickOutUser(long idx) {
        if (room == null || room.anchorIdx != me.idx || idx == me.idx) {
            return -1;
        }
        room.kicked.add(idx);
        room.members.remove(idx);
        room.onMic.remove(idx);
        long from = me.idx;
        post(m -> m.onNotifyKickOutUser(from, idx));
        return 0;
    }

    public synchronized int operateViceOwner(long idx, int operation) {
        if (room == null || room.anchorIdx != me.idx) {
            return -1;
        }
        byte[] op = new Layout(20).putLong(0, me.idx).putLong(8, idx).putInt(16, operation).bytes;
        post(m -> m.onDefaultMessage(2083, op, op.length));
        return 0;
    }

    public synchronized void setRoomPassword(int password) {
        if (me == null) {
            return;
        }
        room(me.roomId, me.serverId).password = password;
        byte[] pwd = new Layout(4).putInt(0, password).bytes;
        post(m -> m.onDefaultMessage(1023, pwd, pwd.length));
    }

    /**
     * A gift room: the gift and count that open it and the seconds it stays open (added up); gift 0
     * with seconds adds them and keeps the gift, all zero clears it. The answers carry when it ends,
     * in epoch seconds.
     */
    public synchronized void sendGiftRoomSetting(int giftId, int count, int giftType, long anchorIdx, int seconds) {
        if (room == null || anchorIdx != me.idx) {
            byte[] failed = new Layout(8).bytes;
            post(m -> m.onDefaultMessage(2140, failed, failed.length));
            return;
        }
        if (giftId != 0 || seconds == 0) {
            room.giftId = giftId;
            room.giftCount = count;
            room.giftType = giftType;
        }
        room.giftUntil = Math.max(room.giftUntil, System.currentTimeMillis() / 1000) + seconds;
        byte[] result = new Layout(8).putInt(0, 1).putInt(4, (int) room.giftUntil).bytes;
        byte[] info = giftRoomInfo(room);
        post(m -> m.onDefaultMessage(2140, result, result.length));
        post(m -> m.onDefaultMessage(2137, info, info.length));
    }

    /** A packet of RoomSocketModel.sendMsg; the room notice sticker (2141) goes to the room. */
    public synchronized void sendMsg(int type, int subType, byte[] body) {
        if (room != null && type == 2141) {
            post(m -> m.onDefaultMessage(2141, body, body.length));
        }
    }

    // ============================== family ==============================

    /** Also hands the code back to the caller (another stand-in or a test). */
    public synchronized String getFamilyInviteCode(long roomId) {
        Room r = room(roomId, 1);
        if (r.inviteCode == null) {
            r.inviteCode = String.format(Locale.US, "%06d", Math.floorMod(roomId * 7919, 1000000L));
        }
        String json = "{\"inviteCode\":\"" + r.inviteCode + "\"}";
        post(m -> m.onDefaultMessage(5105, json.getBytes(), json.getBytes().length));
        return r.inviteCode;
    }

    /** ret 1 joined, 3 already in a family, 4 wrong code. */
    public synchronized void joinFamilyWithCode(String code, long roomId) {
        if (me == null) {
            return;
        }
        Room r = room(roomId, 1);
        int ret;
        if (me.familyRoomId > 0) {
            ret = 3;
        } else if (r.inviteCode == null || !r.inviteCode.equals(code)) {
            ret = 4;
        } else {
            me.familyRoomId = roomId;
            me.familyJoinTime = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            ret = 1;
        }
        String json = "{\"ret\":" + ret + ",\"roomid\":" + roomId + ",\"serverid\":" + r.serverId + "}";
        post(m -> m.onDefaultMessage(5106, json.getBytes(), json.getBytes().length));
    }

    /** The account is banned or logged in elsewhere: the logged-in client is told, then dropped. */
    public synchronized void kickLogin(long idx) {
        if (me != null && me.idx == idx) {
            me = null;
            post(RoomSocketModel::onNotifyKickLogin);
        }
    }

    /** The reviewer's verdict on a user's real-name check (1019: 1 passed, 0 refused). */
    public synchronized void reviewRealName(long idx, boolean passed) {
        User u = user(idx);
        u.realNameAuth = passed;
        u.realNameStatus = passed ? u.realNameStatus : 2;
        if (me != null && me.idx == idx) {
            byte[] verdict = new Layout(4).putInt(0, passed ? 1 : 0).bytes;
            post(m -> m.onDefaultMessage(1019, verdict, verdict.length));
        }
    }

    /** The family whose invite code this is (5107: its anchor's room), else ret 4 (5106). */
    public synchronized void getFamilyByCode(String code) {
        for (Room r : rooms.values()) {
            if (r.inviteCode != null && r.inviteCode.equals(code)) {
                JSONObject publisher = new JSONObject();
                User anchor = user(r.anchorIdx != 0 ? r.anchorIdx : r.roomId);
                try {
                    publisher.put("useridx", anchor.idx).put("roomid", r.roomId).put("serverid", r.serverId)
                            .put("myname", anchor.nickname).put("bigpic", anchor.photo)
                            .put("familyname", anchor.nickname);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                byte[] json = publisher.toString().getBytes();
                post(m -> m.onDefaultMessage(5107, json, json.length));
                return;
            }
        }
        String json = "{\"ret\":4,\"roomid\":0,\"serverid\":0}";
        post(m -> m.onDefaultMessage(5106, json.getBytes(), json.getBytes().length));
    }

    /** The user's own live page (5101): the family is named after its anchor; no live days kept. */
    public synchronized void getMyUserInfo(long idx) {
        User u = user(idx);
        JSONObject live = new JSONObject();
        try {
            live.put("idx", u.idx).put("nickname", u.nickname).put("photo", u.photo)
                    .put("familyname", u.familyRoomId > 0 ? user(familyAnchor(u.familyRoomId)).nickname : "")
                    .put("isfamily", u.familyRoomId == u.roomId ? 1 : 0).put("all", new org.json.JSONArray());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        byte[] json = live.toString().getBytes();
        post(m -> m.onDefaultMessage(5101, json, json.length));
    }

    private long familyAnchor(long roomId) {
        Room r = rooms.get(roomId);
        return r != null && r.anchorIdx != 0 ? r.anchorIdx : roomId;
    }

    // ============================== private messages ==============================

    /**
     * A private message (type 1 text, 2 picture) to toIdx: the sender gets it back as sent, the
     * receiver gets it now if logged in here, else with the next login (310001).
     */
    public synchronized void sendMessage(long toIdx, int type, String toName, String toPhoto, String content,
                                         String extend) {
        if (me == null) {
            return;
        }
        deliver(me, toIdx, type, toName, toPhoto, content);
    }

    /** A private message that fromIdx sends from another device (another client of this server). */
    public synchronized void sendMessageFrom(long fromIdx, long toIdx, int type, String content) {
        User to = user(toIdx);
        deliver(user(fromIdx), toIdx, type, to.nickname, to.photo, content);
    }

    private void deliver(User from, long toIdx, int type, String toName, String toPhoto, String content) {
        JSONObject message = new JSONObject();
        try {
            message.put("ContentType", type).put("Type", type).put("fromIdx", from.idx)
                    .put("fromNickname", from.nickname).put("fromPhoto", from.photo).put("toIdx", toIdx)
                    .put("toNickname", toName).put("toPhoto", toPhoto).put("Content", content)
                    .put("receipt", 1).put("time",
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String json = message.toString();
        byte[] text = json.getBytes();
        boolean receiverHere = me != null && toIdx == me.idx;
        if (from == me || receiverHere) {
            post(m -> m.onDefaultMessage(310003, text, text.length));
        }
        if (!receiverHere) {
            offlineMessages.computeIfAbsent(toIdx, k -> new ArrayList<>()).add(json);
        }
    }

    // ============================== helpers ==============================

    private User user(long idx) {
        User user = users.get(idx);
        if (user == null) {
            user = new User();
            user.idx = idx;
            user.account = String.valueOf(idx);
            user.password = "";
            user.nickname = "";
            user.roomId = idx;
            users.put(idx, user);
        }
        return user;
    }

    private static boolean giftLocked(Room r) {
        return r.giftUntil > System.currentTimeMillis() / 1000;
    }

    /** 2137: the gift room's gift, count and type, its anchor and when it ends. */
    private static byte[] giftRoomInfo(Room r) {
        return new Layout(24).putInt(0, r.giftId).putInt(4, r.giftCount).putInt(8, r.giftType)
                .putLong(12, r.anchorIdx).putInt(20, (int) r.giftUntil).bytes;
    }

    /** Where viewers play a user's live stream. */
    private static String flvOf(long idx) {
        return "http://" + HOST + ":8080/live/" + idx + ".flv";
    }

    private Room room(long roomId, int serverId) {
        Room r = rooms.get(roomId);
        if (r == null) {
            r = new Room();
            r.roomId = roomId;
            r.serverId = serverId;
            rooms.put(roomId, r);
        }
        return r;
    }

    /** The room's users, 468 bytes each (RoomSub's first layout). */
    private byte[] userList(Room r) {
        Layout list = new Layout(468 * r.members.size());
        int offset = 0;
        for (long idx : r.members) {
            System.arraycopy(userEntry(r, user(idx)), 0, list.bytes, offset, 468);
            offset += 468;
        }
        return list.bytes;
    }

    /** A user of the room; the led at 420 is 120 for the room's owner (room id = idx), 100 for its anchor. */
    private static byte[] userEntry(Room r, User u) {
        return new Layout(468).putLong(0, u.idx).putString(8, 64, u.nickname).putInt(72, u.level)
                .putString(76, 128, u.sign).putString(212, 200, u.photo).putInt(412, u.sex).putInt(416, 1)
                .putInt(420, u.idx == r.roomId ? 120 : u.idx == r.anchorIdx ? 100 : 0).putLong(452, r.anchorIdx).bytes;
    }

    private static boolean isViewer(long idx) {
        for (Object[] viewer : VIEWERS) {
            if ((Long) viewer[0] == idx) {
                return true;
            }
        }
        return false;
    }

    /** The room's anchor and the users on the mic, 612 bytes each (RoomSub.fillBuffer's layout). */
    private void sendAnchorList() {
        Set<Long> anchors = new LinkedHashSet<>();
        anchors.add(room.anchorIdx);
        anchors.addAll(room.onMic);
        Layout list = new Layout(612 * anchors.size());
        int offset = 0;
        for (long idx : anchors) {
            User u = user(idx);
            boolean online = room.live && (idx == room.anchorIdx || room.onMic.contains(idx));
            list.putLong(offset, u.idx).putInt(offset + 8, u.level).putString(offset + 12, 200, u.photo)
                    .putInt(offset + 212, idx == room.anchorIdx ? 0 : 1)
                    .putString(offset + 224, 64, u.nickname).putString(offset + 288, 256, online ? room.flv : "")
                    .putInt(offset + 544, online ? 1 : 0).putInt(offset + 548, online ? 1 : 0)
                    .putInt(offset + 560, u.level)
                    .putDouble(offset + 552, u.todayCoins).putLong(offset + 580, u.cash)
                    .putLong(offset + 596, u.todayCoins);
            offset += 612;
        }
        int count = anchors.size();
        post(m -> m.onInitPhoneList(count, list.bytes, list.bytes.length));
    }

    /** Answers reach the app on its main looper, after the request has returned. */
    private void post(Answer answer) {
        new Handler(Looper.getMainLooper()).post(() -> answer.to(RoomSocketModel.getInstance()));
    }

    private interface Answer {
        void to(RoomSocketModel model);
    }

    /** A fixed-size packet: little-endian numbers and NUL-padded text at given offsets. */
    private static class Layout {
        final byte[] bytes;
        private final ByteBuffer buffer;

        Layout(int size) {
            bytes = new byte[size];
            buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        }

        Layout putInt(int offset, int value) {
            buffer.putInt(offset, value);
            return this;
        }

        Layout putLong(int offset, long value) {
            buffer.putLong(offset, value);
            return this;
        }

        Layout putDouble(int offset, double value) {
            buffer.putDouble(offset, value);
            return this;
        }

        Layout putString(int offset, int width, String value) {
            byte[] text = value == null ? new byte[0] : value.getBytes();
            System.arraycopy(text, 0, bytes, offset, Math.min(text.length, width - 1));
            return this;
        }
    }
}
