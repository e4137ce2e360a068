/*
 * Holds one room or anchor entry, built either from a fixed-offset binary record through the
 * byte-array constructor or by refreshing an existing instance with fillBuffer, which reads a
 * second, differently laid out record. Both paths read fixed-width fields with ByteUtils at
 * hard-coded offsets and clean the nickname with StringUtils. Chat and channel fields are left to
 * setters. compare ranks entries for list ordering. equals and hashCode treat two entries as the
 * same whenever idx matches, so an entry parsed one way equals one parsed the other way.
 */
package com.lorrivex.golive.bean;

import java.io.Serializable;
import java.util.Date;

import app.util.ByteUtils;
import app.util.StringUtils;

public class RoomSub implements Serializable {

    public static final int bufferLen = 460;
    /**
     * The only field used by equals and hashCode, and the final tie-break in compare.
     */
    private long idx;
    private String nickname;
    private int level;
    private String sign;
    private int fansNum;
    private int followNum;
    private String photo;
    private int sex;
    private boolean isPublicMic;
    private int led;
    private int grandLevel;
    private long weight;
    private int shortIdx;
    private int roomType;
    private int shortColor;
    private long starUserIdx;
    private int headId;
    private int shortGoodsId;

    /**
     * Fields from here to unreadCount are not read from either record layout; they change only
     * through their setters.
     */
    private String fromChannel;
    private int mountId;
    private Date chatTime;
    private String recentContent;
    private int unreadCount;

    private boolean audioOn;

    private ChangeWatchAnchor enterInfo;

    /**
     * totalCoin, todayCoin and curRank come from fillBuffer's layout; the byte-array constructor
     * leaves them at zero.
     */
    private long totalCoin;
    private long todayCoin;
    private int curRank;

    public void setCurRank(int curRank) {
        this.curRank = curRank;
    }

    public int getCurRank() {
        return curRank;
    }

    public RoomSub() {
    }

    public long getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(long totalCoin) {
        this.totalCoin = totalCoin;
    }

    public long getTodayCoin() {
        return todayCoin;
    }

    public void setTodayCoin(long todayCoin) {
        this.todayCoin = todayCoin;
    }

    /**
     * Reads the first layout: an 8-byte idx at 0, a 64-byte nickname at 8, int level at 72 and a
     * 128-byte sign at 76, then ints and longs packed back to back up to shortGoodsId at 464, each
     * offset being the previous one plus its width. Fields that only the other layout carries,
     * such as online, score and liveFlv, stay at their defaults.
     */
    public RoomSub(byte[] buffer) {
        this.idx = ByteUtils.readLong(buffer, 0);

        // 去除不可见字符
        this.nickname = StringUtils.stripAllSpaces(ByteUtils.readString(buffer, 8, 64));
        this.nickname = StringUtils.removeNoncharacters(nickname);
        this.level = ByteUtils.readIntAt(buffer, 72);
        // Unlike nickname, sign is stored as read, with no space or noncharacter cleanup.
        this.sign = ByteUtils.readString(buffer, 76, 128);
        this.fansNum = ByteUtils.readIntAt(buffer, 204);
        this.followNum = ByteUtils.readIntAt(buffer, 208);
        this.photo = ByteUtils.readString(buffer, 212, 200);
        this.sex = ByteUtils.readIntAt(buffer, 412);
        // True only when the int at 416 is zero; any other value, such as 1, gives false.
        this.isPublicMic = ByteUtils.readIntAt(buffer, 416) == 0;
        this.led = ByteUtils.readIntAt(buffer, 420);
        this.grandLevel = ByteUtils.readIntAt(buffer, 424);
        this.weight = ByteUtils.readLong(buffer, 428);
        this.shortIdx = ByteUtils.readIntAt(buffer, 436);
        // values at 440 and 444 are read but not kept
        ByteUtils.readIntAt(buffer, 440);
        ByteUtils.readIntAt(buffer, 444);
        this.shortColor = ByteUtils.readIntAt(buffer, 448);
        this.starUserIdx = ByteUtils.readLong(buffer, 452);
        this.headId = ByteUtils.readIntAt(buffer, 460);
        this.shortGoodsId = ByteUtils.readIntAt(buffer, 464);
    }

    /**
     * Reads the second layout into this existing object and overwrites only the fields it lists.
     * sign, fansNum, followNum, sex, led, weight, shortColor, starUserIdx, headId and shortGoodsId
     * keep whatever value they already had. Its offsets do not match the constructor's, so a
     * buffer must go to the reader that matches its layout.
     */
    public void fillBuffer(byte[] buffer) {
        this.idx = ByteUtils.readLong(buffer, 0);
        this.level = ByteUtils.readIntAt(buffer, 8);
        this.photo = ByteUtils.readString(buffer, 12, 200);
        // Kept only locally and used at the end to derive isPublicMic; isRobot() does not look at
        // it.
        int isRobot = ByteUtils.readIntAt(buffer, 212);
        this.dwtime = ByteUtils.readLong(buffer, 216);
        // 去除不可见字符
        String data = ByteUtils.readString(buffer, 224, 64);
        // Here noncharacters are removed before spaces are stripped, the reverse of the
        // constructor's order.
        this.nickname = StringUtils.removeNoncharacters(data);
        this.nickname = StringUtils.stripAllSpaces(nickname);
        this.liveFlv = ByteUtils.readString(buffer, 288, 256);
        this.online = ByteUtils.readIntAt(buffer, 544);
        this.audioOn = ByteUtils.readIntAt(buffer, 548)==1;
        // The double is cast to long, truncating toward zero: 12.9 becomes 12 and -0.5 becomes 0.
        this.score = (long)ByteUtils.readDouble(buffer, 552);
        this.starLevel = ByteUtils.readIntAt(buffer, 560);
        this.grandLevel = ByteUtils.readIntAt(buffer, 564);
        ByteUtils.readIntAt(buffer, 568);
        this.isSignedAnchor = ByteUtils.readIntAt(buffer, 572)==1;
        // Bytes 576 to 579 are not read.
        this.totalCoin = ByteUtils.readLong(buffer, 580);
        this.shortIdx = ByteUtils.readIntAt(buffer, 588);
        this.curRank = ByteUtils.readIntAt(buffer, 592);
        this.todayCoin = ByteUtils.readLong(buffer, 596);
        this.rocketCount = ByteUtils.readIntAt(buffer, 604);
        this.roomType = ByteUtils.readInt(buffer,608);
        // Needs online to be set above. For example, isRobot 0 with online 1 gives true, while
        // isRobot 0 with online 2, or any nonzero isRobot, gives false.
        this.isPublicMic = isRobot == 0&&online==1;
    }

    private int starLevel;
    private boolean isSignedAnchor;

    private long dwtime;
    private String liveFlv;
    private int online;
    private long score;
    public void setscore(long score) {
        this.score = score;
    }

    public long getscore() {
        return score;
    }
    /**
     * Returns the separate userIdx field, which neither record layout fills; it is not idx.
     */
    @Deprecated
    public long getUserIdx() {
        return userIdx;
    }
    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }
    private long hot;
    private long userIdx;
    private int rocketCount;

    public String getFromChannel() {
        return fromChannel;
    }

    public void setFromChannel(String fromChannel) {
        this.fromChannel = fromChannel;
    }

    public boolean isPublicMic() {
        return isPublicMic;
    }

    public long getIdx() {
        return idx;
    }

    /**
     * Strips spaces again on every read, because setNickname only removes noncharacters and leaves
     * spaces in place.
     */
    public String getNickname() {
        return StringUtils.stripAllSpaces(nickname);
    }

    public int getLevel() {
        return level;
    }

    public String getSign() {
        return sign;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSex() {
        return sex;
    }

    public String getLiveFlv() { return liveFlv; }

    public int getLed() {
        return led;
    }

    public int getGrandLevel() {
        return grandLevel;
    }

    public int getShortIdx() {
        return shortIdx;
    }

    /**
     * Prefers the short id when it is positive: shortIdx 0 with idx 100234 yields 100234, while
     * shortIdx 888 yields 888.
     */
    public long getShowIdx() {
        return shortIdx > 0 ? shortIdx : idx;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getShortColor() {
        return shortColor;
    }

    public long getStarUserIdx() {
        return starUserIdx;
    }

    public int getHeadId() {
        return headId;
    }

    public int getShortGoodsId() {
        return shortGoodsId;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public void setNickname(String nickname) {
        this.nickname = StringUtils.removeNoncharacters(nickname);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setPublicMic(boolean publicMic) {
        isPublicMic = publicMic;
    }

    public void setLed(int led) {
        this.led = led;
    }

    public void setGrandLevel(int grandLevel) {
        this.grandLevel = grandLevel;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setStarUserIdx(long starUserIdx) {
        this.starUserIdx = starUserIdx;
    }

    /**
     * Example: headId 0 with level 30 gives true, headId 0 with level 31 gives false, and any
     * positive headId gives true whatever the level.
     */
    public boolean haveHeadBg() {
        return this.headId > 0 || (this.level == 15 || this.level == 30 || this.level == 34 || this.level == 35 || this.level == 39);// 这些等级显示头像挂件
    }

    /**
     * Returns the same value as getShortGoodsId.
     */
    public int getShortBgId() {
        return shortGoodsId;
    }


    /**
     * Returns -1 when this entry should come before room, 1 when after, and 0 only when every key
     * and idx are equal. The keys, in order: online before offline, public mic before not, then
     * higher starLevel, level and grandLevel first, and finally lower idx first.
     */
    public int compare(RoomSub room) {
        // Check online
        boolean isThisOnline = this.online != 0;
        boolean isRoomOnline = room.getOnline() != 0;
        int val = isThisOnline && !isRoomOnline ? -1 : !isThisOnline && isRoomOnline ? 1 : 0;
        if (val != 0)
            return val;
        // Check public mic
        val = this.isPublicMic() && !room.isPublicMic() ? -1 : !this.isPublicMic() && room.isPublicMic() ? 1 : 0;
        if (val != 0)
            return val;
        // 好主播
        val = Integer.compare(room.getStarLevel(), this.getStarLevel());
        if (val != 0)
            return val;

        // Check level
        val = Integer.compare(room.getLevel(), this.getLevel());
        if (val != 0)
            return val;

        // Check grade level
        val = Integer.compare(room.getGrandLevel(), this.getGrandLevel());
        if (val != 0)
            return val;

        // Finally check idx
        return Long.compare(this.getIdx(), room.getIdx());
    }


    public long getDwtime() {
        return dwtime;
    }

    public void setDwtime(long dwtime) {
        this.dwtime = dwtime;
    }

    public boolean isAudioOn() {
        return audioOn;
    }

    public void setAudioOn(boolean audioOn) {
        this.audioOn = audioOn;
    }

    public void setLiveFlv(String liveFlv) {
        this.liveFlv = liveFlv;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    /**
     * True for any positive starLevel; zero and negative values give false.
     */
    public boolean isGoodAnchor() {
        return starLevel > 0;
    }

    public boolean isSignedAnchor() {
        return isSignedAnchor;
    }

    /**
     * Decided by level alone, so level 0 means robot.
     */
    public boolean isRobot() {
        return this.level == 0;
    }

    public int getMountId() {
        return mountId;
    }

    public void setMountId(int mountId) {
        this.mountId = mountId;
    }

    public void setChatTime(Date chatTime) {
        this.chatTime = chatTime;
    }

    public Date getChatTime() {
        return chatTime;
    }

    public long getHot() {
        return hot;
    }

    public void setHot(long hot) {
        this.hot = hot;
    }

    public String getRecentContent() {
        return recentContent;
    }

    public void setRecentContent(String recentContent) {
        this.recentContent = recentContent;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getRocketCount() {
        return rocketCount;
    }


    public void setRocketCount(int rocketCount) {
        this.rocketCount = rocketCount;
    }

    public ChangeWatchAnchor getEnterInfo() {
        return enterInfo;
    }

    public void setEnterInfo(ChangeWatchAnchor enterInfo) {
        this.enterInfo = enterInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RoomSub sub = (RoomSub) o;

        return getIdx() == sub.getIdx();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit idx into an int the same way Long.hashCode does; for example, idx 1 and
        // idx 4294967296 both hash to 1.
        long value = getIdx();
        return (int) (value ^ (value >>> 32));
    }
}
