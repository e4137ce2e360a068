package com.bt.lib_nama.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bt.lib_nama.base.BaseControlView;

/**
 * The face beauty panel of dialog_face_beauty. Its controller (setController, mDataFactory, used by
 * FaceBeautyDFBtt) comes with the beauty classes, which are not in the build yet.
 */
public class FaceBeautyControlView extends BaseControlView {

    public FaceBeautyControlView(Context context) {
        super(context);
    }

    public FaceBeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceBeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
