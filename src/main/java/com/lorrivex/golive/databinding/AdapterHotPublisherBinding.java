/*
 * Gives typed access to the views of one hot-list anchor item, taking them in a fixed order in the
 * constructor and storing each. It declares no bindable variable, so everything shown in the item
 * must be set directly on these views by the code that holds the binding.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtCircleImage;
import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.module.view.LeanTextView;
import com.lorrivex.golive.module.view.PublisherLabelLayout;

/**
 * One anchor of the hot list: the cover, the stars, the flags, the label and the texts.
 */
public abstract class AdapterHotPublisherBinding extends ViewDataBinding {

  @NonNull
  public final PublisherLabelLayout svLabel;

  @NonNull
  public final CardView cardView;

  /**
   * BtCircleImage and BtImage come from the base module, and this class keeps only the references
   * without loading any image.
   */
  @NonNull
  public final BtCircleImage ivNativeFlag;

  @NonNull
  public final ImageView ivRoomLock;

  /**
   * The five stars are separate fields rather than a list, so code that shows a star count has to
   * address ivStar1 through ivStar5 one by one. layoutAnchorStar is a further field of its own.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final LinearLayout layoutAnchorStar;

  @NonNull
  public final BtImage ivBag;

  @NonNull
  public final LeanTextView tvAnchorFlag;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvHot;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields, and each view
   * parameter lands in the field of the same name.
   */
  protected AdapterHotPublisherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PublisherLabelLayout svLabel,
      CardView cardView,
      BtCircleImage ivNativeFlag,
      ImageView ivRoomLock,
      ImageView ivStar1,
      ImageView ivStar2,
      ImageView ivStar3,
      ImageView ivStar4,
      ImageView ivStar5,
      LinearLayout layoutAnchorStar,
      BtImage ivBag,
      LeanTextView tvAnchorFlag,
      TextView tvFamily,
      TextView tvName,
      TextView tvHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svLabel = svLabel;
    this.cardView = cardView;
    this.ivNativeFlag = ivNativeFlag;
    this.ivRoomLock = ivRoomLock;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.layoutAnchorStar = layoutAnchorStar;
    this.ivBag = ivBag;
    this.tvAnchorFlag = tvAnchorFlag;
    this.tvFamily = tvFamily;
    this.tvName = tvName;
    this.tvHot = tvHot;
  }
}
