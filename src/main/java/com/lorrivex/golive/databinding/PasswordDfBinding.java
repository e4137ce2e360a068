/*
 * Holds the close icon, confirm button, consult text, help view and password input of a room
 * password dialog, plus the click listener the clickable views report to; a subclass supplies the
 * views and implements setClickListener.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog asking the password of a locked room.
 */
public abstract class PasswordDfBinding extends ViewDataBinding {

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final View tvHelp;

  /**
   * Written by the subclass's setClickListener and read when a click arrives; may be null.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Views are stored as passed, in field name order.
   */
  protected PasswordDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btConfirm,
      EditText etInput,
      ImageView ivClose,
      TextView tvConsult,
      View tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.tvConsult = tvConsult;
    this.tvHelp = tvHelp;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
