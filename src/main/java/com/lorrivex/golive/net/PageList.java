package com.lorrivex.golive.net;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list answer: its items and the number of pages.
 */
public class PageList<T> {

    private List<T> list;
    private int totalPage;

    public List<T> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
