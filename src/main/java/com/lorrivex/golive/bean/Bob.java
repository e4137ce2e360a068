/*
 * Holds one gift record, built from a 28-byte binary packet, from a JSON string with fromUser,
 * toUser and gift objects, or field by field through setters. Two records are equal when sender,
 * receiver and gift id match, so a repeat of the same combination can be folded into an existing
 * entry with mergeGift. That method adds the counts and merges the lucky-win lists through
 * addWins. clone gives a shallow copy that shares its lists and BobRain with the original.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ByteUtils;
import app.util.CommonUtils;
import app.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Bob implements Serializable, Cloneable {

    private boolean autoSelect;
    private int     combos;
    private String  content;
    private int     count;
    /**
     * endNum starts equal to count in both parsing constructors and grows with count in mergeGift;
     * only the setters can make the two differ.
     */
    private int     endNum;

    private long fromUserIdx;
    private String fromName;
    private int    fromLevel;
    private int    fromSex;
    private int    fromGrandLevel;
    private String headUrl;

    private long   toUserIdx;
    private String toName;
    private int    toLevel;
    private int    toSex;
    private String toHeadUrl;
    private int    toGrandLevel;

    private int    giftId;
    private String giftCartoon;
    private boolean select;

    private int bigGiftType;
    private int giftType;
    private int isReward;
    private long starIdx;
    private int  userType;
    private BobRain bobRain;
    private long lastShowTime; // 上次展示的时间戳

    /**
     * May be null; getTabIds then returns a fresh empty list without storing it.
     */
    private ArrayList<Integer> tabIds;

    private String icon;
    @SerializedName("iconCartoon")
    private String   webpIcon;
    private String   robbingStarDesc;

    private String name;
    private String audio;
    private String unit;
    private int    price;
    private String resource;
    private String rate;

    private String aliasName;
    private String aliasIcon;

    private int tabid;

    /**
     * Created lazily by getLuckyWinList or addWins. Entries are merged in place, so a BobWin
     * stored here may later have its winCount changed.
     */
    private List<BobWin> luckyWinList;

    int lastWinNum;


    private int giftOrder;
    private String roomRate;
    private int num;

    public Bob() {
    }

    /**
     * Merges incoming wins into the list around a 500 threshold, and null or empty input changes
     * nothing. With a last entry of 300 and an incoming 250, both are under 500 and the sum 550
     * reaches 500, so the 250 is appended and becomes the new last entry. With 300 and an incoming
     * 100, the sum is 400, so the last entry becomes 400 and nothing is added. With 600 and 100,
     * the under-500 check fails, so the last entry becomes 700.
     */
    public void addWins(List<BobWin> wins) {
        if ((wins == null) || (wins.size() == 0)) {
            return;
        }
        if (luckyWinList == null) {
            luckyWinList = new ArrayList<>();
        }
        // With an empty list the incoming wins are copied in as they are, with no threshold
        // merging among them.
        if (luckyWinList.size() == 0) {
            luckyWinList.addAll(wins);
            return;
        }
        BobWin previous = luckyWinList.get(luckyWinList.size() - 1);
        for (BobWin bobWin : wins) {
            int previousCount = previous.getWinCount();
            int curCount = bobWin.getWinCount();
            if (previousCount < 500 && curCount < 500) {
                // 单条小于500 但是相加会使得 previous 大于500
                if (previous.getWinCount() + bobWin.getWinCount() >= 500) {
                    luckyWinList.add(bobWin);
                    previous = bobWin;
                    continue;
                }
            }
            // Reached when either count is already 500 or more, or when the sum stays under 500.
            // Only the count is absorbed here; the incoming object itself is not stored.
            previous.setWinCount(previous.getWinCount() + bobWin.getWinCount());
        }
    }

    /**
     * Equality ignores counts, names and every other field. hashCode uses the same three fields,
     * so equal objects hash alike.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Bob)) {
            return false;
        }

        Bob bob = (Bob) other;

        return (fromUserIdx == bob.getFromUserIdx()) && (toUserIdx == bob.getToUserIdx())
                && (giftId == bob.getGiftId());
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit id by XOR-ing its high half into its low half, as Long.hashCode does,
        // then combines the results with the multiplier 31.
        int result = (int) (fromUserIdx ^ (fromUserIdx >>> 32));
        result = 31 * result + (int) (toUserIdx ^ (toUserIdx >>> 32));
        result = 31 * result + giftId;
        return result;
    }

    public String getAliasIcon() {
        return aliasIcon;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getAudio() {
        return audio;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getEndNum() {
        return endNum;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    /**
     * Returned through StringUtils.stripAllSpaces, not raw; getToName does the same for the
     * receiver.
     */
    public String getFromName() {
        return StringUtils.stripAllSpaces(fromName);
    }

    public long getFromUserIdx() {
        return fromUserIdx;
    }

    public String getGiftCartoon() {
        return giftCartoon;
    }

    public int getGiftId() {
        return giftId;
    }

    public BobRain getGiftRain() {
        return bobRain;
    }

    public int getGiftType() {
        return giftType;
    }

    /**
     * Turns a null url into an empty string. getToHeadUrl has no such guard and can return null.
     */
    public String getHeadUrl() {
        if (headUrl == null) return "";
        return headUrl;
    }

    /**
     * The hot icon and the icon share one field, so setHotIcon and setIcon overwrite each other.
     */
    public String getHotIcon() {
        return icon;
    }

    public String getIcon() {
        return icon;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public int getLastWinNum() {
        return lastWinNum;
    }

    /**
     * Never returns null, because it creates and stores an empty list on the first call; callers
     * may add to the returned list directly.
     */
    public List<BobWin> getLuckyWinList() {
        if (luckyWinList == null) {
            luckyWinList = new ArrayList<>();
        }
        return luckyWinList;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public String getRobbingStarDesc() {
        return robbingStarDesc;
    }

    public long getStarIdx() {
        return starIdx;
    }

    public ArrayList getTabIds() {
        return tabIds == null ? new ArrayList<>() : tabIds;
    }

    public int getTabid() {
        return tabid;
    }

    public String getToHeadUrl() {
        return toHeadUrl;
    }

    public String getToName() {
        return StringUtils.stripAllSpaces(toName);
    }

    public long getToUserIdx() {
        return toUserIdx;
    }

    public String getUnit() {
        return unit;
    }

    public int getUserType() {
        return userType;
    }

    public String getWebpIcon() {
        return webpIcon;
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }

    public boolean getAutoSelect() {
        return autoSelect;
    }

    public boolean isHaveAlias() {
        return CommonUtils.isNotEmpty(aliasName) && CommonUtils.isNotEmpty(aliasIcon);
    }

    public boolean isRedGift() {
        return giftType == 5;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Adds the other record's count to both count and endNum. For example, 3 and 3 merged with a
     * count of 2 give 5 and 5. The other record's wins go through addWins, and that call also
     * leaves the other record with a stored empty list if it had none.
     */
    public void mergeGift(Bob bob) {
        count += bob.getCount();
        endNum += bob.getCount();
        addWins(bob.getLuckyWinList());
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public void setFromUserIdx(long fromUserIdx) {
        this.fromUserIdx = fromUserIdx;
    }

    public void setGiftCartoon(String giftCartoon) {
        this.giftCartoon = giftCartoon;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftRain(BobRain bob) {
        this.bobRain = bob;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setHotIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setLastWinNum(int lastWinNum) {
        this.lastWinNum = lastWinNum;
    }

    public void setLuckyWinList(List<BobWin> luckyWinList) {
        this.luckyWinList = luckyWinList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRobbingStarDesc(String robbingStarDesc) {
        this.robbingStarDesc = robbingStarDesc;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTabIds(ArrayList tabIds){
        this.tabIds = tabIds;
    }

    public void setTabid(int tabid) {
        this.tabid = tabid;
    }

    public void setToHeadUrl(String toHeadUrl) {
        this.toHeadUrl = toHeadUrl;
    }

    public void setToUserIdx(long toUserIdx) {
        this.toUserIdx = toUserIdx;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Reads 8-byte ids at 0 and 8 and ints at 16, 20 and 24, so bytes must hold at least 28 bytes;
     * endNum starts equal to count.
     */
    public Bob(byte[] bytes) {
        this.fromUserIdx = ByteUtils.readLong(bytes, 0);
        this.toUserIdx = ByteUtils.readLong(bytes, 8);
        this.giftId = ByteUtils.readIntAt(bytes, 16);
        this.count = ByteUtils.readIntAt(bytes, 20);
        giftType = ByteUtils.readIntAt(bytes, 24);
        endNum = count;
    }

    /**
     * Object.clone copies fields only, so the copy shares luckyWinList, tabIds and bobRain with
     * the original. Since Bob implements Cloneable, the catch branch returning null is not
     * reached.
     */
    @Override
    public Bob clone() {
        try {
            return (Bob) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * All three getJSONObject lookups run before any field is set, so a missing fromUser, toUser
     * or gift object leaves every field at its default. The exception is printed and swallowed.
     * Missing inner keys give 0, an empty string, or 1 for grade.
     */
    public Bob(String json) {
        try {
            JSONObject bob = new JSONObject(json);
            JSONObject fromUser = bob.getJSONObject("fromUser");
            JSONObject toUser = bob.getJSONObject("toUser");
            JSONObject gift = bob.getJSONObject("gift");

            fromUserIdx = fromUser.optLong("idx");
            fromName = fromUser.optString("name");
            fromLevel = fromUser.optInt("level");
            fromSex = fromUser.optInt("sex");
            fromGrandLevel = fromUser.optInt("grade", 1);
            headUrl = fromUser.optString("photo");
            toUserIdx = toUser.optLong("idx");
            toName = toUser.optString("name");
            toLevel = toUser.optInt("level");
            toSex = toUser.optInt("sex");
            toHeadUrl = toUser.optString("photo");
            toGrandLevel = toUser.optInt("grade", 1);
            count = gift.optInt("num");
            giftId = gift.optInt("id");
            giftType = bob.optInt("type");
            starIdx = bob.optLong("staridx");
            userType = bob.optInt("usertype");
            endNum = count;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



}
