/*
 * Binds the lock-time dialog and routes its two button clicks to one listener. The constructor
 * maps five slots, wraps itself in two ClickDispatcher objects, and calls invalidateAll.
 * invalidateAll sets both dirty bits, so the first executeBindings attaches the dispatchers to the
 * cancel and ok views. Later setOnClickListener calls set only bit 0x1, so the dispatchers are not
 * reattached; instead, onClick reads the current listener at click time.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;

import callback.ClickDispatcher;

/**
 * Every clickable view hands its click to onClickListener; a click is dropped while it is null.
 */
public class DialogRoomLockAddTimeBindingImpl extends DialogRoomLockAddTimeBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the id-located views are listed here, at slots 3 and 4. The cancel and ok views
        // take slots 1 and 2 through the binding tags that mapBindings reads, which is why their
        // tags are cleared in the constructor.
        sViewsWithIds.put(R.id.et_lock_time, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public DialogRoomLockAddTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogRoomLockAddTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        this.tvCancel.setTag(null);
        this.tvOk.setTag(null);
        setRootTag(root);
        // Both dispatchers are built around this object. onClick ignores the number, so the
        // listener must tell cancel from ok by the View it receives.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a listener change and bit 0x2 marks a full rebind. Only 0x2 makes
            // executeBindings attach the click dispatchers.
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
        // Id 2 is the only variable id accepted; any other id returns false without touching
        // state.
        switch (variableId) {
            case 2:
                setOnClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x3, so the dispatchers are attached. A later
        // setOnClickListener leaves only 0x1, which fails this test, so the views keep the
        // dispatchers they already have.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvCancel.setOnClickListener(mCallback1);
            this.tvOk.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        View.OnClickListener onClickListener = this.onClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(callbackArg_0);
        }
    }
}
