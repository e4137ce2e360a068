/*
 * Abstract holder for a BtImage and a TextView that SearchAnchorAdapterBindingImpl finds in its
 * layout and passes in once.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * One anchor of the search results.
 */
public abstract class SearchAnchorAdapterBinding extends ViewDataBinding {

  @NonNull
  public final BtImage headImage;

  @NonNull
  public final TextView nameText;

  protected SearchAnchorAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage headImage,
      TextView nameText) {
    // The subclass passes 0 here, so ViewDataBinding tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.nameText = nameText;
  }
}
