/*
 * Holds the EditText that an implementing binding finds; the constructor stores it and passes the
 * root and local field count on to ViewDataBinding.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Screen with one text field for editing a profile text.
 */
public abstract class ActivityEditTextBinding extends ViewDataBinding {

  @NonNull
  public final EditText etContent;

  protected ActivityEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
  }
}
