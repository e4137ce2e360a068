// Stands in for SVGAPlayer's view (not served): plays an animation's frames over its length (frames /
// fps), as many loops as asked (0 = endless), and reports each step, repeat and the end to its
// callback.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return animator != null;
    }

    public void startAnimation() {
        Drawable d = getDrawable();
        if (!(d instanceof SVGADrawable)) {
            return;
        }
        stopAnimation(false);
        final SVGADrawable drawable = (SVGADrawable) d;
        final int frames = drawable.getVideoItem().getFrames();
        final ValueAnimator a = ValueAnimator.ofInt(0, frames - 1);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration(Math.max(1, drawable.getVideoItem().getDurationMillis()));
        a.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        a.addUpdateListener(animation -> {
            int frame = (Integer) animation.getAnimatedValue();
            drawable.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (clearsAfterStop) {
                    setImageDrawable(null);
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = a;
        a.start();
    }

    /**
     * This stub has no pauseAnimation, so the callback's onPause is never called here, whereas
     * SVGAPlayer's pauseAnimation stops the animation and then calls onPause.
     */
    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        ValueAnimator a = animator;
        animator = null;
        if (a != null) {
            a.removeAllListeners();
            a.removeAllUpdateListeners();
            a.cancel();
        }
        if (clear) {
            setImageDrawable(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation(clearsAfterStop);
        super.onDetachedFromWindow();
    }
}
