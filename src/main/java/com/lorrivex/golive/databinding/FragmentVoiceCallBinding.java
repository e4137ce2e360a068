/*
 * Base of the voice-call page binding; it exposes no views and only passes its three arguments to
 * ViewDataBinding.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Page of a voice call.
 */
public abstract class FragmentVoiceCallBinding extends ViewDataBinding {

  protected FragmentVoiceCallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
