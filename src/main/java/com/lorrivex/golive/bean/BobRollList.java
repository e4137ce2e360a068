/*
 * Wraps a list of BobBoxWin records, keeping the caller's list reference as given.
 */
package com.lorrivex.golive.bean;

import java.util.List;

public class BobRollList {

    private List<BobBoxWin> luckyBoxWins;

    public BobRollList(List<BobBoxWin> luckyBoxWins) {
        this.luckyBoxWins = luckyBoxWins;
    }

    public List<BobBoxWin> getLuckyBoxWins() {
        return luckyBoxWins;
    }

}
