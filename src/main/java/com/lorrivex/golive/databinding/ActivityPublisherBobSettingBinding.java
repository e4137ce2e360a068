/*
 * Holds the box-kind spinner and the three text fields for count, time and name as final fields,
 * set once by the subclass constructor. This class reads none of their values.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Anchor gift-box settings: the box kind, count, time and name.
 */
public abstract class ActivityPublisherBobSettingBinding extends ViewDataBinding {

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final Spinner spinner;

  /**
   * The spinner comes last here, though it sits in slot 1, so the subclass must pass the views in
   * this order.
   */
  protected ActivityPublisherBobSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNum,
      EditText etTime,
      EditText nameEdit,
      Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.etTime = etTime;
    this.nameEdit = nameEdit;
    this.spinner = spinner;
  }
}
