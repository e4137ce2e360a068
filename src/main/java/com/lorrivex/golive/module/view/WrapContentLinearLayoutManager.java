package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout for the room's chat lists, whose data lists are changed by the room
 * events while a layout pass may be running: a pass that finds the list out of step with the
 * adapter's last notice is dropped (the next notice lays the rows out again) instead of ending the
 * app.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("WrapContentLayout", "list changed during layout", e);
        }
    }
}
