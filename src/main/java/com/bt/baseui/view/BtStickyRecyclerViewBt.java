package com.bt.baseui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrivex.golive.module.view.LoadMoreRecyclerView;

/** The list inside a BtStickyLayout: a list that asks for more when scrolled to its end. */
public class BtStickyRecyclerViewBt extends LoadMoreRecyclerView {
    public BtStickyRecyclerViewBt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
