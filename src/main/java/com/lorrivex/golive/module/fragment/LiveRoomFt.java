/*
 * Runs a live room screen in two modes: watching another user's stream, or broadcasting the user's
 * own. It moves fragments in and out of the activity's containers as the state changes: the
 * player, the main overlay, the push fragment, the preview dialog and the end screen. Room socket
 * messages arrive as EventBus events. onEvent(EventLiveRoomMsg) switches on their type code,
 * updates the shared RoomVMBtt, and passes results to the overlay through notifyMain. Starting a
 * live runs startLiveFlow, then the permission request, fetchLocationAndLoad, loadRoom,
 * setupRoomPublisher and addLiveFragment; leaving runs through exitLive or stopLive. onCreate
 * registers for bus events and onViewCreated registers a network receiver; releaseRoom unregisters
 * both when the view is destroyed.
 */
package com.lorrivex.golive.module.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.Action;
import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.BtKickedOutBean;
import com.lorrivex.golive.bean.BtLeaveBean;
import com.lorrivex.golive.bean.BtLiveChange;
import com.lorrivex.golive.bean.BtRoomMsg;
import com.lorrivex.golive.bean.BtShare;
import com.lorrivex.golive.bean.BtUpdateCash;
import com.lorrivex.golive.bean.ChangeCdnInfo;
import com.lorrivex.golive.bean.ChangeWatchAnchor;
import com.lorrivex.golive.bean.ChannelUserEnter;
import com.lorrivex.golive.bean.CheckRoom;
import com.lorrivex.golive.bean.ExperienceBean;
import com.lorrivex.golive.bean.InviteBean;
import com.lorrivex.golive.bean.InviteLiveBean;
import com.lorrivex.golive.bean.LiveParams;
import com.lorrivex.golive.bean.NoticePagerEvent;
import com.lorrivex.golive.bean.PublisherSendPushInfo;
import com.lorrivex.golive.bean.PublisherUpInfo;
import com.lorrivex.golive.bean.RecvAlterRtmpBean;
import com.lorrivex.golive.bean.RoomBobResult;
import com.lorrivex.golive.bean.RoomGiftInfo;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.SubEnterBean;
import com.lorrivex.golive.bean.busevent.EventChangeRoom;
import com.lorrivex.golive.bean.busevent.EventExInfo;
import com.lorrivex.golive.bean.busevent.EventExitRoom;
import com.lorrivex.golive.bean.busevent.EventLive;
import com.lorrivex.golive.bean.busevent.EventLiveRoomMsg;
import com.lorrivex.golive.bean.busevent.EventRtmpInfo;
import com.lorrivex.golive.bean.busevent.EventShare;
import com.lorrivex.golive.bean.busevent.KickOut;
import com.lorrivex.golive.bean.busevent.Parameter;
import com.lorrivex.golive.databinding.FragmentLiveRoomBinding;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.activity.RoomActivity;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;
import com.lorrivex.golive.net.BtBaseUrl;
import com.lorrivex.golive.net.ErrorInfo;
import com.lorrivex.golive.net.OnError;
import com.lorrivex.golive.net.security.MD5;
import com.lorrivex.golive.platform.fbshare.BtFbShare;
import com.lorrivex.golive.root.app.App;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.disposables.Disposable;

import beauty.BeautyTarget;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.DensityUtil;
import util.DialogUtils;
import app.util.KeyboardUtils;
import app.util.LocationHelper;
import app.util.SpUtil;

import org.greenrobot.eventbus.ThreadMode;

import app.home.AccountManager;

import app.login.event.BlackUserManager;
import app.login.event.GiftManager;

import api.RoomApi;

import sticker.StickerTarget;

import app.track.EventTracker;

import login.LineLogin;

import kotlin.Unit;

import common.ClickGuard;
import common.NetworkUtils;
import app.toast.ToastUtil;

import callback.LiveCallback;
import callback.RoomCallback;

/**
 * The overridden callbacks (onClose, onRoomEnded, onFinish, onPreviewReady, onLiveStateChanged,
 * onBeautyRequested) are how the fragments given this object through setListener(this) or
 * setCallback(this) report back.
 */
public class LiveRoomFt extends BaseFragmentBtt implements EndFt.EndListener, LiveCallback, RoomCallback {

    /**
     * Shared by refreshLiveKey and inviteUpPhone2. The random long added to each key input keeps
     * two keys built for the same user in the same millisecond from colliding.
     */
    private static final SecureRandom KEY_RANDOM = new SecureRandom();

    /**
     * Fetched in onCreate before EventBus registration, so it is set before any handler reads it;
     * nearly every handler reads or changes the room state it holds.
     */
    private RoomVMBtt roomViewModel;
    private FragmentLiveRoomBinding binding;
    /**
     * The viewer player shown in video_live_container. startLiveFlow removes it and sets this to
     * null; the handlers null-check it before use.
     */
    private RoomPlayFt playFragment;
    /**
     * The room overlay in main_end_container. addMainFragment creates at most one, and notifyMain
     * silently drops messages while this is null, for example after startLiveFlow removes it and
     * before refreshRoom adds it back.
     */
    private MainFt mainFragment;
    /**
     * While set, showEndFragment will not add a second end screen, type 20031 stops touching
     * playback, and type 20017 invites get an automatic reply instead of a dialog.
     */
    private EndFt endFragment;
    /**
     * The user's own push fragment, created only in addLiveFragment. The beauty and sticker
     * targets and the EventLive and CDN handlers act on it.
     */
    private LiveFt liveFragment;

    /**
     * True from the moment onEvent(EventChangeRoom) calls changeRoom until the delayed
     * enterRoomNow runs. A second room change inside that window disposes the pending entry first.
     */
    private boolean enteringRoom;
    /**
     * Recorded by onInviteResult, with the live key current at that moment, and read by others
     * through getInviteLive.
     */
    private InviteLiveBean inviteLive;
    /**
     * Makes the permission request or gift loading in onResume run on the first resume only.
     */
    private boolean hasResumed;

    /**
     * Set when a share is launched, so onResume calls refreshRoom once the user comes back. A
     * failed share event clears it.
     */
    private boolean refreshOnResume;
    /**
     * The first gate in addLiveFragment. It only becomes true in fetchLocationAndLoad, that is,
     * after every live permission was granted.
     */
    private boolean locationFetched;
    /**
     * The push address: SubBean's live URL template with every "%s" replaced by liveKey. It is
     * rebuilt only by refreshLiveKey.
     */
    private String liveUrl = null;
    /**
     * MD5 digest that identifies the current push. It is substituted into push and CDN URLs and
     * sent as bytes in mic invites and replies.
     */
    private String liveKey = null;
    /**
     * A receiver registered for this action usually gets a connected broadcast right away.
     * Starting at true makes the receiver skip that first connected event, so only later
     * reconnections restart playback.
     */
    boolean skipNextNetworkEvent = true;
    /**
     * Non-null while an invite dialog is up. Type 20017 ignores new invites during that time, and
     * onInviteResult clears the field.
     */
    private AlertDFBtt inviteDialog = null;
    /**
     * Set by startLiveFlow. It decides whether addLiveFragment skips the preview and whether
     * refreshRoom rewrites the anchor data to the current user.
     */
    private boolean isLiving = false;
    /**
     * The pre-live preview dialog. refreshRoom dismisses it and sets this to null, and
     * onPreviewReady only acts while it is set.
     */
    private LivePreviewDFBtt previewFragment;
    /**
     * Last location from LocationHelper, possibly null. onLiveStateChanged zeroes its coordinates
     * when it is told permission was not granted. The 20010 handler sends it to the socket when
     * the user goes on mic.
     */
    private Location location;
    /**
     * Room the user was transferred from. It comes from the arguments or an EventChangeRoom. The
     * first successful entry (type 20003) sends it through travelWormhole and resets it to 0, so
     * this happens once.
     */
    private long fromTransfer;
    private NetworkChangeReceiver networkReceiver;
    /**
     * The pending delayed room entry from changeRoom. It is disposed when another room change
     * overlaps it.
     */
    private Disposable enterDisposable;
    /**
     * The pending delayed stopLive from exitLive. Type 20015 disposes it when the watched anchor
     * leaves, so the end screen shown there is not replaced by closing the room.
     */
    private Disposable exitDisposable;

    /**
     * The user's idx is cast to int before the check, so only its low 32 bits are sent. Success
     * continues in setupRoomPublisher; any error goes to onRoomError, which ends the activity.
     */
    private void loadRoom() {
        SubBean subBean = SubBean.get();
        RoomApi.checkRoomExist((int) subBean.getIdx())
                .subscribe(checkRoom -> setupRoomPublisher(subBean, checkRoom), this::onRoomError);
    }

    /**
     * The event's first value is an Integer code and the second is usually the message String.
     * Codes 4, 129, 150 and 1 each have their own action. Any other code shows the message, and
     * one that contains the chest_no text also sends type 40030 to the overlay. For example, code
     * 1000 with text "x" calls stopLive first, then shows "x".
     */
    private void handleParameterEvent(Parameter event) {
        int code = (Integer) event.getFirst();
        if (code == 4) {
            showNoCurrencyDialog();
        } else if (code == 129) {
            notifyMain(15, (String) event.getSecond());
        } else if (code == 150) {
            DialogUtils.showDialog(getChildFragmentManager(), getActivity());
        } else if (code == 1) {
            // A code-1 message is only shown to a user who is neither live nor online.
            if (!(roomViewModel.isLive() || roomViewModel.isOnline())) {
                showToast((String) event.getSecond());
            }
        } else {
            if (code == 1000) {
                stopLive();
            }
            String message = (String) event.getSecond();
            showToast(message);
            if (message != null && message.contains(getString(R.string.chest_no))) {
                notifyMain(40030, null);
            }
        }
    }

    /**
     * PermissionX calls this for permissions that were denied but can still be requested. It shows
     * the same explanation text used by showDenied.
     */
    private void showRationale(ExplainScope helper, List<String> deniedPermissions) {
        helper.showRequestReasonDialog(deniedPermissions, getString(R.string.live_permission_explanation), getString(R.string.ok),
                getString(R.string.cancel));
    }

    /**
     * Called for permissions that can no longer be requested from the app. The dialog sends the
     * user to the system settings.
     */
    private void showDenied(ForwardScope helper, List<String> permanentlyDeniedPermissions) {
        helper.showForwardToSettingsDialog(permanentlyDeniedPermissions, getString(R.string.live_permission_explanation),
                getString(R.string.ok), getString(R.string.cancel));
    }

    /**
     * PermissionX passes true only when all three permissions were granted. Otherwise the posted
     * EventExitRoom comes back to this fragment's own onEvent(EventExitRoom), which then stops or
     * asks to end the live.
     */
    private void onPermissionResult(boolean isGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (isGranted) {
            fetchLocationAndLoad();
        } else {
            ToastUtil.show(R.string.no_permission);
            EventBus.getDefault().post(new EventExitRoom());
        }
    }

    /**
     * Builds the room publisher from the user's profile and the server's room check, using the
     * same photo for the big and small pictures. It stores the publisher in both the view model
     * and App, then calls addLiveFragment, which needs the anchor to be set. It is declared to
     * throw because RxJava calls it as a Consumer.
     */
    private void setupRoomPublisher(SubBean subBean, CheckRoom checkRoom) throws Throwable {
        RoomPublisher anchor = new RoomPublisher();
        anchor.setRoomId(checkRoom.getRoomId());
        anchor.setServerId(checkRoom.getId());
        anchor.setAnchorName(subBean.getNickname());
        anchor.setBigPic(subBean.getPhoto());
        anchor.setSmallPic(subBean.getPhoto());
        anchor.setUserIdx(subBean.getIdx());
        anchor.setGiftRoom(checkRoom.getGiftRoom());
        // postValue delivers the gift room count to observers later on the main thread, not during
        // this call.
        roomViewModel.getCountLiveData().postValue(checkRoom.getGiftRoom());

        roomViewModel.setAnchor(anchor);
        roomViewModel.setGiftConfig(checkRoom.getGiftRoomConfig());
        // The video resolution goes into the LiveParams singleton before addLiveFragment creates
        // the LiveFt.
        LiveParams.getInstance().setParamer(checkRoom.getVideoResolution());
        App.getInstance().setRoomPublisher(anchor);
        addLiveFragment();
    }

    /**
     * Any failure of the room check shows an error and closes the hosting activity; nothing
     * retries.
     */
    private void onRoomError(Throwable throwable) throws Throwable {
        ToastUtil.show(R.string.room_server_error_info);
        getActivity().finish();
    }

    /**
     * Positive button of the "end live" confirmation built in onEvent(EventExitRoom).
     */
    private void onLiveEndConfirmed(DialogInterface dialog, int which) {
        exitLive();
    }

    /**
     * Button callback of the invite dialog from type 20017; fromIdx, type and liveId are captured
     * when the invite arrived. A fast repeat tap returns before clearing inviteDialog. Result -1
     * starts a type-2 live after the SDK and real-name checks. Any other result skips that step,
     * but still records inviteLive.
     */
    private Unit onInviteResult(long fromIdx, int type, int liveId, Integer result) {
        if (ClickGuard.isFastClick()) {
            return null;
        }
        inviteDialog = null;
        // The early returns in this branch also skip recording inviteLive below.
        if (result == -1) {
            if (DensityUtil.hasSdkError()) {
                ToastUtil.show(R.string.sdk_error);
                return null;
            }
            SubBean subBean = SubBean.get();
            if (!subBean.isRealNameAuth()) {
                RealNameDFBtt realNameDialog = new RealNameDFBtt();
                realNameDialog.show(getChildFragmentManager(), RealNameDFBtt.class.getSimpleName());
                return null;
            }
            roomViewModel.setLiveType(2);
            startLiveFlow();
        }
        inviteLive = new InviteLiveBean(fromIdx, type, liveId, liveKey);
        return null;
    }

    /**
     * Called 4 seconds after onEvent(ChangeCdnInfo) restarts the push. It sends the rtmp id and
     * the rewritten URL, encoded with the platform's default charset, to the socket.
     */
    private static void changeCdnLine(ChangeCdnInfo info) throws Throwable {
        RoomSocketModel.getInstance().changeLiveLine(info.getRtmpId(), info.getRtmpUrl().getBytes());
    }

    /**
     * Sets refreshOnResume before leaving for the share target, so the room is rebuilt once the
     * user returns.
     */
    private void onShareSelected(int type, BtShare shareInfo) throws Throwable {
        refreshOnResume = true;
        shareTo(type, shareInfo);
    }

    /**
     * Static, so it takes the fragment as a parameter. It shows the network_error text through the
     * ErrorInfo and then runs refreshRoom on that fragment.
     */
    static void retryNetworkError(LiveRoomFt liveRoom, ErrorInfo errorInfo) {
        errorInfo.show(R.string.network_error);
        liveRoom.refreshRoom();
    }

    /**
     * Result callback of the no-currency dialog. Only -1 opens recharge; every other value just
     * closes it.
     */
    private Unit onCoinsResult(Integer result) {
        if (result != -1) {
            return null;
        }
        EventTracker.trackRecharge();
        AccountManager.getInstance().openRecharge(getActivity());
        return null;
    }

    /**
     * Runs on the main thread 400 ms after changeRoom. Clearing enteringRoom afterwards means a
     * later room change has no pending entry to cancel.
     */
    private void enterRoomNow(RoomPublisher anchor) throws Throwable {
        RoomSocketModel.getInstance().enterRoom(anchor.getRoomId(), anchor.getServerId());
        enteringRoom = false;
    }

    /**
     * locationFetched is set before loadRoom so the first gate in addLiveFragment passes. The
     * location can still be null if the helper has none.
     */
    private void fetchLocationAndLoad() {
        locationFetched = true;
        location = LocationHelper.getInstance(App.getInstance()).getLocation();
        loadRoom();
    }

    /**
     * Appends the share type and the share time in whole seconds. The URL must already contain a
     * query string, because the suffix starts with "&". For example, "u?id=7" shared to "line"
     * when shareTime is 1700000000123 gives "u?id=7&sharetype=line&sharetime=1700000000"; the
     * integer division drops the milliseconds.
     */
    private String buildShareUrl(String url, String shareType) {
        String encodeUrl = url;
        long shareTime = DateUtils.dateToMillis(new Date(System.currentTimeMillis()));
        return encodeUrl + "&sharetype=" + shareType + "&sharetime=" + (shareTime / 1000);
    }

    /**
     * Platform 5 opens the BtFbShare activity with the link, text and photo as extras. Platform 6
     * goes through the LINE app only if its package is installed. Any other platform value does
     * nothing.
     */
    private void shareTo(int platform, BtShare shareInfo) {
        switch (platform) {
            case 5:
                Intent intent = new Intent(getActivity(), BtFbShare.class);
                intent.putExtra("type", 1);
                intent.putExtra("share_url", buildShareUrl(shareInfo.getLinkURL(), getString(R.string.share_fb)));
                intent.putExtra("desc", shareInfo.getDesc());
                intent.putExtra("title", shareInfo.getUser());
                intent.putExtra("photo", shareInfo.getPhoto());
                startActivity(intent);
                EventTracker.track("facebook");
                break;
            case 6:
                if (LineLogin.isPackageInstalled(getActivity(), "jp.naver.line.android")) {
                    EventTracker.track("line");
                    shareToLine(buildShareUrl(shareInfo.getLinkURL(), "line"));
                } else {
                    ToastUtil.show(R.string.not_line);
                }
                break;
        }
    }

    private void shareToLine(String url) {
        try {
            String encodeArguments = URLEncoder.encode(url, "UTF-8");
            Uri uri = Uri.parse("line://msg/text/" + encodeArguments);
            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), 999);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Cannot be dismissed by back or outside taps, so one of the two buttons must be pressed; the
     * choice goes to onCoinsResult.
     */
    private void showNoCurrencyDialog() {
        CommonDFBtt dialog = CommonDFBtt.newInstance(getString(R.string.live_no_enough_currency), R.string.cancel,
                R.string.btRecharge);
        dialog.setOnResultCallback(this::onCoinsResult);
        dialog.setCancelable(false);
        dialog.showIfNotShown(getChildFragmentManager());
    }

    private void showToast(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Always drops the preview dialog. A viewer with no live fragment stops there. A broadcaster
     * gets a new live key; if living, the watched anchor and the room publisher are switched to
     * the current user's profile. Last, the overlay is added back, which does nothing if one
     * already exists.
     */
    private void refreshRoom() {
        if (previewFragment != null) {
            previewFragment.dismissAllowingStateLoss();
            previewFragment = null;
        }
        if (liveFragment == null) {
            return;
        }
        refreshLiveKey();
        if (isLiving) {
            SubBean subBean = SubBean.get();
            roomViewModel.setWatchAnchorId(subBean.getIdx());
            RoomPublisher roomPublisher = roomViewModel.getAnchor();
            roomPublisher.setAnchorName(subBean.getNickname());
            roomPublisher.setBigPic(subBean.getPhoto());
            roomPublisher.setSmallPic(subBean.getPhoto());
            roomPublisher.setUserIdx(subBean.getIdx());
        }
        addMainFragment();
    }

    /**
     * Two gates must both pass: the location step ran, and setupRoomPublisher stored the anchor.
     * The push fragment is added in either case. When already living, onLiveStateChanged(0, true)
     * goes straight to refreshRoom; otherwise a preview dialog is shown that gets the anchor as a
     * parcel and reports back through this fragment.
     */
    private void addLiveFragment() {
        if (!locationFetched) {
            return;
        }
        if (roomViewModel == null || roomViewModel.getAnchor() == null) {
            return;
        }
        liveFragment = new LiveFt();
        getActivity().getSupportFragmentManager().beginTransaction().
                add(R.id.video_live_container, liveFragment, LiveFt.class.getSimpleName()).commitAllowingStateLoss();

        if (isLiving) {
            onLiveStateChanged(0, true);
        } else {
            previewFragment = new LivePreviewDFBtt();
            Bundle arguments = new Bundle();
            arguments.putParcelable("anchor", roomViewModel.getAnchor());
            previewFragment.setArguments(arguments);
            previewFragment.setCallback(this);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(previewFragment, LivePreviewDFBtt.class.getSimpleName());
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing when an overlay already exists, so it can be called repeatedly from refreshRoom
     * and onViewCreated.
     */
    private void addMainFragment() {
        if (mainFragment != null) {
            return;
        }
        mainFragment = new MainFt();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.main_end_container, mainFragment, MainFt.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Passes the anchor to the new player under the "anchor" key and adds it to the shared video
     * container without a tag.
     */
    private void addPlayFragment(RoomPublisher anchor) {
        this.playFragment = new RoomPlayFt();
        Bundle bundle = new Bundle();
        bundle.putParcelable("anchor", anchor);
        this.playFragment.setArguments(bundle);
        this.getActivity().getSupportFragmentManager().beginTransaction().
                add(R.id.video_live_container, this.playFragment).commitAllowingStateLoss();
    }

    /**
     * Only the first anchor whose idx matches gets the new FLV URL. Playback switches only when
     * that anchor is the one being watched.
     */
    private void onLiveChanged(BtLiveChange message) {
        for (RoomSub sub : roomViewModel.getAnchorList()) {
            long idx = message.getAnchorIDx();
            if (sub.getIdx() != idx) {
                continue;
            }
            sub.setLiveFlv(message.getLiveUrl());
            if (idx == roomViewModel.getWatchAnchorId()) {
                playAnchorFlv(sub);
            }
            break;
        }
    }

    /**
     * Dismisses any AlertDFBtt, marks the live state in both this fragment and the view model, and
     * drops the player and the overlay. The permission request then drives the rest of the start
     * through onPermissionResult. Finally the anchor's live-manager flag is cleared.
     */
    private void startLiveFlow() {
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(AlertDFBtt.class.getName());
        if (fragment instanceof AlertDFBtt) {
            ((AlertDFBtt) fragment).dismissAllowingStateLoss();
        }
        isLiving = true;
        roomViewModel.setLive(true);
        if (playFragment != null) {
            removeFragment(playFragment);
            playFragment = null;
        }
        removeMainFragment();
        requestLivePermissions();
        roomViewModel.getAnchor().setLiveManager(false);
    }

    /**
     * Camera, microphone and fine location are requested together. The results go to
     * showRationale, showDenied and onPermissionResult.
     */
    private void requestLivePermissions() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)
                .onExplainRequestReason(this::showRationale)
                .onForwardToSettings(this::showDenied)
                .request(this::onPermissionResult);
    }

    /**
     * Looks up the dialog by its "reportPopupWindow" tag and dismisses it, allowing state loss, if
     * one is showing.
     */
    private void dismissReportPopup() {
        InviteMoreDialogFragment fragment = (InviteMoreDialogFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag("reportPopupWindow");
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Removes the overlay and sets the field to null, so a later addMainFragment creates a fresh
     * one.
     */
    private void removeMainFragment() {
        if (mainFragment != null) {
            removeFragment(mainFragment);
            mainFragment = null;
        }
    }

    /**
     * Tells the socket the user leaves the mic, suspends the push and informs the work panel. It
     * then calls stopLive after 1.5 s on the main thread. RxLife ties that timer to this
     * fragment's lifecycle, and the stored disposable lets type 20015 cancel it.
     */
    private void exitLive() {
        RoomSocketModel.getInstance().downPhone();
        if (liveFragment != null) {
            liveFragment.suspendLive();
        }
        if (mainFragment != null && mainFragment.getRoomWorkFt() != null) {
            mainFragment.getRoomWorkFt().onLiveExit();
        }
        exitDisposable = ((com.rxjava.rxlife.CompletableLife) Completable.timer(1500L, TimeUnit.MILLISECONDS)
                .to(RxLife.asOnMain(this)))
                .subscribe(this::stopLive);
    }

    /**
     * Key input is the user idx, the current millis and a random long, joined as text. For
     * example, idx 42, time 1700000000000 and random -5 give "421700000000000-5", which is then
     * hashed. liveUrl keeps its old value when the user has no live URL template.
     */
    private void refreshLiveKey() {
        SubBean subBean = SubBean.get();
        liveKey = MD5.encrypt("" + subBean.getIdx() + System.currentTimeMillis() + KEY_RANDOM.nextLong());
        if (subBean.getLiveUrl() != null) {
            liveUrl = subBean.getLiveUrl().replace("%s", liveKey);
        }
    }


    /**
     * Removal goes through the activity's fragment manager, matching how the fragments were added,
     * and is committed allowing state loss.
     */
    public void removeFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }


    /**
     * Same SDK and real-name checks as accepting an invite. The public chat list is emptied before
     * a type-3 live starts.
     */
    public void startPublicLive() {
        if (DensityUtil.hasSdkError()) {
            ToastUtil.show(R.string.sdk_error);
            return;
        }
        SubBean subBean = SubBean.get();
        if (!subBean.isRealNameAuth()) {
            RealNameDFBtt realNameDialog = new RealNameDFBtt();
            realNameDialog.show(getChildFragmentManager(), "");
            return;
        }
        roomViewModel.getPublicChatList().clear();
        roomViewModel.setLiveType(3);
        startLiveFlow();
    }

    /**
     * true sets the window's FLAG_SECURE and false clears it. The 2139 handler calls it with true.
     */
    protected void setKeepScreenOn(Boolean on) {
        if (on) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Dismisses every dialog, sends type 17 to the overlay and pauses the player. Only one end
     * screen is created at a time. The broadcaster's own end screen is used only when the watched
     * anchor is the user and the live flag is still set, which is why setLive(false) comes after
     * the choice. The message can be null.
     */
    public void showEndFragment(BtLeaveBean message) {
        DialogUtils.dismissAll(getActivity().getSupportFragmentManager());
        notifyMain(17, message);
        if (playFragment != null) {
            playFragment.pausePlayback();
        }
        if (endFragment != null) {
            return;
        }
        long watchAnchorId = roomViewModel.getWatchAnchorId();
        if (watchAnchorId == SubBean.get().getIdx() && roomViewModel.isLive()) {
            endFragment = LiveEndFt.newInstance(roomViewModel.getAnchor(), message);
        } else {
            endFragment = new WatchEndFt();
        }
        roomViewModel.setLive(false);
        endFragment.setListener(this);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // commitNow attaches the end screen before this method returns, so a following message
        // sees it in place.
        ft.add(R.id.main_end_container, endFragment, endFragment.getClass().getSimpleName()).commitNowAllowingStateLoss();
    }

    /**
     * The int stored here is read in onCreate into fromTransfer.
     */
    public static LiveRoomFt newInstance(int fromIdx) {
        Bundle args = new Bundle();
        LiveRoomFt fragment = new LiveRoomFt();
        args.putInt("room_from_transfer", fromIdx);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The callback is attached after showing. getStickerTarget gives null when there is no live
     * fragment.
     */
    public void openEffectPanel(int stickerType) {
        PropStickerDFBtt propStickerDialog = PropStickerDFBtt.newInstance(stickerType);
        propStickerDialog.showIfNotShown(getChildFragmentManager());
        propStickerDialog.setCallBack(getStickerTarget());
    }

    @Override
    public void onClose() {
        getActivity().finish();
    }

    /**
     * Called when the end screen switches to another anchor. It drops the push and end fragments
     * and copies the new anchor's profile and FLV into the room publisher. It assumes the overlay
     * exists when it calls switchAnchor. A player is created if none exists; otherwise its play
     * state is reset only when the publisher is a live manager.
     */
    @Override
    public void onRoomEnded(RoomSub anchor) {
        if (liveFragment != null) {
            removeFragment(liveFragment);
            liveFragment = null;
        }
        if (endFragment != null) {
            removeFragment(endFragment);
            endFragment = null;
        }
        RoomPublisher roomPublisher = roomViewModel.getAnchor();
        roomPublisher.setUserIdx(anchor.getIdx());
        roomPublisher.setAnchorName(anchor.getNickname());
        roomPublisher.setSmallPic(anchor.getPhoto());
        roomPublisher.setBigPic(anchor.getPhoto());
        roomPublisher.setFlv(anchor.getLiveFlv());
        mainFragment.switchAnchor(anchor);
        if (playFragment == null) {
            addPlayFragment(roomPublisher);
        } else {
            if (roomPublisher.isLiveManager()) {
                playFragment.resetPlayState();
            }
        }
    }

    /**
     * A null publisher is ignored. The order is: point the player at the new room, drop the end
     * screen, leave the current socket room, clear the room data, store the new anchor with no
     * public anchor, and tell the overlay (type 16). Entering the new room is then delayed 400 ms
     * and can be cancelled through enterDisposable.
     */
    public void changeRoom(RoomPublisher roomBean) {
        if (roomBean == null) {
            return;
        }
        if (playFragment != null && playFragment.isAdded()) {
            this.playFragment.bindAnchor(roomBean);
        }
        if (endFragment != null) {
            removeFragment(endFragment);
            endFragment = null;
        }
        RoomSocketModel.getInstance().exitRoom();
        roomViewModel.clearRoomData();
        roomViewModel.setAnchor(roomBean);
        roomViewModel.setPublicAnchor(null);
        if (mainFragment != null && mainFragment.isAdded()) {
            mainFragment.onRoomEvent(16, roomBean);
        }

        this.enterDisposable = ((com.rxjava.rxlife.CompletableLife) Completable.timer(400L, TimeUnit.MILLISECONDS)
                .to(RxLife.asOnMain(this)))
                .subscribe(() -> enterRoomNow(roomBean));

    }

    /**
     * The single path from this fragment to the overlay. The type codes are passed through
     * unchanged.
     */
    public void notifyMain(int type, Object msg) {
        if (mainFragment == null) {
            return;
        }
        mainFragment.onRoomEvent(type, msg);
    }

    /**
     * The network argument is not used; the preview's controls are shown only while the preview is
     * still attached here.
     */
    @Override
    public void onPreviewReady(String network) {
        if (previewFragment == null) {
            return;
        }
        previewFragment.showControls();
    }

    /**
     * Does nothing without a player; otherwise the player is told about the anchor, which type
     * 40026 uses for room type 2.
     */
    public void updatePlayerAnchor(RoomSub anchor) {
        if (playFragment == null) {
            return;
        }
        playFragment.onRoomUserJoined(anchor);
    }


    /**
     * The type is 0 when a public anchor is set and 1 otherwise. An existing liveKey is reused; a
     * new one is built only when empty, here with the anchor's idx, not the user's, at the front
     * of the input.
     */
    public void inviteUpPhone2(RoomSub anchor) {
        int type = (roomViewModel.getPublicAnchor() != null) ? 0 : 1;
        if (TextUtils.isEmpty(liveKey)) {
            liveKey = MD5.encrypt(anchor.getIdx() + "" + System.currentTimeMillis() + KEY_RANDOM.nextLong());
        }
        RoomSocketModel.getInstance().inviteUpPhone(anchor.getIdx(), type, SubBean.get().getRtmpId(),
                SubBean.get().getLiveId(), liveKey.getBytes());
    }


    /**
     * Hands the anchor with its FLV URL to the player; without a player the update is dropped.
     */
    public void playAnchorFlv(RoomSub roomSub) {
        if (playFragment == null) {
            return;
        }
        playFragment.onRoomSubUpdated(roomSub);
    }

    /**
     * End screen's finish callback; it runs the full room shutdown in stopLive.
     */
    @Override
    public void onFinish() {
        stopLive();
    }

    /**
     * Returns null for a missing view model or when the current publisher is a live manager.
     * Otherwise it returns the first anchor, in the list's current sorted order, whose online
     * value is non-zero, or null when none is online.
     */
    public RoomSub findWatchableAnchor(RoomVMBtt viewModel) {
        if (viewModel == null) {
            return null;
        }
        boolean isAnchor = viewModel.getAnchor().isLiveManager();
        if (isAnchor) {
            return null;
        }
        for (RoomSub sub : viewModel.getAnchorList()) {
            if (sub.getOnline() != 0) {
                return sub;
            }
        }
        return null;
    }

    /**
     * When permission was not granted, the location object is kept but its coordinates are set to
     * 0. State 0 means refreshRoom. Any other state is treated as a share platform: share info is
     * fetched for the room id, the user and the anchor's user idx, and shareTo acts on 5 and 6.
     * Without an anchor, both ids sent are 0.
     */
    @Override
    public void onLiveStateChanged(int state, boolean isGranted) {
        if (!isGranted && location != null) {
            location.setLatitude(0);
            location.setLongitude(0);
        }
        if (state == 0) {
            refreshRoom();
            return;
        }
        long anchorId;
        long userId;
        if (roomViewModel.getAnchor() != null) {
            anchorId = roomViewModel.getAnchor().getRoomId();
            userId = roomViewModel.getAnchor().getUserIdx();
        } else {
            anchorId = 0;
            userId = 0;
        }
        RoomApi.fetchShareInfo(anchorId, SubBean.get().getIdx(), userId)
                .subscribe(shareInfo -> onShareSelected(state, shareInfo), new LiveRoomErrorHandler(this));
    }

    /**
     * Registers this fragment on EventBus after the view model is obtained. A missing argument
     * leaves fromTransfer at 0.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomViewModel = getViewModel(RoomVMBtt.class);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            fromTransfer = getArguments().getInt("room_from_transfer", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container; the fragment system attaches
        // the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_room, container, false);
        return binding.getRoot();
    }

    /**
     * releaseRoom here stops bus events and network broadcasts as soon as the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseRoom();
    }

    /**
     * On the first resume, a room that is already live goes through the permission chain that
     * loads the room, while a viewer loads the gift list instead. On every resume after a share,
     * the room is refreshed once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!hasResumed) {
            if (roomViewModel.isLive()) {
                requestLivePermissions();
            } else {
                GiftManager.getInstance(getActivity()).loadGifts();
            }
            hasResumed = true;
        }
        if (refreshOnResume) {
            refreshOnResume = false;
            refreshRoom();
        }
    }

    public InviteLiveBean getInviteLive() {
        return this.inviteLive;
    }

    public LiveFt getLiveFt() {
        return this.liveFragment;
    }

    public MainFt getMainFt() {
        return this.mainFragment;
    }

    /**
     * The push fragment serves as the beauty target; a viewer gets null.
     */
    public BeautyTarget getBeautyTarget() {
        if (liveFragment != null) {
            return liveFragment;
        }
        return null;
    }

    /**
     * The push fragment also serves as the sticker target, and null is returned without one.
     */
    public StickerTarget getStickerTarget() {
        if (liveFragment != null) {
            return liveFragment;
        }
        return null;
    }

    /** The live control popup's beauty entry: the same panel as the preview's beauty button. */
    public void showBeautyPanel() {
        onBeautyRequested();
    }

    /** The room's camera: the own live's (LiveFt), if any. */
    public LiveRoomFt cameraController() {
        return this;
    }

    /** Without an own live (a viewer) there is no back camera and no light to switch. */
    public boolean isFrontCamera() {
        return liveFragment == null || liveFragment.isFrontCamera();
    }

    /**
     * The beauty target is attached after showing and is null when no push fragment exists.
     */
    @Override
    public void onBeautyRequested() {
        FaceBeautyDFBtt skinBeautyDialog = new FaceBeautyDFBtt();
        skinBeautyDialog.showIfNotShown(getChildFragmentManager());
        skinBeautyDialog.setSkinBeautyCallback(getBeautyTarget());
    }


    /**
     * Runs on the posting thread. A live room that has been entered either exits at once (auto
     * exit) or asks first. Any other state stops immediately.
     */
    @Subscribe
    public void onEvent(EventExitRoom event) {
        if (roomViewModel.isLive() && App.getInstance().isRoomEntered()) {
            if (event.isAutoExit()) {
                exitLive();
            } else {
                new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.live_end_live))
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, this::onLiveEndConfirmed).show();
            }
        } else {
            stopLive();
        }
    }

    /**
     * Every "%s" in the new CDN URL is replaced with the current live key, and the URL is written
     * back into the info. The push restarts on it at once, and the socket is told 4 s later
     * through changeCdnLine. A push fragment is assumed to exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCdnInfo info) {
        String url = info.getRtmpUrl();
        url = url.replace("%s", liveKey);
        info.setRtmpUrl(url);
        ((com.rxjava.rxlife.CompletableLife) Completable.timer(4000L, TimeUnit.MILLISECONDS)
                .to(RxLife.asOnMain(this)))
                .subscribe(() -> changeCdnLine(info));
        liveFragment.startPush(url);
    }

    /**
     * Room changes are refused with a toast while broadcasting; this check runs before the null
     * check on the event. An entry still pending from an earlier change is cancelled before the
     * new one is scheduled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventChangeRoom event) {
        if (roomViewModel.isLive()) {
            ToastUtil.show(R.string.live_no_skip);
            return;
        }
        if (event == null) {
            return;
        }
        if (enteringRoom) {
            CommonUtils.disposeAll(enterDisposable);
        }
        enteringRoom = true;
        fromTransfer = event.getFromIdx();
        changeRoom(event.getAnchor());
    }

    /**
     * Main dispatcher for room socket messages, switching on the message type. It does nothing
     * when there is no SubBean. After a failed entry, only types 20082 and 20038 get through;
     * 20038 clears the failure flag, and 20082 has no case of its own, so it reaches the default
     * forwarding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLiveRoomMsg event) {
        SubBean bean = SubBean.get();
        if (bean == null) {
            return;
        }
        int type = event.getMsgType();
        Object msg = event.getMsgContent();
        if (roomViewModel.isEnterFailed()) {
            if (type != 20082 && type != 20038) {
                return;
            }
        }
        switch (type) {
            case 20003:
                if (App.getInstance().isRoomEntered()) {
                    roomViewModel.clearRoomData();
                    notifyMain(type, msg);
                }
                // Status 5 and 4 close the room, and status 4 also records a kick-out against the
                // anchor's user idx with the current time. Status 2 shows the end screen to a
                // viewer. Any other status marks the room entered, sends the pending transfer
                // once, and, for a viewer, announces the entry.
                int already = (int) msg;
                RoomPublisher publisher = roomViewModel.getAnchor();
                if (already == 5) {
                    showToast(getString(R.string.already_pull_black));
                    App.getInstance().closeRoom();
                } else if (already == 4) {
                    BtKickedOutBean kickedOut = new BtKickedOutBean(publisher.getUserIdx(), System.currentTimeMillis());
                    App.getInstance().addKickedOut(kickedOut);
                    showToast(getString(R.string.is_kicked_out));
                    App.getInstance().closeRoom();
                } else if (already == 2 && !roomViewModel.isLive()) {
                    showEndFragment(null);
                } else {
                    App.getInstance().setRoomEntered(true);
                    if (fromTransfer > 0) {
                        RoomSocketModel.getInstance().travelWormhole(fromTransfer);
                        fromTransfer = 0;
                    }
                    if (!roomViewModel.isLive()) {
                        RoomSocketModel.getInstance().showEnterLiveRoom(-1, publisher.getUserIdx(), bean.getIdx(), 0);
                    }
                }
                // Runs after every status, including the ones that just closed the room.
                if (roomViewModel.isLive()) {
                    RoomSocketModel.getInstance().enterVoiceTab(publisher.getTheVoice());
                }
                break;
            case 20004:
                // Each entering user gets the star level already known for them from the anchor
                // list. The current user's entry also updates the user's own led in SubBean before
                // it is read below.
                List<RoomSub> roomSubs = (List<RoomSub>) msg;
                for (RoomSub enteredSub : roomSubs) {

                    if (enteredSub.getIdx() == bean.getIdx()) {
                        SubBean.get().setLed(enteredSub.getLed());
                    }
                    RoomSub roomUser = roomViewModel.findAnchorById(enteredSub.getIdx());
                    if (roomUser != null) {
                        enteredSub.setStarLevel(roomUser.getStarLevel());
                    }
                }
                roomViewModel.addRoomUser(roomSubs);
                notifyMain(type, 0);
                int led = bean.getLed();

                // Users whose led is not 100, 110 or 120 and whose level is not 130 drop every
                // offline anchor except the one being watched. For example, led 0 and level 10
                // remove all anchors with online 0 other than the watched one, then type 4
                // refreshes the overlay.
                if (led != 100 && led != 110 && led != 120 && bean.getLevel() != 130) {
                    for (Iterator<RoomSub> it = roomViewModel.getAnchorList().iterator(); it.hasNext(); ) {
                        RoomSub anchorSub = it.next();
                        if (anchorSub.getIdx() == roomViewModel.getWatchAnchorId() || anchorSub.getOnline() != 0) {
                            continue;
                        }
                        it.remove();
                    }
                    notifyMain(4, null);
                }
                break;
            case 20005:
                // Type 20005 adds a single user. The star user idx is set on the same object after
                // adding, and the overlay refreshes (type 3) only when the add succeeded.
                RoomSub roomUser = (RoomSub) msg;
                RoomSub anchorUser = roomViewModel.findAnchorById(roomUser.getIdx());
                if (anchorUser != null) {
                    roomUser.setStarLevel(anchorUser.getStarLevel());
                }
                boolean success = roomViewModel.addRoomUser(roomUser);
                roomUser.setStarUserIdx(roomViewModel.getWatchAnchorId());
                if (success) {
                    notifyMain(3, null);
                }
                break;
            case 20006:
                // Type 20006 carries only the leaving user's id as a long.
                long id = (long) msg;
                if (roomViewModel.removeRoomUser(id)) {
                    notifyMain(3, null);
                }
                break;
            case 20009:
                // Gifts missing from the local catalogue are dropped. When neither the sender nor
                // the receiver is the current user, a gift is dropped unless it is for the watched
                // anchor; while broadcasting with the message_filter_live setting on, all such
                // gifts are dropped.
                Bob anchorBean = (Bob) msg;
                int giftType = anchorBean.getGiftType();
                Bob realGift = GiftManager.getInstance(getActivity()).findGift(anchorBean.getGiftId());
                if (realGift == null) {
                    return;
                }
                boolean flag = SpUtil.getBoolean("message_filter_live", false);
                boolean ownerSend = SubBean.get().getIdx() == anchorBean.getFromUserIdx() || SubBean.get().getIdx() == anchorBean.getToUserIdx();
                if (!ownerSend) {
                    if (roomViewModel.isLive()) {
                        if (flag) {
                            return;
                        }
                        long watchIdx = anchorBean.getStarIdx();
                        if (watchIdx != roomViewModel.getWatchAnchorId()) {
                            return;
                        }
                    }
                    if (!roomViewModel.isLive() && anchorBean.getStarIdx() != roomViewModel.getWatchAnchorId()) {
                        return;
                    }
                }

                anchorBean.setName(realGift.getName());
                anchorBean.setUnit(realGift.getUnit());
                // A missing receiver photo is filled from the room users first, then from the
                // anchor list.
                if (TextUtils.isEmpty(anchorBean.getToHeadUrl())) {
                    RoomSub toUser = roomViewModel.findRoomUserById(anchorBean.getToUserIdx());
                    if (toUser != null) {
                        anchorBean.setToHeadUrl(toUser.getPhoto());
                    } else {
                        RoomSub anchorSub = roomViewModel.findAnchorById(anchorBean.getToUserIdx());
                        if (anchorSub != null) {
                            anchorBean.setToHeadUrl(anchorSub.getPhoto());
                        }
                    }
                }
                // Gift types 2 and 4 get animation and audio from the catalogue, are queued as big
                // gifts and forwarded as type 20043; all other gifts go out under their own type.
                if (giftType == 2 || giftType == 4) {//大礼物
                    anchorBean.setGiftCartoon(realGift.getGiftCartoon());
                    anchorBean.setAudio(realGift.getAudio());
                    roomViewModel.addBigGift(anchorBean);
                    notifyMain(20043, anchorBean);
                } else {
                    notifyMain(type, anchorBean);
                }
                break;
            case 40018:
                // Type 40018 invites the given anchor onto the mic through inviteUpPhone2.
                RoomSub publisher1 = (RoomSub) msg;
                inviteUpPhone2(publisher1);
                break;
            case 20010:
                // 接受到上麦返回
                PublisherUpInfo upInfo = (PublisherUpInfo) msg;
                // Looks the target idx up in both the anchor list and the room users. A room user
                // missing from the anchor list is added as an anchor and used from here on.
                RoomSub anchorSub = roomViewModel.findAnchorById(upInfo.getToIdx());
                RoomSub roomSub = roomViewModel.findRoomUserById(upInfo.getToIdx());
                if (roomSub != null) {
                    if (anchorSub != null) {
                        anchorSub.setLed(roomSub.getLed());
                    } else {
                        roomViewModel.addAnchor(roomSub);
                        notifyMain(4, null);
                        anchorSub = roomSub;
                    }
                }
                if (upInfo.getToIdx() == bean.getIdx()) {
                    // setValue needs the main thread, which this MAIN-mode subscriber provides.
                    roomViewModel.getMicStateLiveData().setValue(1);
                }
                if (anchorSub != null) {
                    // When the user is the target and a location is known, the position is sent,
                    // longitude first. Otherwise, a user who invited someone else sees a success
                    // toast only when ret is positive.
                    if (upInfo.getToIdx() == bean.getIdx() && location != null) {
                        RoomSocketModel.getInstance().setUserPosition(location.getLongitude(), location.getLatitude(), "", "");
                    } else if (upInfo.getFromIdx() == bean.getIdx()) {
                        if (upInfo.getFromIdx() != upInfo.getToIdx()) {
                            if (upInfo.getRet() > 0)
                                showToast(getString(R.string.live_invite_suceess));
                        }
                    }
                    anchorSub.setOnline(1);
                    anchorSub.setLiveFlv(upInfo.getPlayFlv());
                    anchorSub.setAudioOn(true);
                    // An anchor without a led gets 100 by default. A public mic also makes this
                    // anchor the public anchor and shows it in the overlay's entry view.
                    if (anchorSub.getLed() == 0) {
                        anchorSub.setLed(100);
                    }
                    if (upInfo.isPublic()) {
                        anchorSub.setPublicMic(true);
                        roomViewModel.setPublicAnchor(anchorSub);
                        if (mainFragment != null) {
                            mainFragment.showEntryView(anchorSub);
                        }
                    } else {
                        anchorSub.setPublicMic(false);
                    }

                    roomViewModel.sortAnchorList();
                    notifyMain(4, null);
                }
                break;
            case 20012:
                handleParameterEvent((Parameter) msg);
                break;
            case 20007:
            case 20013:
                // Types 20007 and 20013 carry chat messages. Message type 0 takes sender details
                // from the room user list and is dropped for unknown senders. Type 1 messages go
                // to the overlay as type 7 and are not added to the chat list. Type 278 goes out
                // as type 11. Everything else is added to the chat list, and the overlay refreshes
                // (type 5) only when the add succeeded.
                BtRoomMsg txtMsg = (BtRoomMsg) msg;
                int msgType = txtMsg.getType();
                if (msgType == 0) {
                    RoomSub txtUser = roomViewModel.findRoomUserById(txtMsg.getFromUserIdx());
                    if (txtUser != null) {

                        txtMsg.setFromUserName(txtUser.getNickname());
                        txtMsg.setFromLevel(txtUser.getLevel());
                        txtMsg.setFromGrandLevel(txtUser.getGrandLevel());
                    } else {
                        return;
                    }
                } else if (msgType == 1) {
                    // Type-1 messages from blacklisted senders are dropped; sender idx 0 is shown
                    // under the system name and addressed to the current user.
                    if (BlackUserManager.getInstance().isBlackUser(txtMsg.getFromUserIdx())) {
                        return;
                    }
                    if (txtMsg.getFromUserIdx() == 0) {
                        txtMsg.setFromUserName(getString(R.string.system_name));
                        txtMsg.setToUserIdx(bean.getIdx());
                    } else if (txtMsg.getFromUserIdx() != bean.getIdx()) {
                        RoomSub from = roomViewModel.findRoomUserById(txtMsg.getFromUserIdx());
                        if (from == null) {
                            ToastUtil.show(R.string.user_leave);
                            return;
                        }
                        txtMsg.setFromUserName(from.getNickname());
                        txtMsg.setFromHead(from.getPhoto());
                        txtMsg.setFromSex(from.getSex());
                        txtMsg.setFromLevel(from.getLevel());
                        txtMsg.setFromGrandLevel(from.getGrandLevel());
                    } else {
                        txtMsg.setFromHead(SubBean.get().getPhoto());

                        RoomSub to = roomViewModel.findRoomUserById(txtMsg.getToUserIdx());
                        if (to == null) {
                            ToastUtil.show(R.string.user_leave);
                            return;
                        }
                        txtMsg.setToUserName(to.getNickname());
                        txtMsg.setToHead(to.getPhoto());
                        txtMsg.setToSex(to.getSex());
                        txtMsg.setToLevel(to.getLevel());
                        txtMsg.setFromGrandLevel(to.getGrandLevel());

                        RoomSub from = roomViewModel.findRoomUserById(txtMsg.getFromUserIdx());
                        if (from == null) {
                            return;
                        }

                        txtMsg.setFromUserName(from.getNickname());
                        txtMsg.setFromHead(from.getPhoto());
                        txtMsg.setFromSex(from.getSex());
                        txtMsg.setFromLevel(from.getLevel());
                        txtMsg.setFromGrandLevel(from.getGrandLevel());
                    }
                    notifyMain(7, txtMsg);
                    return;
                }
                if (msgType == 278) {
                    notifyMain(11, txtMsg);
                    return;
                }
                if (roomViewModel.addChat(txtMsg))
                    notifyMain(5, txtMsg);
                break;
            case 20015:
                // In type 20015, the current user gets a toast when someone else ended the user's
                // live.
                BtLeaveBean bye = (BtLeaveBean) msg;
                long idx = bye.getAnchorId();
                if (idx == bean.getIdx() && idx != bye.getFromIdx()) {
                    showToast(getString(R.string.live_end_by_room_owner));
                }
                // anchorSub and led are variables declared in earlier cases of this switch and
                // reassigned here, so those declarations must stay ahead of this case. Privileged
                // users (led 100, 110 or 120, or level 130) keep the anchor in the list as
                // offline; everyone else removes it.
                anchorSub = roomViewModel.findAnchorById(idx);
                if (anchorSub != null) {
                    led = bean.getLed();
                    if (led == 100 || led == 110 || led == 120 ||
                            bean.getLevel() == 130) {
                        anchorSub.setOnline(0);
                        anchorSub.setAudioOn(false);
                        roomViewModel.sortAnchorList();
                    } else {
                        roomViewModel.removeAnchor(anchorSub);
                    }
                    notifyMain(4, null);
                }
                RoomSub anchor2 = roomViewModel.getPublicAnchor();
                if (anchor2 != null && anchor2.getIdx() == idx) {
                    anchor2.setPublicMic(false);
                    roomViewModel.setPublicAnchor(null);
                    roomViewModel.sortAnchorList();
                    if (mainFragment != null) {
                        mainFragment.showEntryView(null);
                    }
                }
                // Leaving of the watched anchor shows the end screen and cancels any pending
                // delayed stopLive from exitLive.
                if (idx == roomViewModel.getWatchAnchorId()) {
                    showEndFragment(bye);
                    CommonUtils.disposeAll(exitDisposable);
                }
                dismissReportPopup();
                break;
            case 20016:
                // In type 20016, a user who is broadcasting but is not the live manager is invited
                // back onto the mic. The type argument is 1 when an online public anchor exists
                // and 0 otherwise, the reverse of inviteUpPhone2's choice.
                RoomPublisher roomPublisher = roomViewModel.getAnchor();
                App.getInstance().setAnchorIdx(roomPublisher.getUserIdx());
                if (!roomPublisher.isLiveManager()) {
                    if (roomViewModel.isLive()) {
                        RoomSub pubAnchor = roomViewModel.getPublicAnchor();
                        boolean hasPubAnchor = (pubAnchor != null) && (pubAnchor.getOnline() > 0);
                        if (hasPubAnchor) {
                            showToast(getString(R.string.live_public_online));
                        }
                        RoomSocketModel.getInstance().inviteUpPhone(bean.getIdx(), hasPubAnchor ? 1 : 0,
                                bean.getRtmpId(), bean.getLiveId(), liveKey.getBytes());
                    }
                }
                List<RoomSub> anchorSubs = (List<RoomSub>) msg;
                roomViewModel.addAnchor(anchorSubs);
                RoomSub upAnchor = null;
                // The last anchor flagged as public mic becomes the public anchor. upAnchor is the
                // watched anchor, and only if it is online.
                for (RoomSub anchorSub2 : anchorSubs) {
                    if (anchorSub2.isPublicMic()) {
                        roomViewModel.setPublicAnchor(anchorSub2);
                    }
                    if (anchorSub2.getIdx() == roomViewModel.getWatchAnchorId()) {
                        if (anchorSub2.getOnline() != 0) {
                            upAnchor = anchorSub2;
                        }
                    }
                }
                roomViewModel.sortAnchorList();
                // Viewers whose watched anchor is gone move to the first online anchor, or get the
                // end screen when there is none. Both of those paths skip the type 40 refresh at
                // the end.
                if (!roomPublisher.isLiveManager() && !roomViewModel.isLive()) {
                    if (upAnchor == null) {
                        RoomSub newAnchor = findWatchableAnchor(roomViewModel);
                        if (newAnchor == null) {
                            showEndFragment(null);
                            break;
                        } else if (!App.getInstance().getUserState().isOffline() && roomViewModel.getWatchAnchorId() > 0) {
                            onRoomEnded(newAnchor);
                            return;
                        }
                    } else {
                        // Online status 2 tells the player the anchor is leaving. A non-empty FLV
                        // that differs from the publisher's switches the stream.
                        int status = upAnchor.getOnline();
                        if (status == 2) {//下麦
                            if (playFragment != null) {
                                playFragment.onAnchorLeaving();
                            }
                        }
                        String newFlv = upAnchor.getLiveFlv();
                        String curFlv = roomPublisher.getFlv();
                        if (CommonUtils.isNotEmpty(newFlv)) {
                            if (!newFlv.equals(curFlv)) {
                                playAnchorFlv(upAnchor);
                            }
                        }
                    }
                }
                notifyMain(40, null);
                break;
            case 20017:
                // The user's led is read before the checks. Invites are dropped while
                // broadcasting, when null, while another invite dialog is open, or when addressed
                // to someone else.
                int inviteLed = bean.getLed();
                if (roomViewModel.isLive()) {
                    return;
                }
                InviteBean beanMsg = (InviteBean) msg;
                if (beanMsg == null) {
                    return;
                }
                if (inviteDialog != null) {
                    return;
                }
                if (beanMsg.getToIdx() != bean.getIdx()) {

                    return;
                }
                long fromIdx = beanMsg.getFromIdx();
                int inviteType = beanMsg.getInviteType();
                int liveId = bean.getLiveId();
                // A new key is made for every invite that passes. While the end screen is up, the
                // invite is answered right away with 0 and no dialog appears.
                refreshLiveKey();
                if (endFragment != null) {
                    RoomSocketModel.getInstance().replyUpPhone(fromIdx, inviteType, bean.getRtmpId(), 0, liveId, liveKey.getBytes());
                    return;
                }
                RoomSub inviter = roomViewModel.findRoomUserById(fromIdx);
                if (inviter == null) {
                    return;
                }
                String inviterName = inviter.getNickname();
                String msgTxt = null;
                // Result 2 and result 1 use different texts, and users with led 120 or 100 get the
                // plain invite text instead of the result-1 text. Any other result leaves the text
                // empty and shows no dialog.
                if (beanMsg.getResult() == 2) {
                    msgTxt = getString(R.string.live_invite_with_room, inviterName);
                } else if (beanMsg.getResult() == 1) {
                    msgTxt = getString(R.string.live_invite_with_no_room, inviterName);
                    if (inviteLed == 120 || inviteLed == 100) {
                        msgTxt = getString(R.string.live_invite, inviterName);
                    }
                }
                if (TextUtils.isEmpty(msgTxt)) {
                    return;
                }
                // A dialog that cannot be cancelled, so one of its buttons ends it through
                // onInviteResult.
                inviteDialog = AlertDFBtt.forButtons(msgTxt, R.string.live_invite_ignore, R.string.live_invite_accept);
                inviteDialog.setCancelable(false);
                inviteDialog.setOnButtonClickListener(result -> onInviteResult(fromIdx, inviteType, liveId, result));
                inviteDialog.showIfNotShown(getChildFragmentManager());
                if (getActivity() instanceof RoomActivity) {
                    ((RoomActivity) getActivity()).onInviteShown();
                }
                break;
            case 20018:
                RoomSub anchorPublic = (RoomSub) msg;
                // In type 20018, online 0 removes the anchor and clears the public slot if this
                // anchor held it. Otherwise the anchor takes its led from the room user list and
                // becomes the public anchor.
                if (anchorPublic.getOnline() == 0) {
                    roomViewModel.removeAnchor(anchorPublic.getIdx());
                    RoomSub pubAnchor = roomViewModel.getPublicAnchor();
                    if (pubAnchor != null && pubAnchor.getIdx() == anchorPublic.getIdx()) {
                        pubAnchor.setPublicMic(false);
                        roomViewModel.setPublicAnchor(null);
                        roomViewModel.sortAnchorList();
                        if (mainFragment != null) {
                            mainFragment.showEntryView(null);
                        }
                    }
                } else {
                    RoomSub direct = roomViewModel.findRoomUserById(anchorPublic.getIdx());
                    if (direct != null) {
                        anchorPublic.setLed(direct.getLed());
                    }
                    roomViewModel.addAnchor(anchorPublic);
                    roomViewModel.sortAnchorList();
                    roomViewModel.setPublicAnchor(anchorPublic);

                    if (mainFragment != null) {
                        mainFragment.showEntryView(anchorPublic);
                    }
                }
                notifyMain(4, null);
                break;
            case 40013:
                // Payloads that are not BtLiveChange are ignored; valid ones update the matching
                // anchor's stream.
                if (!(msg instanceof BtLiveChange)) {
                    return;
                }
                BtLiveChange liveChange = (BtLiveChange) msg;
                onLiveChanged(liveChange);
                break;
            case 20022:
                // Type 20022 shows the re-login text, hides the keyboard and shuts the room down.
                showToast(getString(R.string.account_relogin));
                KeyboardUtils.hideKeyboard(getActivity());
                stopLive();
                break;
            case 20026:
                // Type 20026 carries a sender id. A known sender produces a type-276 chat entry
                // with the love_press text.
                long roomMsgFromIdx = (long) msg;
                RoomSub roomMsgFrom = roomViewModel.findRoomUserById(roomMsgFromIdx);
                if (roomMsgFrom == null) {
                    return;
                }
                final BtRoomMsg star = new BtRoomMsg(276);
                star.setFromLevel(roomMsgFrom.getLevel());
                star.setFromUserIdx(roomMsgFrom.getIdx());
                star.setFromUserName(roomMsgFrom.getNickname());
                star.setContent(getString(R.string.love_press));
                star.setFromGrandLevel(roomMsgFrom.getGrandLevel());
                if (roomViewModel.addChat(star)) {
                    notifyMain(5, null);
                }

                break;
            case 20027:
                KickOut transfer = (KickOut) msg;
                long fromIdx1 = transfer.getFromIdx();
                long kickIdx = transfer.getKickOutIdx();
                // A kicked current user sees the kicker as nickname plus idx, for example
                // "n(idx:7)", or an empty name when the kicker is unknown, and the room is
                // stopped. For anyone else, the kicked user is only removed from the list.
                if (kickIdx == bean.getIdx()) {
                    RoomSub fromUser = roomViewModel.findRoomUserById(fromIdx1);
                    String fromUserName = "";
                    if (fromUser != null) {
                        fromUserName = fromUser.getNickname() + "(idx:" + fromUser.getIdx() + ")";
                    }
                    showToast(getString(R.string.out_home, fromUserName));
                    stopLive();
                } else {
                    if (roomViewModel.removeRoomUser(kickIdx)) {
                        KeyboardUtils.hideKeyboard(getActivity());

                        notifyMain(3, null);
                    }
                }
                break;
            case 20029:
                // In type 20029, the anchor id is the Parameter's second value; a toast is shown
                // only when it is the watched anchor.
                long preAnchorId = (long) ((Parameter) msg).getSecond();
                RoomSub preUser = roomViewModel.findAnchorById(preAnchorId);
                if (preUser != null) {

                    if (preAnchorId == roomViewModel.getWatchAnchorId()) {
                        ToastUtil.show(R.string.TT_live);
                    }
                    roomViewModel.removeAnchor(preUser);
                    notifyMain(4, null);
                }
                break;
            case 20030:
                // In type 20030, the first value is the anchor id (Long) and the second is its
                // audio state (Boolean); the list is re-sorted because the audio state changes the
                // order.
                Parameter pair = (Parameter) msg;
                long anchorLongId = (Long) pair.getFirst();
                RoomSub audioAnchor = roomViewModel.findAnchorById(anchorLongId);
                if (audioAnchor != null) {
                    audioAnchor.setAudioOn((Boolean) pair.getSecond());
                    roomViewModel.sortAnchorList();
                    notifyMain(4, null);
                }
                break;
            case 20031:
                // Stream state changes are ignored without a player or while the end screen shows.
                // For the watched anchor, ret 1 means leaving and any other value restarts
                // playback.
                if (playFragment == null) {
                    return;
                }

                if (endFragment != null) {
                    return;
                }
                Parameter streamAnchor = (Parameter) msg;
                int ret = (Integer) streamAnchor.getSecond();
                long anchorLongId1 = (Long) streamAnchor.getFirst();
                long watchAnchorId = roomViewModel.getWatchAnchorId();
                if (anchorLongId1 == watchAnchorId) {
                    if (ret == 1) {
                        playFragment.onAnchorLeaving();
                    } else {
                        playFragment.startPlayback();
                    }
                }
                break;
            case 20032:
                // Score and coin totals are stored on the anchor. The overlay only hears about the
                // watched anchor's change; the return has the same effect as a break.
                if (!(msg instanceof BtUpdateCash)) {
                    return;
                }
                BtUpdateCash cash = (BtUpdateCash) msg;
                long anchorId = cash.getAnchorId();
                RoomSub target = roomViewModel.findAnchorById(anchorId);
                if (target != null) {
                    target.setscore(cash.getscore());
                    target.setTotalCoin(cash.getTotalCash());
                    target.setTodayCoin(cash.getTodayCash());
                    target.setRocketCount(cash.getRocketCount());
                    if (anchorId == roomViewModel.getWatchAnchorId()) {
                        notifyMain(type, target);
                    }
                }
                return;
            case 20035:
                // In type 20035, the first value is the follower and the second the followed user.
                // Only follows of the current user by a known room user produce a type-280 chat
                // entry.
                Parameter focusParam = (Parameter) msg;
                long focusTo = (Long) focusParam.getSecond();
                if (focusTo != bean.getIdx()) {
                    return;
                }
                long from = (Long) focusParam.getFirst();
                RoomSub user = roomViewModel.findRoomUserById(from);
                if (user == null) {
                    return;
                }
                BtRoomMsg followMsg = new BtRoomMsg(280);
                followMsg.setFromUserIdx(from);
                followMsg.setFromUserName(user.getNickname());
                followMsg.setFromLevel(user.getLevel());
                followMsg.setFromGrandLevel(user.getGrandLevel());
                followMsg.setContent(getString(R.string.attention_you));
                followMsg.setToUserIdx(focusTo);
                if (roomViewModel.addChat(followMsg)) {
                    notifyMain(5, null);
                }
                break;
            case 20036:
                // The payload is an Integer anchor id. While broadcasting, toasts fire before the
                // no-change check, so they show even when the public anchor stays the same.
                int publicTo = (Integer) event.getMsgContent();
                RoomSub publicAnchor = roomViewModel.findAnchorById(publicTo);
                if (publicAnchor == null) {
                    return;
                }
                RoomSub existAnchor = roomViewModel.getPublicAnchor();
                if (roomViewModel.isLive()) {
                    if (publicAnchor.getIdx() == bean.getIdx()) {
                        ToastUtil.show(R.string.main_live);
                    } else if (existAnchor != null && existAnchor.getIdx() == bean.getIdx()) {
                        ToastUtil.show(R.string.down_public_anchor);
                    }
                }

                // When the anchor changes, the public-mic flag moves from the old anchor to the
                // new one.
                if (publicAnchor.equals(existAnchor)) {
                    return;
                }
                publicAnchor.setPublicMic(true);
                if (existAnchor != null) {
                    existAnchor.setPublicMic(false);
                }
                roomViewModel.setPublicAnchor(publicAnchor);
                if (mainFragment != null) {
                    mainFragment.showEntryView(publicAnchor);
                }
                roomViewModel.sortAnchorList();
                notifyMain(4, null);
                return;

            case 20037:
                // Type 20037 stores the channel a known room user came from.
                ChannelUserEnter enter = (ChannelUserEnter) msg;
                RoomSub enterUser = roomViewModel.findRoomUserById(enter.getUserIdx());
                if (enterUser == null) {
                    return;
                }
                enterUser.setFromChannel(enter.getFromChannel());
                break;
            case 20038:
                // Only entries for the watched anchor count. A viewer whose own entry this is
                // posts Action(2), and in every counted case the entry-failure flag is cleared.
                SubEnterBean enterSub = (SubEnterBean) msg;
                long anchor_id = enterSub.getNextAnchorId();
                if (anchor_id != roomViewModel.getWatchAnchorId()) {
                    return;
                }
                if (!roomViewModel.isLive()) {
                    if (enterSub.getUserIdx() == SubBean.get().getIdx()) {
                        EventBus.getDefault().post(new Action(2));
                    }
                }
                roomViewModel.setEnterFailed(false);
                return;
            case 20043:
                // Type 20043 is dropped when the room effects setting is off. It is also dropped
                // when the live filter is on, the current user is the watched anchor, and the gift
                // is for someone else. Unlike 20009, a gift missing from the catalogue is still
                // queued, just without name, animation or audio.
                Bob sendBean = (Bob) msg;
                boolean filterLive = SpUtil.getBoolean("message_filter_live", false);
                boolean effectsSwitch = SpUtil.getBoolean("room_effects_switch", true);
                if ((filterLive && SubBean.get().getIdx() == roomViewModel.getWatchAnchorId()
                        && sendBean.getToUserIdx() != roomViewModel.getWatchAnchorId()) ||
                        !effectsSwitch) {
                    return;
                }
                Bob realGift2 = GiftManager.getInstance(getActivity()).findGift(sendBean.getGiftId());
                if (realGift2 != null) {
                    sendBean.setName(realGift2.getName());
                    sendBean.setGiftCartoon(realGift2.getGiftCartoon());
                    sendBean.setAudio(realGift2.getAudio());
                }
                roomViewModel.addBigGift(sendBean);
                notifyMain(type, sendBean);
                break;
            // Type 10021 stops the room; type 20044 is swallowed without reaching the overlay.
            case 10021:
                stopLive();
                break;
            case 20044:
                return;
            case 20045:
                // The payload is a numeric String. Switching happens only for an anchor in the
                // list whose online value is non-zero.
                int anchorId2 = Integer.parseInt((String) event.getMsgContent());
                RoomSub anchorSub2 = roomViewModel.findAnchorById(anchorId2);
                if (anchorSub2 == null || anchorSub2.getOnline() == 0) {
                    return;
                }
                if (mainFragment != null) {
                    mainFragment.switchAnchor(anchorSub2);
                }
                break;
            case 20047:
                // Type 20047 stores the new grade level on the room user. For the current user it
                // also posts the experience values on the bus.
                ExperienceBean experienceBean = (ExperienceBean) msg;
                RoomSub roomSub3 = roomViewModel.findRoomUserById(experienceBean.getUserIdx());
                if (roomSub3 == null) {
                    return;
                }
                roomSub3.setGrandLevel(experienceBean.getGradeLevel());
                long idx2 = bean.getIdx();

                if (idx2 == roomSub3.getIdx()) {
                    EventExInfo info = new EventExInfo();
                    info.setGradeLevel(roomSub3.getGrandLevel());
                    info.setCurExp(experienceBean.getCurExp());
                    info.setNextExp(experienceBean.getNextExp());
                    EventBus.getDefault().post(info);
                }
                break;
            case 20052:
                Parameter noParam = (Parameter) msg;
                // Both ids are Integers here; toNo is widened to long to compare it with the
                // user's idx, and the chat entry needs both users in the room.
                int toNo = (Integer) noParam.getFirst();
                int fromNo = (Integer) noParam.getSecond();
                long myIdx = SubBean.get().getIdx();

                if (toNo == myIdx) {
                    RoomSub userInfo = roomViewModel.findRoomUserById(toNo);
                    RoomSub fromInfo = roomViewModel.findRoomUserById(fromNo);
                    if (userInfo == null || fromInfo == null) {
                        return;
                    }
                    BtRoomMsg noTips = new BtRoomMsg();
                    noTips.setFromUserIdx(fromNo);
                    noTips.setFromUserName(fromInfo.getNickname());
                    noTips.setFromLevel(fromInfo.getLevel());
                    noTips.setFromGrandLevel(fromInfo.getGrandLevel());
                    noTips.setToUserIdx(toNo);
                    noTips.setContent(getString(R.string.live_share_you));
                    if (roomViewModel.addChat(noTips)) {
                        notifyMain(5, null);
                    }
                }
                break;
            case 20080:
                // A new live URL template arrives, so refreshLiveKey makes a new key and URL, and
                // the push restarts on it.
                EventRtmpInfo rtmpInfoEvent = (EventRtmpInfo) msg;
                SubBean subBean = SubBean.get();
                subBean.setLiveUrl(rtmpInfoEvent.getLiveUrl());
                refreshLiveKey();
                if (liveFragment != null) {
                    liveFragment.startPush(liveUrl);
                }
                break;
            case 2139:
                // Only result 1 for the watched anchor acts: the overlay gets the type with false,
                // the entry is announced again, and setKeepScreenOn(true) runs.
                RoomBobResult result = (RoomBobResult) msg;
                if (1 == result.result) {
                    if (roomViewModel.getWatchAnchorId() == result.anchorId) {
                        notifyMain(event.getMsgType(), false);
                        RoomSocketModel.getInstance().showEnterLiveRoom(-1, roomViewModel.getWatchAnchorId(),
                                bean.getIdx(), 0);
                        setKeepScreenOn(true);
                    }
                }
                break;
            case 2137:
                // The anchor is marked as room type 2 in any case; the rest applies only to
                // viewers of that anchor, who get the type with true and the gift info through
                // postValue.
                RoomGiftInfo roomGiftInfo = (RoomGiftInfo) msg;
                RoomSub giftInfoRoomSub = roomViewModel.findAnchorById(roomGiftInfo.getAnchorId());
                if (giftInfoRoomSub != null) {
                    giftInfoRoomSub.setRoomType(2);
                }
                if (SubBean.get().getIdx() == roomGiftInfo.getAnchorId()) {
                    return;
                }
                if (roomViewModel.getWatchAnchorId() == roomGiftInfo.getAnchorId()) {
                    notifyMain(event.getMsgType(), true);
                    roomViewModel.getGiftInfoLiveData().postValue(roomGiftInfo);
                }

                break;
            case 40026:
                ChangeWatchAnchor watchEvent = (ChangeWatchAnchor) msg;
                // In type 40026, a known room user's watched anchor is updated. The rest needs the
                // current watched anchor to be in the anchor list.
                long upAnchorId = watchEvent.getAnchorIdx();
                RoomSub watchUser = roomViewModel.findRoomUserById(watchEvent.getIdx());
                if (watchUser == null) {
                    return;
                }
                watchUser.setStarUserIdx(watchEvent.getAnchorIdx());
                if (roomViewModel.addRoomUser(watchUser)) {
                    notifyMain(3, null);
                }

                RoomSub currentAnchor = roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId());
                if (currentAnchor == null) {
                    return;
                }
                // For room type 0, the current user switching to a different anchor starts that
                // anchor's stream; for room type 2, the user's own switch rebinds the player to
                // the current anchor.
                if (currentAnchor.getRoomType() == 0) {
                    if (SubBean.get().getIdx() == watchEvent.getIdx() && roomViewModel.getWatchAnchorId() != watchEvent.getAnchorIdx()) {
                        RoomSub nextAnchor = roomViewModel.findAnchorById(watchEvent.getAnchorIdx());
                        if (nextAnchor != null) {
                            playAnchorFlv(nextAnchor);
                        }
                    }
                } else if (currentAnchor.getRoomType() == 2) {
                    if (SubBean.get().getIdx() == watchEvent.getIdx()) {
                        updatePlayerAnchor(currentAnchor);
                    }
                }
                notifyMain(type, msg);
                final int userLevel = watchUser.getLevel();
                // Users with shortIdx above 0 and a level other than 130, or with level 34, 35 or
                // 39, who enter the watched anchor, get the entry banner (type 13). Everyone else
                // gets a type-275 chat line.
                if (((watchUser.getShortIdx() > 0 && userLevel != 130) || (userLevel == 34) || (userLevel == 35) ||
                        (userLevel == 39)) && upAnchorId == roomViewModel.getWatchAnchorId()) {
                    watchUser.setEnterInfo(watchEvent);
                    notifyMain(13, watchUser);
                } else {
                    BtRoomMsg enterMsg = new BtRoomMsg(275);
                    enterMsg.setFromUserIdx(watchUser.getIdx());
                    enterMsg.setFromUserName(watchUser.getNickname());
                    enterMsg.setFromLevel(watchUser.getLevel());
                    enterMsg.setFromGrandLevel(watchUser.getGrandLevel());
                    // For the user's own live and for the watched anchor, a type-275 line at the
                    // head of the public list is swapped for the new one, so consecutive entries
                    // keep a single line; the content is empty for other anchors.
                    if (upAnchorId == bean.getIdx()) {
                        enterMsg.setFromChannel(watchUser.getFromChannel());
                        enterMsg.setToUserIdx(upAnchorId);
                        enterMsg.setContent(getString(R.string.live_enter_for_you));
                        List<BtRoomMsg> msgList = roomViewModel.getPublicChatList();
                        if (msgList.size() > 0) {
                            BtRoomMsg firstMsg = msgList.get(0);
                            if (firstMsg.getType() == 275) {//删除上一条msg
                                enterMsg.setItemChanged(true);
                                msgList.remove(firstMsg);
                            }
                        }
                    } else if (upAnchorId == roomViewModel.getWatchAnchorId()) {
                        enterMsg.setToUserIdx(upAnchorId);
                        enterMsg.setContent(getString(R.string.user_enter));
                        List<BtRoomMsg> msgList = roomViewModel.getPublicChatList();
                        if (msgList.size() > 0) {
                            BtRoomMsg firstMsg = msgList.get(0);
                            if (firstMsg.getType() == 275) {//删除上一条msg
                                enterMsg.setItemChanged(true);
                                msgList.remove(firstMsg);
                            }
                        }
                    }
                    if (roomViewModel.addChat(enterMsg))
                        notifyMain(5, null);
                }
                break;
            case 40027:
                // Type 40027 is handled only while broadcasting with a push fragment.
                if (roomViewModel.isLive() && liveFragment != null) {
                    liveFragment.handleRoomNotice();
                }
                break;
            default:
                // Types without a case here, including 20082, reach the overlay unchanged.
                notifyMain(event.getMsgType(), event.getMsgContent());
                break;
        }
    }

    /**
     * Runs on a background thread because it looks up the push host's addresses, and returns when
     * the lookup gives null. The reply is the app label, a fixed string, the device model and the
     * addresses joined by ";"; for example ["a","b"] becomes "a;b" once substring drops the final
     * separator.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(PublisherSendPushInfo pushInfo) {
        App app = App.getInstance();
        String appName = AppUtils.getAppLabel(app);
        String device = Build.MODEL;

        List<String> pushAddress = AppUtils.resolveHostAddresses(BtBaseUrl.PUSH);
        if (pushAddress == null) {
            return;
        }

        StringBuilder addr = new StringBuilder();
        for (String s : pushAddress) {
            addr.append(s);
            addr.append(";");
        }

        String content = appName + ",1.3.4," + device + "," +
                addr.substring(0, addr.length() - 1);
        RoomSocketModel.getInstance().sendRTMPInfo(pushInfo.getSuperIdx(), content.getBytes());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecvAlterRtmpBean message) {
        String pushNode = message.getPushNode();
        if (liveFragment != null) {
            liveFragment.switchDomain(pushNode);
        }
    }

    /**
     * Runs on the posting thread and only while the static RoomWorkFuncFt.currentPanel is 6. A
     * failed share, or a missing view model or event, clears refreshOnResume so no refresh
     * follows. A successful share refreshes the work panel and reports task 3 complete.
     */
    @Subscribe
    public void onEvent(EventShare event) {
        if (RoomWorkFuncFt.currentPanel != 6) {
            return;
        }
        if (roomViewModel != null && event != null) {
            if (!event.isSuccess()) {
                refreshOnResume = false;
                return;
            }
            if (mainFragment != null) {
                mainFragment.refreshWorkFunc();
            }
            RoomSocketModel.getInstance().taskComplete(3);
            roomViewModel.getAnchor();
        } else {
            refreshOnResume = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLive eventLive) {
        // Each action code calls one push fragment method, which is assumed to exist. Codes
        // without a case are ignored.
        switch (eventLive.getAction()) {
            case 278:
                // Action 278 passes the requested bitrate to the push fragment.
                liveFragment.setVideoParam(eventLive.getBitrate());
                break;
            case 274:
                // Action 274 passes the event's switch flag to setMuted.
                liveFragment.setMuted(eventLive.isSwitchLight());
                break;
            case 273:
                // The mic switch: on starts the audio capture again, off stops it.
                if (eventLive.isSwitchLight()) {
                    liveFragment.flipCamera();
                } else {
                    liveFragment.stopRecording();
                }
                break;
            case 272:
                // Action 272 toggles the beauty filter.
                liveFragment.toggleBeauty();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickerEvent(NoticePagerEvent event) {
        if (mainFragment == null || mainFragment.getRoomWorkFt() == null) {
            return;
        }
        // Type 1 hides the work panel's ratio view and type 2 hides its sticker view; other types
        // change nothing.
        if (event.getType() == 1) {
            mainFragment.getRoomWorkFt().setRatioVisible(false);
        } else if (event.getType() == 2) {
            mainFragment.getRoomWorkFt().setStickerVisible(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The receiver is registered on the activity and releaseRoom unregisters it. A viewer gets
        // the player and overlay now; a broadcaster's fragments come later through the permission
        // chain that onResume starts.
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(networkReceiver, filter);
        RoomPublisher anchor = roomViewModel.getAnchor();
        if (!roomViewModel.isLive()) {
            addPlayFragment(anchor);
            addMainFragment();
        }

    }

    /**
     * Clears the live flag, leaves the socket room, updates the App room flags and releases the
     * player, then App.closeRoom runs last.
     */
    public void stopLive() {
        roomViewModel.setLive(false);
        RoomSocketModel.getInstance().exitRoom();
        App.getInstance().setRoomEntered(false);
        App.getInstance().setRoomExited(true);
        if (playFragment != null) {
            playFragment.releasePlayer();
        }
        App.getInstance().closeRoom();
    }

    /**
     * Called from onDestroyView. The end screen reference is only dropped, not removed. App
     * forgets the room and its publisher, and the bus and network registrations end.
     */
    public void releaseRoom() {
        if (roomViewModel != null) {
            roomViewModel.setLive(false);
        }
        if (endFragment != null) {
            endFragment = null;
        }
        App.getInstance().setRoomEntered(false);
        App.getInstance().setRoomPublisher(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (networkReceiver != null) {
            getActivity().unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Inner class, so it reads this fragment's fields directly. On a connection, the first event
     * is skipped and later ones restart playback. On a disconnect, it shows the network_error
     * toast and closes the "WaitDialog" spinners, both the one in the work panel and the one
     * nested in its "VideoPlayDialogFragment".
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtils.isConnected(context)) {
                if (skipNextNetworkEvent) {
                    skipNextNetworkEvent = false;
                    return;
                }
                if (playFragment != null) {
                    playFragment.startPlayback();
                }
            } else {
                ToastUtil.show(R.string.network_error);
                if (mainFragment != null && mainFragment.isAdded()) {
                    Fragment workFt = mainFragment.getRoomWorkFt();
                    if (workFt == null) {
                        return;
                    }
                    FragmentManager manager = workFt.getChildFragmentManager();
                    Fragment target = manager.findFragmentByTag("WaitDialog");
                    if (target instanceof WaitingDialogBtt) {
                        ((WaitingDialogBtt) target).dismissAllowingStateLoss();
                    }
                    target = manager.findFragmentByTag("VideoPlayDialogFragment");
                    if (target == null) {
                        return;
                    }
                    target = target.getChildFragmentManager().findFragmentByTag("WaitDialog");
                    if (target instanceof WaitingDialogBtt) {
                        ((WaitingDialogBtt) target).dismissAllowingStateLoss();
                    }
                }
            }
        }
    }

}
