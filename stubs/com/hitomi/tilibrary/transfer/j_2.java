// Stands in for the obfuscated name of Transferee (not served), the full-screen picture viewer:
// j(context) = getDefault, e(config) = apply, k(listener) = show. The picture fills a black
// full-screen dialog; a tap closes it.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class j_2 {
    /** OnTransfereeStateChangeListener: a() = onShow. */
    public interface b_2 {
        void a();

        void onDismiss();
    }

    private final Context context;
    private g_2 config;
    private Dialog dialog;

    private j_2(Context context) {
        this.context = context;
    }

    /** getDefault(context) */
    public static j_2 j(Context context) {
        return new j_2(context);
    }

    /** apply(config) */
    public j_2 e(g_2 config) {
        this.config = config;
        return this;
    }

    public boolean isShown() {
        return dialog != null && dialog.isShowing();
    }

    /** show(listener) */
    public void k(final b_2 listener) {
        if (config == null || isShown()) {
            return;
        }
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (config.originView != null) {
            image.setImageDrawable(config.originView.getDrawable());
        }
        if (config.imageLoader != null) {
            config.imageLoader.loadSource(config.url, image);
        }
        final Dialog shown = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        shown.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> shown.dismiss());
        shown.setOnDismissListener(d -> {
            dialog = null;
            if (listener != null) {
                listener.onDismiss();
            }
        });
        dialog = shown;
        shown.show();
        if (listener != null) {
            listener.a();
        }
    }

    /** dismiss() */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
