/*
 * Shows or hides the soft keyboard through InputMethodManager, either for an Activity's focused
 * view or for a given EditText; the delayed variant posts the show call onto the view's message
 * queue.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideKeyboard(Activity act) {
        try {
            InputMethodManager mInputMethodManager = (InputMethodManager) act
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding needs a window token, so with no focused view nothing happens; any exception
            // is printed and swallowed.
            if (act.getCurrentFocus() != null) {
                mInputMethodManager.hideSoftInputFromWindow(act
                        .getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(EditText editText) {
        if (editText == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private static void showKeyboardInternal(EditText view) {
        KeyboardUtils.showKeyboard(view);
    }

    public static void showKeyboard(EditText view) {
        if (view == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not explicitly made by the user, and the input method
        // may ignore it if the view does not have focus.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboardDelayed(EditText editText, int delayMillis) {
        if (editText == null) return;
        // Deferring by delayMillis gives the view time to be laid out and focused before the
        // keyboard is requested.
        editText.postDelayed(() -> {
            KeyboardUtils.showKeyboardInternal(editText);
        }, delayMillis);
    }

}
