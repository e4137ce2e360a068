/*
 * Exposes the registration screen's name field, avatar image, complete button and two sex buttons,
 * with two bindable values: a click listener and an int sex. Both setters are abstract so the
 * subclass can mark its own dirty bit and notify observers, and the getters return the last stored
 * values.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Registration screen. The bound sex selects the male or female button.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @Bindable
  protected View.OnClickListener click;

  /**
   * The subclass selects the male button for 1 and the female button for 0, and any other value
   * selects neither.
   */
  @Bindable
  protected int sex;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etUserName,
      ImageView ivHead,
      TextView tvComplete,
      TextView tvFemale,
      TextView tvMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserName = etUserName;
    this.ivHead = ivHead;
    this.tvComplete = tvComplete;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return click;
  }

  public abstract void setSex(int sex);

  public int getSex() {
    return sex;
  }
}
