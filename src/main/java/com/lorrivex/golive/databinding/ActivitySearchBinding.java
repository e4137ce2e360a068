/*
 * Exposes the search field, the cancel button and the content frame, plus a bindable click
 * listener. The setter is abstract so the subclass can mark its dirty bit and notify observers,
 * and getClick returns the last stored listener.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Search screen: the search field, the cancel button and the result container.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvCancel;

  /**
   * May be null, in which case the subclass drops cancel clicks.
   */
  @Bindable
  protected View.OnClickListener click;

  /**
   * The frame comes first here, though it sits in slot 3, so the subclass must pass the views in
   * this order.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content,
      EditText etSearch,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.etSearch = etSearch;
    this.tvCancel = tvCancel;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return click;
  }
}
