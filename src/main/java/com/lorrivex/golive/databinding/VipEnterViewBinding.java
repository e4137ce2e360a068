/*
 * Abstract binding for five views of a layout: a SubGradeView, a BtImage, two plain Views and a
 * TextView. VipEnterViewBindingImpl supplies them once, and there are no bindable variables.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.module.view.SubGradeView;

/**
 * Content of VipEnterView: its two backgrounds, the head, the text and the level.
 */
public abstract class VipEnterViewBinding extends ViewDataBinding {

  @NonNull
  public final SubGradeView ivAnchorLevel;

  @NonNull
  public final BtImage ivHead;

  /**
   * Typed as View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View tvBg;

  @NonNull
  public final View tvBg2;

  @NonNull
  public final TextView tvInfo;

  protected VipEnterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubGradeView ivAnchorLevel,
      BtImage ivHead,
      View tvBg,
      View tvBg2,
      TextView tvInfo) {
    // The subclass passes 0 local fields, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivHead = ivHead;
    this.tvBg = tvBg;
    this.tvBg2 = tvBg2;
    this.tvInfo = tvInfo;
  }
}
