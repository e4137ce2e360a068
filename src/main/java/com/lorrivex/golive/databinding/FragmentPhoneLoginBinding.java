/*
 * Declares the phone login page's views as final fields and the bindable click listener that a
 * subclass fills in. The subclass constructor passes each view in the parameter order below, and
 * the base ViewDataBinding keeps the root and the local field count. setClickListener is left to
 * the subclass, which stores the value in clickListener and requests a rebind.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * Phone login page: the fields, their groups and the buttons.
 */
public abstract class FragmentPhoneLoginBinding extends ViewDataBinding {

  @NonNull
  public final TextView btLogin;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * A Group is a ConstraintLayout helper, and setting its visibility applies to every view it
   * references, so one call shows or hides all of them.
   */
  @NonNull
  public final Group groupCaptcha;

  @NonNull
  public final Group groupPassword;

  @NonNull
  public final Group groupVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInputSelect;

  @NonNull
  public final ImageView ivPasswordStatus;

  @NonNull
  public final BtImage ivPictureCaptcha;

  /**
   * ivRemeber and tvRemeber keep that spelling; they are two separate views, each with its own
   * click dispatcher in the subclass.
   */
  @NonNull
  public final ImageView ivRemeber;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRegisterTitle;

  @NonNull
  public final TextView tvRemeber;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setClickListener runs; it is protected so the subclass can write it directly.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Views of the same type sit next to each other here, so swapping two arguments still compiles
   * but files a view under the wrong field.
   */
  protected FragmentPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btLogin,
      EditText etCaptcha,
      EditText etMobile,
      EditText etPassword,
      EditText etVerifyCode,
      Group groupCaptcha,
      Group groupPassword,
      Group groupVerifyCode,
      ImageView ivBack,
      ImageView ivInputSelect,
      ImageView ivPasswordStatus,
      BtImage ivPictureCaptcha,
      ImageView ivRemeber,
      TextView tvCountryCode,
      TextView tvForgot,
      TextView tvHint,
      TextView tvRegisterTitle,
      TextView tvRemeber,
      TextView tvSendCode,
      TextView tvTitle) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.etCaptcha = etCaptcha;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.groupCaptcha = groupCaptcha;
    this.groupPassword = groupPassword;
    this.groupVerifyCode = groupVerifyCode;
    this.ivBack = ivBack;
    this.ivInputSelect = ivInputSelect;
    this.ivPasswordStatus = ivPasswordStatus;
    this.ivPictureCaptcha = ivPictureCaptcha;
    this.ivRemeber = ivRemeber;
    this.tvCountryCode = tvCountryCode;
    this.tvForgot = tvForgot;
    this.tvHint = tvHint;
    this.tvRegisterTitle = tvRegisterTitle;
    this.tvRemeber = tvRemeber;
    this.tvSendCode = tvSendCode;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
