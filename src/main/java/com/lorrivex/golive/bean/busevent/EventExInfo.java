/*
 * Parses a fixed-layout binary record of extended user info. It holds grade and experience
 * figures, a user index, a head-check status, two 256-byte string fields and two trailing ints.
 * The byte constructor fills every field at once, and the setters can overwrite them afterwards.
 */
package com.lorrivex.golive.bean.busevent;

import app.util.ByteUtils;

/**
 * 扩展信息
 */

public class EventExInfo {

    private int gradeLevel;
    private int curExp;
    private int nextExp;
    private int nUserIDx;
    private int nCheckHeadStatus;
    private int nMultiMicID;
    private String szPush;
    private String szPull;
    private int nCanModGender;
    private int nRegion;

    public int getCurExp() {
        return curExp;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getNextExp() {
        return nextExp;
    }

    public int getnCanModGender() {
        return nCanModGender;
    }

    public int getnCheckHeadStatus() {
        return nCheckHeadStatus;
    }

    public int getnRegion() {
        return nRegion;
    }

    public int getnUserIDx() {
        return nUserIDx;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public void setNextExp(int nextExp) {
        this.nextExp = nextExp;
    }

    public void setnCanModGender(int nCanModGender) {
        this.nCanModGender = nCanModGender;
    }

    public void setnCheckHeadStatus(int nCheckHeadStatus) {
        this.nCheckHeadStatus = nCheckHeadStatus;
    }

    public void setnRegion(int nRegion) {
        this.nRegion = nRegion;
    }

    public void setnUserIDx(int nUserIDx) {
        this.nUserIDx = nUserIDx;
    }

    /**
     * The offsets chain without gaps: six ints fill bytes 0–23. The first string spans 24–279
     * (24+256=280), and the second spans 280–535 (280+256=536). The last two ints sit at 536 and
     * 540, so content must hold at least 544 bytes.
     */
    public EventExInfo(byte[] content) {
        this.gradeLevel = ByteUtils.readIntAt(content, 0);
        this.curExp = ByteUtils.readIntAt(content, 4);
        this.nextExp = ByteUtils.readIntAt(content, 8);
        this.nUserIDx = ByteUtils.readIntAt(content, 12);
        this.nCheckHeadStatus = ByteUtils.readIntAt(content, 16);
        this.nMultiMicID = ByteUtils.readIntAt(content, 20);
        this.szPush = ByteUtils.readString(content, 24, 256);
        this.szPull = ByteUtils.readString(content, 280, 256);
        this.nCanModGender = ByteUtils.readIntAt(content, 536);
        this.nRegion = ByteUtils.readIntAt(content, 540);
    }

    /**
     * Leaves every int at 0 and both strings null, for callers that fill the event through
     * setters.
     */
    public EventExInfo() {
    }
}
