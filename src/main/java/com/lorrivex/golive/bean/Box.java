/*
 * Holds a user's key, experience and prize-pool figures, filled either from a binary message body
 * or from an Android Parcel. The byte[] constructor and fillBuffer decode two different layouts by
 * walking an offset through the array. The Parcel constructor and writeToParcel must read and
 * write all six fields in the same order. set copies only part of another Box's state, so the
 * receiving Box keeps its own userIdx, addKeyNum and totalExp.
 */
package com.lorrivex.golive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ByteUtils;

public class Box implements Parcelable {
    private long userIdx; //用户IDx
    private int addKeyNum; //本次改变钥匙数量
    private int curExp; //当前经验/等级
    private int totalExp;//总经验
    private int keyCount; //钥匙数量
    private long cashPoolCount;//奖池流水

    /**
     * Reads 28 bytes: userIdx at 0, curExp at 8, addKeyNum at 12, keyCount at 16 and cashPoolCount
     * at 20; totalExp is left untouched.
     */
    public void fillBuffer(byte[] body) {
        int offet = 0;
        userIdx = ByteUtils.readLong(body, offet);
        offet += 8;
        curExp = ByteUtils.readIntAt(body, offet);
        offet += 4;
        addKeyNum = ByteUtils.readIntAt(body, offet);
        offet += 4;
        keyCount = ByteUtils.readIntAt(body, offet);
        offet += 4;
        cashPoolCount = ByteUtils.readLong(body, offet);
    }

    /**
     * Reads 20 bytes in a layout different from fillBuffer: curExp at 0, totalExp at 4, keyCount
     * at 8 and cashPoolCount at 12, with userIdx and addKeyNum left at 0.
     */
    public Box(byte[] body) {
        int offet = 0;

        curExp = ByteUtils.readIntAt(body, offet);
        offet += 4;
        totalExp = ByteUtils.readIntAt(body, offet);
        offet += 4;

        keyCount = ByteUtils.readIntAt(body, offet);
        offet += 4;

        cashPoolCount = ByteUtils.readLong(body, offet);

    }

    public long getCashPoolCount() {
        return cashPoolCount;
    }

    public int getCurExp() {
        return curExp;
    }

    public int getKeyCount() {
        return keyCount;
    }

    public int getTotalExp() {
        return totalExp;
    }

    public void set(Box tobox) {
        this.curExp = tobox.getCurExp();
        this.keyCount = tobox.getKeyCount();
        this.cashPoolCount = tobox.getCashPoolCount();
    }

    public void setCashPoolCount(long cashPoolCount) {
        this.cashPoolCount = cashPoolCount;
    }

    public void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
    }

    public void setTotalExp(int totalExp) {
        this.totalExp = totalExp;
    }

    public Box() {
    }

    /**
     * The read order must match writeToParcel exactly, because Parcel values carry no names;
     * swapping two reads would silently shift values between fields.
     */
    protected Box(Parcel in) {
        userIdx = in.readLong();
        addKeyNum = in.readInt();
        curExp = in.readInt();
        totalExp = in.readInt();
        keyCount = in.readInt();
        cashPoolCount = in.readLong();
    }

    public static final Creator<Box> CREATOR = new Creator<Box>() {

        @Override
        public Box createFromParcel(Parcel in) {
            return new Box(in);
        }

        @Override
        public Box[] newArray(int size) {
            return new Box[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(userIdx);
        parcel.writeInt(addKeyNum);
        parcel.writeInt(curExp);
        parcel.writeInt(totalExp);
        parcel.writeInt(keyCount);
        parcel.writeLong(cashPoolCount);
    }
}
