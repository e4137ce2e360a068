/*
 * Base binding for a live broadcast preview screen, exposing thirteen views as public final fields
 * plus two bindable values, a click listener and an int mode. The setters are abstract, so the
 * generated subclass decides how each value reaches the views. The getters return the stored field
 * directly. The constructor only copies the views that the subclass hands it.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.module.view.HtmlTextView;

/**
 * Broadcast preview. The buttons report to the bound handler; the bound mode selects a share
 * button.
 */
public abstract class LivePreviewBinding extends ViewDataBinding {

  @NonNull
  public final HtmlTextView agreeText;

  /**
   * beautyLayout is typed plain View, so callers can show or hide it but need a cast for
   * layout-specific calls.
   */
  @NonNull
  public final View beautyLayout;

  @NonNull
  public final TextView beautyButton;

  @NonNull
  public final TextView btStart;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView bitrateButton;

  @NonNull
  public final ImageView agreeCheck;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView positionButton;

  /**
   * previewView is a FrameLayout, so other views can be added into it as children.
   */
  @NonNull
  public final FrameLayout previewView;

  @NonNull
  public final TextView tvLiveAgree;

  @Bindable
  protected View.OnClickListener handler;

  /**
   * mode is a primitive int, so getMode returns 0 until setMode runs.
   */
  @Bindable
  protected int mode;

  protected LivePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HtmlTextView agreeText,
      View beautyLayout,
      TextView beautyButton,
      TextView btStart,
      ImageView cameraButton,
      ImageView exit,
      ImageView facebook,
      ImageView bitrateButton,
      ImageView agreeCheck,
      ImageView line,
      ImageView positionButton,
      FrameLayout previewView,
      TextView tvLiveAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeText = agreeText;
    this.beautyLayout = beautyLayout;
    this.beautyButton = beautyButton;
    this.btStart = btStart;
    this.cameraButton = cameraButton;
    this.exit = exit;
    this.facebook = facebook;
    this.bitrateButton = bitrateButton;
    this.agreeCheck = agreeCheck;
    this.line = line;
    this.positionButton = positionButton;
    this.previewView = previewView;
    this.tvLiveAgree = tvLiveAgree;
  }

  /**
   * Abstract so the subclass supplies the storing and rebind logic; getHandler only returns the
   * stored field.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return handler;
  }

  public abstract void setMode(int mode);

  public int getMode() {
    return mode;
  }
}
