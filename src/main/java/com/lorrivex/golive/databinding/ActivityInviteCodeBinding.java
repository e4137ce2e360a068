/*
 * Holds the invite code screen's EditText and submit TextView as final fields. The constructor
 * stores them once from views the implementing binding has already located. The class declares no
 * bindable variables.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Screen for entering an invite code.
 */
public abstract class ActivityInviteCodeBinding extends ViewDataBinding {

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final TextView tvSubmit;

  protected ActivityInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInviteCode,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInviteCode = etInviteCode;
    this.tvSubmit = tvSubmit;
  }
}
