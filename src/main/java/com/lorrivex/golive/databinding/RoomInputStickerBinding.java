/*
 * Exposes an EditText and a TextView of a layout as final public fields, stored once by the
 * constructor; there are no bindable variables.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Input row of a text sticker.
 */
public abstract class RoomInputStickerBinding extends ViewDataBinding {

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvSend;

  /**
   * Views are kept exactly as the subclass supplies them.
   */
  protected RoomInputStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvSend = tvSend;
  }
}
