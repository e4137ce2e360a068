/*
 * Wires the settings layout's five clickable views to one shared listener. The constructor maps
 * the inflated views and clears their binding tags. It then builds five ClickDispatcher objects
 * numbered 1 to 5 and calls invalidateAll, so the first executeBindings attaches them. setClick
 * only stores the listener and marks bit 0x1. onClick reads the field at click time, so a listener
 * set later still gets clicks without any re-attaching.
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

import com.lorrivex.golive.R;

import callback.ClickDispatcher;

/**
 * Every clickable view hands its click to click; a click is dropped while it is null.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_version is found by id into slot 6 of the seven-entry array, while the other slots
        // come from the views' binding tags.
        sViewsWithIds.put(R.id.tv_version, 6);
    }
    // views
    @NonNull
    private final LinearLayout mRootView;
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
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 layoutUser, 2 layoutPrivacy, 3 layoutAnchor, 4 version, 5 logout and 6
        // tvVersion. A cast throws ClassCastException if a slot holds another view type.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[4]
        );
        mRootView = (LinearLayout) bindings[0];
        mRootView.setTag(null);
        this.layoutUser.setTag(null);
        this.layoutPrivacy.setTag(null);
        this.layoutAnchor.setTag(null);
        this.version.setTag(null);
        this.logout.setTag(null);
        setRootTag(root);
        // Each dispatcher number matches the view it is attached to in executeBindings: 1
        // layoutUser, 2 layoutPrivacy, 3 layoutAnchor, 4 version and 5 logout.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback5 = new ClickDispatcher(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            case 2:
                setClick((View.OnClickListener) variable);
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
        // Only invalidateAll sets 0x2, so after a setClick alone the flags are 0x1 and this block
        // is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutUser.setOnClickListener(mCallback1);
            this.layoutPrivacy.setOnClickListener(mCallback2);
            this.layoutAnchor.setOnClickListener(mCallback3);
            this.version.setOnClickListener(mCallback4);
            this.logout.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The local copy keeps the null check and the call on one reference. Because sourceId is
        // ignored, the listener must tell the rows apart by the View it receives.
        View.OnClickListener click = this.click;
        if (click != null) {
            click.onClick(callbackArg_0);
        }
    }
}
