/*
 * Holds typed references to the end-of-broadcast page's eight views plus one bindable click
 * listener. A subclass passes the views in and implements setClickListener, while getClickListener
 * returns the field that setter stores.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * Page shown when the anchor ends a broadcast.
 */
public abstract class FragmentEndLiveBinding extends ViewDataBinding {

  @NonNull
  public final TextView anchorIdView;

  @NonNull
  public final TextView anchorNameView;

  @NonNull
  public final BtImage bigPicView;

  @NonNull
  public final TextView btEndRoom;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View layoutRoot;

  @NonNull
  public final TextView liveTimeView;

  @NonNull
  public final TextView validTimeView;

  @NonNull
  public final TextView watchNumView;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Views are stored in the order given, so the subclass must pass them in this order.
   */
  protected FragmentEndLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView anchorIdView,
      TextView anchorNameView,
      BtImage bigPicView,
      TextView btEndRoom,
      View layoutRoot,
      TextView liveTimeView,
      TextView validTimeView,
      TextView watchNumView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorIdView = anchorIdView;
    this.anchorNameView = anchorNameView;
    this.bigPicView = bigPicView;
    this.btEndRoom = btEndRoom;
    this.layoutRoot = layoutRoot;
    this.liveTimeView = liveTimeView;
    this.validTimeView = validTimeView;
    this.watchNumView = watchNumView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
