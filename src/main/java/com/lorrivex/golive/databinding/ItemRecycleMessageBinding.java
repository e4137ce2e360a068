/*
 * Base binding for a chat message row, exposing an icon, a name TextView and a SubGradeView, plus
 * three bindable values: a ChatEventHandler, a position and a BtRoomMsg. The setters are abstract,
 * so the subclass decides which dirty bit each one marks. The getters return the stored field
 * directly, without needing a bind pass.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.bean.BtRoomMsg;
import com.lorrivex.golive.module.view.SubGradeView;

import listener.ChatEventHandler;

/**
 * One public chat message. A tap on the name reports the row to the bound handler.
 */
public abstract class ItemRecycleMessageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final SubGradeView userGradeLevel;

  @Bindable
  protected ChatEventHandler handler;

  /**
   * position is a primitive int, so it reads as 0 until a setter runs.
   */
  @Bindable
  protected int position;

  @Bindable
  protected BtRoomMsg roomMsg;

  protected ItemRecycleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvUserName,
      SubGradeView userGradeLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvUserName = tvUserName;
    this.userGradeLevel = userGradeLevel;
  }

  public abstract void setHandler(@Nullable ChatEventHandler handler);

  @Nullable
  public ChatEventHandler getHandler() {
    return handler;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  public abstract void setRoomMsg(@Nullable BtRoomMsg roomMsg);

  @Nullable
  public BtRoomMsg getRoomMsg() {
    return roomMsg;
  }
}
