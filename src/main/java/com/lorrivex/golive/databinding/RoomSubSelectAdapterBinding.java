/*
 * Exposes five views of an item layout as final public fields: two BtImage views, a SubGradeView,
 * a name TextView and an ImageView. The constructor sets them once, and nothing here is bindable.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.module.view.SubGradeView;

/**
 * One user of the room user lists.
 */
public abstract class RoomSubSelectAdapterBinding extends ViewDataBinding {

  @NonNull
  public final BtImage headBgImage;

  @NonNull
  public final BtImage headImage;

  @NonNull
  public final SubGradeView levelView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView sexImage;

  /**
   * Parameters come in field-name order, which the subclass must follow when passing its mapped
   * views.
   */
  protected RoomSubSelectAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage headBgImage,
      BtImage headImage,
      SubGradeView levelView,
      TextView nameText,
      ImageView sexImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBgImage = headBgImage;
    this.headImage = headImage;
    this.levelView = levelView;
    this.nameText = nameText;
    this.sexImage = sexImage;
  }
}
