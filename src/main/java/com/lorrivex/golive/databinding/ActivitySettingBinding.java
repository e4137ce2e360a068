/*
 * Holds typed references to the settings layout's rows, its logout and version texts, and one
 * bindable click listener that a subclass supplies through setClick. The view fields are fixed
 * once the constructor runs, and only the listener can change afterwards.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Settings screen whose rows report to the bound click listener.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutAnchor;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout version;

  /**
   * Null until setClick stores a listener here; getClick returns whatever is held at that moment.
   */
  @Bindable
  protected View.OnClickListener click;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields, and the shown
   * subclass passes 0.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAnchor,
      LinearLayout layoutPrivacy,
      LinearLayout layoutUser,
      TextView logout,
      TextView tvVersion,
      LinearLayout version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAnchor = layoutAnchor;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutUser = layoutUser;
    this.logout = logout;
    this.tvVersion = tvVersion;
    this.version = version;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return click;
  }
}
