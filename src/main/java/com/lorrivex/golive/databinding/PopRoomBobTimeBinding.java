/*
 * Holds the six text views of a popup layout plus the bindable click listener show. Subclasses set
 * show through setShow and read it back through getShow. The constructor only stores the views it
 * is handed, and finding them in the layout is left to the subclass.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Popup of gift box times; each time reports to the bound listener.
 */
public abstract class PopRoomBobTimeBinding extends ViewDataBinding {

  @NonNull
  public final TextView tv120;

  @NonNull
  public final TextView tv150;

  @NonNull
  public final TextView tv180;

  @NonNull
  public final TextView tv30;

  @NonNull
  public final TextView tv60;

  @NonNull
  public final TextView tv90;

  /**
   * Null until setShow runs; the click path reads this field at click time.
   */
  @Bindable
  protected View.OnClickListener show;

  protected PopRoomBobTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv120,
      TextView tv150,
      TextView tv180,
      TextView tv30,
      TextView tv60,
      TextView tv90) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv120 = tv120;
    this.tv150 = tv150;
    this.tv180 = tv180;
    this.tv30 = tv30;
    this.tv60 = tv60;
    this.tv90 = tv90;
  }

  public abstract void setShow(@Nullable View.OnClickListener show);

  @Nullable
  public View.OnClickListener getShow() {
    return show;
  }
}
