/*
 * Binds a list item layout rooted at a CardView and places fourteen child views, found by id, into
 * public fields; it has no variables and no listeners. The dirty-flag methods keep the usual
 * cycle: invalidateAll sets a bit, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.bt.basemodule.view.BtCircleImage;
import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.LeanTextView;
import com.lorrivex.golive.module.view.PublisherLabelLayout;

public class AdapterHotPublisherBindingImpl extends AdapterHotPublisherBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the root carries a binding tag, so each child view is found by its id and stored in
        // slots 1 to 14 of the 15-slot array returned by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sd_anchor_cover, 1);
        sViewsWithIds.put(R.id.layout_anchor_star, 2);
        sViewsWithIds.put(R.id.iv_star1, 3);
        sViewsWithIds.put(R.id.iv_star2, 4);
        sViewsWithIds.put(R.id.iv_star3, 5);
        sViewsWithIds.put(R.id.iv_star4, 6);
        sViewsWithIds.put(R.id.iv_star5, 7);
        sViewsWithIds.put(R.id.iv_native_flag, 8);
        sViewsWithIds.put(R.id.tv_anchor_flag, 9);
        sViewsWithIds.put(R.id.anchor_label_layout, 10);
        sViewsWithIds.put(R.id.tv_family, 11);
        sViewsWithIds.put(R.id.tv_nickname, 12);
        sViewsWithIds.put(R.id.tv_view_num, 13);
        sViewsWithIds.put(R.id.iv_room_lock, 14);
    }

    public AdapterHotPublisherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AdapterHotPublisherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass constructor parameters, not the slot order. For
        // example, slot 10 (anchor_label_layout) goes first as the PublisherLabelLayout and slot
        // 0, the card, goes second.
        super(bindingComponent, root, 0
            , (PublisherLabelLayout) bindings[10]
            , (CardView) bindings[0]
            , (BtCircleImage) bindings[8]
            , (ImageView) bindings[14]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[2]
            , (BtImage) bindings[1]
            , (LeanTextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        // Only the root had a binding tag, so only its tag is cleared.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable needs its own dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
