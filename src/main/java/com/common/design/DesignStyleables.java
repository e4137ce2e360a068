/*
 * Exposes the DesignCheckBox styleable array and the index of each attribute within it. A caller
 * obtains the styled attributes with checkBoxAttrs and reads each value from the resulting
 * TypedArray at these indices.
 */
package com.common.design;

import com.lorrivex.golive.R;

/**
 * The attributes CheckBox reads from its layout, and the index of each in checkBoxAttrs.
 */
public final class DesignStyleables {
    public static final int[] checkBoxAttrs = R.styleable.DesignCheckBox;
    public static final int title = R.styleable.DesignCheckBox_title;
    public static final int titleColor = R.styleable.DesignCheckBox_titleColor;
    public static final int titleSize = R.styleable.DesignCheckBox_titleSize;
    public static final int titleMargin = R.styleable.DesignCheckBox_titleMargin;
    public static final int checkWidth = R.styleable.DesignCheckBox_checkWidth;
    public static final int checkHeight = R.styleable.DesignCheckBox_checkHeight;

    private DesignStyleables() {
    }
}
