/*
 * Counts down 3, 2, 1 in large white text, one step a second on the view's own message queue, and
 * tells the InviteListener once the count reaches zero; zero itself is never shown.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import listener.InviteListener;

/**
 * Countdown shown over the room when a live starts: 3, 2, 1 a second apart, then the listener
 * is told so the room can go on air.
 */
public class InviteView extends AppCompatTextView {

    private static final int COUNT = 3;

    private InviteListener listener;
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // From start: after one second 2 shows, after two seconds 1, after three the count
            // hits 0, the listener is called and no further tick is posted.
            remaining--;
            if (remaining > 0) {
                setText(String.valueOf(remaining));
                postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onInviteStateChanged();
            }
        }
    };

    public InviteView(@NonNull Context context) {
        this(context, null);
    }

    public InviteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setListener(InviteListener listener) {
        this.listener = listener;
    }

    /** Starts (or restarts) the countdown from 3. */
    public void start() {
        // Dropping a pending tick keeps a restart from running two countdowns at once.
        removeCallbacks(tick);
        remaining = COUNT;
        setText(String.valueOf(remaining));
        postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the countdown so the listener is not called after the view leaves the window.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
