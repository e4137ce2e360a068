/*
 * Connects a large layout to FragmentRoomWorkBinding and sends all its clicks to one listener.
 * mapBindings fills 61 slots: 0–16 hold the views placed by binding tags, and 17–60 hold the views
 * listed in sViewsWithIds. The constructor passes the slots to the base class, clears the tags of
 * the tagged views, links ten ViewStubProxy objects to this binding, builds 17 ClickDispatcher
 * listeners with ids 1–17 and calls invalidateAll. executeBindings attaches those listeners when
 * bit 0x2 is set and reruns the binding of every inflated stub. dispatchClick hands each id to the
 * clickListener read at click time.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;

import callback.ClickDispatcher;

public class FragmentRoomWorkBindingImpl extends FragmentRoomWorkBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views have an id but no expression. Each R.id gets a fixed slot from 17 to 60, and
        // the private constructor reads exactly these indexes, so changing a number here means
        // changing the cast that uses it.
        sViewsWithIds.put(R.id.week_star, 17);
        sViewsWithIds.put(R.id.vs_sticker_user_show, 18);
        sViewsWithIds.put(R.id.ll_top_layout, 19);
        sViewsWithIds.put(R.id.tv_nickname, 20);
        sViewsWithIds.put(R.id.tv_room_ward, 21);
        sViewsWithIds.put(R.id.recycler_room_user, 22);
        sViewsWithIds.put(R.id.tv_followCount, 23);
        sViewsWithIds.put(R.id.layout_gift_time, 24);
        sViewsWithIds.put(R.id.tv_time_text, 25);
        sViewsWithIds.put(R.id.iv_time_icon, 26);
        sViewsWithIds.put(R.id.room_act_new, 27);
        sViewsWithIds.put(R.id.favorLayout, 28);
        sViewsWithIds.put(R.id.tv_catFoodFloat1, 29);
        sViewsWithIds.put(R.id.tv_catFoodFloat2, 30);
        sViewsWithIds.put(R.id.reward_recycler_view, 31);
        sViewsWithIds.put(R.id.rl_gift_container, 32);
        sViewsWithIds.put(R.id.vs_barrage_control_layout, 33);
        sViewsWithIds.put(R.id.recycler_message, 34);
        sViewsWithIds.put(R.id.vip_enter_view, 35);
        sViewsWithIds.put(R.id.layout_bottom, 36);
        sViewsWithIds.put(R.id.cl_bottom_button, 37);
        sViewsWithIds.put(R.id.tv_private_count, 38);
        sViewsWithIds.put(R.id.vs_input, 39);
        sViewsWithIds.put(R.id.vs_quick_send_gift, 40);
        sViewsWithIds.put(R.id.vs_gift_panel, 41);
        sViewsWithIds.put(R.id.vs_sb_layout, 42);
        sViewsWithIds.put(R.id.vs_mounts_enter, 43);
        sViewsWithIds.put(R.id.vs_sticker_input, 44);
        sViewsWithIds.put(R.id.vs_sticker, 45);
        sViewsWithIds.put(R.id.seat_anim_view, 46);
        sViewsWithIds.put(R.id.entry_view, 47);
        sViewsWithIds.put(R.id.big_wheel_view, 48);
        sViewsWithIds.put(R.id.chat_layout, 49);
        sViewsWithIds.put(R.id.chat_bottom_layout, 50);
        sViewsWithIds.put(R.id.chat_toolbar, 51);
        sViewsWithIds.put(R.id.header_layout, 52);
        sViewsWithIds.put(R.id.input_layout, 53);
        sViewsWithIds.put(R.id.message_layout, 54);
        sViewsWithIds.put(R.id.message_list, 55);
        sViewsWithIds.put(R.id.tab_live, 56);
        sViewsWithIds.put(R.id.tip_view, 57);
        sViewsWithIds.put(R.id.watch_only_layout, 58);
        sViewsWithIds.put(R.id.gift_setting_button, 59);
        sViewsWithIds.put(R.id.mounts_container, 60);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * The number in a listener's name is not its dispatch id: mCallback8 is built with id 2 and
     * set on tvRoomReport. Match listeners through the constructor and executeBindings, not by
     * their digits.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentRoomWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is the slot count, covering indexes 0..60. It must stay one above the highest index
        // used here or in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must follow the base constructor's parameters exactly. Each cast picks
     * the slot for one field, so a wrong index gives a ClassCastException, or a field that holds
     * the wrong view when the types happen to match.
     */
    private FragmentRoomWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last three arguments reuse slots 7, 38 and 28, so three more base fields point at
        // the same two TextViews and FavorLayout passed earlier in the list.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (com.lorrivex.golive.module.view.sticky.StickerDragLayout) bindings[0]
            , (com.lorrivex.golive.module.view.FavorLayout) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (com.bt.basemodule.view.BtCircleImage) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (com.lorrivex.golive.module.view.PublicMessageRecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.lorrivex.golive.module.view.BinControlLayout) bindings[32]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[27])
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (com.lorrivex.golive.module.view.VipEnterController) bindings[35]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[33])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[41])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[39])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[43])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[40])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[42])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[45])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[44])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[18])
            , (com.bt.basemodule.view.BtImage) bindings[17]
            , (com.bt.basemodule.view.BtImage) bindings[46]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[48]
            , (com.lorrivex.golive.module.view.ChatLayout) bindings[49]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[60]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[38]
            , (com.lorrivex.golive.module.view.FavorLayout) bindings[28]
            );
        // Clears the binding tags of the views in slots 0–16, which are the same views that get
        // click listeners in executeBindings.
        this.dragLayout.setTag(null);
        this.ivClose.setTag(null);
        this.ivFirstPay.setTag(null);
        this.followButton.setTag(null);
        this.ivGift.setTag(null);
        this.ivMore.setTag(null);
        this.ivAnchorAvatar.setTag(null);
        this.ivPrivateChat.setTag(null);
        this.ivPublicChat.setTag(null);
        this.ivRoomDuty.setTag(null);
        this.ivRoomLockBox.setTag(null);
        this.ivShare.setTag(null);
        this.ivTurntable.setTag(null);
        this.layoutFollowCount.setTag(null);
        this.rlAnchorInfo.setTag(null);
        // A stub proxy has no tag to clear. It is given this binding as its container, and
        // executeBindings later reaches the inflated layout's binding through getBinding.
        this.activeBannerStub.setContainingBinding(this);
        this.tvRoomReport.setTag(null);
        this.newMessageTip.setTag(null);
        this.danControlStub.setContainingBinding(this);
        this.bobStub.setContainingBinding(this);
        this.chatInputStub.setContainingBinding(this);
        this.mountsEnterStub.setContainingBinding(this);
        this.quickSendBobStub.setContainingBinding(this);
        this.sbLayoutStub.setContainingBinding(this);
        this.stickerStub.setContainingBinding(this);
        this.stickerEditStub.setContainingBinding(this);
        this.stickerUserShowStub.setContainingBinding(this);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback10 = new ClickDispatcher(this, 6);
        // Dispatch ids 1 to 17 are each used once, so every case in dispatchClick has one listener
        // and one view. A new clickable view needs a new id, a new case and a setOnClickListener
        // line in executeBindings.
        mCallback8 = new ClickDispatcher(this, 2);
        mCallback6 = new ClickDispatcher(this, 14);
        mCallback14 = new ClickDispatcher(this, 10);
        mCallback12 = new ClickDispatcher(this, 7);
        mCallback17 = new ClickDispatcher(this, 15);
        mCallback15 = new ClickDispatcher(this, 3);
        mCallback13 = new ClickDispatcher(this, 11);
        mCallback11 = new ClickDispatcher(this, 4);
        mCallback9 = new ClickDispatcher(this, 16);
        mCallback7 = new ClickDispatcher(this, 12);
        mCallback5 = new ClickDispatcher(this, 8);
        mCallback3 = new ClickDispatcher(this, 17);
        mCallback1 = new ClickDispatcher(this, 5);
        mCallback4 = new ClickDispatcher(this, 13);
        mCallback16 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 9);
        // Runs after every final listener field is assigned, because the rebind it requests reads
        // them in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than OR-ing, and 0x2 is the only bit that
                // makes executeBindings attach click listeners. A pending 0x1 is dropped, which
                // loses nothing because no step tests it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value mDirtyFlags holds before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of the click listener
        if (2 == variableId) {
            // A value that is not an OnClickListener throws ClassCastException here instead of
            // returning false.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable id 2, the click listener, changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void dispatchClick(int callbackId, android.view.View callbackArg_0) {
        // All 17 cases do the same thing: the id only says which dispatcher fired, and the
        // listener receives the clicked view to tell the views apart. An id outside 1–17 matches
        // no case and is ignored.
        switch(callbackId) {
            // Id 1 comes from mCallback16 on dragLayout.
            case 1: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                // The field is read once into a local so that the null check and the call use the
                // same listener, even if setClickListener runs between them.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback8 on tvRoomReport.
            case 2: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback15 on rlAnchorInfo.
            case 3: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback11 on ivAnchorAvatar.
            case 4: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mCallback1 on followButton.
            case 5: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from mCallback10 on layoutFollowCount.
            case 6: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mCallback12 on ivRoomDuty.
            case 7: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mCallback5 on newMessageTip.
            case 8: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from mCallback2 on ivMore.
            case 9: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from mCallback14 on ivPublicChat.
            case 10: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from mCallback13 on ivRoomLockBox.
            case 11: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from mCallback7 on ivTurntable.
            case 12: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 13 comes from mCallback4 on ivFirstPay.
            case 13: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 14 comes from mCallback6 on ivGift.
            case 14: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 15 comes from mCallback17 on ivShare.
            case 15: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 16 comes from mCallback9 on ivPrivateChat.
            case 16: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 17 comes from mCallback3 on ivClose.
            case 17: {
                // localize variables for thread safety
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, and the views are worked on outside it.
        // A setClickListener or invalidateAll arriving during this pass sets fresh bits and
        // requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so listeners are attached on the first pass and after each
        // invalidateAll. After setClickListener alone the flags are 0x1, and 0x1 & 0x2 is 0, so no
        // view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dragLayout.setOnClickListener(mCallback16);
            this.ivClose.setOnClickListener(mCallback3);
            this.ivFirstPay.setOnClickListener(mCallback4);
            this.followButton.setOnClickListener(mCallback1);
            this.ivGift.setOnClickListener(mCallback6);
            this.ivMore.setOnClickListener(mCallback2);
            this.ivAnchorAvatar.setOnClickListener(mCallback11);
            this.ivPrivateChat.setOnClickListener(mCallback9);
            this.ivPublicChat.setOnClickListener(mCallback14);
            this.ivRoomDuty.setOnClickListener(mCallback12);
            this.ivRoomLockBox.setOnClickListener(mCallback13);
            this.ivShare.setOnClickListener(mCallback17);
            this.ivTurntable.setOnClickListener(mCallback7);
            this.layoutFollowCount.setOnClickListener(mCallback10);
            this.rlAnchorInfo.setOnClickListener(mCallback15);
            this.tvRoomReport.setOnClickListener(mCallback8);
            this.newMessageTip.setOnClickListener(mCallback5);
        }
        // The stub blocks run on every pass, whatever the flags. getBinding stays null until its
        // stub is inflated, so uninflated stubs are skipped.
        if (activeBannerStub.getBinding() != null) {
            executeBindingsOn(activeBannerStub.getBinding());
        }
        if (danControlStub.getBinding() != null) {
            executeBindingsOn(danControlStub.getBinding());
        }
        if (bobStub.getBinding() != null) {
            executeBindingsOn(bobStub.getBinding());
        }
        if (chatInputStub.getBinding() != null) {
            executeBindingsOn(chatInputStub.getBinding());
        }
        if (mountsEnterStub.getBinding() != null) {
            executeBindingsOn(mountsEnterStub.getBinding());
        }
        if (quickSendBobStub.getBinding() != null) {
            executeBindingsOn(quickSendBobStub.getBinding());
        }
        if (sbLayoutStub.getBinding() != null) {
            executeBindingsOn(sbLayoutStub.getBinding());
        }
        if (stickerStub.getBinding() != null) {
            executeBindingsOn(stickerStub.getBinding());
        }
        if (stickerEditStub.getBinding() != null) {
            executeBindingsOn(stickerEditStub.getBinding());
        }
        if (stickerUserShowStub.getBinding() != null) {
            executeBindingsOn(stickerUserShowStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
