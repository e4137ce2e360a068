/*
 * Holds the two views of a layout, a RecyclerView and a TextView, as public final fields. A
 * subclass constructor sets them once, passing the root and the local field count through to
 * ViewDataBinding.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStickerTemplateBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    protected FragmentStickerTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
