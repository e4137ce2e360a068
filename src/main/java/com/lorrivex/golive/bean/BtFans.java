/*
 * Gson model of one fan or followed-user entry that maps short server keys to fields. All fields
 * are read only except eachFans, which can be updated after parsing.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class BtFans {

    @SerializedName("bigpic")
    private String bigPic;
    @SerializedName("myname")
    private String anchorName;
    @SerializedName("hufan")
    private int eachFans;
    private int gender;
    @SerializedName("grade")
    private int gradeLevel;
    private int level;

    public int getMyState() {
        return myState;
    }

    private int myState;
    @SerializedName("realuidx")
    private int realuIdx;
    @SerializedName("smallpic")
    private String smallPic;
    @SerializedName("useridx")
    private int userIdx;

    public String getAnchorName() {
        return anchorName;
    }

    public String getBigPic() {
        return bigPic;
    }

    public int getEachFans() {
        return eachFans;
    }

    /**
     * A grade of 0, including one missing from the JSON, is reported as 1, so this getter never
     * returns 0; getLevel below follows the same rule.
     */
    public int getGradeLevel() {
        return gradeLevel == 0 ? 1 : gradeLevel;
    }

    public int getLevel() {
        return level == 0 ? 1 : level;
    }

    public int getRealuIdx() {
        return realuIdx;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public int getUserIdx() {
        return userIdx;
    }

    /**
     * True only for gender 1; every other value, including an absent 0, counts as not a boy.
     */
    public boolean isBoy(){
        return gender == 1;
    }

    public void setEachFans(int eachFans) {
        this.eachFans = eachFans;
    }
}
