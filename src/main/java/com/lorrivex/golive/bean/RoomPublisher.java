/*
 * Anchor and room record that Gson fills from server JSON and that Android passes between
 * components as a Parcelable. The alternate names on @SerializedName let a field accept
 * differently spelled JSON keys, and the parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Identity for equals and hashCode is the user index, room id and
 * server id together, and isLegal requires all three to be non-zero. Several getters normalise
 * values on read, turning empty strings into "" or a fallback, and two of them overwrite the
 * stored field with the cleaned value.
 */
package com.lorrivex.golive.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.util.StringUtils;

/**
 * 可以进行序列化和反序列化的类
 */
public class RoomPublisher implements Parcelable, Cloneable {
  /**
   * Rebuilds instances through the protected Parcel constructor.
   */
  public static final Creator<RoomPublisher> CREATOR = new Creator<RoomPublisher>() {
    @Override
    public RoomPublisher createFromParcel(Parcel in) {
      return new RoomPublisher(in);
    }

    @Override
    public RoomPublisher[] newArray(int size) {
      return new RoomPublisher[size];
    }
  };
  private @SerializedName(value = "iconid")
      int iconId;
  private @SerializedName(value = "iconname")
      String iconName;
  private @SerializedName(value = "bgcolor1")
      int bgColor1;
  private @SerializedName(value = "bgcolor2")
      int bgColor2;
  /**
   * Gson reads either the "useridx" or the "idx" key into this field; serialisation writes
   * "useridx".
   */
  @SerializedName(alternate = {"idx"}, value = "useridx")
  private long userIdx;
  private String userId;
  @SerializedName(alternate = {"sex"}, value = "gender")
  private int gender;
  @SerializedName(alternate = {"nickname"}, value = "myname")
  private String anchorName;
  @SerializedName(value = "signatures")
  private String sign;
  @SerializedName(alternate = {"photo"}, value = "smallpic")
  private String smallPic;
  @SerializedName(value = "bigpic")
  private String bigPic;
  @SerializedName(value = "allnum")
  private int totalNum;
  @SerializedName(value = "roomid")
  private long roomId;
  @SerializedName(value = "serverid")
  private int serverId;
  @SerializedName(value = "pos")
  private int order;
  private String flv;
  /**
   * -1 means no value was received; isOffline treats only 0 as offline, so -1 does not count as
   * offline.
   */
  @SerializedName(value = "isonline")
  private int isOnline = -1;//默认先置在线
  @SerializedName(value = "starlevel")
  private int starLevel;
  private int level;
  private int anchorlevel;
  private int anchorLevel;
  @SerializedName(alternate = {"familyName"}, value = "familyname")
  private String familyName;
  @SerializedName(value = "familylevel")
  private int familyLevel;
  private int isSign;
  private String nation;
  private String nationFlag;
  private float distance;
  @SerializedName(alternate = {"isNew"}, value = "new")
  private int newFlag;
  @SerializedName(alternate = {"position"}, value = "gps")
  private String area;
  private int theVoice;
  @SerializedName(value = "jointime")
  private String joinTime;
  private boolean isFollowed;
  private int ret;

  private boolean isLiveManager;
  private int gameid;
  private int roomType;
  private int giftRoom;


  public RoomPublisher() {

  }


  /**
   * Reads fields in the exact order writeToParcel writes them; adding or moving a field needs the
   * same change in both places, or every later value is misread.
   */
  protected RoomPublisher(Parcel in) {
    userIdx = in.readLong();
    userId = in.readString();
    gender = in.readInt();
    anchorName = in.readString();
    sign = in.readString();
    smallPic = in.readString();
    bigPic = in.readString();
    totalNum = in.readInt();
    roomId = in.readLong();
    serverId = in.readInt();
    order = in.readInt();
    flv = in.readString();
    anchorLevel = in.readInt();
    anchorlevel = in.readInt();
    level = in.readInt();
    starLevel = in.readInt();
    familyName = in.readString();
    familyLevel = in.readInt();
    isSign = in.readInt();
    nation = in.readString();
    nationFlag = in.readString();
    distance = in.readFloat();
    newFlag = in.readInt();
    area = in.readString();
    theVoice = in.readInt();
    joinTime = in.readString();
    ret = in.readInt();
    isLiveManager = in.readByte() != 0;
    gameid = in.readInt();
    roomType = in.readInt();
    isOnline = in.readInt();
    giftRoom = in.readInt();
  }


  /**
   * Shallow copy through Object.clone, so strings and other references are shared. Because the
   * class implements Cloneable the catch is not reached, but if it were, the method would return
   * null.
   */
  @Override
  public Object clone() {
    Object cn = null;
    try {
      cn = super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    return cn;
  }

  /**
   * Two records are equal when user index, room id and server id all match, whatever their other
   * fields hold; hashCode combines the same three fields, so hashed collections stay consistent.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof RoomPublisher)) {
      return false;
    }
    RoomPublisher publisher = (RoomPublisher) obj;
    return publisher.getUserIdx() == getUserIdx() &&
        publisher.getRoomId() == getRoomId() &&
        publisher.getServerId() == getServerId();
  }

  @Override
  public int hashCode() {
    // Each long is folded by XOR of its high and low halves, then mixed with the multiplier 31.
    // Example: userIdx 5, roomId 7 and serverId 2 give 5, then 31*5+7=162, then 31*162+2=5024.
    int result = (int) (userIdx ^ (userIdx >>> 32));
    result = 31 * result + (int) (roomId ^ (roomId >>> 32));
    result = 31 * result + serverId;
    return result;
  }

  public int getGameid() {
    return gameid;
  }

  /**
   * Cleans the stored signature and writes it back, so the first read changes the field itself.
   */
  public String getSign() {
    return sign = StringUtils.removeNoncharacters(sign);
  }

  public String getFlv() {
    return (TextUtils.isEmpty(flv)) ? "" : flv;
  }

  /**
   * Falls back to getSmallPic, which gives "" when the small picture is empty, so this never
   * returns null.
   */
  public String getBigPic() {
    return TextUtils.isEmpty(bigPic) ? getSmallPic() : bigPic;
  }

  public String getSmallPic() {
    return (TextUtils.isEmpty(smallPic)) ? "" : smallPic;
  }

  public int getTheVoice() {
    return theVoice;
  }

  /**
   * Either JSON spelling may carry the level; a 0 in anchorLevel is treated as unset.
   */
  public int getAnchorLevel() {
    return anchorLevel == 0 ? anchorlevel : anchorLevel;
  }

  public int getTotalNum() {
    return totalNum;
  }

  public int getStarLevel() {
    return starLevel;
  }

  public int getNewFlag() {
    return newFlag;
  }

  public String getUserId() {
    return userId;
  }

  /**
   * Removes noncharacters and all spaces, then stores the result back into the field before
   * returning it.
   */
  public String getAnchorName() {
    anchorName = StringUtils.removeNoncharacters(anchorName);
    anchorName = StringUtils.stripAllSpaces(anchorName);
    return anchorName;
  }

  public int getGender() {
    return gender;
  }

  public int getIconId() {
    return iconId;
  }

  public long getUserIdx() {
    return userIdx;
  }

  public int getOrder() {
    return order;
  }

  public int getLevel() {
    return level;
  }

  public long getRoomId() {
    return roomId;
  }

  public int getServerId() {
    return serverId;
  }

  public int getFamilyLevel() {
    return familyLevel;
  }

  public int getBgColor1() {
    return bgColor1;
  }

  public int getBgColor2() {
    return bgColor2;
  }

  public int getIsSign() {
    return isSign;
  }

  public boolean isFollowed() {
    return isFollowed;
  }

  public String getIconName() {
    return iconName;
  }

  public int getRet() {
    return ret;
  }

  /**
   * Requires room id, server id and user index all to be non-zero; these are the same fields that
   * define equality.
   */
  public boolean isLegal() {
    return roomId != 0 && serverId != 0 && userIdx != 0;
  }

  public boolean isLiveManager() {
    return isLiveManager;
  }

  public String getJoinTime() {
    return joinTime;
  }

  public String getFamilyName() {
    return familyName;
  }

  public String getNation() {
    return nation;
  }

  public String getNationFlag() {
    return nationFlag;
  }

  public int getRoomType() {
    return roomType;
  }

  /**
   * 主播是否下播
   */
  public boolean isOffline() {
    // Only an explicit 0 counts as offline; the default -1 and any other value do not.
    return isOnline == 0;
  }

  public void setOffline() {
    this.isOnline = 0;
  }

  public void setRet(int ret) {
    this.ret = ret;
  }

  public void setRoomType(int roomType) {
    this.roomType = roomType;
  }

  public void setFollowed(boolean followed) {
    isFollowed = followed;
  }

  public void setLiveManager(boolean liveManager) {
    isLiveManager = liveManager;
  }

  public void setFlv(String flv) {
    this.flv = flv;
  }

  public void setFamilyName(String familyName) {
    this.familyName = familyName;
  }

  public void setArea(String area) {
    this.area = area;
  }

  public void setBigPic(String bigPic) {
    this.bigPic = bigPic;
  }

  public void setFamilyLevel(int familyLevel) {
    this.familyLevel = familyLevel;
  }

  public void setGiftRoom(int giftRoom) {
    this.giftRoom = giftRoom;
  }

  public int getGiftRoom() {
    return giftRoom;
  }

  public void setTotalNum(int totalNum) {
    this.totalNum = totalNum;
  }

  public void setServerId(int serverPort) {
    this.serverId = serverPort;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public void setSmallPic(String smallPic) {
    this.smallPic = smallPic;
  }

  public void setStarLevel(int starLevel) {
    this.starLevel = starLevel;
  }

  public void setRoomId(long roomId) {
    this.roomId = roomId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setUserIdx(long userIdx) {
    this.userIdx = userIdx;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public void setNewFlag(int newFlag) {
    this.newFlag = newFlag;
  }

  public void setGender(int gender) {
    this.gender = gender;
  }

  public void setAnchorName(String anchorName) {
    this.anchorName = anchorName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The field order here must mirror the Parcel constructor. Icon id and name, both background
   * colours and the follow flag are not written, so an unparcelled copy has their default values.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(userIdx);
    dest.writeString(userId);
    dest.writeInt(gender);
    dest.writeString(anchorName);
    dest.writeString(sign);
    dest.writeString(smallPic);
    dest.writeString(bigPic);
    dest.writeInt(totalNum);
    dest.writeLong(roomId);
    dest.writeInt(serverId);
    dest.writeInt(order);
    dest.writeString(flv);
    dest.writeInt(anchorLevel);
    dest.writeInt(anchorlevel);
    dest.writeInt(level);
    dest.writeInt(starLevel);
    dest.writeString(familyName);
    dest.writeInt(familyLevel);
    dest.writeInt(isSign);
    dest.writeString(nation);
    dest.writeString(nationFlag);
    dest.writeFloat(distance);
    dest.writeInt(newFlag);
    dest.writeString(area);
    dest.writeInt(theVoice);
    dest.writeString(joinTime);
    dest.writeInt(ret);
    dest.writeByte((byte) (isLiveManager ? 1 : 0));
    dest.writeInt(gameid);
    dest.writeInt(roomType);
    dest.writeInt(isOnline);
    dest.writeInt(giftRoom);

  }
}
