/*
 * Runs the pre-broadcast preview controls inside a transparent, full-screen dialog. It keeps a
 * small amount of local state: the position flag, the bitrate choice (persisted through SpUtil
 * under "live_bitrate_value") and the selected mode held on the binding. It reports user actions
 * outward in two ways: through the LiveCallback given to setCallback (beauty, close, start) and
 * through EventLive posts on the default EventBus. exitLive and startStreaming use the callback
 * without a null check, so setCallback must run before those buttons can be pressed.
 */
package com.lorrivex.golive.module.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.util.AppUtils;
import app.util.SpUtil;
import app.util.StatusBarUtils;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.LiveParams;
import com.lorrivex.golive.bean.busevent.EventLive;
import com.lorrivex.golive.databinding.LivePreviewBinding;

import org.greenrobot.eventbus.EventBus;

import app.toast.ToastUtil;

import callback.LiveCallback;

public class LivePreviewDFBtt extends BaseDFBtt implements View.OnClickListener {

    private LivePreviewBinding binding;

    private boolean localPosition = true;

    private LiveCallback callback;

    private boolean highBitrate = false;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overrides back handling so that leaving the dialog also finishes the host activity
        // instead of only dismissing the preview.
        Dialog dialog = new Dialog(requireActivity(), R.style.ActivityDialog_Transparent) {
            @Override
            public void onBackPressed() {
                requireActivity().finish();
                super.onBackPressed();
            }
        };
        // Makes the status bar translucent on this dialog's own window, which is separate from the
        // activity's window.
        StatusBarUtils.setTranslucentStatusBar(dialog.getWindow());
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.live_preview, container, false);
        binding.agreeText.setHtmlText(getString(R.string.live_agree));
        // Hands this fragment to the layout as its handler, and clicks on the bound views arrive
        // in onClick.
        binding.setHandler(this);
        // The agreement starts selected, so checkAgreement passes unless the user deselects it
        // first.
        binding.agreeCheck.setSelected(true);

        // Restores the last bitrate choice, defaulting to the low rate on first use.
        highBitrate = SpUtil.getBoolean("live_bitrate_value", false);
        binding.bitrateButton.setSelected(highBitrate);

        // Without resolutions in LiveParams the bitrate toggle is hidden, and its event can then
        // never be posted.
        if (!AppUtils.isNotEmpty(LiveParams.getInstance().getResolutionList())) {
            binding.bitrateButton.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    /**
     * Re-shows the beauty controls hidden by the bt_beauty click, plus the camera button.
     */
    public void showControls() {
        binding.beautyLayout.setVisibility(View.VISIBLE);
        binding.beautyButton.setVisibility(View.VISIBLE);
        binding.cameraButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.local:
                // The flag is passed to onLiveStateChanged on start, and the icon mirrors it.
                localPosition = !localPosition;
                binding.positionButton.setImageResource(localPosition ? R.drawable.icon_preview_position_on : R.drawable.icon_preview_position_off);
                break;
            case R.id.exit:
                exitLive();
                break;
            case R.id.bt_beauty:
                // The controls stay hidden until showControls is called.
                binding.beautyLayout.setVisibility(View.GONE);
                binding.beautyButton.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onBeautyRequested();
                }
                break;
            case R.id.bt_start:
                // Returns early, so nothing starts and the user sees the agreement toast.
                if (!checkAgreement()) {
                    return;
                }
                startStreaming();
                break;
            case R.id.camera:
                startLiveCountdown();
                break;
            case R.id.iv_login_agree:
            case R.id.tv_live_agree:
                binding.agreeCheck.setSelected(!binding.agreeCheck.isSelected());
                break;
            case R.id.line:
                toggleMode(6);
                break;
            case R.id.facebook:
                toggleMode(5);
                break;
            case R.id.iv_bitrate:
                highBitrate = !highBitrate;
                binding.bitrateButton.setSelected(highBitrate);
                SpUtil.put("live_bitrate_value", highBitrate);
                // Sends the rate that matches the new choice: switching on posts LiveParams' max
                // rate and switching off posts its min rate.
                postEvent(new EventLive(278, highBitrate ? LiveParams.getInstance().getMaxRate() : LiveParams.getInstance().getMinRate()));
                break;
        }
    }

    private boolean checkAgreement() {
        if (!binding.agreeCheck.isSelected()) {
            ToastUtil.show(R.string.live_agree_check);
            return false;
        }
        return true;
    }

    // Selecting the already active mode switches back to mode 0.
    private void toggleMode(int mode) {
        if (binding.getMode() == mode) {
            mode = 0;
        }
        binding.setMode(mode);
    }

    /**
     * Debounce flag set by startLiveCountdown and cleared by resetClickLock.
     */
    private boolean clickLocked;

    // Ignores repeated clicks for 500 ms.
    private void startLiveCountdown() {
        if (clickLocked)
            return;

        clickLocked = true;

        // Posting through previewView runs the unlock on the UI thread, so event 272 goes out at
        // most once per window.
        binding.previewView.postDelayed(() -> resetClickLock(), 500);
        postEvent(new EventLive(272));
    }

    private void exitLive() {
        callback.onClose();
    }

    private void startStreaming() {
        callback.onLiveStateChanged(binding.getMode(), localPosition);
    }

    private void resetClickLock() {
        clickLocked = false;
    }

    public void postEvent(EventLive evt){
        EventBus.getDefault().post(evt);
    }

    public void setCallback(LiveCallback callback) {
        this.callback = callback;
    }

}
