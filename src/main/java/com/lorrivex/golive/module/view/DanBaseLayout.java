/*
 * Shows one barrage item at a time. For an AppRoomDan it picks a child layout by type, inflating
 * each kind once and reusing it, binds the data, adds it as the only child and animates it across
 * the screen. Types 6, 7 and 8 fly in, pause and fly out, while all others scroll at constant
 * speed. When the animation ends, a posted task removes every child and calls the end listener,
 * which is the point to show the next item. acceptsType lets callers filter against the types
 * given to setReceiveType.
 */
package com.lorrivex.golive.module.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.AppRoomDan;
import com.lorrivex.golive.bean.IDan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 基本的弹幕管理类.
 */
public class DanBaseLayout extends LinearLayout {

    /**
     * Each child layout is inflated on first use and reused for every later item of its kind.
     */
    private DanLayout bigGiftLayout; //.比如大奖布局
    private DanCommonLayout smallGiftLayout; //.比如小奖布局
    private DanChatLayout chatLayout; //.比如聊天布局
    private DanGameLayout gameLayout; //.比如游戏布局
    /**
     * Reused for every constant-speed scroll; cancelAnimation and onDetachedFromWindow stop only
     * this animator.
     */
    private ObjectAnimator translateAnimator;


    /**
     * Set to each item passed to showBarrage before the width check, so it may name an item that
     * was not shown.
     */
    private IDan barrage; //当前弹幕
    private OnBarrageEndListener endListener;      //移动结束监听器
    private BarrageListener barrageListener;       //弹幕监听器
    /**
     * Values added by setReceiveType accumulate across calls.
     */
    private List<Integer> receiveTypes = new ArrayList<>(); //接收弹幕类型

    public DanBaseLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanBaseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    //region init

    /****
     * 将要播放的弹幕加上View
     */
    private <T extends IDan> float addBarrageView(final T barrageInfo) {
        // Returns the bound layout's content width, or 0 when the item is not an AppRoomDan, in
        // which case nothing is added. Type 9 uses the game layout, 6 the big-win layout, 7 and 8
        // the small-win layout, and any other type the chat layout.
        int barrageType = barrageInfo.getType();
        DanRootLayout barrageLayout = null;
        if (barrageInfo instanceof AppRoomDan) {
            if (barrageType == 9) {
                //游戏的弹幕!!!!!!!!!!
                if (gameLayout == null) {
                    gameLayout = (DanGameLayout) LayoutInflater.from(getContext())
                            .inflate(R.layout.barrage_chat_layout, this, false);
                    // The listener is passed only when a layout is inflated, so setBarrageListener
                    // has to come before the first item of each kind.
                    gameLayout.setOnBarrageListener(barrageListener);
                }
                barrageLayout = gameLayout;
            } else if (barrageType == 6) {
                //大奖的弹幕!!!!!!!
                if (bigGiftLayout == null) {
                    bigGiftLayout = (DanLayout) LayoutInflater.from(getContext())
                            .inflate(R.layout.barrage_big_gift_win_layout, this, false);
                    bigGiftLayout.setOnBarrageListener(barrageListener);
                }
                barrageLayout = bigGiftLayout;
            } else if (barrageType == 7 || barrageType == 8) {
                //小奖的弹幕!!!!!!!!!
                if (smallGiftLayout == null) {
                    smallGiftLayout = (DanCommonLayout) LayoutInflater.from(getContext())
                            .inflate(R.layout.barrage_small_gift_win_layout, this, false);
                    smallGiftLayout.setOnBarrageListener(barrageListener);
                }
                barrageLayout = smallGiftLayout;
            } else {
                //默认的弹幕!!!!!!!!!!!!!
                if (chatLayout == null) {
                    chatLayout = (DanChatLayout) LayoutInflater.from(getContext())
                            .inflate(R.layout.barrage_game_layout, this, false);
                    chatLayout.setOnBarrageListener(barrageListener);
                }
                barrageLayout = chatLayout;
            }
        }
        if (barrageLayout == null) {
            return 0;
        }

        // Data is bound before the view is added, and the width read afterwards sets how far the
        // item travels.
        barrageLayout.onDataReady(barrageInfo);
        this.addView(barrageLayout);

        return barrageLayout.getContentWidth();
    }

    //endregion

    //region components

    /***
     *动画取消
     */
    public void cancelAnimation() {
        Animator animator = translateAnimator;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * 判断参数类型是否是接收的类
     */
    public boolean acceptsType(int type) {
        for (Integer recievetype : receiveTypes) {
            // The Integer is unboxed, so values are compared, not references.
            if (recievetype == type) {
                return true;
            }
        }
        return false;
    }

    /****
     * 展示弹幕
     * @param danInfo 弹幕实体
     * @param copy 是否缩短停留时间
     */
    public <T extends IDan> void showBarrage(T danInfo, boolean copy) {
        if (danInfo == null) {
            return;
        }
        barrage = danInfo;

        // The float width is cut to int; a width of 0 ends the call without animating.
        final int barrageWidth = (int) addBarrageView(danInfo);
        if (barrageWidth == 0) {
            return;
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int type = danInfo.getType();

        // Fly-in: with a 1080 px screen the child moves from 1080 to 0 in 1000 ms, stays 3000 ms
        // (2500 when copy is true), then moves to minus its width in 1000 ms, 5000 or 4500 ms in
        // all.
        if (type == 7 || type == 8 || type == 6) {
            ObjectAnimator animator1 = new ObjectAnimator();
            animator1.setFloatValues(screenWidth, 0);
            animator1.setPropertyName("translationX");
            animator1.setDuration(1000);
            animator1.setInterpolator(new AccelerateInterpolator());
            // Targets child 0, which is the item just added as long as the previous item's views
            // were removed first.
            animator1.setTarget(getChildAt(0));

            ObjectAnimator animator2 = new ObjectAnimator();
            animator2.setFloatValues(0, -barrageWidth);
            animator2.setPropertyName("translationX");
            animator2.setDuration(1000);
            animator2.setStartDelay(copy ? 2500 : 3000);
            animator2.setInterpolator(new AccelerateInterpolator());
            animator2.setTarget(getChildAt(0));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(animator1, animator2);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removal is posted so the views change after the animator callback has
                    // returned.
                    post(removeRunnable);
                }
            });
            animatorSet.start();
        } else {
            //匀速移动
            ObjectAnimator animator = translateAnimator;
            // Constant speed: the child travels from the screen width to minus its width in 10000
            // ms, so a 600 px item on a 1080 px screen covers 1680 px at about 168 px per second;
            // wider items move faster.
            if (animator == null) {
                animator = new ObjectAnimator();
                animator.setDuration(10000);
                animator.setPropertyName("translationX");
                animator.setInterpolator(new LinearInterpolator());
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        post(removeRunnable);
                    }
                });
                translateAnimator = animator;
            }
            // Target and values are set on every call because the animator is shared.
            animator.setTarget(getChildAt(0));
            animator.setFloatValues(screenWidth, -barrageWidth);
            animator.start();
        }
    }

    /***
     * 获取弹幕
     */
    public IDan getBarrage() {
        return barrage;
    }



    /**
     * 移除Layout中的项.
     */
    Runnable removeRunnable = new Runnable() {
        // Runs after either animation ends, including by cancel, since cancelling an animator also
        // delivers onAnimationEnd.
        @Override
        public void run() {
            removeAllViews();
            if (endListener != null) {
                endListener.onBarrageEnd();
            }
        }
    };

    //endregion

    //region Override

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    //endregion

    //region public

    //region 参数赋值区域

    /**
     * 设置弹幕监听器
     *
     * @param listener 监听器
     */
    public void setBarrageListener(BarrageListener listener) {
        barrageListener = listener;
    }

    /**
     * 设置弹幕移动结束之后的监听器
     *
     * @param listener 监听器
     */
    public void setOnBarrageEndListener(OnBarrageEndListener listener) {
        endListener = listener;
    }

    /**
     * 接收弹幕消息类型.
     *
     * @param types 多个类型通过参数传递进来的
     */
    public void setReceiveType(Integer... types) {
        // Appends without removing earlier types or duplicates.
        receiveTypes.addAll(Arrays.asList(types));
    }
    //endregion

    //endregion

    //region 弹幕监听器
    public interface BarrageListener {
        /**
         * 弹幕点击
         *
         * @param barrageInfo 弹幕实体
         */
        void onBarrageClick(AppRoomDan barrageInfo);

        /**
         * 弹幕显示
         *
         * @param barrageInfo 弹幕实体
         */
        void onBarrageShow(AppRoomDan barrageInfo);

        /**
         * 弹幕消失
         *
         * @param barrageInfo 弹幕实体
         */
        void onBarrageHide(AppRoomDan barrageInfo);
    }
    //endregion

    /**
     * 弹幕移动结束之后的监听器
     */
    public interface OnBarrageEndListener {
        /**
         * Called from the posted task after all children are removed, when a new item may be
         * shown.
         */
        void onBarrageEnd();
    }
    //endregion
}
