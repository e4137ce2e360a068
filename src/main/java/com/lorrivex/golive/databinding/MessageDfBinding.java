/*
 * Declares the contact icon and the list of a room message dialog, with two bindable variables:
 * clickListener, which receives the icon's clicks, and hasData, which controls whether the list is
 * shown. The subclass implements both setters.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Room message dialog. The list shows while the bound flag says it has rows.
 */
public abstract class MessageDfBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null drops clicks on ivContact.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Defaults to false, so the list stays hidden until true is bound.
   */
  @Bindable
  protected boolean hasData;

  protected MessageDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContact,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContact = ivContact;
    this.recyclerView = recyclerView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setHasData(boolean hasData);

  public boolean isHasData() {
    return hasData;
  }
}
