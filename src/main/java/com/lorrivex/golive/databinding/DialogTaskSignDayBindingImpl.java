/*
 * Binds the sign-in dialog layout: it locates the views, wraps the close icon and the sign button
 * in ClickDispatcher listeners built with this binding as their callback, and forwards clicks to
 * whatever clickHandler holds at click time. Two dirty bits drive it: 0x1 marks a new handler and
 * 0x2 marks a full invalidation, and executeBindings attaches the two listeners only when 0x2 is
 * set. Because onClick reads the field on each click, replacing the handler needs no listener
 * re-attachment.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;

import callback.ClickDispatcher;

/**
 * Every clickable view hands its click to clickHandler; a click is dropped while it is null.
 */
public class DialogTaskSignDayBindingImpl extends DialogTaskSignDayBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the day list and message text are found by id here; the close icon and sign button
        // hold slots 1 and 2 and are not listed.
        sViewsWithIds.put(R.id.day_list, 3);
        sViewsWithIds.put(R.id.sign_message, 4);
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

    public DialogTaskSignDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogTaskSignDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        // Must follow super(...), because the fields are only assigned there.
        this.ivClose.setTag(null);
        this.signAction.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 go with the close icon and sign button in that order; onClick ignores the
        // id, so the handler must tell the views apart by the View it receives.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 sets both bits, so the first pass after construction attaches the listeners.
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
            // Id 2 is the same property id that setClickHandler announces through
            // notifyPropertyChanged.
            case 2:
                setClickHandler((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Sets only bit 0x1, which executeBindings never tests, so a new handler does not
            // re-attach listeners; the dispatchers pick it up on the next click.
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
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.signAction.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read once into a local so the null check and the call see the same reference even if
        // setClickHandler runs meanwhile.
        View.OnClickListener clickHandler = this.clickHandler;
        if (clickHandler != null) {
            clickHandler.onClick(callbackArg_0);
        }
    }
}
