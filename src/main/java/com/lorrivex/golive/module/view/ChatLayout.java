package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The room's chat area. When the chat font size changes, its top margin moves by the given
 * offset from the margin it started with, so a larger font gives the messages more height and a
 * smaller one gives them less. The bottom margin is left to the fragment that shows the popups.
 */
public class ChatLayout extends LinearLayout {

    private int baseTopMargin = Integer.MIN_VALUE;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * @param offset the shift from the baseline font size in pixels; 0 restores the first margin.
     */
    public void adjustMarginByFontChange(int offset) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (baseTopMargin == Integer.MIN_VALUE) {
            baseTopMargin = layoutParams.topMargin;
        }
        layoutParams.topMargin = baseTopMargin - offset;
        setLayoutParams(layoutParams);
    }
}
