/*
 * Builds the end-of-broadcast binding from an inflated tree, with btEndRoom as the only clickable
 * view. The private constructor casts nine mapped slots into the parent's fields, keeps the
 * FrameLayout root separately, creates one ClickDispatcher and marks everything dirty. The first
 * executeBindings attaches that dispatcher to btEndRoom. From then on, onClick forwards each click
 * to whatever clickListener holds at that moment.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;

import callback.ClickDispatcher;

/**
 * Every clickable view hands its click to clickListener; a click is dropped while it is null.
 */
public class FragmentEndLiveBindingImpl extends FragmentEndLiveBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views take slots 2 to 8; slot 0 is the root and slot 1 is btEndRoom, both
        // found by binding tag.
        sViewsWithIds.put(R.id.layout_root, 2);
        sViewsWithIds.put(R.id.big_pic_view, 3);
        sViewsWithIds.put(R.id.anchor_id_view, 4);
        sViewsWithIds.put(R.id.anchor_name_view, 5);
        sViewsWithIds.put(R.id.watch_num_view, 6);
        sViewsWithIds.put(R.id.live_time_view, 7);
        sViewsWithIds.put(R.id.valid_time_view, 8);
    }
    // views
    @NonNull
    private final FrameLayout mRootView;
    @Nullable
    private final View.OnClickListener mCallback1;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public FragmentEndLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentEndLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (BtImage) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
        );
        // The root is kept here because the parent has no field for it; layoutRoot is slot 2, a
        // different view.
        mRootView = (FrameLayout) bindings[0];
        mRootView.setTag(null);
        // Clears the tags that located the root and btEndRoom during mapping.
        this.btEndRoom.setTag(null);
        setRootTag(root);
        // A single dispatcher with id 1, created after super returns because it takes this as its
        // callback.
        mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks the listener as changed and 0x2 marks a full rebind.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 is routed to setClickListener; any other id returns false.
            case 2:
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Sets only 0x1, which executeBindings does not test, so the attached dispatcher stays
            // in place and onClick picks up the new listener.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so bits set during the pass trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after invalidateAll (flags 0x3) and false after setClickListener alone (flags 0x1).
        if ((dirtyFlags & 0x2L) != 0) {
            this.btEndRoom.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The local copy guards against the field becoming null between the check and the call;
        // sourceId is not used.
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
