/*
 * Holds one chat message for an account and is filled in three ways: Gson reads it from JSON using
 * the annotated key names, the 17-argument constructor sets the stored columns, and the
 * DetailMessage constructor converts an incoming message. Sender and receiver profiles are kept as
 * ChatUserInfo objects, and only the DetailMessage constructor and the setters fill them. Getters
 * and setters do no checks, so any value set is returned exactly as given.
 */
package com.lorrivex.golive.bean.dbbean;

import com.google.gson.annotations.SerializedName;
import com.lorrivex.golive.bean.DetailMessage;

public class ChatDetailInfo {

    /**
     * Boxed Long so it can hold null, which is what both the no-argument and the DetailMessage
     * constructors leave in it.
     */
    private Long id;//每条消息在表中的唯一id

    private long loginIdx;//属于哪个账号

    @SerializedName("ContentType")
    private long contentType;//消息类型

    /**
     * Gson fills this one field from whichever of Content, AudioUrl or PicUrl appears in the JSON,
     * so the payload lands here whichever of those keys the message uses.
     */
    @SerializedName(value = "Content", alternate = {"AudioUrl", "PicUrl"})
    private String content;

    private long fromIdx;//谁发送

    private long toIdx;//发给谁

    private long timeRubs;//时间戳

    private long tabTime;

    private long read;//是否已读

    @SerializedName("AudioLen")
    private long audioLen;//语音时长

    /**
     * The 17-argument constructor does not set this; only the DetailMessage constructor and
     * setSerialNumber write it.
     */
    private int serialNumber;//序列号

    /**
     * Both profile fields stay null after the 17-argument and no-argument constructors, so code
     * that reads them must set them first or check for null.
     */
    private ChatUserInfo fromUserInfo;

    private ChatUserInfo toUserInfo;

    private String time;

    private String extand;//扩展字段

    private int systemFlag;//系统信标记

    private int giftId;// 礼物id
    private int giftNum;// 礼物数量
    private String giftImage;// 礼物图片
    
    private int voiceCallResult;//语音通话结果
    private int voiceCallTime;//语音通话时长

    /**
     * Sets every stored column except serialNumber, the two profiles and time, which keep their
     * defaults of 0 or null. Argument order differs from field order (audioLen follows read), so
     * check positions when adding a column.
     */
    public ChatDetailInfo(Long id, long loginIdx, long contentType, String content, long fromIdx, long toIdx, long timeRubs,
            long tabTime, long read, long audioLen, String extand, int systemFlag, int giftId, int giftNum,
            String giftImage, int voiceCallResult, int voiceCallTime) {
        this.id = id;
        this.loginIdx = loginIdx;
        this.contentType = contentType;
        this.content = content;
        this.fromIdx = fromIdx;
        this.toIdx = toIdx;
        this.timeRubs = timeRubs;
        this.tabTime = tabTime;
        this.read = read;
        this.audioLen = audioLen;
        this.extand = extand;
        this.systemFlag = systemFlag;
        this.giftId = giftId;
        this.giftNum = giftNum;
        this.giftImage = giftImage;
        this.voiceCallResult = voiceCallResult;
        this.voiceCallTime = voiceCallTime;
    }

    public long getAudioLen() {
        return this.audioLen;
    }

    public String getContent() {
        return this.content;
    }

    public long getContentType() {
        return this.contentType;
    }

    public String getExtand() {
        return this.extand;
    }

    public long getFromIdx() {
        return this.fromIdx;
    }

    public ChatUserInfo getFromUserInfo() {
        return this.fromUserInfo;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public String getGiftImage() {
        return this.giftImage;
    }

    public int getGiftNum() {
        return this.giftNum;
    }

    public Long getId() {
        return this.id;
    }

    public long getLoginIdx() {
        return this.loginIdx;
    }

    public long getRead() {
        return this.read;
    }

    public int getSerialNumber() {
        return this.serialNumber;
    }

    public int getSystemFlag() {
        return this.systemFlag;
    }

    public long getTabTime() {
        return this.tabTime;
    }

    public long getTimeRubs() {
        return this.timeRubs;
    }

    public long getToIdx() {
        return this.toIdx;
    }

    public ChatUserInfo getToUserInfo() {
        return this.toUserInfo;
    }

    public int getVoiceCallResult() {
        return this.voiceCallResult;
    }

    public int getVoiceCallTime() {
        return this.voiceCallTime;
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

    public void setExtand(String extand) {
        this.extand = extand;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setFromUserInfo(ChatUserInfo fromUserInfo) {
        this.fromUserInfo = fromUserInfo;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLoginIdx(long loginIdx) {
        this.loginIdx = loginIdx;
    }

    public void setRead(long read) {
        this.read = read;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSystemFlag(int systemFlag) {
        this.systemFlag = systemFlag;
    }

    public void setTabTime(long tabTime) {
        this.tabTime = tabTime;
    }

    public void setTimeRubs(long timeRubs) {
        this.timeRubs = timeRubs;
    }

    public void setToIdx(long toIdx) {
        this.toIdx = toIdx;
    }

    public void setToUserInfo(ChatUserInfo toUserInfo) {
        this.toUserInfo = toUserInfo;
    }

    public void setVoiceCallResult(int voiceCallResult) {
        this.voiceCallResult = voiceCallResult;
    }

    public void setVoiceCallTime(int voiceCallTime) {
        this.voiceCallTime = voiceCallTime;
    }

    public ChatDetailInfo() {
    }


    /**
     * Converts a received message. Fields it does not touch, such as id, loginIdx, tabTime, read
     * and the gift and voice-call values, keep their defaults of null or 0.
     */
    public ChatDetailInfo(DetailMessage bean) {
        this.contentType = bean.getContentType();
        this.content = bean.getContent();
        this.fromIdx = bean.getFromIdx();
        this.toIdx = bean.getToIdx();
        this.timeRubs = bean.getTimeRubs();
        this.audioLen = bean.getAudioLen();
        this.serialNumber = bean.getSerialNumber();
        // Both profiles get the same szExtend and systemFlag from the message, so only the index,
        // nickname and photo differ between sender and receiver.
        ChatUserInfo fromUserInfo = new ChatUserInfo(bean.getFromIdx(), bean.getFromNickname(), bean.getFromPhoto(),bean.getSzExtend(), bean.getSystemFlag());
        ChatUserInfo toUserInfo = new ChatUserInfo(bean.getToIdx(), bean.getToNickname(), bean.getToPhoto(),bean.getSzExtend(), bean.getSystemFlag());
        this.fromUserInfo = fromUserInfo;
        this.toUserInfo = toUserInfo;
        this.extand = bean.getSzExtend();
        this.systemFlag = bean.getSystemFlag();
    }
}
