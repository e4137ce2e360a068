/*
 * Lets the user drag one child, the view with id ll_anchor_list, sideways between its inflated
 * translationX (rest) and rest minus its own width (open). onInterceptTouchEvent takes a gesture
 * from the children once it turns horizontal, onTouchEvent moves the list by each step of the
 * finger, and a release or toggle animates it to one end. Position changes and drag states go to
 * the one OnSlideListener; with no such child the touch and slide calls do nothing.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrivex.golive.R;

/**
 * Room overlay root. A horizontal swipe (or {@link #toggle()}) slides the anchor list
 * (R.id.ll_anchor_list) in from its resting offset by its own width; swiping back or
 * {@link #reset()} returns it. Drag state and every position change go to the listener.
 */
public class HorizontalSlideLayout extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    public interface OnSlideListener {
        void onPageScrollStateChanged(int state);

        void onViewPositionChanged(View view, int left, int top, int dx, int dy);
    }

    private OnSlideListener listener;
    private View slideView;
    private float restX;
    private float downX;
    private float downY;
    private float lastX;
    private int lastLeft;
    private int state = STATE_IDLE;
    private final int touchSlop;

    public HorizontalSlideLayout(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalSlideLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        slideView = findViewById(R.id.ll_anchor_list);
        if (slideView != null) {
            restX = slideView.getTranslationX();
        }
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    /** Slides the list in when it rests, otherwise back out. */
    public void toggle() {
        if (slideView == null) {
            return;
        }
        // Uses the same halfway test as a release: with width 300 and rest 0, a list at -200
        // counts as open and goes back to 0.
        settleTo(isOpen() ? restX : restX - slideView.getWidth());
    }

    /** Puts the list back at its resting offset at once. */
    public void reset() {
        if (slideView == null) {
            return;
        }
        // Cancelling first keeps a running settle from pulling the list away again; a cancelled
        // animation skips its end action, so idle is set here.
        slideView.animate().cancel();
        moveTo(restX);
        setState(STATE_IDLE);
    }

    private boolean isOpen() {
        // Open once past halfway: with rest 0 and width 300, any translation below -150.
        return slideView.getTranslationX() < restX - slideView.getWidth() / 2f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (slideView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Claims the gesture only past the touch slop and when more sideways than
                // vertical, so vertical scrolls stay with the children; lastX is reset so the
                // first drag step does not jump by the slop.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    lastX = ev.getX();
                    slideView.animate().cancel();
                    setState(STATE_DRAGGING);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (slideView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // This path runs without interception when no child took the press; any sideways
                // move past the slop starts a drag here, with no vertical check.
                if (state != STATE_DRAGGING) {
                    if (Math.abs(ev.getX() - downX) <= touchSlop) {
                        return true;
                    }
                    slideView.animate().cancel();
                    setState(STATE_DRAGGING);
                }
                // Adds the finger's step since the last event, then clamps: with rest 0 and width
                // 300, -350 becomes -300 and 20 becomes 0.
                float x = slideView.getTranslationX() + ev.getX() - lastX;
                lastX = ev.getX();
                moveTo(Math.max(restX - slideView.getWidth(), Math.min(restX, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_DRAGGING) {
                    // A released drag settles to the end it is nearer to; a touch that never
                    // passed the slop leaves the list where it is.
                    settleTo(isOpen() ? restX - slideView.getWidth() : restX);
                }
                return true;
            default:
                return true;
        }
    }

    private void settleTo(float target) {
        setState(STATE_SETTLING);
        slideView.animate().cancel();
        // Each frame reports the new position; idle follows only when the slide completes.
        slideView.animate().translationX(target).setDuration(200)
                .setUpdateListener(animation -> reportPosition())
                .withEndAction(() -> setState(STATE_IDLE))
                .start();
    }

    private void moveTo(float translationX) {
        slideView.setTranslationX(translationX);
        reportPosition();
    }

    private void reportPosition() {
        // Left edge as seen on screen; only nonzero moves since the last report are sent, so dy is
        // always 0.
        int left = slideView.getLeft() + Math.round(slideView.getTranslationX());
        int dx = left - lastLeft;
        lastLeft = left;
        if (dx != 0 && listener != null) {
            listener.onViewPositionChanged(slideView, left, slideView.getTop(), dx, 0);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onPageScrollStateChanged(newState);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (slideView != null) {
            // Re-bases lastLeft after layout so a layout pass that moves the list does not show up
            // as a slide in the next report.
            lastLeft = slideView.getLeft() + Math.round(slideView.getTranslationX());
        }
    }
}
