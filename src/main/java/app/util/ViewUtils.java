/*
 * Adjusts view layout params: adding the status bar height, setting margins given in dp, and
 * changing visibility with a null check.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static void addStatusBarHeight(View v) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Adds to whatever height is set, so each call grows the view again and the height must
        // already be an exact pixel value.
        layoutParams.height += DensityUtil.getStatusBarHeight();
        v.setLayoutParams(layoutParams);
    }

    /**
     * params: -1 左上右下
     */
    public static void setMargins(View v, int... params) {
        if (v == null || params.length == 0) {
            return;
        }
        // Throws ClassCastException if the view's params are not MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // Cases fall through, so values read as left, top, right, bottom in dp and each -1 keeps
        // the current margin: setMargins(v, 8, -1) sets only the left margin. More than four
        // values change nothing.
        switch (params.length) {
        case 4:
            if (params[3] != -1) {
                marginLayoutParams.bottomMargin = DensityUtil.dp2px(params[3]);
            }
        case 3:
            if (params[2] != -1) {
                marginLayoutParams.rightMargin = DensityUtil.dp2px(params[2]);
            }
        case 2:
            if (params[1] != -1) {
                marginLayoutParams.topMargin = DensityUtil.dp2px(params[1]);
            }
        case 1:
            if (params[0] != -1) {
                marginLayoutParams.leftMargin = DensityUtil.dp2px(params[0]);
            }
        default:
        }
        v.setLayoutParams(marginLayoutParams);
    }

    public static void setBottomMargin(View v, int margin) {
        setMargins(v, -1, -1, -1, margin);
    }

    public static void setViewVisibility(View v, int visibility) {
        if (v == null) return;
        v.setVisibility(visibility);
    }
}
