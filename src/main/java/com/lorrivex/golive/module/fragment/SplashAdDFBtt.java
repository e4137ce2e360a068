/*
 * Shows a full-screen splash ad carousel with a countdown. When the countdown ends, the user
 * skips, or an ad is opened, the dialog closes and posts EventFlow. The progress bar starts at 100
 * and loses one step every 50 ms, so an uninterrupted run lasts about 5 seconds. Pausing removes
 * the pending tick, and resuming continues from the current progress.
 */
package com.lorrivex.golive.module.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.AdInfo;
import com.lorrivex.golive.bean.BannerInfo;
import com.lorrivex.golive.bean.busevent.EventFlow;
import com.lorrivex.golive.module.adapter.HomeActiveBannerAdapter;
import com.lorrivex.golive.module.view.RoundProgressBar;
import com.lorrivex.golive.root.app.App;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtils;

public class SplashAdDFBtt extends DialogFragment {
    private BannerViewPager adBanner;
    private RoundProgressBar progressBar;
    private Handler timerHandler;
    private List<AdInfo> adList;

    /**
     * Each tick lowers the progress by one and schedules the next tick 50 ms later. The chain
     * stops at 0 and closes the splash.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            progressBar.setProgress(progressBar.getProgress() - 1);
            if (progressBar.getProgress() == 0) {
                finishSplash();
            } else {
                timerHandler.postDelayed(this, 50);
            }
        }
    };

    private void finishSplash() {
        // Removes pending ticks first, so a skip or ad click can't trigger a second dismiss from
        // the countdown.
        if (timerHandler != null) {
            timerHandler.removeCallbacks(countdownTask);
        }
        dismissSplash();
    }

    private void onAdClick(View v, int index) {
        if (getActivity() == null) {
            return;
        }
        AdInfo adInfo = adList.get(index);
        // An ad with neither a link nor a room id does nothing when tapped, and the countdown
        // keeps running.
        if (AppUtils.isNotEmpty(adInfo.getLink()) || adInfo.getRoomId() != 0) {
            ((App) getActivity().getApplication()).handleAdClick(adInfo);
            finishSplash();
        }
    }

    private void onSkipClick(View v) {
        finishSplash();
    }

    private void dismissSplash() {
        dismissAllowingStateLoss();
        // Posting EventFlow after dismissing lets listeners continue once the splash is gone.
        EventBus.getDefault().post(new EventFlow());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timerHandler != null) {
            timerHandler.removeCallbacks(countdownTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume creates the handler and ticks at once. Later resumes continue 50 ms
        // later from the progress left at pause.
        if (timerHandler == null) {
            timerHandler = new Handler();
            timerHandler.post(countdownTask);
        } else {
            timerHandler.postDelayed(countdownTask, 50);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press is overridden to do nothing, so only the timer, skip or an ad tap can close
        // the splash.
        return new Dialog(getActivity(), R.style.ActivityDialog_SplashDialog) {
            @Override
            public void onBackPressed() {
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        adBanner = view.findViewById(R.id.splash_ad);
        Bundle arguments = getArguments();
        if (arguments != null) {
            BannerInfo bannerInfo = arguments.getParcelable("splash_ad_list");
            if (bannerInfo != null) {
                // adList stays null when the bundle has no BannerInfo, and the pager is still
                // given that value.
                adList = bannerInfo.getStartPageList();
            }
            adBanner.y(false)
                    .B(getLifecycle())
                    .E(0)
                    .A(8)
                    .C((v, index) -> onAdClick(v, index))
                    .x(new HomeActiveBannerAdapter())
                    .e(adList);
        }
        progressBar = view.findViewById(R.id.timerTick);
        progressBar.setMax(100);
        // Starts the countdown at 100 of 100; countdownTask counts it down to 0.
        progressBar.setProgress(100);
        view.findViewById(R.id.skip_layout).setOnClickListener(v -> onSkipClick(v));
    }
}
