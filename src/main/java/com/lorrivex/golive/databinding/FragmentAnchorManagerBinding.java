/*
 * Exposes the anchor manager layout's views as public final fields: an input box, a code
 * container, a LoadMoreRecyclerView, the invite code text and two action texts for generating and
 * copying a code, plus one bindable clickListener. A subclass locates the views and implements
 * setClickListener; getClickListener returns the stored value, which may be null.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.module.view.LoadMoreRecyclerView;

/**
 * Family anchor management page: the anchor list and the invite code.
 */
public abstract class FragmentAnchorManagerBinding extends ViewDataBinding {

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout rlCodeContainer;

  @NonNull
  public final LoadMoreRecyclerView rvFamilyAnchors;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvGenerateCode;

  @NonNull
  public final TextView tvInviteCode;

  /**
   * Only subclasses write this; the setter must also mark the binding dirty and request a rebind.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected FragmentAnchorManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput,
      RelativeLayout rlCodeContainer,
      LoadMoreRecyclerView rvFamilyAnchors,
      TextView tvCopyCode,
      TextView tvGenerateCode,
      TextView tvInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.rlCodeContainer = rlCodeContainer;
    this.rvFamilyAnchors = rvFamilyAnchors;
    this.tvCopyCode = tvCopyCode;
    this.tvGenerateCode = tvGenerateCode;
    this.tvInviteCode = tvInviteCode;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
