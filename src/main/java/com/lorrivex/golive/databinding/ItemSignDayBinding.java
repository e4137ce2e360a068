/*
 * Base binding for one day cell of a sign-in grid, exposing a coin ImageView, a day TextView and
 * two plain Views as public final fields.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One day of the sign-in grid.
 */
public abstract class ItemSignDayBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivCoin;

  /**
   * layoutSigned and viewCurrentStep are typed View, so callers can change visibility or
   * background directly but must cast for anything more specific.
   */
  @NonNull
  public final View layoutSigned;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final View viewCurrentStep;

  protected ItemSignDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCoin,
      View layoutSigned,
      TextView tvDay,
      View viewCurrentStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoin = ivCoin;
    this.layoutSigned = layoutSigned;
    this.tvDay = tvDay;
    this.viewCurrentStep = viewCurrentStep;
  }
}
