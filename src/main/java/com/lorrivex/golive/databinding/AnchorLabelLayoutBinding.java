/*
 * Holds the three views of this layout as final fields: an icon image, a text label and a plain
 * view. Subclasses find the views and pass them to this constructor once.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

public abstract class AnchorLabelLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BtImage ivIcon;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final View rankView;

    protected AnchorLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BtImage ivIcon
            , TextView tvLabel
            , View rankView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
        this.rankView = rankView;
    }
}
