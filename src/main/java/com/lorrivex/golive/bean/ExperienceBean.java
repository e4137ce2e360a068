/*
 * Decodes a user's experience state in the constructor. A long user id is read at offset 0, then
 * grade level, current-level experience and experience still needed as ints at 8, 12 and 16, so
 * the buffer needs at least 20 bytes.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

/**
 * 经验值对象
 */
public class ExperienceBean {
    private long userIdx;        //用户ID
    private int gradeLevel;      //等级
    private int nextExp;     //升级还需要经验值
    private int curExp;      //当前等级经验值

    public ExperienceBean(byte[] buffer) {
        userIdx = ByteUtils.readLong(buffer, 0);
        gradeLevel = ByteUtils.readIntAt(buffer, 8);
        // In the buffer, curExp comes before nextExp, the reverse of the field order above.
        curExp = ByteUtils.readIntAt(buffer, 12);
        nextExp = ByteUtils.readIntAt(buffer, 16);
    }

    public int getCurExp() {
        return curExp;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getNextExp() {
        return nextExp;
    }

    public long getUserIdx() {
        return userIdx;
    }
}
