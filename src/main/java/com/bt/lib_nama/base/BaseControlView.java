package com.bt.lib_nama.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The base of the beauty and prop control panels: a frame each panel inflates its layout into. */
public class BaseControlView extends FrameLayout {
    public BaseControlView(Context context) {
        super(context);
    }

    public BaseControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Lays the panel's items out in one horizontal row. */
    protected void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
}
