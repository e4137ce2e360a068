/*
 * Exposes three views of a layout as final public fields: a send button, a label and a
 * BobTabViewPager. The subclass finds them and passes them to the constructor, and nothing here is
 * bindable.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.module.bob.BobTabViewPager;

/**
 * Content of the room gift panel: the gift pages and the send row.
 */
public abstract class RoomBobPanelViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final BobTabViewPager giftTabViewPager;

  @NonNull
  public final TextView tvSendName;

  /**
   * Views are stored exactly as given, without checks.
   */
  protected RoomBobPanelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend,
      BobTabViewPager giftTabViewPager,
      TextView tvSendName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.giftTabViewPager = giftTabViewPager;
    this.tvSendName = tvSendName;
  }
}
