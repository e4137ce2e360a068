/*
 * Holds the two views of this layout, an icon image and a text label, as final fields set once by
 * the constructor; subclasses find the views and pass them in.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

public abstract class BeautyViewBinding extends ViewDataBinding {
    @NonNull
    public final BtImage ivIcon;
    @NonNull
    public final TextView tvLabel;

    protected BeautyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BtImage ivIcon
            , TextView tvLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
    }
}
