package app.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorrivex.golive.root.app.App;

/**
 * Shows short messages. Safe to call from any thread: the toast is always shown on the main
 * thread. Empty texts show nothing.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String text) {
        show(text, false);
    }

    public static void show(int resId) {
        show(resId, false);
    }

    public static void show(int resId, boolean longDuration) {
        show(App.getContext().getString(resId), longDuration);
    }

    public static void show(String text, boolean longDuration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getContext(), text, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(App.getContext(), text, duration).show());
        }
    }
}
