/*
 * Stacks gift display rows (BinPlayLayout) upward from the bottom of this frame, up to maxLayouts
 * at a time, and queues gifts that find no free row. addGift first hands a gift to an idle row
 * already showing the same gift. Otherwise it carries the combo count over from an animating row
 * or a recently finished gift, then fills a free row, creates one, or inserts the gift into
 * pendingGifts with priority for the current user's gifts. When a row finishes, onDismiss records
 * the gift in recentWins and showNextGift feeds the row the queue head or detaches it. addGiftRain
 * and addWin match sender, receiver and gift id to reach a shown or queued gift. onSizeChanged
 * recomputes the row limit from the height.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.BobRain;
import com.lorrivex.golive.bean.BobWin;
import com.lorrivex.golive.bean.RoomBean;
import com.lorrivex.golive.bean.SubBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.util.DensityUtil;

import app.login.event.GiftManager;

import org.greenrobot.eventbus.EventBus;

/**************
 * <p>
 * 类描述: 控制条管理类
 *
 **************/
public class BinControlLayout extends FrameLayout implements BinPlayLayout.DismissListener {

    /**
     * Rows stay in creation order and are never removed from this list, only detached from the
     * view. The row at index i keeps a bottom margin of i*65+100 dp.
     */
    private List<BinPlayLayout> layouts = new ArrayList<>();//所有的播放布局

    /**
     * The head of this list is shown next. Its order is set by the insertion rules in addGift.
     */
    private List<Bob> pendingGifts = new LinkedList<>();//等待被播放的礼物

    /**
     * Starts at 4 until the first onSizeChanged replaces it with a count based on the height.
     */
    private int maxLayouts = 4;// 当前最大限制条数
    /**
     * Every row fills the width and is 175 dp tall, which is taller than the 65 dp step between
     * rows.
     */
    private int layoutHeight = DensityUtil.dp2px(175);

    // 最近展示过的礼物
    private List<Bob> recentWins = new LinkedList<>();

    /**
     * Handed to each row only when createPlayLayout builds it. Rows created before
     * setOnCurrentListener keep the old value.
     */
    private BinPlayLayout.GiftListener currentListener;

    public BinControlLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BinControlLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 创建新的播放布局
     *
     * @return 播放布局
     */
    private BinPlayLayout createPlayLayout(int bottom) {
        final BinPlayLayout binPlayLayout = new BinPlayLayout(getContext());
        // Bottom gravity plus the bottom margin places the row relative to the bottom edge.
        // Turning off clipChildren lets its children draw outside the row's bounds.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);
        params.bottomMargin = bottom;
        params.gravity = Gravity.BOTTOM;
        binPlayLayout.setClipChildren(false);
        binPlayLayout.setLayoutParams(params);
        binPlayLayout.setOnDismissListener(this);
        binPlayLayout.setOnGiftListener(currentListener);
        return binPlayLayout;
    }

    @Override
    public void onDismiss(final BinPlayLayout currentLayout, Bob nextGift) {
        // nextGift is the gift that just left: the layout clears its current gift before calling
        // this.
        if (nextGift != null) {
            // Removing and re-adding the gift (matched by Bob.equals) moves it to the end with a
            // fresh timestamp. A matching gift arriving within 5 seconds then continues its end
            // number.
            recentWins.remove(nextGift);
            nextGift.setLastShowTime(System.currentTimeMillis());
            recentWins.add(nextGift);
        }
        // showNextGift takes the next gift from the queue itself rather than using the gift passed
        // here.
        showNextGift(currentLayout, nextGift);
    }

    private void showNextGift(final BinPlayLayout currentLayout, Bob nextGift) {
        // Rows hidden by onSizeChanged are detached instead of refilled. onSizeChanged re-adds
        // them when space returns.
        if (currentLayout.getVisibility() != VISIBLE) {
            removeView(currentLayout);
            return;
        }
        nextGift = getNextGift();
        if (nextGift == null) {
            // A detached row stays in layouts. addGift or onSizeChanged re-adds it at its own
            // index later.
            removeView(currentLayout);
            return;
        }

        currentLayout.showGift(nextGift);
        // A rain attached while the gift waited in the queue is posted on EventBus, keyed by
        // RoomBean.ShowGiftRain, once the gift starts showing. It is then cleared so it cannot be
        // posted twice.
        if (nextGift.getGiftRain() != null) {
            Map<String, Object> maps = new HashMap<>();
            maps.put(RoomBean.ShowGiftRain, nextGift.getGiftRain());
            EventBus.getDefault().post(maps);
            nextGift.setGiftRain(null);
        }
    }

    private boolean matchesRain(BobRain bobRain, Bob bob) {
        return bobRain.getFromIdx() == bob.getFromUserIdx() && bobRain.getToIdx() == bob.getToUserIdx() && bobRain.getGiftId() == bob.getGiftId();
    }

    private boolean matchesWin(BobWin bobWin, Bob bob) {
        // The same sender, receiver and gift id match as matchesRain, except that a null gift
        // gives false.
        return bob != null && bobWin.getFromUserIdx() == bob.getFromUserIdx() && bobWin.getToUserIdx() == bob.getToUserIdx() && bobWin.getGiftId() == bob.getGiftId();
    }

    /**
     * 添加新的礼物展示
     */
    public void addGift(Bob gift) {
        // Gifts unknown to GiftManager are dropped. Known gifts take their price from the catalog
        // entry.
        Bob bob = GiftManager.getInstance(getContext()).findGift(gift.getGiftId());
        if (bob == null) {
            return;
        }
        gift.setPrice(bob.getPrice());
        // 相同礼物正在展示且不在动画中, 直接交给该布局
        for (BinPlayLayout layout : layouts) {
            // Same gift shown on an idle row: the row queues it itself, and nothing else in this
            // method runs.
            if (layout.isCurrentGift(gift) && !layout.isAnimating() && layout.isShowing()) {
                layout.addPendingGift(gift);
                return;
            }
        }

        // 判断礼物是否重复
        boolean needNew = true;
        for (BinPlayLayout layout : layouts) {
            if (layout.isCurrentGift(gift) && layout.isAnimating()) {
                needNew = false;
                // The new gift continues the animating row's count. For example, a row at end
                // number 10 plus a count of 5 gives 15. The gift still goes on to a free row or
                // the queue.
                gift.setEndNum(layout.getCurrentGift().getEndNum() + gift.getCount());
                break;
            }
        }

        if (needNew) {
            int i = 0;
            // Entries older than 5000 ms are dropped as they are met. The first equal entry seeds
            // the end number and is consumed: an entry at 20 shown 3 s ago plus a count of 1 gives
            // 21, while one shown 6 s ago is just dropped.
            while (recentWins.size() > i) {
                final Bob recentWin = recentWins.get(i);
                if (System.currentTimeMillis() - recentWin.getLastShowTime() > 5 * 1000) {
                    recentWins.remove(i);
                    // No increment here, because the removal shifts the next entry into index i.
                    continue;
                }
                if (gift.equals(recentWin)) {
                    gift.setEndNum(recentWin.getEndNum() + gift.getCount());
                    recentWins.remove(i);
                    break;
                }
                i++;
            }
        }

        // Only the first maxLayouts slots are tried. An existing row is re-attached at its index
        // if detached, and is used if idle. A missing slot creates a row; for example, i = 2 gets
        // a 230 dp margin. If every slot is busy, or maxLayouts is zero or less, the gift falls
        // through to the queue.
        for (int i = 0; i < maxLayouts; i++) {
            if (layouts.size() > i) {
                final BinPlayLayout playLayout = layouts.get(i);
                if (playLayout.getParent() == null) {
                    addView(playLayout, i);
                }
                if (!playLayout.isShowing()) {
                    playLayout.showGift(gift);
                    return;
                }
            } else {
                // 没有Layout, 或者之前的Layout都达到上限, 创建新的Layout;
                BinPlayLayout playLayout = createPlayLayout(DensityUtil.dp2px(i * 65 + 100));
                addView(playLayout);
                layouts.add(playLayout);
                playLayout.showGift(gift);
                return;
            }
        }

        long idx = SubBean.get().getIdx();
        int pendingCount = pendingGifts.size();

        // 相同的礼物合并计数;
        // 自己发的礼物, 放到第一个不是自己发的礼物前面;
        // 发给自己的礼物, 放到第一个与自己无关的礼物前面;
        // 否则放到最后
        boolean inserted = false;
        // An equal queued gift absorbs the new count and end number. Otherwise the gift goes
        // before the first entry it outranks. Example with queue [A from self, B to self, C
        // unrelated] and a new gift sent to self: A and B are skipped, and the gift is inserted
        // before C.
        for (int i = 0; pendingCount > i; i++) {
            final Bob pendingGift = this.pendingGifts.get(i);
            if (pendingGift.equals(gift)) {
                pendingGift.setCount(pendingGift.getCount() + gift.getCount());
                pendingGift.setEndNum(pendingGift.getEndNum() + gift.getCount());
                gift = pendingGift;
                inserted = true;
                break;
            }
            if (pendingGift.getFromUserIdx() == idx) {
                continue;
            }
            if (gift.getFromUserIdx() == idx) {
                pendingGifts.add(i, gift);
                inserted = true;
                break;
            }
            if (pendingGift.getToUserIdx() == idx) {
                continue;
            }
            if (gift.getToUserIdx() == idx) {
                pendingGifts.add(i, gift);
                inserted = true;
                break;
            }
        }
        if (!inserted) {
            // No merge and no priority slot found: the gift is appended to the end.
            pendingGifts.add(gift);
        }

        // 如果是自己发送的礼物, 丢掉一个正在展示的与自己无关的礼物
        final Bob giftFinal = gift;
        // Also applies when the gift merged into a queued entry from self. The first row showing a
        // gift unrelated to the user is dismissed, which can free a row for the queue.
        if (giftFinal.getFromUserIdx() == idx) {
            for (BinPlayLayout layout : layouts) {
                Bob nextGift = layout.getCurrentGift();
                if (nextGift.getFromUserIdx() == idx || nextGift.getToUserIdx() == idx) {
                    continue;
                }
                layout.dismiss();
                break;
            }
        }
    }

    /**
     * 添加礼物雨
     */
    public void addGiftRain(BobRain bobRain) {
        // 查找可以播放的礼物
        for (BinPlayLayout layout : layouts) {
            // A rain for a gift already on a row is posted at once. Otherwise it is attached to
            // the first matching queued gift and posted when that gift starts. If neither matches,
            // it is dropped.
            if (matchesRain(bobRain, layout.getCurrentGift())) {
                Map<String, Object> maps = new HashMap<>();
                maps.put(RoomBean.ShowGiftRain, bobRain);
                EventBus.getDefault().post(maps);
                return;
            }
        }

        for (Bob bob : pendingGifts) {
            if (matchesRain(bobRain, bob)) {
                bob.setGiftRain(bobRain);
                break;
            }
        }
    }

    /**
     * 添加礼物展示
     *
     * @param bobWin 点赞数据
     */
    public void addWin(BobWin bobWin) {
        for (BinPlayLayout layout : layouts) {
            // Rows that are animating are skipped. Every idle row that matches and is showing gets
            // the win, and then the first matching queued gift also gets it, wrapped in a one-item
            // list.
            if (layout.isAnimating()) {
                continue;
            }
            if (matchesWin(bobWin, layout.getCurrentGift())) {
                if (layout.isShowing()) {
                    layout.onWinReceived(bobWin);
                }
            }
        }

        for (Bob bob : pendingGifts) {
            if (matchesWin(bobWin, bob)) {
                final List<BobWin> wins = new ArrayList<>();
                wins.add(bobWin);
                bob.addWins(wins);
                break;
            }
        }
    }

    /**
     * 获取下一个要播放的礼物
     */
    private Bob getNextGift() {
        final List<Bob> pendingGifts = this.pendingGifts;
        if (hasPendingGifts()) {
            // Pops the queue head, so each queued gift is handed out once.
            return pendingGifts.remove(0);
        }
        return null;
    }

    public boolean hasPendingGifts() {
        return pendingGifts != null && pendingGifts.size() > 0;
    }

    /**
     * 消除所有的礼物展示
     */
    public void clearAll() {
        // Empties both lists and dismisses every row, whether showing or not.
        pendingGifts.clear();
        recentWins.clear();
        for (BinPlayLayout view : layouts) {
            view.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing on detach keeps queued gifts from carrying over to the next attach.
        clearAll();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int itemHeight = DensityUtil.dp2px(80);
        // The limit is (h - 200 dp) / 80 dp, using integer division. A height of 600 dp gives 400
        // / 80 = 5 rows. Heights under 280 dp give 0 or fewer, so no slot is usable.
        int layoutCount = (h - DensityUtil.dp2px(200)) / itemHeight;
        maxLayouts = layoutCount;
        final int count = this.layouts.size();
        for (int i = 0; count > i; i++) {
            final BinPlayLayout view = this.layouts.get(i);
            // Rows past the limit become INVISIBLE and are detached when their current gift ends,
            // through showNextGift.
            int visibility = i < layoutCount ? VISIBLE : INVISIBLE;
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility);
                if (visibility == VISIBLE) {
                    // A row that becomes visible again is re-added at its index only if it is
                    // idle, detached, and gifts are waiting. It then takes the queue head.
                    if (!view.isShowing() && hasPendingGifts() && view.getParent() == null) {
                        // 重新添加被移除的view, 并展示下一个礼物
                        addView(view, i);
                        showNextGift(view, null);
                    }
                }
            }
        }
    }


    /**
     * Must be set before rows are created, because only new rows receive it.
     */
    public void setOnCurrentListener(BinPlayLayout.GiftListener listener) {
        currentListener = listener;
    }
}
