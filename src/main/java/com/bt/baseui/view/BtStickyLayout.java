package com.bt.baseui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

/**
 * A vertical layout whose first child (the header) scrolls away as the list below it scrolls up,
 * and comes back when the list is scrolled down past its top; the list then sticks to the top and
 * fills the layout. reset() brings the header back.
 */
public class BtStickyLayout extends LinearLayout implements NestedScrollingParent2 {
    private final NestedScrollingParentHelper helper = new NestedScrollingParentHelper(this);

    public BtStickyLayout(Context context) {
        this(context, null);
    }

    public BtStickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the whole header again. */
    public void reset() {
        scrollTo(0, 0);
    }

    private int headerHeight() {
        return getChildCount() > 1 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 1) {
            // The list gets the whole height, so it fills the layout once the header is gone.
            View list = getChildAt(getChildCount() - 1);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            list.measure(MeasureSpec.makeMeasureSpec(list.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(headerHeight(), y)));
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        helper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        helper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Scrolling up first hides the header, then scrolls the list.
        if (dy > 0 && getScrollY() < headerHeight()) {
            int before = getScrollY();
            scrollTo(0, before + dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        // What the list could not scroll down (it is at its top) brings the header back.
        if (dyUnconsumed < 0) {
            scrollTo(0, getScrollY() + dyUnconsumed);
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return helper.getNestedScrollAxes();
    }
}
