// Stands in for Transferee (not served), the full-screen picture viewer. The picture fills a black
// full-screen dialog; a tap closes it.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class Transferee {
    public interface OnTransfereeStateChangeListener {
        void onShow();

        void onDismiss();
    }

    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public boolean isShown() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Shows a single picture at once, with no transition from the thumbnail, unlike Transferee,
     * which animates out of the origin view and can page through a list of pictures.
     */
    public void show(final OnTransfereeStateChangeListener listener) {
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
            listener.onShow();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
