/*
 * Base for the barrage views: a ConstraintLayout that receives its item through the DataCallback
 * onDataReady and reports a content width through getContentWidth.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrivex.golive.bean.IDan;

public abstract class DanRootLayout<T extends IDan> extends ConstraintLayout implements DataCallback<T>{
    public DanRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pixel width computed from the already filled views.
     */
    public abstract float getContentWidth();
}
