/*
 * Binds a dialog layout whose cancel and confirm views send clicks to one settable listener. The
 * constructor maps six view slots, creates two ClickDispatcher objects and calls invalidateAll, so
 * the first executeBindings pass attaches the dispatchers to the two text views. Later clicks come
 * back through onListenerClick, which reads the listener current at that moment, so replacing the
 * listener never requires the views to be rebound.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;

import callback.ClickDispatcher;

public class AlertDfBindingImpl extends AlertDfBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go into these slots; slot 0 is the root
        // and slots 1 and 2 come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.h_line, 4);
        sViewsWithIds.put(R.id.v_line, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public AlertDfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AlertDfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[5]
        );
        mRootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves View.setTag free for
        // other code.
        mRootLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // Each dispatcher's index comes back in onListenerClick: index 1 is attached to tvCancel
        // and index 2 to confirmText below.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    /**
     * Both indices run the same steps, so the listener gets the clicked view and must tell cancel
     * from confirm by it; a click while the listener is null does nothing.
     */
    @Override
    public final void onListenerClick(int index, View arg0) {
        // clickListener
        switch (index) {
            case 1:
                View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(arg0);
                }
                break;
            case 2:
                View.OnClickListener clickListener2 = this.clickListener;
                if (clickListener2 != null) {
                    clickListener2.onClick(arg0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets bit 0x1, which executeBindings does not test: flags 0 become 0x1, and the next pass
     * sees 0x1 & 0x2 == 0 and leaves the views alone. The new listener still applies because the
     * dispatchers read the field on each click.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        // 2 is the binding variable id of the click listener
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests. Assigning it instead of ORing it drops
            // any pending 0x1, which that pass ignores anyway.
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked block means a bit set by another thread after
            // this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvCancel.setOnClickListener(mCallback1);
            this.confirmText.setOnClickListener(mCallback2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
