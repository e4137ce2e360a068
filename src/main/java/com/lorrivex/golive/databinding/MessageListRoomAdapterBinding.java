/*
 * Holds final references to the seven views of one room-dialog conversation row (anchor, avatar,
 * content, divider, time, title and unread count), so callers reach them without lookups; a
 * subclass finds the views and passes them in.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * One conversation of the room message dialog.
 */
public abstract class MessageListRoomAdapterBinding extends ViewDataBinding {

  @NonNull
  public final View anchorTag;

  @NonNull
  public final BtImage avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unreadText;

  /**
   * Arguments come in field name order and are stored as given; the superclass keeps the root and
   * the local field count.
   */
  protected MessageListRoomAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorTag,
      BtImage avatarImage,
      TextView contentText,
      View divider,
      TextView timeText,
      TextView titleText,
      TextView unreadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorTag = anchorTag;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.divider = divider;
    this.timeText = timeText;
    this.titleText = titleText;
    this.unreadText = unreadText;
  }
}
