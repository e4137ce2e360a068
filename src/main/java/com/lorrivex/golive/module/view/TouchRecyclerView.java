/*
 * RecyclerView that reports the start of each touch to an optional listener and calls performClick
 * when the finger lifts. Every event is still handed to normal RecyclerView handling.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class TouchRecyclerView extends RecyclerView {

    private OnTouchRecyclerViewListener listener;

    public TouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The listener runs before super processes the down event.
            if (listener != null) listener.onTouchDown();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            // Routes the lift through performClick so click listeners and accessibility services
            // see a click. The event still reaches super for scrolling.
            performClick();
        }
        return super.onTouchEvent(e);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setOnTouchRecyclerViewListener(OnTouchRecyclerViewListener listener) {
        this.listener = listener;
    }

    public interface OnTouchRecyclerViewListener {
        void onTouchDown();
    }
}
