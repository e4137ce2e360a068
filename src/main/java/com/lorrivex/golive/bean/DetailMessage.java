/*
 * Models one chat or notification message as mapped by Gson. The SerializedName alternates let one
 * field fill from different JSON keys, so a payload that names the sender "inviteId", "userIdx" or
 * "fromIdx" always lands in fromIdx. Getters and setters expose each field. detailIsLegal checks
 * that the sender part is complete, and getSzExtend turns the nested extension object back into a
 * JSON string.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

import app.util.CommonUtils;

public class DetailMessage{
    /**
     * Filled from "ContentType" or, in other payloads, from "operationType"; if one JSON object
     * holds several of these keys, Gson keeps the last one it reads.
     */
    @SerializedName(value = "ContentType", alternate = "operationType")
    private long  contentType ;   //消息内容类型(0-文字消息 1-图片消息 2-语音消息 3-回复(评论／点赞)(动态消息) 4-回复( 评论／点赞)(好友消息) 5-红包 6-转账 7.可使用积分进行转账)
    @SerializedName(alternate = {"inviteId", "userIdx"}, value = "fromIdx")
    private long  fromIdx;    //对方idx
    private String fromPhoto;  //对方头像
    /**
     * The JSON key "receipt" fills systemFlag, so the field name and the key differ.
     */
    @SerializedName("receipt") //0代表消息未送达 1代表已送达
    private int systemFlag;
    @SerializedName(alternate = {"inviteName"}, value = "fromNickname")
    private String fromNickname; //对方昵称
    /**
     * Text, an audio link and a picture link all share this one field, keyed "Content", "AudioUrl"
     * or "PicUrl" depending on the message.
     */
    @SerializedName(alternate = {"AudioUrl", "PicUrl"}, value = "Content")
    private String  content;   //内容
    /**
     * The receiver comes from "toIdx", "acceptId", "toId" or "deleteId", whichever the payload
     * uses.
     */
    @SerializedName(alternate = {"acceptId", "toId", "deleteId"}, value = "toIdx")
    private long  toIdx;  //自己idx
    private String toPhoto;   //自己头像
    @SerializedName(alternate = {"acceptName"}, value = "toNickname")
    private String toNickname;  //自己昵称
    private String time ;    //时间
    @SerializedName("Type")
    private int type;  //消息类型，0文本消息，1图片消息，2语音消息，3文本动态消息，4图片动态消息，5礼物滚屏包括文字礼物，图片礼物7群消息
    private long groupID;  //普通的群消息有   群Id 发送时需要
    private String groupName;  //普通的群消息有    群昵称 发送时需要

    @SerializedName("SerialNumber")
    private int serialNumber;
    @SerializedName("AudioLen")
    private long  audioLen;   //语音时长
    /**
     * Kept as an object here, but getSzExtend hands it out as a JSON string.
     */
    private BtImMsgExtand szExtend; //扩展字段
    private long timeRubs;   //时间戳

    /**
     * True only when fromIdx is positive and CommonUtils.isNotEmpty accepts both fromPhoto and
     * fromNickname. For example, fromIdx 0 with a photo and a nickname still returns false.
     * Nothing on the receiver side is checked.
     */
    public boolean detailIsLegal() {
        if (fromIdx > 0 && CommonUtils.isNotEmpty(fromPhoto) && CommonUtils.isNotEmpty(fromNickname)) {
            return true;
        }

        return false;
    }

    public long getAudioLen() {
        return audioLen;
    }

    public String getContent() {
        return content;
    }

    public long getContentType() {
        return contentType;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public String getFromPhoto() {
        return fromPhoto;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public int getSystemFlag() {
        return systemFlag;
    }

    /**
     * Returns the extension serialized by GsonUtils.toJson rather than the object, so callers get
     * a String while setSzExtend takes a BtImMsgExtand.
     */
    public String getSzExtend() {
        return app.util.GsonUtils.toJson(szExtend);
    }

    public String getTime() {
        return time;
    }

    public long getTimeRubs() {
        return timeRubs;
    }

    public long getToIdx() {
        return toIdx;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getToPhoto() {
        return toPhoto;
    }

    public int getType() {
        return type;
    }

    public void setAudioLen(long audioLen) {
        this.audioLen = audioLen;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(long contentType) {
        this.contentType = contentType;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setFromPhoto(String fromPhoto) {
        this.fromPhoto = fromPhoto;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setSerialNumber(int serialNumber) {
    }

    public void setSystemFlag(int systemFlag) {
        this.systemFlag = systemFlag;
    }

    public void setSzExtend(BtImMsgExtand szExtend) {
        this.szExtend = szExtend;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeRubs(long timeRubs) {
        this.timeRubs = timeRubs;
    }

    public void setToIdx(long toIdx) {
        this.toIdx = toIdx;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setToPhoto(String toPhoto) {
        this.toPhoto = toPhoto;
    }

    public void setType(int type) {
        this.type = type;
    }
}
