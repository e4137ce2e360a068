/*
 * Binds a multi-root layout with five tagged views and no expressions. The constructor maps the
 * views into slots 0 to 4, clears their tags, ties the binding to every root and invalidates once.
 * executeBindings then only resets the flag, since there is nothing to apply.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.module.view.BeautyView;

public class BeautifulEnterViewBindingImpl extends BeautifulEnterViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id lookup is needed, because each of the five views carries a binding tag that places
        // it in its slot.
        sViewsWithIds = null;
    }

    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    /**
     * Takes any id and value, ignores them and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public BeautifulEnterViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    private BeautifulEnterViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {

        // Slot order differs from field order: avatar 0, beautyView 1, tvText 2, ivFirst 3,
        // ivSecond 4. roots must be non-empty for roots[0] to exist.
        super(bindingComponent, roots[0], 0
                , (BeautyView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (BtImage) bindings[0]
                , (TextView) bindings[2]
        );
        this.beautyView.setTag(null);
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
