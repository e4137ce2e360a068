/*
 * Declares the view references and the two bindable variables of a chat message row with a left
 * and a right side, each with an avatar, an image, a content text and a layout, plus shared time
 * and tip texts. A subclass passes views it has already found into the constructor, which stores
 * them in final fields. The subclass also implements the two setters, which store the position or
 * the click handler and schedule a rebind.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import listener.ChatEventHandler;

import com.bt.basemodule.view.BtCircleImage;
import com.bt.basemodule.view.BtImage;

public abstract class ChatDetailRoomAdapterBinding extends ViewDataBinding {
  @NonNull
  public final Guideline leftGuideline;
  @NonNull
  public final Guideline rightGuideline;
  @NonNull
  public final BtImage leftImage;

  @NonNull
  public final BtImage rightImage;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final BtCircleImage leftAvatar;

  @NonNull
  public final BtCircleImage rightAvatar;

  @NonNull
  public final TextView leftContent;

  @NonNull
  public final TextView messageTip;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final TextView timeText;

  /**
   * The subclass reads this when a view is clicked and passes it to the handler along with the
   * clicked view.
   */
  @Bindable
  protected int mPosition;

  /**
   * May be null, and the subclass then ignores clicks.
   */
  @Bindable
  protected ChatEventHandler mPresenter;

  /**
   * Each view argument is stored as given in the field of the same name, and the first three
   * arguments go to ViewDataBinding.
   */
  protected ChatDetailRoomAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline leftGuideline, Guideline rightGuideline, BtImage leftImage, BtImage rightImage,
      RelativeLayout leftLayout, RelativeLayout rightLayout, BtCircleImage leftAvatar,
      BtCircleImage rightAvatar, TextView leftContent, TextView messageTip, TextView rightContent,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.leftContent = leftContent;
    this.messageTip = messageTip;
    this.rightContent = rightContent;
    this.timeText = timeText;
  }

  public abstract void setPosition(int position);

  public abstract void setPresenter(@Nullable ChatEventHandler presenter);
}
