/*
 * One page of followers: the total count plus a list of BtFans, which stays null if the response
 * has no list.
 */
package com.lorrivex.golive.bean;

import java.util.List;

public class BtFollowMe {

    private int counts;
    private List<BtFans> list;

    public int getCounts() {
        return counts;
    }

    public List<BtFans> getList() {
        return list;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setList(List<BtFans> list) {
        this.list = list;
    }
}
