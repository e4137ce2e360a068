/*
 * Plays a 3, 2, 1, GO countdown: each step sets the text, then over 1000 ms grows the text size
 * from 40 to 140 while fading to 0.2 alpha, then drops to 0 alpha. The set's end calls
 * animateCount again. After GO, the next call finds count below 0, calls onCountEnd and resets to
 * 3, so one run takes about 4 s.
 */
package com.lorrivex.golive.module.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrivex.golive.R;

import listener.CountListener;

/**
 * 倒计时动画组件
 */
public class CountAnimatorView extends LinearLayout implements View.OnClickListener {

    private CountListener listener;

    private int count;
    private TextView countText;

    public CountAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        countText = (TextView) LayoutInflater.from(context).inflate(R.layout.count_animator_view, this, true)
                .findViewById(R.id.text);
        // Starts at 3, so a run shows four steps before the end callback.
        count = 3;
        // Registering a listener makes the view clickable, so taps on it are consumed here.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 倒计时动画
     */
    public void animateCount() {
        // setListener must have been called before a run reaches this point.
        if (count < 0) {
            listener.onCountEnd();
            count = 3;
            return;
        }
        if (count == 0) {
            countText.setText(R.string.go);
        } else {
            countText.setText(String.valueOf(count));
        }
        ObjectAnimator scaleUp = ObjectAnimator.ofFloat(countText, "textSize", 40f, 140f).setDuration(1000L);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(countText, "alpha", 1f, 0.2f).setDuration(1000L);
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(countText, "alpha", 0.2f, 0).setDuration(1L);

        AnimatorSet set = new AnimatorSet();
        set.play(scaleUp)
                .with(alphaAnim)
                .before(fadeAnim);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateCount();
            }
        });
        set.start();

        // Decremented after start; the end listener runs later and sees the next value.
        count--;
    }

    public void setListener(CountListener listener) {
        this.listener = listener;
    }
}
