/*
 * Decodes the logged-in user's profile from a byte buffer into public fields, reading each value
 * at a fixed offset through ByteUtils. fillBuffer needs a buffer that reaches at least offset
 * 1156, since its last int is read at 1152. After parsing, it passes userIdx to
 * SubBean.get().setIdx.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

public class LoginSubBean {
    public static int bufferLen = 700;

    public long userIdx;                 //用户ID
    public int serverId;
    public String nickname;              //用户昵称
    public String photo;                 //用户头像
    public String sign;                  //用户签名
    public String webToken;
    public boolean isVistor;             //是否游客登陆
    public int rtmpId;
    public int gradeLevel;
    public long roomId;
    public int signStatus; //签到状态
    public int IMID;  //IMID
    public int tokenTime;  //tokenTime
    public String uid;  //uid
    public boolean hasFamily;  //是否有家族
    public int sex;

    public int fansNum;             //粉丝数
    public int followNum;             //关注数
    public int isPush;  //1开启推送，0关闭推送
    public long hot;  //热度值
    public int level; //等级
    public long historyHot;  //历史热度值
    public long historyCash;  //历史票数
    public long phoneNum;  //手机号
    public long cash;    //金额
    public int res;
    public String effectUrl;
    public int phoneType;    //手机类型
    public String bigPic;               //新用户头像
    public int led;
    public int shortIdx;
    public int shortBgId;
    public int shortEnterBgId;
    public int shortColor;
    public int carId;
    public int headId;
    public String carName;
    public int shortGoodsId;

    public void fillBuffer(byte[] buf) {
        userIdx = ByteUtils.readLong(buf, 0);
        // Strings take fixed-width slots; for example, nickname spans bytes 8 to 71, so level
        // starts at 72.
        nickname = ByteUtils.readString(buf, 8, 64);
        level = ByteUtils.readIntAt(buf, 72);
        sign = ByteUtils.readString(buf, 76, 128);
        fansNum = ByteUtils.readIntAt(buf, 204);
        followNum = ByteUtils.readIntAt(buf, 208);
        photo = ByteUtils.readString(buf, 212, 200);
        sex = ByteUtils.readIntAt(buf, 412);
        phoneType = ByteUtils.readIntAt(buf, 416);
        cash = ByteUtils.readLong(buf, 420);
        uid = ByteUtils.readString(buf, 428, 64);
        res = ByteUtils.readIntAt(buf, 492);
        tokenTime = ByteUtils.readIntAt(buf, 496);
        bigPic = ByteUtils.readString(buf, 500, 200);
        gradeLevel = ByteUtils.readIntAt(buf, 700);
        effectUrl = ByteUtils.readString(buf, 704, 256);
        signStatus = ByteUtils.readIntAt(buf, 960);
        IMID = ByteUtils.readIntAt(buf, 964);
        isPush = ByteUtils.readIntAt(buf, 968);
        // webToken fills the 33-byte slot from 972 to 1004, and phoneNum starts at 1008, so bytes
        // 1005 to 1007 are not read.
        webToken = ByteUtils.readString(buf, 972, 33);
        phoneNum = ByteUtils.readLong(buf, 1008);
        // hot, historyHot and historyCash are stored as doubles and cast to long, which drops
        // fractions; for example, 99.7 becomes 99.
        hot = (long) ByteUtils.readDouble(buf, 1016);
        serverId = ByteUtils.readIntAt(buf, 1024);
        roomId = ByteUtils.readLong(buf, 1028);
        rtmpId = ByteUtils.readIntAt(buf, 1036);
        historyHot = (long) ByteUtils.readDouble(buf, 1040);
        historyCash = (long) ByteUtils.readDouble(buf, 1048);
        // Both flags are true only when the int is exactly 1, so 0 or 2 give false.
        isVistor = ByteUtils.readIntAt(buf, 1056) == 1;
        hasFamily = ByteUtils.readIntAt(buf, 1060) == 1;
        shortIdx = ByteUtils.readIntAt(buf, 1064);
        shortBgId = ByteUtils.readIntAt(buf, 1068);
        shortEnterBgId = ByteUtils.readIntAt(buf, 1072);
        shortColor = ByteUtils.readIntAt(buf, 1076);
        carId = ByteUtils.readIntAt(buf, 1080);
        headId = ByteUtils.readIntAt(buf, 1084);
        carName = ByteUtils.readString(buf, 1088, 64);
        shortGoodsId = ByteUtils.readIntAt(buf, 1152);

        // Runs last, after userIdx is parsed, so SubBean receives the index from this buffer.
        SubBean.get().setIdx(userIdx);
    }
}
