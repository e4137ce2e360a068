/*
 * Shows a burst of small icons that rise from the bottom centre of the layout along a curved path
 * and disappear above its top edge. startFloating emits 100 timer ticks 5 ms apart, and each tick
 * calls addFloatingIcon, which takes an ImageView from a pool or creates one, adds it as a child
 * and starts a 1000 ms animator that moves it. When an animator ends, its listener removes the
 * icon, returns it to the pool and drops the animator from the tracking list. Icons are added only
 * after onSizeChanged has recorded a non-zero size, and detaching cancels running animators.
 */
package com.lorrivex.golive.module.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrivex.golive.R;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.Observable;

import app.util.DensityUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SbLayout extends RelativeLayout {
    /**
     * Endpoints use -offsetY, 300 dp above the top edge, so every icon leaves the visible area.
     */
    public static final int offsetY = DensityUtil.dp2px(300.0F);

    private Random random = new Random();
    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    private Drawable smallIcon;
    private Drawable bigIcon;
    /**
     * Held softly so the garbage collector may clear it; once cleared, new views are created and
     * finished ones are not kept.
     */
    private SoftReference<List<ImageView>> iconPool = new SoftReference<>(new ArrayList<>());

    /**
     * Tracks running animators so cancelAnimators can stop them.
     */
    private List<Animator> animators;
    private RelativeLayout.LayoutParams iconParams;
    private Interpolator[] interpolators;
    private int width;
    private int height;

    public SbLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SbLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private ValueAnimator createFloatAnimator(ImageView icon) {
        float oneSixth = (float) width / 6;
        PointF startPoint = new PointF((float) width / 2, height);
        // End x lies between one sixth and five sixths of the width; e.g. width 600 gives
        // nextInt(400) + 100, so 100 to 499.
        PointF endPoint = new PointF(random.nextInt(width / 3 * 2) + oneSixth, -offsetY);
        // The control point sits at a random x on the bottom edge, which bends each icon's path
        // differently.
        PointF controlPoint = new PointF(random.nextInt(width), height);
        // Start value is startPoint and end value is controlPoint; the evaluator, built with the
        // end and control points, produces the PointF each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(endPoint, controlPoint),
                startPoint, controlPoint);
        valueAnimator.addUpdateListener(valueAnimator1 -> updateIconPosition(icon, valueAnimator1));
        valueAnimator.setTarget(icon);
        valueAnimator.setDuration(1000);
        return valueAnimator;
    }

    private void initialize() {
        animators = new ArrayList<>();
        smallIcon = getResources().getDrawable(R.drawable.zwinsmall_icon);
        bigIcon = getResources().getDrawable(R.drawable.zwinbig_icon);
        float density = getResources().getDisplayMetrics().density;
        // 20 dp rounded to pixels, e.g. density 3 gives 60.
        int iconSize = (int) (density * 20 + 0.5f);
        iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = accelerateDecelerateInterpolator;
    }

    /**
     * Places the icon's top-left corner at the evaluated point.
     */
    private static void updateIconPosition(ImageView icon, ValueAnimator valueAnimator1) {
        PointF pointF = (PointF) valueAnimator1.getAnimatedValue();
        icon.setX(pointF.x);
        icon.setY(pointF.y);
    }

    /**
     * The tick value is ignored; the throws clause matches RxJava's Consumer signature.
     */
    private void onTimerTick(boolean isBigEgg, Long aLong) throws Throwable {
        addFloatingIcon(isBigEgg);
    }

    public void addFloatingIcon(boolean isBigEgg) {
        // Skips icons while detached; below KitKat isAttachedToWindow is unavailable, so no check
        // is made there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isAttachedToWindow()) {
            return;
        }
        if (width > 0 && height > 0) {
            ImageView view;
            List<ImageView> imageViews = iconPool.get();
            if (imageViews != null && imageViews.size() > 0) {
                // Removing the view from the pool prevents it being handed out twice.
                view = imageViews.remove(0);
            } else {
                view = new ImageView(getContext());
                // All new icons share one LayoutParams instance.
                view.setLayoutParams(iconParams);
            }
            view.setImageDrawable(isBigEgg ? bigIcon : smallIcon);
            addView(view);
            ValueAnimator animator = createFloatAnimator(view);
            // nextInt(2) picks index 0 or 1, linear or accelerate.
            animator.setInterpolator(interpolators[random.nextInt(2)]);
            ImageView icon = view;
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // onAnimationEnd also runs after cancel, so cancelled icons are cleaned up and
                    // pooled too.
                    removeView(icon);
                    List<ImageView> imageViews = iconPool.get();
                    if (imageViews != null) imageViews.add(icon);
                    animators.remove(animation);
                }
            });
            animator.start();
            animators.add(animator);
        }
    }

    /**
     * Cancelling fires each end listener, which removes the icon and shrinks animators.
     */
    public void cancelAnimators() {
        if (animators != null && animators.size() > 0) {
            for (int i = 0, size = animators.size(); i < size; i++) {
                Animator animator = animators.get(0);
                if (animator != null && animator.isRunning())
                    animator.cancel();
            }
        }
    }

    /**
     * Each value emitted by the chain adds one icon of the requested kind. RxLife.asOnMain(this, true)
     * binds the chain to this view.
     */
    public void startFloating(boolean isBigEgg) {
        // Arguments are start 0, count 100, initial delay 0 and period 5 ms, giving 100 icons over
        // about half a second.
        Observable.intervalRange(0L, 100L, 0L, 5L, TimeUnit.MILLISECONDS)
                .to(RxLife.asOnMain(this, true))
                .subscribe(aLong -> onTimerTick(isBigEgg, aLong));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops icon animations when the view leaves the window.
        cancelAnimators();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored for the spawn geometry and the size check in addFloatingIcon.
        this.width = w;
        this.height = h;
    }
}
