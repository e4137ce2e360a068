/*
 * Read-only configuration holder for a BigBobConfig, a gift version number and two lists, with
 * btGameCenter exposed through getGameCenter.
 */
package com.lorrivex.golive.bean;

import java.util.List;

public class AppConfig {

    private BigBobConfig bigGift;

    private int giftVer;

    private List<BtGame> btGameCenter;

    private List<BtConfig> liveConfig;

    public BigBobConfig getBigGift() {
        return bigGift;
    }

    public List<BtGame> getGameCenter() {
        return btGameCenter;
    }

    public int getGiftVer() {
        return giftVer;
    }

    public List<BtConfig> getLiveConfig() {
        return liveConfig;
    }

}
