/*
 * Binds a follow-list row in which mTvName is the only view given a click listener. The first bind
 * pass attaches one dispatcher to it, and a tap calls listener.onItemClick with that view and the
 * current position. Both setters only store the value, raise a dirty bit, notify observers and
 * schedule a pass, because listener and position are read at tap time. mIvHead is found by tag
 * like mTvName but receives no binding work here.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.SubGradeView;

import callback.ClickDispatcher;
import listener.ChatEventHandler;

/**
 * A tap reports the view and the bound position to listener; it is dropped while listener is
 * null.
 */
public class MeFollowListItemBindingImpl extends MeFollowListItemBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Five views carry only ids and land in slots 3–7; mIvHead (slot 1) and mTvName (slot 2) are
     * found by tag, and the root is slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mIvAvatar, 3);
        sViewsWithIds.put(R.id.mIvIcon, 4);
        sViewsWithIds.put(R.id.mSubGrade, 5);
        sViewsWithIds.put(R.id.mTvFollow, 6);
        sViewsWithIds.put(R.id.mTvId, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    @Nullable
    private final View.OnClickListener mCallback2;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public MeFollowListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, matching slots 0–7 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MeFollowListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BtImage) bindings[3]
                , (BtImage) bindings[1]
                , (ImageView) bindings[4]
                , (SubGradeView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
        );
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        // Frees the two layout tags mapBindings used, so other code can tag these views.
        this.mIvHead.setTag(null);
        this.mTvName.setTag(null);
        setRootTag(root);
        // onClick ignores the source id, so the number 2 does not change what a tap does.
        mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 is listener, 0x2 is position, 0x4 is wiring; only this method raises 0x4.
            mDirtyFlags = 0x7L;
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
        // Returns false for ids this row does not declare; a null Integer for position becomes 0.
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setListener((ChatEventHandler) variable);
                break;
            case 6:
                setPosition(safeUnbox((Integer) variable));
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable ChatEventHandler listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        // Example: after setPosition(4), tapping the name calls onItemClick(mTvName, 4), whether
        // or not the pass has run yet.
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // Taking and clearing the flags in one locked step keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after construction or invalidateAll; the listener and position bits alone attach
        // nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mTvName.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The local copy keeps the null check and the call on the same listener.
        ChatEventHandler listener = this.listener;
        if (listener != null) {
            listener.onItemClick(callbackArg_0, position);
        }
    }
}
