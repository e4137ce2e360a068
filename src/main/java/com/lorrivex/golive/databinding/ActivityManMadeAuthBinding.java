/*
 * Holds the manual check screen's name and ID card EditTexts and its submit TextView as final
 * fields. The constructor takes etIdCard before etName, and the implementing binding must follow
 * that order when it passes views from its slot array.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Screen for a manual identity check.
 */
public abstract class ActivityManMadeAuthBinding extends ViewDataBinding {

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvSubmit;

  protected ActivityManMadeAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIdCard,
      EditText etName,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.tvSubmit = tvSubmit;
  }
}
