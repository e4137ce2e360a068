/*
 * Gives typed access to the sex dialog's two choice texts and its save button, and holds one
 * bindable click listener that getClickListener reads back. The choices are plain TextView fields,
 * and the class keeps no selected state of its own.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog for choosing the sex; both choices and the save button report to the click listener.
 */
public abstract class DialogEditSexBinding extends ViewDataBinding {

  @NonNull
  public final TextView radioFemale;

  @NonNull
  public final TextView radioMale;

  @NonNull
  public final TextView tvSave;

  /**
   * Null until setClickListener stores a listener here.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected DialogEditSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView radioFemale,
      TextView radioMale,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.tvSave = tvSave;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
