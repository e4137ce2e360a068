/*
 * A countdown button for quickly resending a gift. startCountDown stores the gift, fills the round
 * progress to 300 and takes one step off every 50 ms. At zero it notifies the countdown listener,
 * hides itself and drops the gift. updateBob shows and redraws the view only while a gift is held,
 * so it must follow startCountDown. A touch-down sends the held gift to the gift listener and
 * pulses the icon. The coin balance follows the live cash value when the context is a lifecycle
 * owner.
 */
package com.lorrivex.golive.module.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.SubBean;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.util.CommonUtils;
import app.util.DensityUtil;

import gift.GiftListener;
import app.login.event.GiftManager;

public class QuickSendBob extends ConstraintLayout {

    CountDownListener countDownListener;

    private RoundProgressBar progressBar;
    private BtImage giftIcon;
    private TextView coinCount;
    private LinearLayout numberContainer;
    private Bob bob;
    private GiftListener giftListener;
    private Disposable countDownSubscription;
    private AnimatorSet animatorSet;

    int pendingTicks = 0;

    public void hide() {
        setVisibility(GONE);
    }

    public int getCurrentProgress() {
        if (progressBar != null) {
            return progressBar.getProgress();
        }
        return 0;
    }

    /**
     * Stops the countdown and empties the progress. It relies on onFinishInflate having bound the
     * progress bar.
     */
    public void reset() {
        hide();
        CommonUtils.disposeAll(countDownSubscription);
        bob = null;
        progressBar.setProgress(0);
    }

    public interface CountDownListener {
        void onCountDownFinished();
    }

    @SuppressLint("ClickableViewAccessibility")
    public QuickSendBob(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnTouchListener(this::onBobTouch);
    }

    public QuickSendBob(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 按下时通知外层并播放缩放动画
    private boolean onBobTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (bob == null) {
                // With no gift held, the touch is consumed and nothing is sent.
                return true;
            }
            // 通知外层点击
            if (giftListener != null) {
                giftListener.onSendBob(bob);
            }
            // The pulse is built once and reused: it scales from 1 to 1.1 and back in 100 ms.
            if (animatorSet == null) {
                ObjectAnimator xScale = ObjectAnimator.ofFloat(giftIcon, "scaleX", 1f, 1.1f, 1f);
                ObjectAnimator yScale = ObjectAnimator.ofFloat(giftIcon, "scaleY", 1f, 1.1f, 1f);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(xScale, yScale);
                set.setDuration(100);
                set.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet = set;
            }
            // Cancelling first makes rapid taps restart the pulse from the beginning instead of
            // being ignored.
            if (animatorSet.isRunning()) {
                animatorSet.cancel();
            }
            animatorSet.start();
        }

        // Returning false lets the view's normal touch handling run after this listener.
        return false;
    }

    // 根据数字修改样式
    private void renderBob(Bob bob) {
        // 图标
        String hotIcon = bob.getHotIcon();
        // Without a hot icon, the image is loaded from the gift's local file path.
        if (TextUtils.isEmpty(hotIcon)) {
            Uri uri = Uri.parse("file://" + GiftManager.getInstance(getContext()).getGiftFilePath(bob.getGiftId()));
            giftIcon.setImageURI(uri);
        } else {
            giftIcon.setImage(hotIcon);
        }
        // 余额
        coinCount.setText(String.valueOf(SubBean.get().getCash()));
        coinCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bin_small, 0, 0, 0);


        numberContainer.removeAllViews();
        ImageView xImage = new ImageView(getContext());
        xImage.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(8.0F), DensityUtil.dp2px(9.0F)));
        xImage.setImageResource(R.drawable.icon_bob_countx);
        numberContainer.addView(xImage);

        // Reads the held gift rather than the parameter; when called from updateBob they are the
        // same object. Each digit gets a drawable named after it, so a count of 12 adds the x
        // sign, then icon_bob_count1, then icon_bob_count2.
        String strCount = String.valueOf(this.bob.getCount());
        for (int i = 0; i < strCount.length(); i++) {
            String str = strCount.substring(i, i + 1);
            ImageView image = new ImageView(getContext());
            image.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(9.0F), DensityUtil.dp2px(14.0F)));
            image.setImageResource(getResources().getIdentifier("icon_bob_count" + str, "drawable", "com.lorrivex.golive"));
            numberContainer.addView(image);
        }
    }

    private void setCoinText(long cash) {
        if (coinCount != null) {
            coinCount.setText(String.valueOf(cash));
        }

    }

    // 点击事件回调
    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }

    public void updateBob(Bob bob) {
        // A null gift stops the countdown, empties the progress and hides the view, but leaves the
        // held gift in place.
        if (bob == null) {
            CommonUtils.disposeAll(countDownSubscription);
            progressBar.setProgress(0);
            setVisibility(GONE);
            return;
        }

        // Ignored unless a countdown has stored a gift, so updates never show the view on their
        // own.
        if (this.bob == null) {
            return;
        }

        this.bob = bob;

        setVisibility(VISIBLE);
        renderBob(this.bob);

    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public void startCountDown(Bob bob) {
        if (bob == null) {
            return;
        }

        this.bob = bob;

        // Progress 300 matches the max set in onFinishInflate and the 300 ticks below.
        progressBar.setProgress(300);

        // Any earlier countdown is disposed, so only one ticks at a time.
        CommonUtils.disposeAll(countDownSubscription);

        // 300 ticks, the first after 50 ms and then one every 50 ms, run the bar down to zero in
        // 15 seconds. RxLife.asOnMain ties the subscription to this view and delivers ticks on the
        // main thread.
        countDownSubscription = Observable.intervalRange(0L, 300L, 50L, 50L, TimeUnit.MILLISECONDS)
                .to(RxLife.asOnMain(this, true))
                .subscribe(this::onCountDownTick);
    }

    private void onCountDownTick(Long tick) throws Throwable {
        progressBar.setProgress(progressBar.getProgress() - 1);
        // Finishing also clears the held gift, so later updateBob calls are ignored until the next
        // startCountDown.
        if (progressBar.getProgress() <= 0) {
            if (countDownListener != null) {
                countDownListener.onCountDownFinished();
            }
            setVisibility(GONE);
            bob = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hide();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        progressBar = findViewById(R.id.roundProgressBar);
        // A max and starting value of 300 set the scale the countdown runs down on.
        progressBar.setMax(300);
        progressBar.setProgress(300);

        giftIcon = findViewById(R.id.sd_gift_icon);
        coinCount = findViewById(R.id.tv_coin_count);
        numberContainer = findViewById(R.id.ll_num_container);


        //这里强制类型转为lifecycleowner，否则无法订阅
        Context ctx = getContext();
        // Without a lifecycle owner, the balance only updates when a gift is rendered.
        if (ctx instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) ctx;
            SubBean.get().getLiveCash().observe(owner, cash -> setCoinText(cash));
        }
    }
}
