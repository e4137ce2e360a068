/*
 * Exposes a dialog's four views (a day list, a close icon, a sign button and a message text) plus
 * one bindable click listener stored in clickHandler. Subclasses supply the views and implement
 * the setter, while getClickHandler reads the field back.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Daily sign-in dialog: the days and the sign button.
 */
public abstract class DialogTaskSignDayBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView signAction;

  @NonNull
  public final TextView signMessage;

  /**
   * Kept here so the getter works for every subclass; only the setter knows how to mark the
   * binding dirty.
   */
  @Bindable
  protected View.OnClickListener clickHandler;

  protected DialogTaskSignDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dayList,
      ImageView ivClose,
      TextView signAction,
      TextView signMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayList = dayList;
    this.ivClose = ivClose;
    this.signAction = signAction;
    this.signMessage = signMessage;
  }

  /**
   * Implementations store the value in clickHandler and request a rebind; null is accepted.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }
}
