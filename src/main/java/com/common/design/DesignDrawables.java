package com.common.design;

import com.lorrivex.golive.R;

/**
 * The drawables of the design widgets.
 */
public final class DesignDrawables {
    public static final int checkBoxBackground = R.drawable.design_check_box_bg;

    private DesignDrawables() {
    }
}
