/*
 * Binds a large layout that has three clickable views and a view stub. mapBindings fills
 * twenty-six slots. The constructor then casts them into the base fields, wraps the stub at slot
 * 22 in a ViewStubProxy, creates three ClickDispatcher objects with source ids 1 to 3 and this
 * binding as callback, and schedules a first pass. executeBindings attaches the dispatchers only
 * on the full-refresh bit 0x2, then runs the pending bindings of the layout inflated from the
 * stub, if any. _internalCallbackOnClick forwards each source id to the click listener read at
 * that moment.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.BlockConstraintLayout;
import com.lorrivex.golive.module.view.CountAnimatorView;
import com.lorrivex.golive.module.view.HorizontalSlideLayout;
import com.lorrivex.golive.module.view.InviteView;
import com.lorrivex.golive.module.view.PublisherRecyclerView;

import callback.ClickDispatcher;

public class FragmentMainBindingImpl extends FragmentMainBinding implements ClickDispatcher.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIndexMap;

  static {
    viewIndexMap = new SparseIntArray();
    // Slots 0 to 3 hold the root and the tagged views, so these ids take 4 to 25. That is 26 slots
    // in total.
    viewIndexMap.put(R.id.top_layer_layout, 4);
    viewIndexMap.put(R.id.count_view, 5);
    viewIndexMap.put(R.id.ll_top_water, 6);
    viewIndexMap.put(R.id.layout_live_time, 7);
    viewIndexMap.put(R.id.iv_time, 8);
    viewIndexMap.put(R.id.tv_live_time, 9);
    viewIndexMap.put(R.id.ll_anchor_list, 10);
    viewIndexMap.put(R.id.ll_anchor_list_child, 11);
    viewIndexMap.put(R.id.tv_family_name, 12);
    viewIndexMap.put(R.id.anchor_recycleView, 13);
    viewIndexMap.put(R.id.layout_recommends, 14);
    viewIndexMap.put(R.id.tv_recommends_title, 15);
    viewIndexMap.put(R.id.layout_next, 16);
    viewIndexMap.put(R.id.tv_next, 17);
    viewIndexMap.put(R.id.recycler_view_recommends, 18);
    viewIndexMap.put(R.id.layout_empty, 19);
    viewIndexMap.put(R.id.iv_empty, 20);
    viewIndexMap.put(R.id.tv_empty, 21);
    viewIndexMap.put(R.id.vs_room_gift_dialog, 22);
    viewIndexMap.put(R.id.btn_refresh, 23);
    viewIndexMap.put(R.id.invite_view, 24);
    viewIndexMap.put(R.id.layout_entry, 25);
  }

  @Nullable
  private final android.view.View.OnClickListener listenerThree;

  @Nullable
  private final android.view.View.OnClickListener listenerOne;

  @Nullable
  private final android.view.View.OnClickListener listenerTwo;

  /**
   * Bit 0x1 marks a new listener from setClick and bit 0x2 a full refresh; only bit 0x2 changes
   * any view.
   */
  private long dirtyFlags = -1;

  public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIndexMap));
  }

  private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the HorizontalSlideLayout root and slots 1 to 3 are the three clickable views; the
    // stub sits at slot 22 and is wrapped rather than cast directly.
    super(bindingComponent, root, 0
        , (PublisherRecyclerView) bindings[13]
        , (CountAnimatorView) bindings[5]
        , (ImageView) bindings[20]
        , (ImageView) bindings[3]
        , (ImageView) bindings[8]
        , (ConstraintLayout) bindings[19]
        , (ConstraintLayout) bindings[7]
        , (BlockConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[14]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (LinearLayout) bindings[6]
        , (HorizontalSlideLayout) bindings[0]
        , (PublisherRecyclerView) bindings[18]
        , (FrameLayout) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[21]
        , (TextView) bindings[12]
        , (TextView) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[17]
        , (TextView) bindings[15]
        , new ViewStubProxy((ViewStub) bindings[22])
        , (View) bindings[23]
        , (InviteView) bindings[24]
        , (View) bindings[25]
        );
    // Clears the marker tags that mapBindings used to locate the clickable views and the root.
    this.ivPublisherArrow.setTag(null);
    this.slideLayout.setTag(null);
    this.tvDate.setTag(null);
    this.tvIdx.setTag(null);
    // Gives the stub proxy this binding as its container, which the proxy relies on when the stub
    // inflates and its nested binding is created.
    this.stubBob.setContainingBinding(this);
    setRootTag(root);
    // The number given to each dispatcher is the source id that _internalCallbackOnClick switches
    // on.
    listenerThree = new ClickDispatcher(this, 3);
    listenerOne = new ClickDispatcher(this, 1);
    listenerTwo = new ClickDispatcher(this, 2);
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
    // Id 2 routes to setClick; any other id changes nothing and returns false.
    if (2 == variableId) {
      setClick((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // Sets only bit 0x1, which executeBindings ignores, so no view is reattached; clicks pick up
      // the new listener because the callback reads the field each time.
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
    // Snapshot and clear under the lock, so a setClick call made during this pass sets its bit
    // again for a later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      this.ivPublisherArrow.setOnClickListener(listenerThree);
      this.tvDate.setOnClickListener(listenerTwo);
      this.tvIdx.setOnClickListener(listenerOne);
    }
    // getBinding stays null until the stub is inflated. After that, every pass of this binding
    // also runs the nested binding's pending work, whatever this binding's own bits are.
    if (stubBob.getBinding() != null) {
      executeBindingsOn(stubBob.getBinding());
    }
  }

  // every click source forwards to the bound click listener
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Every case runs the same body, so the listener tells the three views apart by the View
    // argument. An id outside 1 to 3 matches no case and does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener set, a click on any of the three views is silently dropped.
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
    }
  }
}
