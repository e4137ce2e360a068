/*
 * Exposes the profile editing layout's views as public final fields: the userHead image, six row
 * layouts for nickname, sex, sign, phone, birthday and real name, and six texts that show the
 * current values. It also holds one bindable click listener; the subclass supplies the views in
 * constructor order and implements setClickListener, and getClickListener returns the stored
 * field.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Profile editing page; each row reports to the click listener.
 */
public abstract class EditProfileFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout realNameLayout;

  @NonNull
  public final TextView realNameText;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final TextView signDesc;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final ImageView userHead;

  /**
   * Protected so only subclasses write it; reading it through getClickListener does not trigger a
   * rebind.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected EditProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout birthdayLayout,
      TextView birthdayTv,
      LinearLayout nicknameLayout,
      TextView nicknameTv,
      LinearLayout phoneLayout,
      LinearLayout realNameLayout,
      TextView realNameText,
      LinearLayout sexLayout,
      TextView signDesc,
      LinearLayout signLayout,
      TextView tvSex,
      TextView tvUserPhone,
      ImageView userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayLayout = birthdayLayout;
    this.birthdayTv = birthdayTv;
    this.nicknameLayout = nicknameLayout;
    this.nicknameTv = nicknameTv;
    this.phoneLayout = phoneLayout;
    this.realNameLayout = realNameLayout;
    this.realNameText = realNameText;
    this.sexLayout = sexLayout;
    this.signDesc = signDesc;
    this.signLayout = signLayout;
    this.tvSex = tvSex;
    this.tvUserPhone = tvUserPhone;
    this.userHead = userHead;
  }

  /**
   * Implementations store the value in clickListener and request a rebind; null is accepted.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
