/*
 * Finds six views, passes five to the base class, and attaches ClickDispatcher objects built
 * around this binding to the avatar, complete, male and female views. Three dirty bits are used:
 * 0x1 for click, 0x2 for sex and 0x4 for a full refresh. executeBindings reselects the sex buttons
 * when 0x2 is set and attaches the dispatchers when 0x4 is set. The click bit causes no view work
 * because onClick reads click at click time.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;

import callback.ClickDispatcher;

/**
 * Every clickable view hands its click to click; a click is dropped while it is null. sex selects
 * the view whose value it matches.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the name field is mapped by id, at slot 5. Slots 1 to 4 are the avatar, complete,
        // male and female views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.et_user_name, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, four tagged views and the name field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order puts tvFemale before tvMale, so slot 4 is passed ahead of slot 3.
        super(bindingComponent, root, 0
                , (EditText) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // The layout's root must be a ConstraintLayout for this cast to succeed.
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        this.ivHead.setTag(null);
        this.tvComplete.setTag(null);
        this.tvMale.setTag(null);
        this.tvFemale.setTag(null);
        setRootTag(root);
        // Source ids 1 to 4 go with the avatar, complete, male and female views. onClick ignores
        // them, so the listener must tell views apart by the view it receives.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 sets all three bits, so the first pass both selects a sex button and attaches
            // the dispatchers.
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
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setClick((View.OnClickListener) variable);
                break;
            case 3:
                // safeUnbox turns a null Integer into 0, so passing null selects the female
                // button.
                setSex(safeUnbox((Integer) variable));
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.click = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSex(int sex) {
        this.sex = sex;
        synchronized (this) {
            // Example: setSex(1) after a pass leaves 0x2, so the next pass selects male and
            // deselects female without reattaching the dispatchers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // queues another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Both calls run on every sex change, so a stale selection is cleared. With sex 1,
            // male is selected and female is not; with sex 0 it is the reverse; with sex 2,
            // neither is selected.
            this.tvMale.setSelected(sex == 1);
            this.tvFemale.setSelected(sex == 0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivHead.setOnClickListener(mCallback1);
            this.tvComplete.setOnClickListener(mCallback2);
            this.tvMale.setOnClickListener(mCallback3);
            this.tvFemale.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // One read into a local keeps the null check and the call on the same listener.
        View.OnClickListener click = this.click;
        if (click != null) {
            click.onClick(callbackArg_0);
        }
    }
}
