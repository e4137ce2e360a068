/*
 * Holds the manual verify screen's contact EditText and submit TextView as final fields. The
 * constructor sets them once from views the implementing binding has located. No bindable
 * variables are declared.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Screen for asking a manual real-name check.
 */
public abstract class ActivityManualVerifyBinding extends ViewDataBinding {

  @NonNull
  public final EditText etContact;

  @NonNull
  public final TextView tvSubmit;

  protected ActivityManualVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContact,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.tvSubmit = tvSubmit;
  }
}
