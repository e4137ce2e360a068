/*
 * Holds one short video entry with its counts, uploader details, location and task data, and moves
 * it between Android components as a Parcelable. Most text fields keep the Base64 text they were
 * given, and getDecode decodes them each time a getter runs. Setters and the Parcel therefore
 * handle the encoded form, not readable text. Two beans are equal when their vid matches.
 * setVideoInfo and setVideoInfoNew copy another bean's state into this one, and the second covers
 * more fields.
 */
package com.lorrivex.golive.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BtVideoBean implements Parcelable {

    private int vid; // 视频id
    private long uidx; //用户id

    /**
     * videoUrl and videoPicUrl are returned through getDecode, so they hold Base64 text.
     */
    private String videoUrl;
    private String videoPicUrl;
    private int playNum;  //播放数量
    private int goodNum;  // 赞多少
    private int cNum;  //评论数量
    private int sNum;
    /**
     * Unlike most strings here, tags is returned as stored, with no decoding.
     */
    private String tags; // 标签
    private String nickname; // base64编码 用户昵称
    /**
     * A second name field stored apart from nickname; getNickName and getNickname each decode
     * their own field, and both fields are copied and parcelled.
     */
    private String nickName;
    private String headphoto; // base64编码 用户头像地址
    private String phonebrand; // base64 用户手机品牌
    private String descriptions; //  base64 视频文字描述
    private int isFollow; // 是否关注 0:未关注 1:已关注

    private double longitude; // 经度
    private double latitude; //纬度
    /**
     * signatures is a plain int kept apart from signature, the encoded string below, and each has
     * its own getter and setter.
     */
    private int signatures;

    private String signature; // base64编码 附加信息
    /**
     * states, createTime, zbtime, videoSize and imgScale are also stored encoded, and their
     * getters pass them through getDecode.
     */
    private String states;
    private String createTime;
    private String zbtime;
    private int praiseCount; // 当前用户是否给视频点赞 0:未点赞 大于0:点赞
    private String videoSize;
    private String imgScale;
    private long seekOnStart;
    private int vType; // 0:无任务视频  1:有任务视频
    private float awardAmount; // vType=1 awardAmount给视频任务数量
    private BtVideoType btVideoType; // 用以解析视频类型
    private boolean isChangeVideo;
    private int isFlagCityWide; // 1 点击城市时，获取到视频 进行标记。0 系统获取的视频
    private int position; // 当前视频数据中，处于第几位
    public BtVideoBean() {
    }

    @Override
    public boolean equals(Object o) {
        // Identity rests on vid alone, so two beans are equal even when every other field differs.
        // Because getClass is compared, a subclass instance never equals a plain BtVideoBean.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return ((BtVideoBean) o).getVid() == this.getVid();
    }

    @Override
    public int hashCode() {
        // Returns vid itself, so equal beans always share a hash code, as equals requires.
        return vid;
    }

    public float getAwardAmount() {
        return awardAmount;
    }

    public int getCNum() {
        return cNum;
    }

    public String getCreateTime() {
        return getDecode(createTime);
    }

    public String getDecode(String content) {
        // Null or "" gives "" without decoding. Other text is Base64-decoded with the NO_WRAP
        // flag, and the bytes become a String in the platform default charset. Malformed Base64
        // makes Base64.decode throw IllegalArgumentException, and every getter except
        // getDescriptions passes that exception to its caller.
        return content == null  || content.equals("") ? "" : new String(Base64.decode(content, Base64.NO_WRAP)) ;
    }

    /**
     * Decodes in two layers, Base64 first and then URL decoding as UTF-8, e.g. a decoded "a%20b"
     * yields "a b". Null or empty input gives "" as in getDecode, and so does text that URL
     * decoding rejects. The result stays null only when the UTF-8 exception is caught.
     */
    public String getDescriptions() {
        String result = null;
        try {
            result = URLDecoder.decode(getDecode(descriptions), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            result = "";
        }
        return result;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public String getHeadphoto() {
        return getDecode(headphoto);
    }

    public String getImgScale() {
        return getDecode(imgScale);
    }

    public int getIsFlagCityWide() {
        return isFlagCityWide;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNickName() {
        return getDecode(nickName);
    }

    public String getNickname() {
        return getDecode(nickname);
    }

    public String getPhonebrand() {
        return getDecode(phonebrand);
    }

    public int getPlayNum() {
        return playNum;
    }

    public int getPosition() {
        return position;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public float getRatio() {
        // Falls back to 1.0f when imgScale is null or empty. Otherwise it parses the decoded text,
        // so a stored value decoding to "0.75" gives 0.75f. Text that is not a number makes
        // Float.valueOf throw NumberFormatException. getImgScale runs twice, so the Base64 is
        // decoded twice on each call.
        if (getImgScale().equals("")) {
            return 1.0f;
        } else {
            return Float.valueOf(getImgScale());
        }
    }

    public int getSNum() {
        return sNum;
    }

    public long getSeekOnStart() {
        return seekOnStart;
    }

    public String getSignature() {
        return getDecode(signature);
    }

    public int getSignatures() {
        return signatures;
    }

    public String getStates() {
        return getDecode(states);
    }

    public String getTags() {
        return tags;
    }

    /**
     * getType and setType read and write the vType field.
     */
    public int getType() {
        return vType;
    }

    public long getUidx() {
        return uidx;
    }

    public String getUrl() {
        // Gives the same result as getVideoUrl, the decoded videoUrl.
        return getVideoUrl();
    }

    public int getVid() {
        return vid;
    }

    public String getVideoPicUrl() {
        return getDecode(videoPicUrl);
    }

    public String getVideoSize() {
        return getDecode(videoSize);
    }

    public BtVideoType getVideoType() {
        return btVideoType;
    }

    public String getVideoUrl() {
        return getDecode(videoUrl);
    }

    public String getZbtime() {
        return getDecode(zbtime);
    }

    public boolean isChangeVideo() {
        return isChangeVideo;
    }

    public boolean isPraise() {
        // Any positive praiseCount counts as praised; 0 or a negative value does not.
        return praiseCount > 0;
    }

    public boolean isVideoType() {
        // The no-arg constructor leaves btVideoType unset, so it can be null; this reports whether
        // it holds an object.
        return btVideoType != null;
    }

    public void setAwardAmount(float awardAmount) {
        this.awardAmount = awardAmount;
    }

    public void setCNum(int CNum) {
        this.cNum = CNum;
    }

    public void setChangeVideo(boolean changeVideo) {
        isChangeVideo = changeVideo;
    }

    /**
     * Setters store text unchanged, and getters return it only after Base64 decoding, so a
     * plain-text value would be decoded as if it were Base64.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setImgScale(String imgScale) {
        this.imgScale = imgScale;
    }

    public void setIsFlagCityWide(int isFlagCityWide) {
        this.isFlagCityWide = isFlagCityWide;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhonebrand(String phonebrand) {
        this.phonebrand = phonebrand;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setSNum(int SNum) {
        this.sNum = SNum;
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSignatures(int signatures) {
        this.signatures = signatures;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setType(int type) {
        this.vType = type;
    }

    public void setUidx(long uidx) {
        this.uidx = uidx;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    /**
     * Copies the raw, still-encoded fields of videoBean into this bean one by one. It leaves
     * descriptions, praiseCount, vType, btVideoType, isChangeVideo, isFlagCityWide and position as
     * they were, so those keep this bean's own values. A null videoBean throws
     * NullPointerException at the first copy.
     */
    public void setVideoInfo(BtVideoBean videoBean) {
        this.vid = videoBean.vid;
        this.uidx = videoBean.uidx;
        this.videoUrl = videoBean.videoUrl;
        this.videoPicUrl = videoBean.videoPicUrl;
        this.playNum = videoBean.playNum;
        this.goodNum = videoBean.goodNum;
        this.cNum = videoBean.cNum;
        this.sNum = videoBean.sNum;
        this.tags = videoBean.tags;
        this.nickname = videoBean.nickname;
        this.nickName = videoBean.nickName;
        this.headphoto = videoBean.headphoto;
        this.phonebrand = videoBean.phonebrand;
        this.isFollow = videoBean.isFollow;
        this.longitude = videoBean.longitude;
        this.latitude = videoBean.latitude;
        this.signatures = videoBean.signatures;
        this.signature = videoBean.signature;
        this.states = videoBean.states;
        this.createTime = videoBean.createTime;
        this.zbtime = videoBean.zbtime;
        this.videoSize = videoBean.videoSize;
        this.imgScale = videoBean.imgScale;
        this.seekOnStart = videoBean.seekOnStart;
        this.awardAmount = videoBean.awardAmount;
    }

    /**
     * Copies every field of videoBean, including the ones setVideoInfo skips. btVideoType is taken
     * by reference through getVideoType, so afterwards both beans share one BtVideoType object,
     * and a change made through one shows in the other.
     */
    public void setVideoInfoNew(BtVideoBean videoBean) {
        this.vid = videoBean.vid;
        this.uidx = videoBean.uidx;
        this.videoUrl = videoBean.videoUrl;
        this.videoPicUrl = videoBean.videoPicUrl;
        this.playNum = videoBean.playNum;
        this.goodNum = videoBean.goodNum;
        this.cNum = videoBean.cNum;
        this.sNum = videoBean.sNum;
        this.tags = videoBean.tags;
        this.nickname = videoBean.nickname;
        this.nickName = videoBean.nickName;
        this.headphoto = videoBean.headphoto;
        this.phonebrand = videoBean.phonebrand;
        this.descriptions = videoBean.descriptions;
        this.isFollow = videoBean.isFollow;
        this.longitude = videoBean.longitude;
        this.latitude = videoBean.latitude;
        this.signatures = videoBean.signatures;
        this.signature = videoBean.signature;
        this.states = videoBean.states;
        this.createTime = videoBean.createTime;
        this.zbtime = videoBean.zbtime;
        this.praiseCount = videoBean.praiseCount;
        this.videoSize = videoBean.videoSize;
        this.imgScale = videoBean.imgScale;
        this.seekOnStart = videoBean.seekOnStart;
        this.vType = videoBean.vType;
        this.awardAmount = videoBean.awardAmount;
        this.btVideoType = videoBean.getVideoType();
        this.isChangeVideo = videoBean.isChangeVideo;
        this.isFlagCityWide = videoBean.isFlagCityWide;
        this.position = videoBean.position;
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoType(BtVideoType videoType) {
        this.btVideoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setZbtime(String zbtime) {
        this.zbtime = zbtime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that the Parcel constructor reads back in the same order.
        // Adding, removing or moving a field in one place but not the other shifts every later
        // value. Strings go out in their encoded form, and isChangeVideo goes out as a byte, 1 or
        // 0.
        dest.writeInt(this.vid);
        dest.writeLong(this.uidx);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoPicUrl);
        dest.writeInt(this.playNum);
        dest.writeInt(this.goodNum);
        dest.writeInt(this.cNum);
        dest.writeInt(this.sNum);
        dest.writeString(this.tags);
        dest.writeString(this.nickname);
        dest.writeString(this.nickName);
        dest.writeString(this.headphoto);
        dest.writeString(this.phonebrand);
        dest.writeString(this.descriptions);
        dest.writeInt(this.isFollow);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeInt(this.signatures);
        dest.writeString(this.signature);
        dest.writeString(this.states);
        dest.writeString(this.createTime);
        dest.writeString(this.zbtime);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.videoSize);
        dest.writeString(this.imgScale);
        dest.writeLong(this.seekOnStart);
        dest.writeInt(this.vType);
        dest.writeFloat(this.awardAmount);
        // btVideoType is written as a nested Parcelable with the same flags; a null value is
        // written as null and reads back as null.
        dest.writeParcelable(this.btVideoType, flags);
        dest.writeByte(this.isChangeVideo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isFlagCityWide);
        dest.writeInt(this.position);
    }

    protected BtVideoBean(Parcel in) {
        this.vid = in.readInt();
        this.uidx = in.readLong();
        this.videoUrl = in.readString();
        this.videoPicUrl = in.readString();
        this.playNum = in.readInt();
        this.goodNum = in.readInt();
        this.cNum = in.readInt();
        this.sNum = in.readInt();
        this.tags = in.readString();
        this.nickname = in.readString();
        this.nickName = in.readString();
        this.headphoto = in.readString();
        this.phonebrand = in.readString();
        this.descriptions = in.readString();
        this.isFollow = in.readInt();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.signatures = in.readInt();
        this.signature = in.readString();
        this.states = in.readString();
        this.createTime = in.readString();
        this.zbtime = in.readString();
        this.praiseCount = in.readInt();
        this.videoSize = in.readString();
        this.imgScale = in.readString();
        this.seekOnStart = in.readLong();
        this.vType = in.readInt();
        this.awardAmount = in.readFloat();
        // BtVideoType's class loader is passed so the nested object can be rebuilt through its
        // CREATOR.
        this.btVideoType = in.readParcelable(BtVideoType.class.getClassLoader());
        this.isChangeVideo = in.readByte() != 0;
        this.isFlagCityWide = in.readInt();
        this.position = in.readInt();
    }

    public static final Creator<BtVideoBean> CREATOR = new Creator<BtVideoBean>() {
        @Override
        public BtVideoBean createFromParcel(Parcel source) {
            // Android uses this CREATOR to rebuild beans from a Parcel and to size arrays for
            // them.
            return new BtVideoBean(source);
        }

        @Override
        public BtVideoBean[] newArray(int size) {
            return new BtVideoBean[size];
        }
    };
}
