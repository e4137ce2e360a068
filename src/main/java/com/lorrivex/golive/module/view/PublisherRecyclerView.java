/*
 * A RecyclerView that, when a touch begins on it, stops its parent from intercepting the rest of
 * the gesture, so the parent cannot take over drags meant for this list.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PublisherRecyclerView extends RecyclerView {
    public PublisherRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublisherRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 按下时禁止父布局拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The list's own interception logic still runs after the request.
        return super.onInterceptTouchEvent(e);
    }

}
