/*
 * Container that lets the user drag its child with id cl_sticker using ViewDragHelper.
 * onInterceptTouchEvent and onTouchEvent feed events to the helper, and DragCallback captures only
 * that child. It clamps the child horizontally inside this layout and vertically between a top
 * margin and a bottom margin. The last position is kept in lastX/lastY so that onLayout puts the
 * child back there after any relayout. On release it asks the StickerConstrainLayout to send its
 * new position.
 */
package com.lorrivex.golive.module.view.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.customview.widget.ViewDragHelper;

import com.lorrivex.golive.R;

import app.util.DensityUtil;

/**
 * 实现贴纸拖动效果
 */
public class StickerDragLayout extends ConstraintLayout {

    //获取需要移动的控件
    private int stickerViewId = R.id.cl_sticker;
    /**
     * -1 means no position has been recorded yet, so onLayout takes the child's constraint-laid
     * position instead.
     */
    private int lastX = -1;
    private int lastY = -1;
    /**
     * Created during field initialisation with this layout as the parent the helper works in.
     */
    private ViewDragHelper dragHelper = ViewDragHelper.create(this, new DragCallback());
    //底部最小margin
    private int maxBottomMargin = DensityUtil.dp2px(200f);
    //顶部最小margin
    private int minTopMargin = DensityUtil.dp2px(130f);

    public StickerDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 实现拖动回调
     */
    private class DragCallback extends ViewDragHelper.Callback {
        /**
         * 尝试捕获View，根据ViewId进行判断
         * @param child 被监听的View
         * @param pointerId 手指索引，默认为0
         * @return true:aView被尝试捕获；false：不允许
         */
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            //判断手指下拖动的是否为贴纸
            //设置父布局不拦截事件，由子View处理事件，进入处理状态
            if(child.getId() == stickerViewId){
                // Stops ancestors from stealing the drag gesture; onViewReleased lifts this again.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return child.getId() == stickerViewId;
        }

        /**
         * 1、处理水平方向的位移，实现边界处理，手指移动回调
         * 2、手指抬起无惯性滑动，getViewHDragRange 实现
         * @param child View
         * @param left  param
         * @param dx    param
         * @return      int
         */
        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the child within 0..(width − child width); e.g. width 1080 and child 300 allow
            // 0..780, so a requested 900 becomes 780.
            if(left > getMeasuredWidth() - child.getMeasuredWidth()){
                //child的边界不得超过父布局
                left = getMeasuredWidth() - child.getMeasuredWidth();
            }else if(left < 0){
                left = 0;
            }
            return left;
        }

        /**
         * 1、处理垂直方向的位移，实现边界处理，手指移动回调，实现关键代码
         * 2、手指抬起无惯性滑动，getViewVDragRange 实现
         */
        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // At a density of 3, the margins are 390 px at the top and 600 px at the bottom; with
            // height 1920 and child 100, top is kept in 390..1220.
            if(top > getMeasuredHeight() - child.getMeasuredHeight() - maxBottomMargin){
                top = getMeasuredHeight() - child.getMeasuredHeight() - maxBottomMargin;
            }else if(top < minTopMargin){
                top = minTopMargin;
            }
            return top;
        }

        /**
         * 设置X轴方向的拖动范围
         * @param child  child
         * @return       int
         */
        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A positive range lets the helper start a drag past touch slop even when the child
            // handles clicks itself.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        /**
         * 设置Y轴方向的拖动范围
         * @param child child
         * @return int
         */
        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        /**
         * 监听child的位置改变
         */
        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            //更新本类记录child位置
            lastX = (int) changedView.getX();
            lastY = (int) changedView.getY();
        }

        /**
         * 监听手指抬起事件
         */
        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Only a release of the sticker re-enables parent interception and sends a show
            // message immediately, with no delay.
            if(releasedChild.getId() == stickerViewId){
                ///告诉父布局后续事件不需要再继续拦截
                getParent().requestDisallowInterceptTouchEvent(false);
                //拖动结束后发送位置信息
                StickerConstrainLayout stickerConstrainLayout = findViewById(stickerViewId);
                if(null != stickerConstrainLayout){
                    stickerConstrainLayout.sendSticker(1, false);
                }
            }
            super.onViewReleased(releasedChild, xvel, yvel);
        }
    }

    /**
     * 实现刷新
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps invalidating while the helper is still settling a view.
        if(dragHelper.continueSettling(true)){
            //该方法内部判断是否还需要滚动，当它处于滑动状态的时候会继续调用computeScroll。
            invalidate();
        }
    }

    /**
     * 判断是否拦截
     * @param ev 触控事件
     * @return  是否拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    /**
     * 完成child布局
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // super places children by their constraints, then the sticker is moved to its remembered
        // position.
        View child = findViewById(stickerViewId);
        if(null != child){
            // The screen coordinates are converted to coordinates relative to this layout by
            // subtracting this layout's own screen location.
            if(lastX == -1 && lastY == -1){
                //获取 child 在屏幕上的坐标值
                int[] location = new int[2];    //location[0] 左侧位置值，location[1]顶部位置值
                child.getLocationOnScreen(location);
                int[] parentLocation = new int[2];
                getLocationOnScreen(parentLocation);
                // Converts screen coordinates to layout coordinates; e.g. child at 100,700 on
                // screen and this layout at 0,200 gives 100,500.
                lastX = location[0] - parentLocation[0];
                lastY = location[1] - parentLocation[1];
            }
            child.layout(lastX, lastY,lastX + child.getMeasuredWidth(),lastY + child.getMeasuredHeight());
        }
    }

    /**
     * 这里需要重写触摸事件，滑动窗体，必须设置为true
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming here; performClick runs on every
        // event.
        dragHelper.processTouchEvent(event);
        performClick();
        return true;
    }

}
