/*
 * Wraps one page of search results: a list of BtSearch entries and the total page count, with list
 * left null until it is set.
 */
package com.lorrivex.golive.bean;

import java.util.List;

public class BtSearchData {
    private List<BtSearch> list;
    private int totalPage;

    public List<BtSearch> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setList(List<BtSearch> list) {
        this.list = list;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
