/*
 * Looks up the views of a layout whose roots arrive as an array, and binds no data to them. The
 * roots array is passed to mapBindings, roots[0] becomes the binding's root, and setRootTag tags
 * every root. invalidateAll and executeBindings only set and clear a single dirty bit.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrivex.golive.R;

public class BobTabViewpagerBindingImpl extends BobTabViewpagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 4 to 8 are found by id. Slots 0 to 3 (root layout, tvLabel, pager and radio group)
        // are not listed here.
        viewIdMap.put(R.id.tabLayout, 4);
        viewIdMap.put(R.id.layout_recharge, 5);
        viewIdMap.put(R.id.iv_bin, 6);
        viewIdMap.put(R.id.tv_bin_count, 7);
        viewIdMap.put(R.id.tv_recharge, 8);
    }

    public BobTabViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, includedLayouts, viewIdMap));
    }

    private BobTabViewpagerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Field names do not follow the ids here: slot 6 (iv_bin) becomes cancelButton and slot 7
        // (tv_bin_count) becomes cashText.
        super(bindingComponent, roots[0], 0
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (RadioGroup) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ViewPager) bindings[2]
                , (TabLayout) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
        );
        this.radioGroupMain.setTag(null);
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings()  {
        // Clearing the flags is the whole of a pass, so hasPendingBindings turns false after the
        // first execution.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
