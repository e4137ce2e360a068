/*
 * Base binding for a prop cell of a sticker panel. It exposes the icon, a lock ImageView, a
 * download ImageView, a status View and a progress TextView as public final fields that the
 * subclass constructor fills once.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * One prop of the prop sticker panel.
 */
public abstract class ListItemControlImageCircleBinding extends ViewDataBinding {

  @NonNull
  public final BtImage ivControlImageIcon;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLock;

  /**
   * layoutStatus is a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View layoutStatus;

  @NonNull
  public final TextView tvProgress;

  protected ListItemControlImageCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage ivControlImageIcon,
      ImageView ivDownload,
      ImageView ivLock,
      View layoutStatus,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivControlImageIcon = ivControlImageIcon;
    this.ivDownload = ivDownload;
    this.ivLock = ivLock;
    this.layoutStatus = layoutStatus;
    this.tvProgress = tvProgress;
  }
}
