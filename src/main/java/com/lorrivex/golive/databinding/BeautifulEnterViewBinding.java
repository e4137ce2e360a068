/*
 * Holds the five views of this layout as final fields: a BeautyView, two image views, an avatar
 * image and a text view. Subclasses find the views and pass them to the constructor. No bindable
 * variables are declared, so the type exposes only views.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.module.view.BeautyView;

public abstract class BeautifulEnterViewBinding extends ViewDataBinding {
    @NonNull
    public final BeautyView beautyView;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final BtImage ivAvatar;
    @NonNull
    public final TextView tvText;

    protected BeautifulEnterViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BeautyView beautyView
            , ImageView ivFirst
            , ImageView ivSecond
            , BtImage ivAvatar
            , TextView tvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyView = beautyView;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivAvatar = ivAvatar;
        this.tvText = tvText;
    }
}
