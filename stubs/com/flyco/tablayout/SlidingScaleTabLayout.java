// Stands in for Flyco's SlidingScaleTabLayout (not served): a SlidingTabLayout whose current tab's
// title is drawn larger than the others.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingScaleTabLayout extends SlidingTabLayout {
    private static final float SELECTED_SCALE = 1.3f;

    public SlidingScaleTabLayout(Context context) {
        super(context);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float textSizeFor(boolean selected) {
        return selected ? textSizeSp * SELECTED_SCALE : textSizeSp;
    }
}
