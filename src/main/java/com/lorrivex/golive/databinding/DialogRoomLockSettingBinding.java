/*
 * Abstract binding for a lock settings dialog with two EditTexts for count and time, a gift image,
 * a price label, an ok button, and one bindable OnClickListener. The constructor stores the five
 * views in public final fields. The subclass implements setOnClickListener to store the listener
 * and mark the binding dirty, and getOnClickListener returns the last listener set, or null.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * Dialog setting up a locked room.
 */
public abstract class DialogRoomLockSettingBinding extends ViewDataBinding {

  @NonNull
  public final EditText etLockNum;

  @NonNull
  public final EditText etLockTime;

  @NonNull
  public final BtImage ivGift;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected View.OnClickListener onClickListener;

  protected DialogRoomLockSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLockNum,
      EditText etLockTime,
      BtImage ivGift,
      TextView tvOk,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLockNum = etLockNum;
    this.etLockTime = etLockTime;
    this.ivGift = ivGift;
    this.tvOk = tvOk;
    this.tvPrice = tvPrice;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }
}
