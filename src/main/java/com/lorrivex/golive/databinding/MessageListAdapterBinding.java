/*
 * Holds final references to the avatar, title, content, time and unread views of one message-list
 * row, so callers can use them without view lookups; a subclass finds the views and hands them to
 * the constructor.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * One conversation of the message list.
 */
public abstract class MessageListAdapterBinding extends ViewDataBinding {

  @NonNull
  public final BtImage ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  /**
   * Views arrive in field name order and are stored as given.
   */
  protected MessageListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage ivAvatar,
      TextView tvContent,
      TextView tvTime,
      TextView tvTitle,
      TextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }
}
