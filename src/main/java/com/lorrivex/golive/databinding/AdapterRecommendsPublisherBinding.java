/*
 * Abstract binding for a recommended-publisher item that holds seven views plus two bindable
 * values: the item position and a ChatEventHandler. The subclass implements the setters so that
 * storing a value also marks it dirty and notifies observers. The getters return the stored
 * fields.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import listener.ChatEventHandler;

import com.bt.basemodule.view.BtCircleImage;
import com.bt.basemodule.view.BtImage;

public abstract class AdapterRecommendsPublisherBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivFrameLayout;

  @NonNull
  public final BtCircleImage ivHead;

  @NonNull
  public final BtImage ivLiving;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvName;

  /**
   * Defaults to 0 until setPosition is called; the subclass passes it, together with the clicked
   * view, to the handler.
   */
  @Bindable
  protected int position;

  @Bindable
  protected ChatEventHandler handler;

  protected AdapterRecommendsPublisherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, FrameLayout frameLayout, ImageView ivFrameLayout,
      BtCircleImage ivHead, BtImage ivLiving, TextView tvLiving, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.ivFrameLayout = ivFrameLayout;
    this.ivHead = ivHead;
    this.ivLiving = ivLiving;
    this.tvLiving = tvLiving;
    this.tvName = tvName;
  }

  /**
   * Implementations must store the value and notify property observers, as the subclass's
   * setPosition does.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  /**
   * A null handler is allowed; clicks are then dropped by the subclass.
   */
  public abstract void setHandler(@Nullable ChatEventHandler handler);

  @Nullable
  public ChatEventHandler getHandler() {
    return handler;
  }
}
