/*
 * Shows a gift combo count as "x N" in amber 24 sp text; each setNum cancels the previous pop and
 * starts a 300 ms scale from 1.6 down to 1. The view starts gone and stays visible after the first
 * count.
 */
package com.lorrivex.golive.module.view.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Gift combo counter: setNum shows "x N" and plays a short pop; the listener hears when it ends.
 */
public class NumView extends AppCompatTextView {
    public interface OnAnimatorListener {
        void onAnimationEnd();
    }

    private OnAnimatorListener listener;
    /**
     * The running pop, or null when none; only one runs at a time.
     */
    private AnimatorSet animator;

    public NumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(Color.parseColor("#FFC107"));
        setTextSize(24);
        setVisibility(GONE);
    }

    public void setOnAnimatorListener(OnAnimatorListener listener) {
        this.listener = listener;
    }

    public void setNum(int num) {
        stopAnimation();
        setText("x" + num);
        setVisibility(VISIBLE);
        animator = new AnimatorSet();
        animator.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 1.6f, 1f),
                ObjectAnimator.ofFloat(this, "scaleY", 1.6f, 1f));
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            // Animator.cancel also fires onAnimationEnd, so this per-run flag keeps a cancelled
            // pop, such as one cut short by the next setNum, from reaching the listener.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    /** Cancels a running count; its listener is not called. */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resets the scale so a pop cut off midway does not leave the text enlarged.
        setScaleX(1f);
        setScaleY(1f);
    }
}
