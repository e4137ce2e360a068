package callback;

import android.view.View;

/**
 * The click listener a binding attaches to each clickable view of its layout. It remembers which
 * view it belongs to and hands every click back to the binding with that number, so one binding
 * method can route the clicks of all its views to the bound variable.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Implemented by the bindings. Each binding overrides the one form it uses; the others do
     * nothing, and the dispatcher calls all four.
     */
    public interface ClickCallback {
        default void onClick(int sourceId, View view) {
        }

        default void onListenerClick(int sourceId, View view) {
        }

        default void _internalCallbackOnClick(int sourceId, View view) {
        }

        default void dispatchClick(int sourceId, View view) {
        }
    }

    private final ClickCallback mListener;
    private final int mSourceId;

    public ClickDispatcher(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
        mListener.onListenerClick(mSourceId, view);
        mListener._internalCallbackOnClick(mSourceId, view);
        mListener.dispatchClick(mSourceId, view);
    }
}
