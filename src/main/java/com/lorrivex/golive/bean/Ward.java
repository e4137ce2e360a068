/*
 * User entry parsed by Gson that plugs into BtPicktureBean by overriding getGender() and getPic().
 * Five fields bind to JSON keys spelled differently from the field names (myname, currxp,
 * smallpic, bigpic, useridx), while userId, signatures, gender, grade, level, total and rowNo bind
 * by their own names. Setters mirror every field so entries can also be built in code.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class Ward extends BtPicktureBean {
    private String userId;
    private String signatures;
    /**
     * Parsing follows the annotation, not the field name, so the JSON key stays myname even if the
     * field or getter is renamed.
     */
    @SerializedName("myname")
    private String name;
    @SerializedName("currxp")
    private int currExp;
    private int gender;
    @SerializedName("smallpic")
    private String smallPic;
    @SerializedName("bigpic")
    private String bigPic;
    @SerializedName("useridx")
    private long userIdx;
    private int grade;
    private int level;

    private int total;
    private int rowNo;

    public String getUserId() {
        return userId;
    }

    public String getSignatures() {
        return signatures;
    }

    public String getName() {
        return name;
    }

    /**
     * Replaces the base-class gender with this class's own gender field, which Gson fills from the
     * gender key and setGender() writes.
     */
    @Override
    public int getGender() {
        return gender;
    }
    /**
     * Returns the small picture, so any code that draws this entry through the base class shows
     * smallpic; bigPic is reachable only through getBigPic().
     */
    @Override
    public String getPic() {
        return smallPic;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getBigPic() {
        return bigPic;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public int getGrade() {
        return grade;
    }

    public int getLevel() {
        return level;
    }

    public int getTotal() {
        return total;
    }

    public int getRowNo() {
        return rowNo;
    }

    public int getCurrExp() {
        return currExp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSignatures(String signatures) {
        this.signatures = signatures;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }

    public void setCurrExp(int currExp) {
        this.currExp = currExp;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

}
