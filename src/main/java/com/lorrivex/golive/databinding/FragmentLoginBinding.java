/*
 * Holds typed references to the login page's thirteen views plus one bindable click listener. A
 * subclass passes the views in through the protected constructor and implements setClickListener.
 * getClickListener returns the field that setter stores.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.module.view.HtmlTextView;

/**
 * Login page: the phone login row, the sign-in buttons and the agreement.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

  /**
   * The first four fields are the image sign-in buttons, each a plain ImageView.
   */
  @NonNull
  public final ImageView imageBtnFacebook;

  @NonNull
  public final ImageView imageBtnGoogle;

  @NonNull
  public final ImageView imageBtnLine;

  @NonNull
  public final ImageView imageBtnTwitter;

  @NonNull
  public final ImageView ivLoginAgree;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutLoginPhone;

  /**
   * leftLine and rightLine are typed as plain View, so only View methods apply to them.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final View rightLine;

  /**
   * An HtmlTextView from this app's view module rather than a plain TextView.
   */
  @NonNull
  public final HtmlTextView tvAgreeSign;

  @NonNull
  public final TextView tvOther;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Each view is stored in the order given, so a subclass must pass them in exactly this order.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBtnFacebook,
      ImageView imageBtnGoogle,
      ImageView imageBtnLine,
      ImageView imageBtnTwitter,
      ImageView ivLoginAgree,
      ImageView ivLogo,
      ConstraintLayout layoutLoginPhone,
      View leftLine,
      LinearLayout llOther,
      LinearLayout loginLayout,
      View rightLine,
      HtmlTextView tvAgreeSign,
      TextView tvOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBtnFacebook = imageBtnFacebook;
    this.imageBtnGoogle = imageBtnGoogle;
    this.imageBtnLine = imageBtnLine;
    this.imageBtnTwitter = imageBtnTwitter;
    this.ivLoginAgree = ivLoginAgree;
    this.ivLogo = ivLogo;
    this.layoutLoginPhone = layoutLoginPhone;
    this.leftLine = leftLine;
    this.llOther = llOther;
    this.loginLayout = loginLayout;
    this.rightLine = rightLine;
    this.tvAgreeSign = tvAgreeSign;
    this.tvOther = tvOther;
  }

  /**
   * Left abstract so a subclass decides how the listener is stored and applied to the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
