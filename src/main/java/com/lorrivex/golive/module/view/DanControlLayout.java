/*
 * Queues incoming barrages and hands them out to four child slots. addBarrage appends to the
 * queue, and fillLayouts gives the first visible, empty slot the oldest queued item whose type
 * that slot accepts. Each slot has this view as its end listener, and onBarrageEnd refills only
 * while the user is logged in. As a result, at most one item leaves the queue per add or end
 * event. onSizeChanged decides how many slots are visible from the height, and onFinishInflate
 * fixes which types each slot accepts.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.AppRoomDan;
import com.lorrivex.golive.bean.IDan;
import com.lorrivex.golive.bean.SubBean;

import java.util.LinkedList;
import java.util.List;

import app.util.CommonUtils;
import app.util.DensityUtil;

public class DanControlLayout extends LinearLayout implements DanBaseLayout.OnBarrageEndListener {
    /**
     * Filled from ids barrage0 to barrage3 in onFinishInflate; fillLayouts tries the slots in this
     * index order.
     */
    private DanBaseLayout[] layouts = new DanBaseLayout[4];
    private List<AppRoomDan> barrageQueue = new LinkedList<>();

    public DanControlLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanControlLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void fillLayouts() {
        for (DanBaseLayout barrageLayout : layouts) {
            if (barrageLayout.getVisibility() != VISIBLE) {
                continue;
            }
            // Stops after the first slot that took an item, so one call shows at most one barrage.
            if (fillLayout(barrageLayout)) {
                break;
            }
        }
    }

    private boolean fillLayout(DanBaseLayout layout) {
        // A slot with any child is treated as busy.
        if (layout.getChildCount() != 0) return false;
        AppRoomDan b1 = null;
        AppRoomDan b2 = null;
        for (AppRoomDan b : barrageQueue) {
            if (b == null) {
                continue;
            }
            if (!layout.acceptsType(b.getType())) {
                continue;
            }

            if (b1 == null) {
                b1 = b;
            } else {
                b2 = b;
                break;
            }
        }
        if (b1 != null) {
            barrageQueue.remove(b1);
            // isFull tells the slot whether another item of an accepted type is still waiting
            // after this one.
            boolean isFull = b2 != null;
            layout.showBarrage(b1, isFull);
            return true;
        }
        return false;
    }

    /**
     * Removes and returns the queue head, or null when the queue is empty; no type filtering is
     * applied here.
     */
    private AppRoomDan getNextBarrage() {
        List<AppRoomDan> foreBarrages;
        foreBarrages = barrageQueue;
        if (CommonUtils.isEmpty(foreBarrages)) {
            return null;
        }
        return foreBarrages.remove(0);
    }

    @Override
    public void onBarrageEnd() {
        // When logged out, finished slots stay empty and the queue is kept.
        if (!SubBean.get().isLogin()) return;
        fillLayouts();
    }

    public void addBarrage(AppRoomDan data) {
        barrageQueue.add(data);
        fillLayouts();
    }

    public void clearNonFullServer() {
        for (DanBaseLayout layout : layouts) {
            IDan barrage = layout.getBarrage();
            if (barrage instanceof AppRoomDan) {
                AppRoomDan roomBarrage = (AppRoomDan) barrage;
                // Full-server items keep running; cancelAnimation is called on every slot holding
                // any other AppRoomDan, and slots with other item kinds are left alone.
                if (roomBarrage.isFullServer()) continue;
                layout.cancelAnimation();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        barrageQueue.clear();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layouts[0] = findViewById(R.id.barrage0);
        layouts[1] = findViewById(R.id.barrage1);
        layouts[2] = findViewById(R.id.barrage2);
        layouts[3] = findViewById(R.id.barrage3);
        layouts[0].setReceiveType(7, 8);
        layouts[1].setReceiveType(0, 1);
        layouts[2].setReceiveType(6);
        layouts[3].setReceiveType(0, 1);
        for (DanBaseLayout barrageLayout : layouts) {
            barrageLayout.setOnBarrageEndListener(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always measured as exactly 3000px, whatever the parent offers.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(3000, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int barrageHeight = DensityUtil.dp2px(65);
        // Only slots with an index below the count that fits the height are visible. At density 3,
        // 65dp is 195px, so h = 600 gives 3 visible slots (0 to 2) and makes slot 3 invisible.
        int maxBarrageCount = h / barrageHeight;
        for (int i = 0; i < layouts.length; i++) {
            DanBaseLayout layout = layouts[i];
            int visibility = i < maxBarrageCount ? VISIBLE : INVISIBLE;
            if (layout.getVisibility() != visibility) {
                layout.setVisibility(visibility);
                // A slot that just became visible is offered a queued item at once instead of
                // waiting for the next add or end event.
                if (visibility == VISIBLE) {
                    fillLayout(layout);
                }
            }
        }
    }

    public void setOnBarrageListener(DanBaseLayout.BarrageListener listener) {
        for (DanBaseLayout layout : layouts) {
            layout.setBarrageListener(listener);
        }
    }
}
