/*
 * Binds a screen layout whose root is a FrameLayout holding a sticky layout with an included head
 * layout, seven clickable views, and many plain views reached only through fields. The constructor
 * maps views into a 37-slot array, hands them to the superclass, registers the included head
 * binding as local field 0 and creates seven ClickDispatcher instances. One OnClickListener,
 * stored through setClick, receives every click: each dispatcher calls back into onClick, which
 * forwards to that listener if it is set. executeBindings attaches the dispatchers on a full
 * invalidation and passes the listener down to the head binding; dirty bits are read and cleared
 * under the object's lock.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bt.baseui.view.BtStickyLayout;
import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.OnlineAnchorLayout;

import callback.ClickDispatcher;

public class ActivitySubCenterBindingImpl extends ActivitySubCenterBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include inside slot 1 inflates anchor_detail_head_layout into slot 9, which becomes
        // the header field; 37 is the total number of binding slots.
        sIncludes = new IncludedLayouts(37);
        sIncludes.setIncludes(1
                , new String[]{"anchor_detail_head_layout"}
                , new int[]{9}
                , new int[]{R.layout.anchor_detail_head_layout});
        // Views listed here are located by their id and placed in slots 10 to 36. Slots 0 to 9
        // hold the root, the eight views whose tags the constructor clears, and the included
        // header.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.view_style, 12);
        sViewsWithIds.put(R.id.tv_top_fans, 13);
        sViewsWithIds.put(R.id.tv_top_fans_label, 14);
        sViewsWithIds.put(R.id.view_id_divider, 15);
        sViewsWithIds.put(R.id.view_style_id, 16);
        sViewsWithIds.put(R.id.tv_id_info, 17);
        sViewsWithIds.put(R.id.tv_idx_label, 18);
        sViewsWithIds.put(R.id.tv_idx, 19);
        sViewsWithIds.put(R.id.view_info_divider, 20);
        sViewsWithIds.put(R.id.view_style_person, 21);
        sViewsWithIds.put(R.id.tv_info, 22);
        sViewsWithIds.put(R.id.tv_nice_label, 23);
        sViewsWithIds.put(R.id.tv_nick_name, 24);
        sViewsWithIds.put(R.id.tv_sex_label, 25);
        sViewsWithIds.put(R.id.tv_sex, 26);
        sViewsWithIds.put(R.id.tv_location_label, 27);
        sViewsWithIds.put(R.id.tv_location, 28);
        sViewsWithIds.put(R.id.tv_family_label, 29);
        sViewsWithIds.put(R.id.tv_family, 30);
        sViewsWithIds.put(R.id.tv_consume_label, 31);
        sViewsWithIds.put(R.id.tv_consume, 32);
        sViewsWithIds.put(R.id.cs_toolbar, 33);
        sViewsWithIds.put(R.id.layout_bottom_function, 34);
        sViewsWithIds.put(R.id.view_divider, 35);
        sViewsWithIds.put(R.id.view_divider_follow, 36);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Each listener field is a ClickDispatcher with a fixed source id from 1 to 7 that onClick
     * receives; each is set once in the constructor and attached to its view in executeBindings.
     */
    @Nullable
    private final View.OnClickListener clickListener5;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener6;
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener7;

    public ActivitySubCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and the header binding by
        // slot; the private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ActivitySubCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included header binding. The cast
        // order must match the superclass constructor's parameter order, so reordering either side
        // swaps views or throws ClassCastException.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[33]
                , (AnchorDetailHeadLayoutBinding) bindings[9]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[34]
                , (OnlineAnchorLayout) bindings[2]
                , (NestedScrollView) bindings[11]
                , (BtStickyLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[32]
                , (TextView) bindings[31]
                , (TextView) bindings[4]
                , (TextView) bindings[30]
                , (TextView) bindings[29]
                , (TextView) bindings[7]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[22]
                , (TextView) bindings[28]
                , (TextView) bindings[27]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (View) bindings[35]
                , (View) bindings[36]
                , (View) bindings[15]
                , (View) bindings[20]
                , (View) bindings[12]
                , (View) bindings[16]
                , (View) bindings[21]
        );
        // Marks the header as contained in this binding, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.header);
        // Clears the tags that mapBindings used to find the eight tagged views, leaving each of
        // those views' tags null.
        this.ivBack.setTag(null);
        this.ivFansArrow.setTag(null);
        this.ivMore.setTag(null);
        this.topUsers.setTag(null);
        // The root is kept in a private field because the superclass constructor takes no
        // parameter for it.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stickyLayout.setTag(null);
        this.tvChat.setTag(null);
        this.tvCopyIdx.setTag(null);
        this.tvFollow.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        clickListener5 = new ClickDispatcher(this, 5);
        clickListener3 = new ClickDispatcher(this, 3);
        clickListener1 = new ClickDispatcher(this, 1);
        clickListener6 = new ClickDispatcher(this, 6);
        clickListener4 = new ClickDispatcher(this, 4);
        clickListener2 = new ClickDispatcher(this, 2);
        clickListener7 = new ClickDispatcher(this, 7);
        // Sets the full-rebind bit so that the first executeBindings attaches all seven listeners.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with bit 4 rather than OR-ing it in; executeBindings treats bit 4 as
     * "everything". The header is invalidated too, so both bindings rebind in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has dirty bits or the header has pending work. The own flags are read
     * under the lock; the header is checked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted and routed to setClick. The cast throws ClassCastException if
     * the value is not an OnClickListener. Any other id returns false, so the caller knows the
     * value was not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener, sets dirty bit 2 so the next executeBindings passes it to the header,
     * and notifies observers of property 2. The seven views keep their dispatchers, so they use
     * the new listener at click time without a rebind. A null value makes their clicks do nothing.
     */
    @Override
    public void setClick(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the header so the included layout observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the header binding; changes from any other local field are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeadBindingChanged((AnchorDetailHeadLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets dirty bit 1 and returns true, which asks for a rebind. Other ids return
     * false and trigger nothing.
     */
    private boolean onHeadBindingChanged(AnchorDetailHeadLayoutBinding Head, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so changes made while binding stay set for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once, so every use in this pass sees the same value.
        View.OnClickListener ClickListener = mClickListener;
        // Mask 6 matches either the listener bit 2 or the full-rebind bit 4. For example, after
        // setClick the flags are 2 and only the header receives the listener; after invalidateAll
        // they are 4 and this step and the next both run.
        if ((dirtyFlags & 6) != 0) {
            header.setClickListener(ClickListener);
        }
        // Dispatchers are attached only on a full rebind, since they never change after
        // construction.
        if ((dirtyFlags & 4) != 0) {
            this.ivBack.setOnClickListener(clickListener4);
            this.ivFansArrow.setOnClickListener(clickListener2);
            this.ivMore.setOnClickListener(clickListener5);
            this.topUsers.setOnClickListener(clickListener1);
            this.tvChat.setOnClickListener(clickListener7);
            this.tvCopyIdx.setOnClickListener(clickListener3);
            this.tvFollow.setOnClickListener(clickListener6);
        }
        // The header's own pending bindings run on every pass, after its listener has been updated
        // above.
        executeBindingsOn(header);
    }

    /**
     * Every source id from 1 to 7 takes the same path, so one listener gets clicks from all seven
     * views and must tell them apart by the View argument. The listener is read at click time;
     * when it is null the click is dropped.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        View.OnClickListener ClickListener = mClickListener;

        switch (sourceId) {
            case 5: {
                boolean ClickListenerJavaLangObjectNull = false;
                // ClickListener != null
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean ClickListenerJavaLangObjectNull = false;
                // ClickListener != null
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                boolean ClickListenerJavaLangObjectNull = false;
                // ClickListener != null
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                boolean ClickListenerJavaLangObjectNull = false;
                // ClickListener != null
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                boolean ClickListenerJavaLangObjectNull = false;
                // ClickListener != null
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean ClickListenerJavaLangObjectNull = false;
                // ClickListener != null
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                boolean ClickListenerJavaLangObjectNull = false;
                // ClickListener != null
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = -1L;

}
