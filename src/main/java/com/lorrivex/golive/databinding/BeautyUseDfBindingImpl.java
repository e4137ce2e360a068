/*
 * Binds a card layout in which seven views all send clicks to one settable handler: the five
 * buttons, the head image and the action text. The constructor maps fourteen slots, creates seven
 * ClickDispatcher objects and invalidates, so the first executeBindings pass attaches each
 * dispatcher to its view. Taps come back through onListenerClick, which hands the view to the
 * handler held at that moment. The three Groups, the input field and the other id-mapped views get
 * no bindings.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtCircleImage;
import com.google.android.material.button.MaterialButton;
import com.lorrivex.golive.R;

import callback.ClickDispatcher;

public class BeautyUseDfBindingImpl extends BeautyUseDfBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 8 to 13 hold id-mapped views without bindings; slot 0 is the root card and slots 1
        // to 7 come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_one_step, 8);
        sViewsWithIds.put(R.id.et_input, 9);
        sViewsWithIds.put(R.id.group_second_step, 10);
        sViewsWithIds.put(R.id.iv_head, 11);
        sViewsWithIds.put(R.id.tv_nickname, 12);
        sViewsWithIds.put(R.id.group_third_step, 13);
    }
    // views
    @NonNull
    private final CardView mRootCard;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public BeautyUseDfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BeautyUseDfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (MaterialButton) bindings[7]
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (Button) bindings[3]
                , (MaterialButton) bindings[4]
                , (EditText) bindings[9]
                , (Group) bindings[8]
                , (Group) bindings[10]
                , (Group) bindings[13]
                , (ImageView) bindings[1]
                , (BtCircleImage) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
        );
        this.btnPrimary.setTag(null);
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.btnThird.setTag(null);
        this.btnSubmit.setTag(null);
        this.ivHead.setTag(null);
        // The root card is kept in a field only so its tag can be cleared here.
        this.mRootCard = (CardView) bindings[0];
        this.mRootCard.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Each index equals the slot of the view that the dispatcher is attached to: btnFirst is
        // in slot 5 and gets index 5, btnPrimary slot 7 index 7, and ivHead slot 1 index 1. The
        // mCallback numbers do not follow that order.
        mCallback1 = new ClickDispatcher(this, 5);
        mCallback2 = new ClickDispatcher(this, 7);
        mCallback3 = new ClickDispatcher(this, 6);
        mCallback4 = new ClickDispatcher(this, 3);
        mCallback5 = new ClickDispatcher(this, 4);
        mCallback6 = new ClickDispatcher(this, 1);
        mCallback7 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    /**
     * Every case does the same thing, so the handler gets the tapped view and must tell the seven
     * views apart by it. An index outside 1 to 7 is ignored, and so is any tap while the handler
     * is null.
     */
    @Override
    public final void onListenerClick(int index, View arg0) {
        // clickHandler
        switch (index) {
            case 1:
                View.OnClickListener clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(arg0);
                }
                break;
            case 2:
                View.OnClickListener clickHandler2 = this.clickHandler;
                if (clickHandler2 != null) {
                    clickHandler2.onClick(arg0);
                }
                break;
            case 3:
                View.OnClickListener clickHandler3 = this.clickHandler;
                if (clickHandler3 != null) {
                    clickHandler3.onClick(arg0);
                }
                break;
            case 4:
                View.OnClickListener clickHandler4 = this.clickHandler;
                if (clickHandler4 != null) {
                    clickHandler4.onClick(arg0);
                }
                break;
            case 5:
                View.OnClickListener clickHandler5 = this.clickHandler;
                if (clickHandler5 != null) {
                    clickHandler5.onClick(arg0);
                }
                break;
            case 6:
                View.OnClickListener clickHandler6 = this.clickHandler;
                if (clickHandler6 != null) {
                    clickHandler6.onClick(arg0);
                }
                break;
            case 7:
                View.OnClickListener clickHandler7 = this.clickHandler;
                if (clickHandler7 != null) {
                    clickHandler7.onClick(arg0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets bit 0x1, which executeBindings does not test: flags 0 become 0x1, and the next pass
     * sees 0x1 & 0x2 == 0 and leaves the listeners as they are. The new handler still applies
     * because the dispatchers read the field on each tap.
     */
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        // 2 is the binding variable id of the click handler
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 makes the next pass attach all seven dispatchers; assigning it also
            // drops a pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until a pass runs; the initial value -1L counts as pending too.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 goes to setClickHandler and returns true, and any other id returns false.
        // A value that is not a listener fails the cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setClickHandler((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (0 is passed to super), so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing in one locked block keeps any bit set concurrently after
            // this point for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnPrimary.setOnClickListener(mCallback2);
            this.btnFirst.setOnClickListener(mCallback1);
            this.btnSecond.setOnClickListener(mCallback3);
            this.btnThird.setOnClickListener(mCallback4);
            this.btnSubmit.setOnClickListener(mCallback5);
            this.ivHead.setOnClickListener(mCallback6);
            this.tvAction.setOnClickListener(mCallback7);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
