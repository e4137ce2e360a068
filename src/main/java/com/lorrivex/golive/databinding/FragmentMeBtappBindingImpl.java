/*
 * Concrete binding that maps 34 view slots, passes 33 of them to the base constructor, keeps the
 * root ConstraintLayout in its own field and routes clicks from fourteen views to one shared
 * listener. The constructor builds fourteen ClickDispatcher objects, each given this object as its
 * callback and a source id from 1 to 14, the same ids _internalCallbackOnClick handles.
 * executeBindings attaches them only on a full refresh (bit 0x2), which invalidateAll sets at the
 * end of construction. Because a click reads clickListener at the moment it happens,
 * setClickListener only stores the field and never needs to reattach anything. The dirty bits are
 * read and cleared under the object lock, as in the other bindings here.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickDispatcher;

public class FragmentMeBtappBindingImpl extends FragmentMeBtappBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 15 to 33 are views reached only by id; slots 0 to 14 (the root and the fourteen
        // clickable views) are found by binding tags, which the constructor clears afterward.
        sViewsWithIds.put(com.lorrivex.golive.R.id.cl_tool_bar, 15);
        sViewsWithIds.put(com.lorrivex.golive.R.id.view_top, 16);
        sViewsWithIds.put(com.lorrivex.golive.R.id.layout_head, 17);
        sViewsWithIds.put(com.lorrivex.golive.R.id.iv_head, 18);
        sViewsWithIds.put(com.lorrivex.golive.R.id.iv_head_bg, 19);
        sViewsWithIds.put(com.lorrivex.golive.R.id.iv_small_et, 20);
        sViewsWithIds.put(com.lorrivex.golive.R.id.tv_edit, 21);
        sViewsWithIds.put(com.lorrivex.golive.R.id.tv_name, 22);
        sViewsWithIds.put(com.lorrivex.golive.R.id.layout_level, 23);
        sViewsWithIds.put(com.lorrivex.golive.R.id.view_level, 24);
        sViewsWithIds.put(com.lorrivex.golive.R.id.view_grade, 25);
        sViewsWithIds.put(com.lorrivex.golive.R.id.tv_id, 26);
        sViewsWithIds.put(com.lorrivex.golive.R.id.view_follow, 27);
        sViewsWithIds.put(com.lorrivex.golive.R.id.view_fans, 28);
        sViewsWithIds.put(com.lorrivex.golive.R.id.cardview_banner, 29);
        sViewsWithIds.put(com.lorrivex.golive.R.id.convenient_banner, 30);
        sViewsWithIds.put(com.lorrivex.golive.R.id.layout_me_function, 31);
        sViewsWithIds.put(com.lorrivex.golive.R.id.iv_arrow, 32);
        sViewsWithIds.put(com.lorrivex.golive.R.id.layout_me_setting, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each dispatcher field is final and built once; the number in its name is the source id, e.g.
     * mCallback9 serves layoutSettingAction, which sits in slot 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentMeBtappBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // 34 is the slot count, covering indices 0 to 33, which matches the highest index in
            // the id table.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentMeBtappBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Zero local fields: nothing observable is watched, so field changes never trigger a
            // rebind.
            super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.zhpan.bannerview.BannerViewPager) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (com.bt.basemodule.view.BtCircleImage) bindings[18]
            , (com.bt.basemodule.view.BtImage) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[27]
            , (com.lorrivex.golive.module.view.SubGradeView) bindings[25]
            , (com.lorrivex.golive.module.view.PublisherStarLevelView) bindings[24]
            , (android.view.View) bindings[16]
            );
        // Clearing the binding tags used by mapBindings frees the tag slot on each tagged view for
        // other code.
        this.layoutHeadAction.setTag(null);
        this.layoutSettingAction.setTag(null);
        this.layoutFollowAction.setTag(null);
        this.layoutFansAction.setTag(null);
        this.layoutCoinAction.setTag(null);
        this.layoutWalletAction.setTag(null);
        this.layoutMessageAction.setTag(null);
        this.layoutShareAction.setTag(null);
        this.layoutHistoryAction.setTag(null);
        this.layoutServiceAction.setTag(null);
        // The root is not among the base constructor's arguments, so it is cast from slot 0 here
        // and kept privately.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFollowCount.setTag(null);
        this.tvFansCount.setTag(null);
        this.tvCoinCount.setTag(null);
        this.tvLikeCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        // The dispatchers must exist before executeBindings hands them to the views; invalidateAll
        // is called only after all fourteen are built.
        mCallback9 = new ClickDispatcher(this, 9);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback13 = new ClickDispatcher(this, 13);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback10 = new ClickDispatcher(this, 10);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback14 = new ClickDispatcher(this, 14);
        mCallback11 = new ClickDispatcher(this, 11);
        mCallback7 = new ClickDispatcher(this, 7);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback12 = new ClickDispatcher(this, 12);
        mCallback8 = new ClickDispatcher(this, 8);
        mCallback4 = new ClickDispatcher(this, 4);
        // Sets the full-refresh bit so the first bind pass attaches every click dispatcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so resetting to it means the next
                // pass reattaches all fourteen listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; other ids return false and change nothing.
        if (2 == variableId) {
            // A null value is accepted and turns clicks into no-ops; any object that is not an
            // OnClickListener throws ClassCastException.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed, but executeBindings does nothing for it
            // alone, because the dispatchers read clickListener when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's bindable properties that the listener property (id 2)
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the bits are 0x2, so all listeners are attached; a later
        // setClickListener leaves 0x1, and 0x1 & 0x2 is zero, so no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view's dispatcher id equals its binding slot index, e.g. tvLikeCount is slot 2
            // with mCallback2 and layoutServiceAction is slot 14 with mCallback14.
            this.layoutHeadAction.setOnClickListener(mCallback1);
            this.layoutSettingAction.setOnClickListener(mCallback9);
            this.layoutFollowAction.setOnClickListener(mCallback10);
            this.layoutFansAction.setOnClickListener(mCallback13);
            this.layoutCoinAction.setOnClickListener(mCallback11);
            this.layoutWalletAction.setOnClickListener(mCallback8);
            this.layoutMessageAction.setOnClickListener(mCallback7);
            this.layoutShareAction.setOnClickListener(mCallback12);
            this.layoutHistoryAction.setOnClickListener(mCallback6);
            this.layoutServiceAction.setOnClickListener(mCallback14);
            this.tvFollowCount.setOnClickListener(mCallback5);
            this.tvFansCount.setOnClickListener(mCallback4);
            this.tvCoinCount.setOnClickListener(mCallback3);
            this.tvLikeCount.setOnClickListener(mCallback2);
        }
    }
    // Forwards clicks from the callbacks 1 to 14 to the bound click listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All fourteen ids take the same path, so the listener must tell the source apart from the
        // view it receives, for example by its id.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // Reading the field into a local once means a concurrent setClickListener(null)
                // between the null check and the call cannot cause a NullPointerException.
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // An id outside 1 to 14 is ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
