/*
 * Watches the global layout of a root view and infers the soft keyboard's state from how far the
 * visible window frame falls short of the view's height. It notifies a listener only when the open
 * state or that height changes, and it registers itself in the constructor.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private int threshold;
    private boolean keyboardOpen;
    private OnKeyboardListener listener;
    private int lastKeyboardHeight;

    @Override
    public void onGlobalLayout() {
        Rect visibleBounds = new Rect();
        try {
            rootView.getWindowVisibleDisplayFrame(visibleBounds);
            int height = rootView.getHeight();
            int heightDiff = height - visibleBounds.bottom;
            // Example: a view height of 2400 and a visible bottom of 1500 give 900, which is above
            // the 50 dp threshold (150 px at density 3), so the keyboard counts as open with
            // height 900.
            boolean currentState = heightDiff > threshold;
            if (keyboardOpen == currentState && lastKeyboardHeight == heightDiff)
                return;

            keyboardOpen = currentState;
            lastKeyboardHeight = heightDiff;
            notifyListener(currentState, heightDiff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyListener(boolean currentState, int heightDiff) {
        if (listener != null) {
            listener.onKeyboardChanged(currentState, heightDiff);
        }
    }

    public KeyboardHeightObserver(View decorView, boolean direct) {
        rootView = direct ? decorView : decorView.getRootView();
        threshold = DensityUtil.dp2px(50);
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void hideKeyboard() {
        if (!keyboardOpen)
            return;

        // Only resets the flag and reports height 0. lastKeyboardHeight is kept, so if the
        // keyboard is still shown the next layout pass reports it open again.
        keyboardOpen = false;
        notifyListener(false, 0);
    }

    public void setListener(OnKeyboardListener listener) {
        this.listener = listener;
    }


    public interface OnKeyboardListener {

        void onKeyboardChanged(boolean isOpen, int keyboardHeight);
    }


}
