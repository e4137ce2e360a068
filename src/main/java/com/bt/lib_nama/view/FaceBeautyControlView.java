package com.bt.lib_nama.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bt.lib_nama.base.BaseControlView;

import app.beauty.BeautyControl;

/**
 * The face beauty panel. The controller handed to setController is kept in mDataFactory, where
 * the dialog reads its parameters and sets the skin beauty callback.
 */
public class FaceBeautyControlView extends BaseControlView {

    public final DataFactory mDataFactory = new DataFactory();

    public FaceBeautyControlView(Context context) {
        super(context);
    }

    public FaceBeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceBeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setController(BeautyControl controller) {
        mDataFactory.controller = controller;
    }

    /** Holds the beauty controller the panel works with; null until setController is called. */
    public static class DataFactory {
        public BeautyControl controller;
    }
}
