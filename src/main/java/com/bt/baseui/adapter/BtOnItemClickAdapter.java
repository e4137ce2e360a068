package com.bt.baseui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import listener.MessageListener;

/**
 * A list adapter whose rows report a tap to one row-click listener: the list, the row view, the
 * row's item and its position.
 */
public abstract class BtOnItemClickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected MessageListener<T> clickListener;

    public void setClickListener(MessageListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemClickListener(MessageListener<T> clickListener) {
        setClickListener(clickListener);
    }
}
