/*
 * Holds the single image view of one activity banner page; a subclass passes it in once through
 * the constructor.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * One page of the activity banner.
 */
public abstract class ItemHomeActiveBannerBinding extends ViewDataBinding {

  @NonNull
  public final BtImage ivBanner;

  /**
   * Stores the banner image after the parent has been given the component, root and
   * observable-field count.
   */
  protected ItemHomeActiveBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }
}
