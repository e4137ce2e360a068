/*
 * Holds the signed-in user's profile and session state in one process-wide instance reached
 * through get(), which creates it lazily with double-checked locking on the volatile session
 * field. Login status rests on idx: -1 means no user, and logout() resets it together with phone
 * binding, phone number and the real-name record. Cash, hot, short index and the real-name record
 * live in MutableLiveData so screens can observe changes, while the remaining fields are plain
 * values behind accessors. Two setters clean text through StringUtils, and setPhoneNum also sets
 * the phone-bound flag.
 */
package com.lorrivex.golive.bean;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorrivex.golive.net.security.MD5;

import app.util.StringUtils;

public class SubBean {

    /**
     * -1 marks the signed-out state tested by isLogin(); volatile so a reset made by logout() on
     * one thread is visible to readers on other threads.
     */
    private volatile long idx = -1;
    private int nextExp;
    private int level;
    private int curExp;
    private int gradeLevel;
    private String nickname;
    private String sign;
    private int startLevel;
    private String photo;
    private int sex;

    private int led;

    private String uid;
    private String webToken;
    private String password;

    private String phoneNum;
    private int loginType;
    private boolean isTourist;

    private String liveUrl;
    private int liveId;
    private int newIdx;
    private long oldIdx;
    private int rtmpId;
    private int serverId;
    private boolean isFamily;

    /**
     * Shared instance; volatile is what lets the double-checked locking in get() avoid handing
     * another thread a partly built object.
     */
    private static volatile SubBean session;
    private boolean isBindPhone;
    private int shortColor;
    private int shortBgId;
    private int shortEnterBgId;
    private String bigPic;
    private int vipExpirationDate = -1;
    private int shortGoodsId;

    private int nCanModGender;
    private int nCheckHeadStatus;
    private int nRegion;

    private int phoneType;
    private int headId;
    private String carName;
    private int carId;
    private String birthday;
    private int online;
    private long roomId;
    private String liveKey;
    private long historyHot;
    private int fansNum;
    private int followNum;
    private int roomPassword;

    private int vpnAvaliable;

    private boolean isNewUser = false;

    /**
     * True once any real-name record is stored, whether or not that record reports the name as
     * verified; logout() clears the record, so this turns false again. isRealNameAuth() is the
     * stricter check that also reads the record's own flag.
     */
    public boolean canGoToHome() {
        return realNameAuth.getValue() != null;
    }

    /**
     * Read through getCash() and getHot(), which turn a still-empty LiveData into 0, and observed
     * through getLiveCash() and getLiveHot().
     */
    private MutableLiveData<Long> cash = new MutableLiveData<>();
    private MutableLiveData<Long> hot = new MutableLiveData<>();
    private MutableLiveData<Integer> shortIdx = new MutableLiveData<>();

    public AvHostInfo getAvHostInfo() {
        return avHostInfo;
    }

    public void setAvHostInfo(AvHostInfo avHostInfo) {
        this.avHostInfo = avHostInfo;
    }

    private AvHostInfo avHostInfo;

    private MutableLiveData<BtRealNameAuth> realNameAuth;

    /**
     * postValue only queues the zeros for the main thread, so getValue() can still be null right
     * after construction; the getters handle that by returning 0. realNameAuth starts with no
     * value, which keeps canGoToHome() false until a record arrives.
     */
    private SubBean(){
        realNameAuth = new MutableLiveData<>();
        cash.postValue(0L);
        hot.postValue(0L);
    }

    /**
     * The unsynchronized null test skips the lock once the instance exists; the second test inside
     * the lock stops two threads that both saw null from each building an instance.
     */
    public static SubBean get(){
        if(session == null){
            synchronized (SubBean.class) {
                if(session == null){
                    session = new SubBean();
                }
            }
        }
        return session;
    }

    /**
     * Replaces the shared instance outright, bypassing the lazy creation in get(); passing null
     * makes the next get() build a fresh, empty instance.
     */
    public static void setSession(SubBean session) {
        SubBean.session = session;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public long getIdx() {
        return idx;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public int getNextExp() {
        return nextExp;
    }
    public void setNextExp(int nextExp) {
        this.nextExp = nextExp;
    }

    public int getShortBgId() {
        return shortBgId;
    }

    public void setShortBgId(int shortBgId) {
        this.shortBgId = shortBgId;
    }

    /**
     * Posts asynchronously, so observers of getShortIdx() receive the value later on the main
     * thread, not when this returns.
     */
    public void setShortIdx(int shortIdx) {
        this.shortIdx.postValue(shortIdx);
    }

    public int getCurExp() {
        return curExp;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Unlike setNickname(), removes noncharacters and then line breaks through StringUtils before
     * storing, so the stored name stays on one line.
     */
    public void setNick(String nick) {
        this.nickname = StringUtils.stripLineBreaks(StringUtils.removeNoncharacters(nick));
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSign() {
        return sign;
    }


    /**
     * Removes noncharacters through StringUtils but, unlike setNick(), keeps line breaks.
     */
    public void setSign(String sign) {
        this.sign = StringUtils.removeNoncharacters(sign);
    }

    public int getStartLevel() {
        return startLevel;
    }

    public void setStartLevel(int startLevel) {
        this.startLevel = startLevel;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Only the code 1 counts; 0, 2 or any other sex value gives false.
     */
    public boolean isBoy() {
        return sex == 1;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLed() {
        return led;
    }

    public void setLed(int led) {
        this.led = led;
    }

    /**
     * getValue() is null until a posted value has been applied, and in that case this returns 0.
     */
    public long getCash() {
        Long value = cash.getValue();
        return value == null ? 0L : value;
    }

    /**
     * Posts rather than sets, so it may be called off the main thread; getCash() keeps returning
     * the previous amount until the main thread applies the new one.
     */
    public void setCash(long cash) {
        this.cash.postValue(cash);
    }

    public long getHot() {
        Long value = hot.getValue();
        return value == null ? 0L : value;
    }

    /**
     * Same deferred behaviour as setCash(): getHot() sees the new value only after the main thread
     * applies it.
     */
    public void setHot(long hot) {
        this.hot.postValue(hot);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWebToken() {
        return webToken;
    }

    public void setWebToken(String webToken) {
        this.webToken = webToken;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * A number longer than 8 characters marks the phone as bound, so an 11-character number sets
     * the flag and an 8-character one does not; a short number leaves isBindPhone as it was
     * instead of clearing it. phoneNum must not be null, since its length is read.
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        if(phoneNum.length() > 8) {
            isBindPhone = true;
        }
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public boolean isTourist() {
        return isTourist;
    }

    public void setTourist(boolean tourist) {
        isTourist = tourist;
    }

    /**
     * Any idx other than -1 counts as logged in, so an idx of 0 is still a login.
     */
    public boolean isLogin() {
        return idx != -1;
    }

    /**
     * Resets only the login marker, phone binding, phone number and real-name record; nickname,
     * uid, cash and the other profile fields keep their values. setValue must run on the main
     * thread, so this must be called from there.
     */
    public void logout() {
        idx = -1;
        isBindPhone = false;
        realNameAuth.setValue(null);
        phoneNum = null;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getLiveId() {
        return liveId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNewIdx(int newIdx) {
        this.newIdx = newIdx;
    }

    public int getNewIdx() {
        return newIdx;
    }

    /**
     * Overloaded by setOldIdx(long) further down; this int form widens into the same long field.
     */
    public void setOldIdx(int oldIdx) {
        this.oldIdx = oldIdx;
    }

    public long getOldIdx() {
        return oldIdx;
    }

    public void setRtmpId(int rtmpId) {
        this.rtmpId = rtmpId;
    }

    public int getRtmpId() {
        return rtmpId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public boolean isFamily() {
        return isFamily;
    }

    public void setFamily(boolean isFamily) {
        this.isFamily = isFamily;
    }

    /**
     * Observable form of the record that canGoToHome() and isRealNameAuth() read.
     */
    public LiveData<BtRealNameAuth> getLiveRealNameAuth() {
        return realNameAuth;
    }

    public BtRealNameAuth getRealNameAuth() {
        return realNameAuth.getValue();
    }

    /**
     * Needs both a stored record and that record's own flag; with no record it returns false.
     */
    public boolean isRealNameAuth() {
        return realNameAuth.getValue() != null && realNameAuth.getValue().isRealNameAuth();
    }

    /**
     * For background threads; getters and observers see the record only after the main thread
     * applies it.
     */
    public void postRealNameAuth(BtRealNameAuth baseAuth) {
        realNameAuth.postValue(baseAuth);
    }

    /**
     * Main-thread only, as LiveData.setValue requires; getRealNameAuth() sees the record
     * immediately afterwards.
     */
    public void setRealNameAuth(BtRealNameAuth baseAuth) {
        realNameAuth.setValue(baseAuth);
    }

    public boolean isNotifyLive() {
        return isNotifyLive;
    }

    public void setNotifyLive(boolean notifyLive) {
        isNotifyLive = notifyLive;
    }

    private boolean isNotifyLive;

    /**
     * Hands out the MutableLiveData itself, so callers can observe it and can also post into it
     * directly without going through setCash().
     */
    public MutableLiveData<Long> getLiveCash() {
        return cash;
    }

    public MutableLiveData<Long> getLiveHot() {
        return hot;
    }
    public MutableLiveData<Integer> getShortIdx() {
        return shortIdx;
    }

    public int getShortColor() {
        return shortColor;
    }

    public void setShortColor(int shortColor) {
        this.shortColor = shortColor;
    }

    public int getVipExpirationDate() {
        return vipExpirationDate;
    }

    public void setVipExpirationDate(int vipExpirationDate) {
        this.vipExpirationDate = vipExpirationDate;
    }


    /**
     * Depends on no state of this instance: true just for the enter codes 32, 34, 35 and 39, false
     * for every other value.
     */
    public boolean isVipEneterView(int enter) {
        return enter == 32 || enter == 34 || enter == 35 || enter == 39;
    }

    public void setShortGoodsId(int shortGoodsId) {
        this.shortGoodsId = shortGoodsId;
    }

    public int getShortEnterBgId() {
        return shortEnterBgId;
    }

    public void setShortEnterBgId(int shortEnterBgId) {
        this.shortEnterBgId = shortEnterBgId;
    }

    public int getnCanModGender() {
        return nCanModGender;
    }

    public void setnCanModGender(int nCanModGender) {
        this.nCanModGender = nCanModGender;
    }

    public int getnCheckHeadStatus() {
        return nCheckHeadStatus;
    }

    public void setnCheckHeadStatus(int nCheckHeadStatus) {
        this.nCheckHeadStatus = nCheckHeadStatus;
    }

    public int getnRegion() {
        return nRegion;
    }

    public void setnRegion(int nRegion) {
        this.nRegion = nRegion;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public int getHeadId() {
        return headId;
    }

    public void setHeadId(int headId) {
        this.headId = headId;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setOldIdx(long oldIdx) {
        this.oldIdx = oldIdx;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getLiveKey() {
        return liveKey;
    }

    public void setLiveKey(String liveKey) {
        this.liveKey = liveKey;
    }

    public long getHistoryHot() {
        return historyHot;
    }

    public void setHistoryHot(long historyHot) {
        this.historyHot = historyHot;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getRoomPassword() {
        return roomPassword;
    }

    public void setRoomPassword(int roomPassword) {
        this.roomPassword = roomPassword;
    }

    /**
     * Only the value 1 counts as available; setVpnAvaliable() stores the raw int unchecked.
     */
    public boolean isVpnAvaliable() {
        return this.vpnAvaliable == 1;
    }

    public void setVpnAvaliable(int vpnAvaliable) {
        this.vpnAvaliable = vpnAvaliable;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    /**
     * Writes the same field as setSex(); setFollow() and setFans() below likewise write the fields
     * behind setFollowNum() and setFansNum().
     */
    public void setnSex(int anInt) {
        this.sex = anInt;
    }

    public void setFollow(int anInt) {
        this.followNum = anInt;
    }

    public void setFans(int anInt) {
        this.fansNum = anInt;
    }

    /**
     * With loginType 0 the stored password is passed through MD5.encrypt; for any other login type
     * it is returned as stored. The result reflects whatever setPassword() and setLoginType() last
     * stored.
     */
    public String getGameToken() {
        if(getLoginType() == 0) {
            return MD5.encrypt(getPassword());
        }
        return getPassword();
    }
}
