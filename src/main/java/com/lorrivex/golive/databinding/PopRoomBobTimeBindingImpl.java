/*
 * Wires six text views of a popup to one shared click listener. The constructor maps the layout
 * into a seven-slot array, builds six ClickDispatcher listeners and marks everything dirty. The
 * next bind pass attaches those listeners to the views. A later click lands in onClick, which
 * forwards the clicked view to the current show listener, so changing show needs no reattach.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickDispatcher;

/**
 * Every clickable view hands its click to show; a click is dropped while it is null.
 */
public class PopRoomBobTimeBindingImpl extends PopRoomBobTimeBinding implements ClickDispatcher.ClickCallback {

    /**
     * Both stay null because there are no included layouts and no id-only views, so mapBindings
     * locates each text view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mRootView;
    /**
     * Six listeners, one per text view, each a ClickDispatcher given this binding and its own
     * source id from 1 to 6.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 7: slot 0 is the root, and slots 1 to 6 hold tv30, tv60, tv90,
     * tv120, tv150 and tv180 in that order.
     */
    public PopRoomBobTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopRoomBobTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the field order tv120, tv150, tv180, tv30, tv60, tv90, so slots 4, 5,
        // 6, 1, 2, 3 are passed in that order; a wrong index binds a field to the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        mRootView = (LinearLayout) bindings[0];
        // The tags were needed only to locate the views during mapBindings, so they are cleared
        // here, and setRootTag then links the root to this binding.
        mRootView.setTag(null);
        this.tv30.setTag(null);
        this.tv60.setTag(null);
        this.tv90.setTag(null);
        this.tv120.setTag(null);
        this.tv150.setTag(null);
        this.tv180.setTag(null);
        setRootTag(root);
        // The listeners are built once here and never replaced, so every bind pass attaches the
        // same objects.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback6 = new ClickDispatcher(this, 6);
        // Sets both dirty bits, so the first bind pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks show as changed and bit 0x2 marks a full rebind; executeBindings
            // attaches the listeners only when 0x2 is set.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run and reset the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the id setShow reports through notifyPropertyChanged, and any other id returns
        // false to tell the caller there is no such variable. A value that is not a listener
        // throws ClassCastException, while null is accepted.
        switch (variableId) {
            case 2:
                setShow((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setShow(@Nullable View.OnClickListener show) {
        // Example: after the first pass the flags are 0, and this call sets them to 0x1. The
        // resulting pass reads 0x1, fails the 0x2 test and leaves the listeners as they are.
        // Clicks still reach the new listener because onClick reads the field.
        this.show = show;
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
        // Reads and clears the flags under the lock, so a setShow that runs after the snapshot
        // sets its bit again for the next pass rather than losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation, and show itself is never handed to
        // the views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tv30.setOnClickListener(mCallback1);
            this.tv60.setOnClickListener(mCallback2);
            this.tv90.setOnClickListener(mCallback3);
            this.tv120.setOnClickListener(mCallback4);
            this.tv150.setOnClickListener(mCallback5);
            this.tv180.setOnClickListener(mCallback6);
        }
    }

    /**
     * sourceId is not read, so all six views reach the same listener with the clicked view as
     * argument. The local copy keeps the null check and the call on one reference even if show
     * changes meanwhile.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        View.OnClickListener show = this.show;
        if (show != null) {
            show.onClick(callbackArg_0);
        }
    }
}
