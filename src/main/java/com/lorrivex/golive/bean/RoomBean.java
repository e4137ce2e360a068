/*
 * Room-level view model that holds state for the room being watched: the member list, the mic
 * anchors, the public and reward chat feeds, and queues of big gifts, big prizes and mounts. Most
 * lists are created on first add or get, and clearRoomData empties several of them in place.
 * watchAnchorId, set through setAnchor or setWatchAnchorId, is the shared key that addChat,
 * addAnchor(List) and the mount queue compare against, along with the current user's index from
 * SubBean. Chat feeds are newest-first because new entries go to index 0, while the queues hand
 * out index 0 first, so they are oldest-first.
 */
package com.lorrivex.golive.bean;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorrivex.golive.root.app.App;
import com.lorrivex.golive.root.vm.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.SpUtil;

public class RoomBean extends BaseViewModel {
    //房间当前状态
    public static final int ROOM_LIVE = 0;  //直播
    public static final int ROOM_VOICE = 1; //语音

    public static final int ROOM_TYPE_NORMAL = 1;//普通房间
    public static final int ROOM_TYPE_GIFT = 2;
    public static final int HOME_LIVE_TYPE = 1;
    public static final int HOME_INVITE_TYPE = 2;
    public static final int HOME_MANAGE_TYPE = 3;
    public static String ShowGiftRain = "showGiftRain";
    public int roomFollowCount;
    private ArrayList<RoomSub> roomUserList;
    //麦位上面的主播用于展示
    private ArrayList<RoomSub> anchorList;
    /**
     * addChat and addRewardChat insert at the head, so index 0 is the newest entry; a LinkedList
     * keeps that head insert from shifting the whole list.
     */
    private List<BtRoomMsg> publicChatList = new LinkedList<>();
    private List<BtRoomMsg> rewardChatList = new LinkedList<>();
    private List<RoomSub> chatUserList;
    //存储大礼物
    private List<Bob> bigGiftList;
    private List<SeatBus> mSeatBusList;
    //大奖
    private List<BtLuckyWinBig> mBtLuckyWinBigs;
    //当前房间的直播状态
    private boolean isLive;
    private boolean isOnline;
    private RoomPublisher anchor;
    /**
     * Chat filtering, mount selection and the online check in addAnchor(List) all compare against
     * this, so set it, for example through setAnchor, before feeding in messages or mounts.
     */
    private long watchAnchorId;
    private int liveType = ROOM_LIVE;
    private RoomSub publicAnchor;

    private boolean enterFailed = false;

    private int roomType = 0;

    private final MutableLiveData<Integer> micStateLiveData = new MutableLiveData<>();

    public RoomBean(@NonNull Application application) {
        super(application);
    }

    /**
     * Null entries are skipped, so lists that were never created need no check at each call site.
     */
    private void clearList(List... lists) {
        if (lists == null) {
            return;
        }
        for (List list : lists) {
            if (list != null) {
                list.clear();
            }
        }
    }

    private void clearMap(Map... maps) {
        if (maps == null) {
            return;
        }
        for (Map map : maps) {
            if (map != null) {
                map.clear();
            }
        }
    }

    private String getGiftHeadPath() {
        return FileUtils.getCacheFile(App.getInstance(), "fire_gift_head").getAbsolutePath();
    }

    /**
     * Empties these lists in place rather than dropping them, so references already returned by
     * the getters stay valid; chatUserList, the mount and big-prize queues, the flags and the
     * anchor are left unchanged.
     */
    public void clearRoomData() {
        clearList(roomUserList
                , anchorList
                , publicChatList
                , rewardChatList
                , bigGiftList);
    }

    /**
     * Linear scan returning the first member with this index, or null when the list was never
     * created or has no match.
     */
    public RoomSub findRoomUserById(long userIdx) {
        if (roomUserList == null) {
            return null;
        }
        for (RoomSub roomSub : roomUserList) {
            if (roomSub.getIdx() == userIdx) {
                return roomSub;
            }
        }
        return null;
    }

    public RoomSub findAnchorById(long idx) {
        if (anchorList == null) {
            return null;
        }
        for (RoomSub roomSub : anchorList) {
            if (roomSub.getIdx() == idx) {
                return roomSub;
            }
        }
        return null;
    }

    /**
     * Duplicates, as judged by RoomSub.equals, are rejected with false; the list is created on
     * first use.
     */
    public boolean addAnchor(RoomSub anchor) {
        if (anchorList == null) {
            anchorList = new ArrayList<>();
        }
        if (anchorList.contains(anchor)) {
            return false;
        }
        return anchorList.add(anchor);
    }

    /**
     * Replaces the whole mic list. When not live, isOnline is copied from the entry whose index
     * matches watchAnchorId (online value 0 means offline) and keeps its old value if no entry
     * matches; when live, it is forced to true. Returns false for an empty input, as addAll does.
     */
    public boolean addAnchor(List<RoomSub> list) {
        if (anchorList == null) {
            anchorList = new ArrayList<>();
        } else {
            anchorList.clear();
        }

        if (!isLive) {
            for (RoomSub roomSub : list) {
                if (roomSub.getIdx() == watchAnchorId) {
                    isOnline = roomSub.getOnline() != 0;
                    break;
                }
            }
        } else {
            isOnline = true;
        }
        return anchorList.addAll(list);
    }

    /**
     * Returns straight after the removal, so the for-each loop never steps over a modified list;
     * only the first match is removed.
     */
    public boolean removeAnchor(long useridx) {
        if (anchorList == null) {
            return false;
        }
        for (RoomSub roomSub : anchorList) {
            if (roomSub.getIdx() == useridx) {
                return anchorList.remove(roomSub);
            }
        }
        return false;
    }

    public boolean removeAnchor(RoomSub roomSub) {
        return anchorList != null && anchorList.remove(roomSub);
    }

    /**
     * Finds a public chat message of type 281 with this red packet index; because the feed is
     * newest-first, the most recent match is returned. Returns null when the feed is empty.
     */
    public BtRoomMsg getUserIdxFromPacketIndex(int packetId) {
        List<BtRoomMsg> chatList = publicChatList;
        if (CommonUtils.isEmpty(chatList)) {
            return null;
        }
        for (BtRoomMsg msg : chatList) {
            if (msg.getType() == 281 && msg.getRedPacketIndex() == packetId) {
                return msg;
            }
        }
        return null;
    }

    /**
     * Decides whether a public chat message is kept at the head of the feed and reports the
     * result. Messages with no content are dropped. Filtering is always on when not live; when
     * live, it follows the saved preference, which is off by default.
     */
    public boolean addChat(BtRoomMsg chat) {
        if (chat == null || TextUtils.isEmpty(chat.getContent())) {
            return false;
        } else {
            boolean isInShowOnly = true;
            if (isLive) {
                isInShowOnly = SpUtil.getBoolean("message_filter_live", false);
            }
            int ID = (int) SubBean.get().getIdx();
            int sId = (int) chat.getFromUserIdx();
            int rId = (int) chat.getToUserIdx();
            int type = chat.getType();
            if (isInShowOnly) {
                // Types listed in isAdd are kept whoever the sender or receiver is.
                if (isAdd(chat, type)) {
                    publicChatList.add(0, chat);
                    return true;
                }
                // Filtered mode keeps a message when the current user or the watched anchor is its
                // sender or receiver, or, outside live mode, when its star index is the watched
                // anchor. Example: a message between two other viewers that names the watched
                // anchor as star is kept while watching, but dropped while live with filtering on.
                if (sId == ID || sId == watchAnchorId
                        || rId == ID || rId == watchAnchorId
                        || (chat.getStarIdx() == watchAnchorId && !isLive)) {
                    publicChatList.add(0, chat);
                    return true;
                } else {
                    return false;
                }
            } else {
                if (isLive) {
                    if (isAdd(chat, type)) {
                        publicChatList.add(0, chat);
                        return true;
                    }
                    // Unfiltered live mode keeps messages that involve the current user or name
                    // the watched anchor as star; talk between two other viewers about a different
                    // star is dropped.
                    if (sId == ID || rId == ID || chat.getStarIdx() == watchAnchorId) {
                        publicChatList.add(0, chat);
                        return true;
                    }
                    return false;
                } else {
                    publicChatList.add(0, chat);
                    return true;
                }
            }
        }
    }

    /**
     * A fixed set of message types is always shown; type 277 counts only when its gift type is 4.
     */
    public boolean isAdd(BtRoomMsg chat, int type) {
        switch (type) {
            case 274:
            case 276:
            case 278:
            case 279:
            case 281:
            case 288:
            case 289:
            case 290:
                return true;
            case 277:
                return chat.getGiftType() == 4;
            default:
                return false;
        }
    }

    /**
     * The reward feed has no sender filter: any message with content goes to the head.
     */
    public boolean addRewardChat(BtRoomMsg chat) {
        if (chat == null || TextUtils.isEmpty(chat.getContent())) {
            return false;
        } else {
            rewardChatList.add(0, chat);
            return true;
        }
    }

    public int getAnchorCount() {
        if (anchorList == null) {
            return 0;
        }
        return anchorList.size();
    }

    /**
     * Returns the stored list, creating it if needed, so a caller's changes alter the room state
     * directly.
     */
    public ArrayList<RoomSub> getAnchorList() {
        if (anchorList == null) {
            anchorList = new ArrayList<>();
        }
        return anchorList;
    }

    public long getWatchAnchorId() {
        return watchAnchorId;
    }

    public void setWatchAnchorId(long watchAnchorId) {
        this.watchAnchorId = watchAnchorId;
    }

    /**
     * Rejects duplicates per RoomSub.equals, then re-sorts the whole list after each successful
     * add so the rank order holds.
     */
    public boolean addRoomUser(RoomSub roomSub) {
        if (roomUserList == null) {
            roomUserList = new ArrayList<>();
        }
        if (roomUserList.contains(roomSub)) {
            return false;
        }
        boolean isAdd = roomUserList.add(roomSub);
        if (isAdd) {
            sortUserList();
        }
        return isAdd;
    }

    /**
     * Replaces all members and sorts once; an empty input leaves the list empty, returns false and
     * skips the sort.
     */
    public boolean addRoomUser(List<RoomSub> usersList) {
        if (roomUserList == null) {
            roomUserList = new ArrayList<>();
        } else {
            roomUserList.clear();
        }
        boolean isOk = roomUserList.addAll(usersList);
        if (isOk) {
            sortUserList();
        }
        return isOk;
    }

    /**
     * Removes the first member with this index through the iterator; removal keeps the remaining
     * order, so no re-sort is needed.
     */
    public boolean removeRoomUser(long userIdx) {
        if (roomUserList == null) {
            return false;
        }
        Iterator<RoomSub> iterator = roomUserList.iterator();
        while (iterator.hasNext()) {
            RoomSub roomSub = iterator.next();
            if (roomSub.getIdx() == userIdx) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    public boolean isLive() {
        return isLive;
    }

    /**
     * Also pushes the flag to the App singleton so other code sees the same state.
     */
    public void setLive(boolean live) {
        App.getInstance().setLive(live);
        isLive = live;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public RoomPublisher getAnchor() {
        return anchor;
    }

    /**
     * The anchor must not be null, because its index is read at once; that index becomes
     * watchAnchorId, and the anchor is mirrored into App.
     */
    public void setAnchor(RoomPublisher anchor) {
        this.anchor = anchor;
        this.watchAnchorId = anchor.getUserIdx();
        App.getInstance().setCurrentAnchor(anchor);
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int currentType) {
        this.liveType = currentType;
    }

    public RoomSub getPublicAnchor() {
        return publicAnchor;
    }

    public void setPublicAnchor(RoomSub publicAnchor) {
        this.publicAnchor = publicAnchor;
    }

    public List<BtRoomMsg> getPublicChatList() {
        return publicChatList;
    }

    public List<BtRoomMsg> getRewardChatList() {
        return rewardChatList;
    }

    public List<RoomSub> getChatUserList() {
        if (chatUserList == null) {
            chatUserList = new ArrayList<>();
        }
        return chatUserList;
    }

    public void setChatUserList(List<RoomSub> chatUserList) {
        this.chatUserList = chatUserList;
    }

    private void sortUserList() {
        if (roomUserList != null && roomUserList.size() > 0) {

            // System properties apply to the whole process, so this value stays set for every
            // later sort, not just this one.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

            Collections.sort(roomUserList, (t1, t2) -> {
                // Effective level is the raw level passed through levelConvert. The current user
                // is then forced to 999999 so they sort first, and any other user at raw level 16
                // is treated as 36. Example: raw levels 16, 31 and 36 become 36, 35 and 10, and
                // sort in that order.
                int l1 = t1.getLevel();
                int l2 = t2.getLevel();
                l1 = levelConvert(l1);
                l2 = levelConvert(l2);
                //把自己始终放在最上面
                l1 = t1.getIdx() == SubBean.get().getIdx() ? 999999 : l1;
                l2 = t2.getIdx() == SubBean.get().getIdx() ? 999999 : l2;
                //等级16按36处理
                l1 = t1.getLevel() == 16 && t1.getIdx() != SubBean.get().getIdx() ? 36 : l1;
                l2 = t2.getLevel() == 16 && t2.getIdx() != SubBean.get().getIdx() ? 36 : l2;

                //升序排列[2,1] 就是倒序
                int compareLevel = Integer.compare(l2, l1);
                if (compareLevel != 0) {
                    return compareLevel;
                }
                // Equal levels fall back to grandLevel, higher first, then to ascending index, so
                // the order is total and repeatable.
                int compareGrand = Integer.compare(t2.getGrandLevel(), t1.getGrandLevel());
                if (compareGrand != 0) {
                    return compareGrand;
                }
                return Long.compare(t1.getIdx(), t2.getIdx());
            });
        }
    }

    /**
     * Maps a few raw levels to a sort rank: 36 and 130 become 10, 35 becomes 37, and 31 becomes
     * 35; other values pass through unchanged. So a level-35 user sorts above a level-31 user.
     */
    private int levelConvert(int level) {
        int lv = level;
        switch (lv) {
            case 36:
            case 130:
                lv = 10;
                break;
            case 35:
                lv = 37;
                break;
            case 31:
                lv = 35;
                break;
        }
        return lv;
    }

    public void sortAnchorList() {
        if (anchorList != null && anchorList.size() > 0) {

            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

            Collections.sort(anchorList, RoomSub::compare);
        }
    }

    public void addBigGift(Bob bob) {
        if (bigGiftList == null) {
            bigGiftList = new ArrayList<>();
        }
        bigGiftList.add(bob);
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int type) {
        this.roomType = type;
    }

    /**
     * Looks at the oldest queued big gift without removing it; takeOutFirstBigGift removes it.
     */
    public Bob getFirstBigGift() {
        return CommonUtils.isNotEmpty(bigGiftList) ? bigGiftList.get(0) : null;
    }

    public Bob takeOutFirstBigGift() {
        return CommonUtils.isNotEmpty(bigGiftList) ? bigGiftList.remove(0) : null;
    }


    /**
     * Appends to the tail and refuses null with false; takeOutWinBigPrize hands entries out oldest
     * first.
     */
    public boolean addWinBigPrize(BtLuckyWinBig get) {
        if (get == null) {
            return false;
        }
        if (mBtLuckyWinBigs == null) {
            mBtLuckyWinBigs = new ArrayList<>();
        }
        mBtLuckyWinBigs.add(get);
        return true;
    }

    public BtLuckyWinBig takeOutWinBigPrize() {
        return CommonUtils.isNotEmpty(mBtLuckyWinBigs) ? mBtLuckyWinBigs.remove(0) : null;
    }

    public boolean addMount(SeatBus get) {
        if (null == get) {
            return false;
        } else {
            if (mSeatBusList == null) {
                mSeatBusList = new ArrayList<>();
            }
            mSeatBusList.add(get);
            return true;
        }
    }

    /**
     * Looks at the oldest mount that still applies: its rider must be in roomUserList and have the
     * watched anchor as star. Stale entries found on the way are removed, and the match is left in
     * place. Example: for the queue [A not in room, B of another star, C valid], this returns C
     * and leaves [C].
     */
    public SeatBus getFirstMount() {
        if (CommonUtils.isNotEmpty(mSeatBusList)) {
            Iterator<SeatBus> iterator = mSeatBusList.iterator();
            while (iterator.hasNext()) {
                SeatBus seatBus = iterator.next();
                RoomSub roomSub = findRoomUserById(seatBus.getUseridx());
                if (roomSub == null) {
                    iterator.remove();
                } else {
                    if (roomSub.getStarUserIdx() == watchAnchorId) {
                        return seatBus;
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Works like getFirstMount but consumes entries: every entry inspected is removed, including
     * the one returned, until a valid mount is found or the queue runs out.
     */
    public SeatBus takeOutMount() {
        if (CommonUtils.isNotEmpty(mSeatBusList)) {
            Iterator<SeatBus> iterator = mSeatBusList.iterator();
            while (iterator.hasNext()) {
                SeatBus seatBus = iterator.next();
                iterator.remove();
                RoomSub roomSub = findRoomUserById(seatBus.getUseridx());
                if (roomSub != null && roomSub.getStarUserIdx() == watchAnchorId) {
                    return seatBus;
                }
            }
        }
        return null;
    }

    public ArrayList<RoomSub> getRoomUserList() {
        if (roomUserList == null) {
            roomUserList = new ArrayList<>();
        }
        return roomUserList;
    }

    public int getUserCount() {
        return roomUserList == null ? 0 : roomUserList.size();
    }

    /**
     * Observable mic state; this class only exposes it and never posts to it.
     */
    public MutableLiveData<Integer> getMicStateLiveData() {
        return micStateLiveData;
    }

    public boolean isEnterFailed() {
        return enterFailed;
    }

    public void setEnterFailed(boolean isFailed) {
        this.enterFailed = isFailed;
    }

    private interface OnDownListener {
        void onDownFinish();
    }
}
