/*
 * Abstract binding for a dialog with a clickable layoutBobTime container, name, count and time
 * labels, and cancel and ok buttons. It has one bindable listener, named clickListener rather than
 * onClickListener. The constructor stores the six views. The subclass stores the listener and
 * marks the binding dirty in setClickListener, and getClickListener returns the last value set, or
 * null at first.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog setting the gift box of the room.
 */
public abstract class DialogRoomSettingAddTimeBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutBobTime;

  @NonNull
  public final TextView tvBobName;

  @NonNull
  public final TextView tvBobNum;

  @NonNull
  public final TextView tvBobTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @Bindable
  protected View.OnClickListener clickListener;

  protected DialogRoomSettingAddTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBobTime,
      TextView tvBobName,
      TextView tvBobNum,
      TextView tvBobTime,
      TextView tvCancel,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBobTime = layoutBobTime;
    this.tvBobName = tvBobName;
    this.tvBobNum = tvBobNum;
    this.tvBobTime = tvBobTime;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
