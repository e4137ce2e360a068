/*
 * Holds the four views of a list row, a name, an avatar, a status text and an action text, plus
 * two bindable values, a position and an item. Subclasses implement the setters for both values.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import listener.ChatEventHandler;

import com.bt.basemodule.view.BtCircleImage;

public abstract class BlackListAdapterBinding extends ViewDataBinding {
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected ChatEventHandler mItem;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final BtCircleImage civAvatar;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvAction;

    protected BlackListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvName
            , BtCircleImage civAvatar
            , TextView tvStatus
            , TextView tvAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.civAvatar = civAvatar;
        this.tvStatus = tvStatus;
        this.tvAction = tvAction;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setItem(@Nullable ChatEventHandler item);

}
