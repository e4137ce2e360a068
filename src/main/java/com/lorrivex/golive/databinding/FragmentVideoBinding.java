/*
 * Holds the video page's five views as public final fields, which a subclass constructor fills
 * once from the inflated layout; it declares no bindable variables.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Video page of a room: the player view, the cover and the loading hint.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {

  /**
   * The Impl takes this from slot 4 of its bindings array.
   */
  @NonNull
  public final BtImage ivWaiting;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * Cover image; the Impl takes it from slot 2 of its bindings array, not in parameter order.
   */
  @NonNull
  public final BtImage sdCover;

  @NonNull
  public final TextView tvLoading;

  /**
   * Player surface, taken by the Impl from slot 1 of its bindings array.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * _localFieldCount is the number of observable fields a subclass watches;
   * FragmentVideoBindingImpl passes 0.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage ivWaiting,
      LinearLayout llLoading,
      BtImage sdCover,
      TextView tvLoading,
      TXCloudVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWaiting = ivWaiting;
    this.llLoading = llLoading;
    this.sdCover = sdCover;
    this.tvLoading = tvLoading;
    this.videoView = videoView;
  }
}
