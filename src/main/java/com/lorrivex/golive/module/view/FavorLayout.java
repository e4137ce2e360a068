/*
 * Floats small images up from the bottom centre. The constructor loads the drawables from a
 * resource array named by a styled attribute. Each addFavor adds one ImageView that fades and
 * scales in for 500ms, then follows a random curve to the top for 3000ms while fading out. When an
 * animation ends, its listener removes the view and the animator, and onDetachedFromWindow cancels
 * whatever is still tracked. Positions depend on the size stored by onSizeChanged, so addFavor
 * does nothing before the first size change.
 */
package com.lorrivex.golive.module.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Random;

import app.eventbus.index.AttrIdSets;

public class FavorLayout extends RelativeLayout {
    private Interpolator[] interpolators;

    private Drawable[] drawables;
    private int itemWidth;
    private int itemHeight;

    private int viewWidth;
    private int viewHeight;

    private Random random = new Random();

    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Started animators, kept until they end so cancelAnimations can reach them.
     */
    private ArrayList<Animator> animators = new ArrayList<>();

    public FavorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIdSets.favorLayout);
        // Index 0 of the attribute set holds the id of a typed array of drawable ids; -1 is the
        // default when the attribute is absent.
        int favor_rsdid = typedArray.getResourceId(0, -1);
        typedArray.recycle();


        loadDrawables(favor_rsdid);
        initConfig();
    }

    /**
     * 加载飘屏图片
     * @param favorRsdId 图片资源ID
     */
    private void loadDrawables(int favorRsdId){
        TypedArray typedArray = getResources().obtainTypedArray(favorRsdId);
        int length = typedArray.length();
        drawables = new Drawable[length];
        for(int i=0;i<length;i++){
            int rsdId = typedArray.getResourceId(i,0);
            drawables[i] = getResources().getDrawable(rsdId);
        }
        typedArray.recycle();
    }
    /**
     * 初始化配置
     */
    private void initConfig() {
        interpolators = new Interpolator[4];
        interpolators[0] = new LinearInterpolator();
        interpolators[1] = new AccelerateInterpolator();
        interpolators[2] = new DecelerateInterpolator();
        interpolators[3] = new AccelerateDecelerateInterpolator();
        // The first drawable sets the size of every item, so the array must hold at least one
        // entry. All items share this one LayoutParams, pinned to the bottom centre.
        itemHeight = drawables[0].getIntrinsicHeight();
        itemWidth = drawables[0].getIntrinsicWidth();

        layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        layoutParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    }

    public void addFavor() {
        if (Build.VERSION.SDK_INT >= 19) {
            // isAttachedToWindow exists only from API 19, so older devices skip this check.
            if (!isAttachedToWindow()) return;
        }
        // randomPoint and the move animator both need a measured size.
        if (viewWidth <= 0 || viewHeight <= 0) return;

        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(drawables[random.nextInt(drawables.length)]);
        imageView.setLayoutParams(layoutParams);
        addView(imageView);

        Animator animator = createAnimator(imageView);
        animator.addListener(new RemoveOnEndListener(imageView));
        animator.start();
        animators.add(animator);
    }

    private Animator createAnimator(View target) {

        AnimatorSet scaleAnimator = createScaleAnimator(target);
        ValueAnimator moveAnimator = createMoveAnimator(target);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(scaleAnimator, moveAnimator);
        // AnimatorSet.setInterpolator applies to its child animations, so one of the four
        // interpolators, picked at random, shapes both the scale phase and the move phase.
        set.setInterpolator(interpolators[random.nextInt(4)]);
        set.setTarget(target);
        return set;
    }

    private ValueAnimator createMoveAnimator(final View target) {
        BezierEvaluator evaluator = new BezierEvaluator(randomPoint(2), randomPoint(1));
        // Starts at the horizontal centre, one item height above the bottom, and ends at y 0 at a
        // random x in [0, width).
        PointF startP = new PointF(viewWidth / 2.0F, viewHeight - itemHeight);
        PointF endP = new PointF(random.nextInt(getWidth()), 0);
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, startP, endP);

        animator.addUpdateListener(new PositionUpdateListener(target));
        animator.setTarget(target);
        animator.setDuration(3000);
        return animator;
    }

    private AnimatorSet createScaleAnimator(View target) {
        //透明度动画
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f);
        //缩放动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.2f, 1f);

        // The pivot sits at the bottom centre, so the item grows upward from its base.
        target.setPivotX(itemWidth / 2);
        target.setPivotY(itemHeight);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(alpha, scaleX, scaleY);
        animatorSet.setTarget(target);
        return animatorSet;
    }

    //产生随机的控制点
    private PointF randomPoint(int i) {
        PointF pointF = new PointF();
        // x stays at least half an item from each side; y lies in the upper half, moved to the
        // lower half when i is 1. Example: width 1000, item width 100 and height 800 give x in
        // 50..949 and y in 0..399, or 400..799 for i == 1. viewWidth must exceed itemWidth.
        pointF.x = random.nextInt(viewWidth - itemWidth) + itemWidth / 2;
        pointF.y = random.nextInt(viewHeight / 2);
        if (i == 1) {
            pointF.y = pointF.y + viewHeight / 2.0F;
        }
        return pointF;
    }

    public void cancelAnimations(){
        int size =animators.size();
        // Always reads index 0. Cancelling a running animator fires its end listener, which
        // removes it from the list, and a stopped one is removed directly, so each pass exposes
        // the next entry.
        for (int i=0;i<size;i++){
            Animator animator = animators.get(0);
            if (animator.isRunning()){
                animator.cancel();
            }else  {
                animators.remove(animator);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimations();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * 位置跟新监听
     */
    private static class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View target;

        public PositionUpdateListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF point = (PointF) animation.getAnimatedValue();
            // Centres the view horizontally on the curve point; alpha falls from 1 to 0 across the
            // move.
            target.setX(point.x - target.getWidth() / 2.0F);
            target.setY(point.y);
            target.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    /**
     * 动画结合才结束监听
     */
    private class RemoveOnEndListener extends AnimatorListenerAdapter {
        private View target;
        public RemoveOnEndListener(View target){
            this.target = target;
        }
        @Override
        public void onAnimationEnd(Animator animation) {
            // Runs on normal end and after cancel; it removes the floating view and drops the
            // animator, so the list keeps only unfinished animators.
            super.onAnimationEnd(animation);
            removeView(target);
            animators.remove(animation);
        }
    }
}
