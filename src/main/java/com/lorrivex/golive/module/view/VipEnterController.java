/*
 * Host that shows one entry animation at a time and treats having a child view as the busy signal.
 * playOrQueue either queues the sub or creates a VipEnterView or BeautifulEnterView for it, and
 * playNextPending feeds the oldest queued sub back in. refresh discards queued subs whose star
 * index differs from the app's current one and cancels the running animation.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.root.app.App;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VipEnterController extends RelativeLayout {

    /**
     * Passed to each entry view when it is created, so it must be set before playOrQueue for that
     * view to report its end.
     */
    private OnVipEnterEndListener enterEndListener;

    private List<RoomSub> pendingSubs = new ArrayList<>();

    public VipEnterController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VipEnterController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 拿出队列里最早进来的一个动画放进去
     */
    public void playNextPending() {
        if (pendingSubs.isEmpty()) return;
        // The oldest entry leaves the queue first; if something is still showing, playOrQueue puts
        // it back at the end.
        playOrQueue(pendingSubs.remove(0));
    }

    /**
     * 用于直接播放动画
     */
    public void playOrQueue(RoomSub roomSub) {
        if(getChildCount() > 0) {
            pendingSubs.add(roomSub);
            return;
        }
        int level = roomSub.getLevel();
        // VipEnterView takes priority when SubBean accepts the level. Otherwise a positive short
        // background id picks BeautifulEnterView, and a sub matching neither is dropped without
        // any view.
        if (SubBean.get().isVipEneterView(level)) {
            VipEnterView vipEnterView = new VipEnterView(getContext());
            vipEnterView.setOnVipEnterEnd(enterEndListener);
            addView(vipEnterView);
            vipEnterView.show(roomSub);
        } else if (roomSub.getShortBgId() > 0) {
            BeautifulEnterView vipEnterView = new BeautifulEnterView(getContext());
            vipEnterView.setOnVipEnterEnd(enterEndListener);
            addView(vipEnterView);
            vipEnterView.show(roomSub);
        }
    }

    public void refresh() {
        //清除队列里不属于当前主播的所有
        Iterator<RoomSub> iterator = pendingSubs.iterator();
        while (iterator.hasNext()) {
            RoomSub pendingSub = iterator.next();
            if (pendingSub.getStarUserIdx() != App.getInstance().getCurrentStarIdx()) {
                iterator.remove();
            }
        }
        // With nothing showing, there is no animation to cancel.
        if (getChildCount() == 0) {
            return;
        }
        View view = getChildAt(0);
        if (view instanceof VipEnterView) {
            ((VipEnterView) view).cancelAnimation();
        } else if (view instanceof BeautifulEnterView) {
            ((BeautifulEnterView) view).cancelAnimation();
        }
    }

    public void setOnVipEnterEnd(OnVipEnterEndListener enterEndListener) {
        this.enterEndListener = enterEndListener;
    }

    public interface OnVipEnterEndListener {
        void onVipEnterEnd(RoomSub roomSub);
    }
}
