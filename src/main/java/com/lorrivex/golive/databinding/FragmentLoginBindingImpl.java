/*
 * Binds a login layout's seven clickable views to one shared click listener. The constructor casts
 * fourteen mapped slots into the base fields, creates seven ClickDispatcher objects with this
 * binding as callback and source ids 1 to 7, and schedules a first pass. executeBindings attaches
 * each dispatcher to its view only when the full-refresh bit 0x2 is set. _internalCallbackOnClick
 * takes a source id and calls whatever clickListener holds at that moment. Because the listener is
 * read at click time, setClickListener needs no reattachment.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.HtmlTextView;

import callback.ClickDispatcher;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements ClickDispatcher.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIndexMap;

  static {
    viewIndexMap = new SparseIntArray();
    // Ids found through this map take slots 8 to 13. Slot 0 is the root and slots 1 to 7 are the
    // seven clickable views, giving the fourteen slots passed to mapBindings.
    viewIndexMap.put(R.id.iv_logo, 8);
    viewIndexMap.put(R.id.ll_other, 9);
    viewIndexMap.put(R.id.left_line, 10);
    viewIndexMap.put(R.id.tv_other, 11);
    viewIndexMap.put(R.id.right_line, 12);
    viewIndexMap.put(R.id.login_layout, 13);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final android.view.View.OnClickListener listenerSeven;

  @Nullable
  private final android.view.View.OnClickListener listenerFive;

  @Nullable
  private final android.view.View.OnClickListener listenerSix;

  @Nullable
  private final android.view.View.OnClickListener listenerThree;

  @Nullable
  private final android.view.View.OnClickListener listenerFour;

  @Nullable
  private final android.view.View.OnClickListener listenerTwo;

  @Nullable
  private final android.view.View.OnClickListener listenerOne;

  /**
   * Bit 0x1 marks a new listener and bit 0x2 a full refresh; only bit 0x2 changes any view.
   */
  private long dirtyFlags = -1;

  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIndexMap));
  }

  private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (ImageView) bindings[8]
        , (ConstraintLayout) bindings[1]
        , (View) bindings[10]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[13]
        , (View) bindings[12]
        , (HtmlTextView) bindings[7]
        , (TextView) bindings[11]
        );
    // Clears the marker tags that mapBindings used on the seven clickable views and, below, on the
    // root.
    this.imageBtnFacebook.setTag(null);
    this.imageBtnGoogle.setTag(null);
    this.imageBtnLine.setTag(null);
    this.imageBtnTwitter.setTag(null);
    this.ivLoginAgree.setTag(null);
    this.layoutLoginPhone.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvAgreeSign.setTag(null);
    // Attaches this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // The number given to each dispatcher is the source id that _internalCallbackOnClick switches
    // on. The dispatchers must exist before invalidateAll, since the pass it schedules attaches
    // them.
    listenerSeven = new ClickDispatcher(this, 7);
    listenerFive = new ClickDispatcher(this, 5);
    listenerSix = new ClickDispatcher(this, 6);
    listenerThree = new ClickDispatcher(this, 3);
    listenerFour = new ClickDispatcher(this, 4);
    listenerTwo = new ClickDispatcher(this, 2);
    listenerOne = new ClickDispatcher(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 sets the click listener; any other id changes nothing and returns false.
    if (2 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // Sets only bit 0x1, which executeBindings does not test, so no view is touched; the new
      // listener takes effect on the next click because the callback reads the field then.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a change arriving mid-pass sets its bit again for a
    // later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Dispatcher 1 goes on layoutLoginPhone, dispatchers 2, 5, 4 and 3 on the four image buttons
    // in the order shown, 6 on ivLoginAgree and 7 on tvAgreeSign.
    if ((dirtyFlags & 0x2L) != 0) {
      this.imageBtnFacebook.setOnClickListener(listenerTwo);
      this.imageBtnGoogle.setOnClickListener(listenerFive);
      this.imageBtnLine.setOnClickListener(listenerFour);
      this.imageBtnTwitter.setOnClickListener(listenerThree);
      this.ivLoginAgree.setOnClickListener(listenerSix);
      this.layoutLoginPhone.setOnClickListener(listenerOne);
      this.tvAgreeSign.setOnClickListener(listenerSeven);
    }
  }

  // every click source forwards to the bound click listener
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Every case runs the same body, so the listener tells views apart by the View argument, not
    // by the source id. An id outside 1 to 7 matches no case and does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener set, a click on any of the seven views is silently dropped.
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
}
