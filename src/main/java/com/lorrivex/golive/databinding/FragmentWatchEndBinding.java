/*
 * Exposes the seven views of the viewer's end page and one bindable click listener. The subclass
 * fills the views once in its constructor. It stores the listener through setClickListener and
 * reads it back whenever one of the page's buttons is clicked.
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
 * Page shown to a viewer when the broadcast ends.
 */
public abstract class FragmentWatchEndBinding extends ViewDataBinding {

  @NonNull
  public final BtImage avatarView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView idView;

  /**
   * A child view called layoutRoot, kept separate from the binding's own root, which is a
   * FrameLayout in the Impl.
   */
  @NonNull
  public final View layoutRoot;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvOther;

  /**
   * Read by the Impl on each click rather than at bind time, so replacing it takes effect without
   * reinstalling view listeners.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected FragmentWatchEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage avatarView,
      TextView btnBack,
      TextView idView,
      View layoutRoot,
      TextView nameView,
      TextView tvFollow,
      TextView tvOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.btnBack = btnBack;
    this.idView = idView;
    this.layoutRoot = layoutRoot;
    this.nameView = nameView;
    this.tvFollow = tvFollow;
    this.tvOther = tvOther;
  }

  /**
   * The Impl stores the value, sets its dirty bit and notifies observers of property id 2.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Null until setClickListener or setVariable with id 2 supplies a listener.
    return clickListener;
  }
}
