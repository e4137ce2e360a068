/*
 * Holds typed references to the chat page's sixteen views plus one bindable click listener, so
 * fragment code can reach each view without a lookup. A subclass hands the views in through the
 * protected constructor and implements setClickListener. getClickListener reads back the same
 * field that setter writes.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorrivex.golive.module.view.TouchRecyclerView;

/**
 * Chat page: the title bar, the messages, the input row and its tools.
 */
public abstract class FragmentChatContentBinding extends ViewDataBinding {

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImOpen;

  @NonNull
  public final ImageView ivUserCard;

  @NonNull
  public final LinearLayout layoutImTools;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TouchRecyclerView recyclerView;

  /**
   * Wraps a ViewStub, so the stubbed layout is inflated only on demand; until then getBinding on
   * the proxy returns null and none of its views can be reached here.
   */
  @NonNull
  public final ViewStubProxy stubBob;

  @NonNull
  public final TextView tvImBob;

  @NonNull
  public final TextView tvImImage;

  @NonNull
  public final TextView tvImPhone;

  @NonNull
  public final TextView tvImVoice;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; each view argument is
   * stored exactly as passed, so a subclass must pass them in this order.
   */
  protected FragmentChatContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMessage,
      ImageView ivBack,
      ImageView ivImOpen,
      ImageView ivUserCard,
      LinearLayout layoutImTools,
      LinearLayout layoutInput,
      ConstraintLayout layoutRoot,
      ConstraintLayout layoutTitle,
      TouchRecyclerView recyclerView,
      ViewStubProxy stubBob,
      TextView tvImBob,
      TextView tvImImage,
      TextView tvImPhone,
      TextView tvImVoice,
      TextView tvSend,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMessage = etMessage;
    this.ivBack = ivBack;
    this.ivImOpen = ivImOpen;
    this.ivUserCard = ivUserCard;
    this.layoutImTools = layoutImTools;
    this.layoutInput = layoutInput;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.stubBob = stubBob;
    this.tvImBob = tvImBob;
    this.tvImImage = tvImImage;
    this.tvImPhone = tvImPhone;
    this.tvImVoice = tvImVoice;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the generated subclass can store the listener and request a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
