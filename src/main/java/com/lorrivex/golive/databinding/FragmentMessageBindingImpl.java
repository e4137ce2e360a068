/*
 * Maps the message page's views and keeps two bindable values, clickListener and empty, of which
 * the bind pass applies only empty. Each setter stores its value, sets its dirty bit under the
 * lock, notifies observers and requests a rebind. executeBindings later takes and clears the bits
 * and sets recyclerView's visibility when the empty bit is among them. Bit 0x1 belongs to
 * clickListener, 0x2 to empty, and 0x4 is set only by invalidateAll.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * empty shows recyclerView when true.
 */
public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 4 hold views found by id and slot 0 is the root, so mapBindings is asked for
        // 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.cardview_banner, 2);
        sViewsWithIds.put(R.id.convenient_banner, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final LinearLayout mRootView;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public FragmentMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (BannerViewPager) bindings[3]
                , (RecyclerView) bindings[4]
                , (View) bindings[1]
        );
        // The root's tag is cleared once mapBindings has used it to find the view, and setRootTag
        // then links this binding to root.
        mRootView = (LinearLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // Marks every bit dirty and schedules the first pass, so the current empty value reaches
        // recyclerView even if setEmpty is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
                setClickListener((View.OnClickListener) variable);
                break;
            case 4:
                // safeUnbox turns a null Boolean into false instead of throwing; a variable id
                // other than 2 or 4 returns false, so the caller can tell the variable does not
                // belong here.
                setEmpty(safeUnbox((Boolean) variable));
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setEmpty(boolean empty) {
        this.empty = empty;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setEmpty(true) leaves 0x2 set, so recyclerView becomes VISIBLE; after only
        // setClickListener the flags are 0x1, 0x1 & 0x2 is 0, and the visibility is left as it
        // was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.recyclerView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
