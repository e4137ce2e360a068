/*
 * Exposes the list view and the family-name text view of the family screen as final fields, set
 * once by the subclass constructor.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Screen of the user's family and its members.
 */
public abstract class ActivityMyFamilyBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFamilyName;

  /**
   * The list comes first here even though it sits in a later slot, so the subclass must pass the
   * views in this order.
   */
  protected ActivityMyFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView tvFamilyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvFamilyName = tvFamilyName;
  }
}
