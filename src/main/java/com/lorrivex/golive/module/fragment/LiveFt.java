/*
 * Runs the anchor's camera preview and RTMP push through a StreamController built in onViewCreated
 * from saved beauty and bitrate settings. The push address is stored in the static
 * RTMPDeliver.pushUrl without its query. Every start path appends useridx and token from SubBean,
 * so resumes, connection-failure restarts and network changes all reuse the stored address.
 * onResume, onStop and a connectivity receiver start and stop the push unless suspendLive has been
 * called. An engine error latches canStartPush false, after which startPush, startPushUrl and
 * switchDomain return without pushing.
 */
package com.lorrivex.golive.module.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.example.deliver.RTMPDeliver;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.LiveParams;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.activity.RoomActivity;
import com.lorrivex.golive.net.BtBaseUrl;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.Observable;

import beauty.BeautyParamListener;
import app.beauty.BeautyPresets;

import effect.StickerListener;

import sticker.PropSticker;

import app.stream.StreamController;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import app.util.SpUtil;

public class LiveFt extends Fragment implements BeautyParamListener, StickerListener {
    /**
     * Static, so it is shared by every LiveFt instance. It records whether a connectivity receiver
     * is registered, so onDestroy unregisters at most once.
     */
    private static boolean receiverRegistered;
    private FrameLayout rootLayout = null;
    private ConnectivityReceiver connectivityReceiver;
    private StreamController liveEngine = null;
    /**
     * Set once any push starts and not cleared by stopPush, so resumePush knows to restart after a
     * stop.
     */
    private boolean isPushing = false;
    /**
     * Set by suspendLive, and nothing in this class clears it. Afterwards onResume and onStop
     * leave the push and room socket alone.
     */
    private boolean isSuspended = false;
    /**
     * Latched false by the engine's onError callback.
     */
    private boolean canStartPush = true;
    /** The capture starts on the front camera; each camera switch (toggleBeauty) turns it. */
    private boolean frontCamera = true;

    /**
     * Timer callback from startPush. The tick count plays no part; the whole start, including the
     * busy check, runs again.
     */
    private void retryStartPush(String r, Long count1) throws Throwable {
        startPush(r);
    }

    /**
     * Opens an already complete URL, query included, and marks the push active; used by
     * switchDomain.
     */
    private void openStream(String r) {
        liveEngine.startPush(r);
        isPushing = true;
    }

    /**
     * Casts the host to RoomActivity, so this fragment must live inside it.
     */
    private void onPermissionDialogOk(DialogInterface dialog, int which) {
        ((RoomActivity) getActivity()).getRoomManager().exit();
    }

    @Override
    public void onStickerSelected(@NonNull PropSticker sticker) {
        // Ignored until onViewCreated has created the engine.
        if (liveEngine != null && sticker != null) {
            liveEngine.setCameraParam(sticker.getParam());
        }
    }

    @Override
    public void onBeautyParamChanged(@NonNull String key, @NonNull Object value) {
        if (liveEngine != null) {
            liveEngine.setCameraExtra(key, value);
        }
    }

    public void startPush(String r) {
        if (!canStartPush) {
            return;
        }
        // Stores the bare address for later restarts, then builds the full URL. For r = R, idx 7
        // and token T it pushes "R?useridx=7&token=T".
        liveEngine.stopPusher();
        RTMPDeliver.pushUrl = r;
        final String url = r + "?useridx=" + SubBean.get().getIdx() + "&token=" + SubBean.get().getWebToken();
        // If the engine still reports pushing after stopPusher, the start is retried after 2000
        // ms, repeating every 2 s until the engine is free. RxLife.asOnMain delivers the retry on
        // the main thread and drops it when the fragment's lifecycle ends.
        if (!liveEngine.isPushing()) {
            liveEngine.startPush(url);
            isPushing = true;
        } else {
            Observable.timer(2000L, TimeUnit.MILLISECONDS).to(RxLife.asOnMain(this)).subscribe((count) -> retryStartPush(r, count));
        }
    }

    /**
     * With a RTMP_PUSH address, the PUSH segment becomes domain + "/" + PUSH. With a
     * RTMP_PI_LI_PUBLISH address, PI_LI_PUBLISH is replaced by domain and passed back as &domain=.
     * Any other address, or null, leaves url null and nothing changes. RTMPDeliver.pushUrl itself
     * is not updated, so a later resumePush returns to the stored address.
     */
    public void switchDomain(final String domain) {
        String url = null;
        String r = RTMPDeliver.pushUrl;
        if (r != null && r.startsWith(BtBaseUrl.RTMP_PUSH)) {
            url = r.replace(BtBaseUrl.PUSH, domain + "/" + BtBaseUrl.PUSH);
            url = url + "?useridx=" + SubBean.get().getIdx();
            url = url + "&token=" + SubBean.get().getWebToken();
        } else if (r != null && r.startsWith(BtBaseUrl.RTMP_PI_LI_PUBLISH)) {
            url = r.replace(BtBaseUrl.PI_LI_PUBLISH, domain);
            url = url + "?useridx=" + SubBean.get().getIdx();
            url = url + "&token=" + SubBean.get().getWebToken();
            url = url + "&domain=" + BtBaseUrl.PI_LI_PUBLISH;
        }
        if (!canStartPush || url == null) {
            return;
        }
        liveEngine.stopPusher();
        final String finalUrl = url;
        // The new URL opens 2000 ms after the stop, posted through rootLayout onto the main
        // thread.
        rootLayout.postDelayed(() -> openStream(finalUrl), 2000);
    }

    /** The room server's notice 2131 (40027, no payload) to the broadcasting anchor: the push starts again on its stored address. */
    public void handleRoomNotice() {
        resumePush();
    }

    /**
     * Pauses the engine and marks the fragment suspended, which keeps onResume and onStop from
     * resuming or stopping the push.
     */
    public void suspendLive() {
        isSuspended = true;
        if (liveEngine != null) {
            liveEngine.pause();
        }
    }

    public boolean isReady() {
        // Reports ready while no engine exists yet.
        return liveEngine == null || liveEngine.isReady();
    }

    public void stopPush() {
        if (isPushing) {
            if (liveEngine != null) {
                liveEngine.stopPusher();
            }
        }
    }

    public void resumePush() {
        if (isPushing) {
            // Goes through startPushUrl, which re-appends useridx and token to the bare stored
            // address.
            startPushUrl(RTMPDeliver.pushUrl);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live, container, false);
    }

    public void showPermissionError(int requestCode) {

        int id = R.string.no_camera_jurisdiction;
        // EVENT_STARTED selects the no_tape message; every other code shows the camera message.
        if (requestCode == StreamController.EVENT_STARTED) {
            id = R.string.no_tape_jurisdiction;
        }
        // Not cancelable by back or by an outside tap, so OK, which exits the room, is the only
        // way to close it.
        Dialog dialog = new AlertDialog.Builder(requireContext()).setCancelable(false)
                .setMessage(getString(id))
                .setPositiveButton(R.string.ok,
                        (dialogInterface, i) -> onPermissionDialogOk(dialogInterface, i)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes onViewCreated built the engine.
        liveEngine.reset();
        if (connectivityReceiver != null) {
            if (receiverRegistered) {
                // Unregisters through getActivity(), which must still be attached.
                getActivity().unregisterReceiver(connectivityReceiver);
                receiverRegistered = false;
            }
        }
    }

    public void flipCamera() {
        if (liveEngine != null) {
            // Delegates to the engine's startAudioCapture; does nothing without an engine.
            liveEngine.startAudioCapture();
        }
    }

    /**
     * Same as startPush but without the busy retry. Returns false only when an earlier engine
     * error has blocked pushing.
     */
    public boolean startPushUrl(String url) {
        if (!canStartPush)
            return false;
        liveEngine.stopPusher();
        RTMPDeliver.pushUrl = url;
        final String s = url + "?useridx=" + SubBean.get().getIdx() + "&token=" + SubBean.get().getWebToken();
        liveEngine.startPush(s);
        isPushing = true;
        return true;
    }

    public void setVideoParam(int max) {
        // Requires the engine built in onViewCreated.
        liveEngine.setBitRate(max);
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void toggleBeauty() {
        if (liveEngine!=null){
            // Flipped only when an engine exists, so it stays in step with capture restarts.
            frontCamera = !frontCamera;
            liveEngine.startCapture();
        }
    }

    public void setMuted(boolean isMuted) {
        if (liveEngine != null) {
            liveEngine.setMuted(isMuted);
        }
    }

    public void stopRecording() {
        if (liveEngine != null) {
            liveEngine.stopAudioCapture();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the push and tells the room socket the live is back; onStop does the reverse.
        if (!isSuspended) {
            resumePush();
            RoomSocketModel.getInstance().resumeLive();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!isSuspended) {
            stopPush();
            RoomSocketModel.getInstance().pauseLive();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLayout = view.findViewById(R.id.live_root);
        LiveParams liveParams = LiveParams.getInstance();
        // The saved comma list is split and handed to the engine unparsed; the default has eight
        // fields.
        String param = SpUtil.getString("beauty_params", "origin,6,50,50,3,50,50,50");
        String[] split = param.split(",");
        // When true, the live_bitrate_value switch picks the maximum rate from LiveParams;
        // otherwise the minimum.
        int rate = SpUtil.getBoolean("live_bitrate_value", false) ?
                LiveParams.getInstance().getMaxRate() :
                LiveParams.getInstance().getMinRate();
        String faceBeauty = SpUtil.getString("face_beauty_param", "");
        // Saved face-beauty JSON is parsed into an ordered map and applied as presets before the
        // engine is built.
        if(AppUtils.isNotEmpty(faceBeauty)){
            LinkedHashMap<String, Float> fileterParams = JSON.parseObject(faceBeauty, LinkedHashMap.class);
            BeautyPresets.setPresets(fileterParams);
        }
        liveEngine = new StreamController(getActivity(), rootLayout,
                liveParams.getCaptureWidth(), liveParams.getCaptureHeight(),rate, split);
        liveEngine.setListener(new StreamController.StatusListener() {
            private void showErrorDialog(int requestCode) {
                showPermissionError(requestCode);
            }

            @Override
            public void onError(int requestCode) {
                // Blocks every later start and shows the permission dialog on the UI thread; a
                // detached fragment skips the dialog.
                canStartPush = false;
                Activity activity = LiveFt.this.getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> showErrorDialog(requestCode));
            }

            private void restartPush() {
                startPush(RTMPDeliver.pushUrl);
            }

            @Override
            public void onStatus(int id) {
                // A connection failure restarts the push on the UI thread from the stored address,
                // through startPush and its busy retry.
                if (id == StreamController.EVENT_CONNECT_FAILED) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> this.restartPush());
                    }
                } else if (id == StreamController.EVENT_PUSH_FAILED) {
                }
            }
        });
        liveEngine.setFrameRate(liveParams.getFrame());
        liveEngine.startPreview();
        // Listens for connectivity changes for the fragment's lifetime; onDestroy unregisters it.
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter s = new IntentFilter();
        s.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        requireActivity().registerReceiver(
                connectivityReceiver, s);
        receiverRegistered = true;
    }

    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager systemService = (ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                if (systemService == null) {
                    return;
                }
                NetworkInfo activeNetworkInfo = systemService.getActiveNetworkInfo();
                // A connected active network resumes the push, but only if one was started.
                // Otherwise the push is stopped and isPushing stays set, so reconnecting restarts
                // it.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    resumePush();
                } else {
                    stopPush();
                }
            }
        }
    }
}
