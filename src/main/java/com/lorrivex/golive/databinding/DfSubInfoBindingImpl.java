/*
 * Binds a user profile card: it shows an ID line and a name from one bean and consume, fans and
 * friend counts from another, and routes clicks on eight views to a single listener. The views
 * come from mapBindings, which fills slots 1 to 12 from view tags and slots 13 to 34 from the id
 * table. Setters store a value, set a dirty bit and request a rebind. executeBindings takes a
 * snapshot of the mask, clears it, recomputes only the texts whose bits are set and attaches
 * listeners on a full refresh. onClick reads the current listener when each click arrives.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bt.basemodule.view.BtCircleImage;
import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtSubOther;
import com.lorrivex.golive.bean.SubBase;

import app.util.StringUtils;

import callback.ClickDispatcher;

public class DfSubInfoBindingImpl extends DfSubInfoBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener avatarImageClickListener;
    @Nullable
    private final View.OnClickListener idTextClickListener;
    @Nullable
    private final View.OnClickListener iconImageClickListener;
    @Nullable
    private final View.OnClickListener extraTextClickListener;
    @Nullable
    private final View.OnClickListener actionTextClickListener;
    @Nullable
    private final View.OnClickListener linkTextClickListener;
    @Nullable
    private final View.OnClickListener optionTextClickListener;
    @Nullable
    private final View.OnClickListener topImageClickListener;

    static {
        sIncludes = null;
        // Only views without bindings are listed here. The twelve views with texts or click
        // listeners take slots 1 to 12, which these entries never use.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_info, 13);
        sViewsWithIds.put(R.id.tv_family_name, 14);
        sViewsWithIds.put(R.id.iv_vip_level, 15);
        sViewsWithIds.put(R.id.iv_sex, 16);
        sViewsWithIds.put(R.id.tv_location, 17);
        sViewsWithIds.put(R.id.layout_grade, 18);
        sViewsWithIds.put(R.id.tv_grade_leve_title, 19);
        sViewsWithIds.put(R.id.tv_grade_level, 20);
        sViewsWithIds.put(R.id.layout_star, 21);
        sViewsWithIds.put(R.id.tv_publisher_star, 22);
        sViewsWithIds.put(R.id.tv_star, 23);
        sViewsWithIds.put(R.id.layout_follow, 24);
        sViewsWithIds.put(R.id.tv_follow_title, 25);
        sViewsWithIds.put(R.id.layout_fans, 26);
        sViewsWithIds.put(R.id.tv_fans_title, 27);
        sViewsWithIds.put(R.id.layout_consume, 28);
        sViewsWithIds.put(R.id.tv_consume_title, 29);
        sViewsWithIds.put(R.id.view_divider, 30);
        sViewsWithIds.put(R.id.view_divider_follow, 31);
        sViewsWithIds.put(R.id.view_divider_fans, 32);
        sViewsWithIds.put(R.id.iv_living, 33);
        sViewsWithIds.put(R.id.tv_position, 34);
    }
    // Dirty bits: 0x1 subBase, 0x2 subOther, 0x4 clickListener, 0x8 click listeners.
    private long mDirtyFlags = -1L;

    public DfSubInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots cover indices 0 to 34. The count must exceed every index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private DfSubInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. A new view must
        // therefore go at the matching parameter position, with the slot that its tag or id maps
        // to.
        super(bindingComponent, root, 0
                , (BtCircleImage) bindings[11]
                , (BtImage) bindings[12]
                , (BtImage) bindings[33]
                , (ImageView) bindings[1]
                , (BtImage) bindings[16]
                , (BtImage) bindings[15]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[24]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[21]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[29]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[27]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[25]
                , (TextView) bindings[10]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[17]
                , (TextView) bindings[2]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (View) bindings[30]
                , (View) bindings[32]
                , (View) bindings[31]
                , (TextView) bindings[34]
        );
        // Clears the tags that mapBindings used to find the twelve bound views and the root, so
        // the tags no longer mark them.
        this.ivHead.setTag(null);
        this.ivHeadBg.setTag(null);
        this.ivMore.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvChat.setTag(null);
        this.tvConsume.setTag(null);
        this.tvFans.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFriend.setTag(null);
        this.tvGift.setTag(null);
        this.tvIdx.setTag(null);
        this.tvInvite.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Each source id from 1 to 8 matches a case in onClick: 1 is ivMore, 2 tvIdx, 3 tvInvite,
        // 4 tvFollow, 5 tvChat, 6 tvGift, 7 ivHead and 8 ivHeadBg, as assigned in executeBindings.
        avatarImageClickListener = new ClickDispatcher(this, 7);
        idTextClickListener = new ClickDispatcher(this, 2);
        iconImageClickListener = new ClickDispatcher(this, 8);
        extraTextClickListener = new ClickDispatcher(this, 3);
        actionTextClickListener = new ClickDispatcher(this, 5);
        linkTextClickListener = new ClickDispatcher(this, 4);
        optionTextClickListener = new ClickDispatcher(this, 6);
        topImageClickListener = new ClickDispatcher(this, 1);
        // Sets only 0x8. That bit also satisfies the 0x9 and 0xa masks, so the first pass fills
        // every text as well as attaching the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 sets the base bean, 1 the other bean and 2 the click listener. A value of the wrong
        // type throws ClassCastException, null is accepted, and unknown ids return false.
        if (8 == variableId) {
            setUserBase((SubBase) variable);
        }
        else if (1 == variableId) {
            setUserOther((BtSubOther) variable);
        }
        else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserBase(@Nullable SubBase SubBase) {
        // Bit 0x1 reruns only the ID and name texts, and the consume, fans and friend texts keep
        // their values.
        this.mSubBase = SubBase;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setUserOther(@Nullable BtSubOther SubOther) {
        // Bit 0x2 reruns only the consume, fans and friend texts.
        this.mSubOther = SubOther;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // No step in executeBindings tests 0x4; the new listener is used because onClick reads
        // mClickListener on each click.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // The snapshot and clear happen under the lock, so bits that a setter sets during this
        // pass trigger another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once outside the lock, and the locals below hold null strings and
        // zero numbers as defaults for when a bean is null.
        SubBase subBase = mSubBase;
        String subBaseIdText = null;
        BtSubOther subOther = mSubOther;
        String subBaseAnchorName = null;
        String subOtherConsumeText = null;
        String subOtherFansNumText = null;
        long subBaseUserIdx = 0L;
        long subOtherConsume = 0L;
        String subOtherFriendNumText = null;
        int subOtherFriendNum = 0;
        int subOtherFansNum = 0;

        // The 0x9 mask means either the base bit or the full-refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {
            if (subBase != null) {
                subBaseUserIdx = subBase.getUserIdx();
                subBaseAnchorName = subBase.getAnchorName();
            }
            // Runs even when subBase is null, which gives ID:0 and leaves the name null; with a
            // user index of 1024 the text is ID:1024.
            subBaseIdText = String.format("ID:%d", subBaseUserIdx);
        }
        // The 0xa mask means either the other bit or the full-refresh bit. With a null subOther,
        // all three counts are formatted from zero.
        if ((dirtyFlags & 0xa) != 0) {
            if (subOther != null) {
                subOtherConsume = subOther.getConsume();
                subOtherFansNum = subOther.getFansNum();
                subOtherFriendNum = subOther.getFriendNum();
            }
            subOtherConsumeText = StringUtils.formatCountTwoDecimals(subOtherConsume);
            subOtherFansNumText = StringUtils.formatCountTwoDecimals(subOtherFansNum);
            subOtherFriendNumText = StringUtils.formatCountTwoDecimals(subOtherFriendNum);
        }
        // Listeners are attached only on a full refresh, because the dispatcher objects never
        // change after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivHead.setOnClickListener(avatarImageClickListener);
            this.ivHeadBg.setOnClickListener(iconImageClickListener);
            this.ivMore.setOnClickListener(topImageClickListener);
            this.tvChat.setOnClickListener(actionTextClickListener);
            this.tvFollow.setOnClickListener(linkTextClickListener);
            this.tvGift.setOnClickListener(optionTextClickListener);
            this.tvIdx.setOnClickListener(idTextClickListener);
            this.tvInvite.setOnClickListener(extraTextClickListener);
        }
        if ((dirtyFlags & 0xa) != 0) {
            // The binding adapter skips a view whose text is unchanged. The three texts are
            // computed above under the same mask, so they update together.
            TextViewBindingAdapter.setText(this.tvConsume, subOtherConsumeText);
            TextViewBindingAdapter.setText(this.tvFans, subOtherFansNumText);
            TextViewBindingAdapter.setText(this.tvFriend, subOtherFriendNumText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // tvIdx shows the ID text and is also a click source, so a click on it still reaches
            // the listener with that view.
            TextViewBindingAdapter.setText(this.tvIdx, subBaseIdText);
            TextViewBindingAdapter.setText(this.tvName, subBaseAnchorName);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Every case does the same thing: if the current listener is not null, it gets the clicked
        // view, and a null listener drops the click. The receiver can tell the eight sources apart
        // only by that view.
        switch(sourceId) {
            case 1: {
                boolean clickListenerJavaLangObjectNull = false;
                View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean clickListenerJavaLangObjectNull = false;
                View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean clickListenerJavaLangObjectNull = false;
                View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                boolean clickListenerJavaLangObjectNull = false;
                View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                boolean clickListenerJavaLangObjectNull = false;
                View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                boolean clickListenerJavaLangObjectNull = false;
                View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                boolean clickListenerJavaLangObjectNull = false;
                View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                boolean clickListenerJavaLangObjectNull = false;
                View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
