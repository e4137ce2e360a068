/*
 * Exposes seven views of a result item layout as final public fields: a SubGradeView, two
 * TextViews, two BtImage views, a LinearLayout and an ImageView. The subclass finds them and hands
 * them to the constructor, which only stores them; there are no bindable variables.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.module.view.SubGradeView;

/**
 * One user of the search results.
 */
public abstract class SearchAdapterBinding extends ViewDataBinding {

  @NonNull
  public final SubGradeView gradeView;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final BtImage livingImage;

  /**
   * Being a container, its visibility also applies to every view inside it.
   */
  @NonNull
  public final LinearLayout livingLayout;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final ImageView sexImage;

  @NonNull
  public final BtImage userHead;

  /**
   * Parameters follow field-name order, and each argument is stored without checks.
   */
  protected SearchAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubGradeView gradeView,
      TextView indexText,
      BtImage livingImage,
      LinearLayout livingLayout,
      TextView nickText,
      ImageView sexImage,
      BtImage userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradeView = gradeView;
    this.indexText = indexText;
    this.livingImage = livingImage;
    this.livingLayout = livingLayout;
    this.nickText = nickText;
    this.sexImage = sexImage;
    this.userHead = userHead;
  }
}
