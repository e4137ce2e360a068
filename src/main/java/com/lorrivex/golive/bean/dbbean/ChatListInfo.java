/*
 * Represents one row of a chat list for the account in loginIdx: the other party, a title and
 * latest content, an unread count, a time and a sort number. The type field selects how the row is
 * treated, using the TYPE_ constants declared at the top. The class only stores values and checks
 * none of them.
 */
package com.lorrivex.golive.bean.dbbean;

public class ChatListInfo {

    public static final int TYPE_NORMAL = 0;//普通列表item类型

    public static final int TYPE_SYSTEM = 1;//系统信息

    /**
     * Besides 0 and 1, type may take the values 11 to 16 from these constants, which the comment
     * on type does not list. Keep the values distinct so that a type check matches exactly one
     * constant.
     */
    public static final int TYPE_CALL = 11;

    public static final int TYPE_FOOD = 12;

    public static final int TYPE_CASH = 13;

    public static final int TYPE_RESERVATION = 14;

    public static final int TYPE_TASK = 15;

    public static final int TYPE_EVALUATION = 16;

    /**
     * Boxed Long so a row without a table id can hold null, which is what the no-argument
     * constructor leaves.
     */
    private Long id;//在表中的唯一id

    private long loginIdx;//属于谁的聊天记录

    private int type;//item类型 1系统信息，0 普通

    private long otherIdx;//聊天对象的idx

    private String otherPhoto;//聊天对象的头像

    private String title;//聊天记录的标题

    private String content;//聊天内容

    private long unread;//未读

    private long time;//本条item的时间

    private int serialNumber;//排序号

    private String extand;

    private int systemFlag;//系统信息标记

    /**
     * onlineState and lastOnlineTime are only stored, and nothing here keeps them consistent with
     * each other.
     */
    private int onlineState;//在线状态

    private long lastOnlineTime;//最后在线时间

    /**
     * Sets all fourteen fields in the order they are declared, so each getter returns exactly the
     * value passed in.
     */
    public ChatListInfo(Long id, long loginIdx, int type, long otherIdx, String otherPhoto, String title, String content,
                        long unread, long time, int serialNumber, String extand, int systemFlag, int onlineState,
                        long lastOnlineTime) {
        this.id = id;
        this.loginIdx = loginIdx;
        this.type = type;
        this.otherIdx = otherIdx;
        this.otherPhoto = otherPhoto;
        this.title = title;
        this.content = content;
        this.unread = unread;
        this.time = time;
        this.serialNumber = serialNumber;
        this.extand = extand;
        this.systemFlag = systemFlag;
        this.onlineState = onlineState;
        this.lastOnlineTime = lastOnlineTime;
    }

    public String getContent() {
        return this.content;
    }


    public String getExtand() {
        return this.extand;
    }

    public Long getId() {
        return this.id;
    }

    public long getLastOnlineTime() {
        return this.lastOnlineTime;
    }

    public long getLoginIdx() {
        return this.loginIdx;
    }

    public int getOnlineState() {
        return this.onlineState;
    }

    public long getOtherIdx() {
        return this.otherIdx;
    }

    public String getOtherPhoto() {
        return this.otherPhoto;
    }

    public int getSerialNumber() {
        return this.serialNumber;
    }

    public int getSystemFlag() {
        return this.systemFlag;
    }

    public long getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public long getUnread() {
        return this.unread;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setExtand(String extand) {
        this.extand = extand;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastOnlineTime(long lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public void setLoginIdx(long loginIdx) {
        this.loginIdx = loginIdx;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public void setOtherIdx(long otherIdx) {
        this.otherIdx = otherIdx;
    }

    public void setOtherPhoto(String otherPhoto) {
        this.otherPhoto = otherPhoto;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSystemFlag(int systemFlag) {
        this.systemFlag = systemFlag;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnread(long unread) {
        this.unread = unread;
    }

    /**
     * Leaves id and every String null and every number 0; for type, 0 equals TYPE_NORMAL.
     */
    public ChatListInfo() {
    }
}
