/*
 * Abstract binding for a lock-time dialog with a time EditText, a time label, cancel and ok
 * buttons, and one bindable OnClickListener. The constructor stores the four views. The subclass
 * implements setOnClickListener to store the listener and mark the binding dirty.
 * getOnClickListener returns whatever was last set, or null before any call.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog adding time to a locked room; both buttons report to the click listener.
 */
public abstract class DialogRoomLockAddTimeBinding extends ViewDataBinding {

  @NonNull
  public final EditText etLockTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected View.OnClickListener onClickListener;

  protected DialogRoomLockAddTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLockTime,
      TextView tvCancel,
      TextView tvOk,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLockTime = etLockTime;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }
}
