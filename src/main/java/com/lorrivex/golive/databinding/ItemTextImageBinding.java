/*
 * Base binding for a saved-account row, exposing the delete ImageView and the name TextView as
 * public final fields that the subclass constructor fills once.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One saved account of the login account list.
 */
public abstract class ItemTextImageBinding extends ViewDataBinding {

  /**
   * ivDelete is slot 2 of the mapped array, although it is the first constructor parameter.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvUserName;

  protected ItemTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvUserName = tvUserName;
  }
}
