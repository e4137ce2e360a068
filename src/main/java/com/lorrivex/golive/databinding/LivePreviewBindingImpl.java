/*
 * Wires ten views of the live preview layout to click dispatchers that all lead to one handler,
 * and marks the line and facebook views selected according to mode. Each setter stores its value,
 * raises a dirty bit and schedules a rebind. executeBindings later takes and clears the bits under
 * the lock and touches only the views those bits name. Bit 0x1 is handler, 0x2 is mode, and 0x4 is
 * raised only by invalidateAll, so listeners are attached on the first pass after construction or
 * after a full invalidate.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.HtmlTextView;

import callback.ClickDispatcher;

/**
 * Every clickable view hands its click to handler; a click is dropped while it is null. mode
 * selects the view whose value it matches.
 */
public class LivePreviewBindingImpl extends LivePreviewBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three views that carry an id but no binding tag to slots 11–13 of the bindings
     * array; slots 1–10 are found by tag and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 11);
        sViewsWithIds.put(R.id.agree_text, 12);
        sViewsWithIds.put(R.id.beauty_layout, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * One dispatcher per clickable view, numbered 1 to 10; onClick ignores that number, so the
     * handler must tell views apart by the View it receives.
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
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    /**
     * Sizes the bindings array at 14: the root, ten tagged views and three id-only views.
     */
    public LivePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LivePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the field it fills, so a layout whose view has a
        // different type fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (HtmlTextView) bindings[12]
                , (View) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[11]
                , (TextView) bindings[7]
        );
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        // mapBindings found these ten views by their layout tags; clearing the tags afterwards
        // leaves each view's tag free for other code.
        this.positionButton.setTag(null);
        this.exit.setTag(null);
        this.beautyButton.setTag(null);
        this.btStart.setTag(null);
        this.cameraButton.setTag(null);
        this.agreeCheck.setTag(null);
        this.tvLiveAgree.setTag(null);
        this.line.setTag(null);
        this.facebook.setTag(null);
        this.bitrateButton.setTag(null);
        setRootTag(root);
        // The dispatchers are built after the super constructor has filled the view fields and
        // before invalidateAll, so the first pass has listeners to attach.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback7 = new ClickDispatcher(this, 7);
        mCallback8 = new ClickDispatcher(this, 8);
        mCallback9 = new ClickDispatcher(this, 9);
        mCallback10 = new ClickDispatcher(this, 10);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 is the union of the handler, mode and listener-wiring bits.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id this layout does not declare, so a caller can tell the variable
        // is unused; for the mode id, safeUnbox turns a null Integer into 0, a mode that selects
        // neither view.
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setHandler((View.OnClickListener) variable);
                break;
            case 7:
                setMode(safeUnbox((Integer) variable));
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable View.OnClickListener handler) {
        // Bit 0x1 causes no view update in executeBindings, because onClick reads handler at click
        // time.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setMode(int mode) {
        // Example: setMode(5) raises 0x2, and the next pass selects facebook and deselects line; 6
        // does the reverse, and any other value deselects both.
        this.mode = mode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            // The flags are copied and cleared in one synchronized step, so a setter running
            // during the pass raises its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mode is read when the pass runs, so several setMode calls between passes apply only the
        // last value.
        if ((dirtyFlags & 0x2L) != 0) {
            this.line.setSelected(mode == 6);
            this.facebook.setSelected(mode == 5);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.positionButton.setOnClickListener(mCallback1);
            this.exit.setOnClickListener(mCallback2);
            this.beautyButton.setOnClickListener(mCallback3);
            this.btStart.setOnClickListener(mCallback4);
            this.cameraButton.setOnClickListener(mCallback5);
            this.agreeCheck.setOnClickListener(mCallback6);
            this.tvLiveAgree.setOnClickListener(mCallback7);
            this.line.setOnClickListener(mCallback8);
            this.facebook.setOnClickListener(mCallback9);
            this.bitrateButton.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads handler into a local once, so the null check and the call use the same reference
        // even if setHandler runs at the same time.
        View.OnClickListener handler = this.handler;
        if (handler != null) {
            handler.onClick(callbackArg_0);
        }
    }
}
