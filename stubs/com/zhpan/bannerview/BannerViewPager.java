// Stands in for zhpan BannerViewPager (not served): pages from an adapter in a ViewPager2, turned
// every interval while the lifecycle is resumed (wrapping round when it can loop), with a row of
// indicator dots. The obfuscated one-letter names some callers use are kept beside the readable ones.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public static final long INTERVAL_MS = 3000;

    private final ViewPager2 pager;
    private final Indicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPage = this::turnPage;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean canLoop = true;
    private boolean playing;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        int height = (int) (12 * getResources().getDisplayMetrics().density);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.invalidate();
            }
        });
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> y(boolean canLoop) {
        return setCanLoop(canLoop);
    }

    /** Turns pages only while the lifecycle is resumed; stops for good when it is destroyed. */
    public BannerViewPager<T> setLifecycleOwner(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> B(Lifecycle lifecycle) {
        return setLifecycleOwner(lifecycle);
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        pager.setPageTransformer(margin == 0 ? null
                : (page, position) -> page.setTranslationX(position * margin));
        return this;
    }

    public BannerViewPager<T> E(int margin) {
        return setPageMargin(margin);
    }

    /** How much of the pages beside the current one shows at each side. */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        View inner = pager.getChildAt(0);
        inner.setPadding(revealWidth, 0, revealWidth, 0);
        ((RecyclerView) inner).setClipToPadding(revealWidth == 0);
        return this;
    }

    public BannerViewPager<T> D(int revealWidth) {
        return setRevealWidth(revealWidth);
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> A(int visibility) {
        return setIndicatorVisibility(visibility);
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> z(int normalColor, int checkedColor) {
        return setIndicatorSliderColor(normalColor, checkedColor);
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.pageClickListener = listener;
        }
        return this;
    }

    public BannerViewPager<T> C(OnPageClickListener listener) {
        return setOnPageClickListener(listener);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.pageClickListener = pageClickListener;
        return this;
    }

    public BannerViewPager<T> x(BaseBannerAdapter<T> adapter) {
        return setAdapter(adapter);
    }

    /** Shows the pages, from the first; a null list shows none. */
    public void create(List<T> data) {
        if (adapter == null) {
            throw new IllegalStateException("set an adapter before create");
        }
        adapter.data.clear();
        if (data != null) {
            adapter.data.addAll(data);
        }
        pager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        indicator.invalidate();
        startLoop();
    }

    public void e(List<T> data) {
        create(data);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public List<T> getData() {
        return adapter == null ? null : adapter.getData();
    }

    public void startLoop() {
        stopLoop();
        if (adapter != null && adapter.getItemCount() > 1) {
            playing = true;
            handler.postDelayed(turnPage, INTERVAL_MS);
        }
    }

    public void stopLoop() {
        playing = false;
        handler.removeCallbacks(turnPage);
    }

    private void turnPage() {
        if (!playing || adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        int next = pager.getCurrentItem() + 1;
        // Past the last page this stub jumps back to page 0 without animation. The library instead
        // gives a looping adapter a very large virtual item count, so its pages wrap round
        // seamlessly.
        if (next >= count) {
            if (!canLoop) {
                playing = false;
                return;
            }
            next = 0;
        }
        pager.setCurrentItem(next, next != 0);
        handler.postDelayed(turnPage, INTERVAL_MS);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stopLoop();
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * The library restarts the loop in onAttachedToWindow. This stub has no such hook, so once
     * detached, pages turn again only after onResume or create calls startLoop.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** One dot a page, the current one in the checked colour. */
    private final class Indicator extends View {
        int normalColor = Color.argb(0x4D, 0, 0, 0);
        int checkedColor = Color.WHITE;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Indicator(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count < 2) {
                return;
            }
            float radius = getHeight() / 4f;
            float gap = radius * 3;
            float start = (getWidth() - (count - 1) * gap) / 2f;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == pager.getCurrentItem() ? checkedColor : normalColor);
                canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, paint);
            }
        }
    }
}
