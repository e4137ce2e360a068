/*
 * Pairs a tab list with a gift list; the fields have package access and no initializer, so they
 * may be null.
 */
package com.lorrivex.golive.bean;

import java.util.List;

public class BobList {
    List<BtTable> tabList;
    List<Bob> giftList;
    public List<Bob> getGiftList(){
        return giftList;
    }

    public List<BtTable> getTabList(){
        return tabList;
    }
}
