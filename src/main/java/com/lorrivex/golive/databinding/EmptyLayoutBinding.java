/*
 * Holds the ImageView and TextView of the layout as public final fields for callers to fill in
 * directly. With no bindable variables, a subclass only locates the two views and passes them
 * here.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Content of EmptyLayout: an icon over a text.
 */
public abstract class EmptyLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }
}
