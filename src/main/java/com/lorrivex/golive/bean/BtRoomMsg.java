/*
 * Models one chat line in a room, built from a bare type code, a web or room announcement, an
 * AppRoomDan or a JSON string, and otherwise filled through setters. The type field holds a
 * message code from the CHAT_ constants. getItemType turns that code into one of the ITEM_ codes
 * for MultiTypeItem and caches the result in messageItemType. Both announcement constructors mark
 * the message as a system message; the AppRoomDan constructor leaves the default CHAT_PUBLIC, and
 * the JSON constructor reads the type key.
 */
package com.lorrivex.golive.bean;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.MultiTypeItem;

/**
 * 历史/在线 聊天消息
 */
public class BtRoomMsg implements Serializable, MultiTypeItem {
    // 公聊
    public static final int CHAT_PUBLIC = 0;
    // 私聊
    public static final int CHAT_PRIVATE = 1;
    // 点赞
    public static final int CHAT_LIKE = 276;
    // 进入/欢迎观看/离开
    public static final int CHAT_ENTER = 275;
    // 座驾
    public static final int CHAT_VIP = 289;
    // 守护头像
    public static final int CHAT_GUARD = 288;
    // 守护-系统通知
    public static final int CHAT_ROOM_NOTICE = 289;
    // 赠送礼物
    public static final int CHAT_GIFT = 277;
    // 房间悬浮 网页块
    public static final int CHAT_SYSTEM = 274;
    // 关注
    public static final int CHAT_ATTENTION = 280;
    // 烟花
    public static final int CHAT_FIREWORK = 279;
    // 打赏
    public static final int CHAT_REWARD = 278;
    // 红包
    public static final int CHAT_RED_PACKET = 281;
    // 弹幕
    public static final int CHAT_EMOJI = 290;

    // item 类型
    public static final int ITEM_CHAT_GUARD = 0;
    /**
     * The ITEM_ codes 0 to 3 are what getItemType returns, a numbering separate from the CHAT_
     * message types, so ITEM_CHAT_NORMAL (2) must not be compared with CHAT_ codes.
     */
    public static final int ITEM_CHAT_VIP = 1;
    public static final int ITEM_CHAT_NORMAL = 2;
    public static final int ITEM_CHAT_ROOM_NOTICE = 3;

    /**
     * Defaults to CHAT_PUBLIC (0), so constructors that do not set a type produce public chat
     * messages.
     */
    private int type = CHAT_PUBLIC;
    private String content; // 聊天内容
    private long toUserIdx; // 聊天目标用户
    private long fromUserIdx;
    private String fromUserName;
    private int fromLevel;
    private int fromGrandLevel;
    private String fromHead;
    private String toUserName;
    private String toHead;
    private int toLevel;
    private String linkHint; // 公告提示
    private String linkUrl; // 公告网址
    private String fromChannel;
    private boolean isItemChanged;
    /**
     * roomId, serverId, userIdx and nickname have no setters and are assigned only by the
     * BtRoomADScheme constructor, so on other messages they stay 0 or null.
     */
    private long roomId;
    private int serverId;
    private long userIdx;
    private String nickname;
    private int tab_time;
    /**
     * Stays null unless setTime is called; no constructor sets it.
     */
    private Date time; // 消息时间
    private long starIdx;
    private int giftId;
    private int giftCount;
    private int giftType;
    private String giftName;
    private String giftUnit;
    private int unreadCount;
    private boolean isRareIdx;
    private int redPacketIndex;
    private int fromSex;
    private int toSex;
    private int userType;
    /**
     * Starts at 2 (ITEM_CHAT_NORMAL), which is what getItemType returns for an unlisted type on an
     * object never given a listed one.
     */
    private int messageItemType = 2;


    /**
     * Sets only the type; every other field keeps its default of 0, false or null.
     */
    public BtRoomMsg(int type) {
        this.type = type;
    }

    /**
     * Uses the literal 274, the value of CHAT_SYSTEM, so getItemType maps the message to
     * ITEM_CHAT_NORMAL. desc becomes content, and the link hint and URL go to linkHint and
     * linkUrl.
     */
    public BtRoomMsg(BtRoomADHtml roomADHtml) {
        this.content = roomADHtml.getDesc();
        this.linkHint = roomADHtml.getLinkHint();
        this.linkUrl = roomADHtml.getUrl();
        this.type = 274;
    }

    /**
     * Also sets type 274 (CHAT_SYSTEM) and copies the room, server and user ids plus the nickname,
     * which getNickname has already passed through StringUtils.stripAllSpaces.
     */
    public BtRoomMsg(BtRoomADScheme roomADScheme) {
        this.content = roomADScheme.getContent();
        this.linkHint = roomADScheme.getLinkHint();
        this.roomId = roomADScheme.getRoomId();
        this.serverId = roomADScheme.getServerId();
        this.userIdx = roomADScheme.getUserIdx();
        this.nickname = roomADScheme.getNickname();
        this.type = 274;
    }

    /**
     * Copies the text, the sender and receiver ids, and the sender's name, head, level and grade
     * level, but not the type, which stays CHAT_PUBLIC.
     */
    public BtRoomMsg(AppRoomDan dan) {
        this.content = dan.getContent();
        this.toUserIdx = dan.getToIdx();
        this.fromUserIdx = dan.getFromIdx();
        this.fromHead = dan.getFromHead();
        this.fromUserName = dan.getFromName();
        this.fromLevel = dan.getFromLevel();
        this.fromGrandLevel = dan.getFromGrandLevel();
    }

    /**
     * Parses a JSON object with the keys type, fidx, fname, flevel, fgrade, fhead, tidx, content,
     * staridx and usertype. Through the opt methods, a missing key gives 0 for numbers and an
     * empty string for text.
     */
    public BtRoomMsg(String msg) {
        JSONObject jo;
        try {
            jo = new JSONObject(msg);
            type = jo.optInt("type");
            // from
            fromUserIdx = jo.optLong("fidx");
            fromUserName = jo.optString("fname");
            fromLevel = jo.optInt("flevel");
            fromGrandLevel = jo.optInt("fgrade");
            fromHead = jo.optString("fhead");

            toUserIdx = jo.optLong("tidx");
            content = jo.optString("content");

            starIdx = jo.optLong("staridx");
            // usertype is the only source of userType, which has no setter.
            userType = jo.optInt("usertype");

        } catch (JSONException e) {
            // Only malformed JSON reaches here, thrown by the JSONObject constructor before any
            // field is read, so the message keeps all defaults, including type CHAT_PUBLIC.
            e.printStackTrace();
        }

    }

    /**
     * Static accessor for CHAT_PRIVATE, returning 1.
     */
    public static int getChatPrivate() {
        return CHAT_PRIVATE;
    }

    /**
     * Leaves every field at its default: type CHAT_PUBLIC and item type 2.
     */
    public BtRoomMsg() {

    }

    public String getContent() {
        return content;
    }

    public String getFromChannel() {
        return fromChannel;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public String getFromHead() {
        return fromHead;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public int getFromSex() {
        return fromSex;
    }

    public long getFromUserIdx() {
        return fromUserIdx;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftUnit() {
        return giftUnit;
    }

    // 未列出的类型保留上次计算的 item 类型
    @Override
    public int getItemType() {
        // Worked cases: type 290 (CHAT_EMOJI) gives 2, 288 (CHAT_GUARD) gives 0, and 289 gives 3.
        // CHAT_VIP and CHAT_ROOM_NOTICE share the value 289, so both map to ITEM_CHAT_ROOM_NOTICE.
        switch (type) {
            case CHAT_LIKE:
            case CHAT_ENTER:
            case CHAT_ATTENTION:
            case CHAT_RED_PACKET:
            case CHAT_GIFT:
            case CHAT_PUBLIC:
            case CHAT_SYSTEM:
            case CHAT_PRIVATE:
            case CHAT_REWARD:
            case CHAT_EMOJI:
                messageItemType = ITEM_CHAT_NORMAL;
                break;
            case CHAT_ROOM_NOTICE:
                messageItemType = ITEM_CHAT_ROOM_NOTICE;
                break;
            case CHAT_GUARD:
                messageItemType = ITEM_CHAT_GUARD;
                break;
        }
        return messageItemType;
    }

    public String getLinkHint() {
        return linkHint;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRedPacketIndex() {
        return redPacketIndex;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public long getStarIdx() {
        return starIdx;
    }

    public int getTab_time() {
        return tab_time;
    }

    public Date getTime() {
        return time;
    }

    public String getToHead() {
        return toHead;
    }

    public int getToLevel() {
        return toLevel;
    }

    public int getToSex() {
        return toSex;
    }

    public long getToUserIdx() {
        return toUserIdx;
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isItemChanged() {
        return isItemChanged;
    }

    public boolean isRareIdx() {
        return isRareIdx;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromChannel(String fromChannel) {
        this.fromChannel = fromChannel;
    }

    public void setFromGrandLevel(int fromGrandLevel) {
        this.fromGrandLevel = fromGrandLevel;
    }

    public void setFromHead(String fromHead) {
        this.fromHead = fromHead;
    }

    public void setFromLevel(int fromLevel) {
        this.fromLevel = fromLevel;
    }

    public void setFromSex(int fromSex) {
        this.fromSex = fromSex;
    }

    public void setFromUserIdx(long fromUserIdx) {
        this.fromUserIdx = fromUserIdx;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftUnit(String giftUnit) {
        this.giftUnit = giftUnit;
    }

    public void setItemChanged(boolean isItemChanged) {
        this.isItemChanged = isItemChanged;
    }

    public void setLinkHint(String linkHint) {
        this.linkHint = linkHint;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setRareIdx(boolean isRareIdx) {
        this.isRareIdx = isRareIdx;
    }

    public void setRedPacketIndex(int redPacketIndex) {
        this.redPacketIndex = redPacketIndex;
    }

    public void setStarIdx(long starIdx) {
        this.starIdx = starIdx;
    }

    public void setTab_time(int tab_time) {
        this.tab_time = tab_time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setToHead(String toHead) {
        this.toHead = toHead;
    }

    public void setToLevel(int toLevel) {
        this.toLevel = toLevel;
    }

    public void setToSex(int toSex) {
        this.toSex = toSex;
    }

    public void setToUserIdx(long toUserIdx) {
        this.toUserIdx = toUserIdx;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    /**
     * A type changed after getItemType has run takes effect on the next getItemType call, since
     * the mapping is recomputed on each call.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

}
