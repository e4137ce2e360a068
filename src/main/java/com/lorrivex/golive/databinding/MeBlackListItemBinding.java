/*
 * Declares the avatar, name and delete views of a blacklist row, plus the bindable listener and
 * position. The subclass supplies setters that also mark the binding dirty and schedule a rebind.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

import listener.ChatEventHandler;

/**
 * One blacklisted user; its delete button reports the row.
 */
public abstract class MeBlackListItemBinding extends ViewDataBinding {

  @NonNull
  public final BtImage mIvHead;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView tvDelete;

  /**
   * Receives the row's taps with position; null drops them.
   */
  @Bindable
  protected ChatEventHandler listener;

  /**
   * Read at tap time, so it must match the item currently shown when the row is reused.
   */
  @Bindable
  protected int position;

  protected MeBlackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage mIvHead,
      TextView mTvName,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvHead = mIvHead;
    this.mTvName = mTvName;
    this.tvDelete = tvDelete;
  }

  public abstract void setListener(@Nullable ChatEventHandler listener);

  @Nullable
  public ChatEventHandler getListener() {
    return listener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }
}
