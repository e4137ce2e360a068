package com.lorrivex.golive.root.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import app.eventbus.index.SubscriberIndex;

import java.lang.ref.WeakReference;

/**
 * The Application: the process-wide state that screens, the socket model and the managers read.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {
    private static App instance;

    private WeakReference<Activity> topActivity;
    private int startedActivities;

    public static App getInstance() {
        return instance;
    }

    public static App instance() {
        return instance;
    }

    public static App o() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        installEventBus();
    }

    // The one event bus: EventBus.getDefault(), which is built here with the app's subscriber index.
    private static boolean eventBusInstalled;

    private static synchronized void installEventBus() {
        if (eventBusInstalled) {
            return;
        }
        eventBusInstalled = true;
        EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
    }

    public Activity getTopActivity() {
        return topActivity == null ? null : topActivity.get();
    }

    public boolean isInForeground() {
        return startedActivities > 0;
    }

    public boolean isEnglish() {
        return getResources().getConfiguration().getLocales().get(0).getLanguage().equals("en");
    }

    // special users and the live flag
    /** The customer-service account that chats are addressed to. */
    public static final long CUSTOMER_SERVICE_IDX = 10000L;

    private boolean live;
    private com.lorrivex.golive.bean.RoomPublisher currentAnchor;

    public boolean isCustomerService(long idx) {
        return idx == CUSTOMER_SERVICE_IDX;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setCurrentAnchor(com.lorrivex.golive.bean.RoomPublisher anchor) {
        this.currentAnchor = anchor;
    }

    // follow state
    /** Set when a follow or unfollow went through, so the follow list reloads on its next resume. */
    private boolean refreshPending;

    public void setFollowChanged(boolean changed) {
        refreshPending = changed;
    }

    public boolean isRefreshPending() {
        return refreshPending;
    }

    public void setRefreshPending(boolean pending) {
        refreshPending = pending;
    }

    // start flow
    /** The banners fetched at start (AppFirstActivity); home, hot, message and me tabs read them. */
    private com.lorrivex.golive.bean.BannerInfo bannerInfo;
    /** The splash ad the user tapped; HotFt opens its room or link and clears it. */
    private com.lorrivex.golive.bean.AdInfo adInfo;

    public com.lorrivex.golive.bean.BannerInfo getBannerInfo() {
        return bannerInfo;
    }

    public void setBannerInfo(com.lorrivex.golive.bean.BannerInfo bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    public com.lorrivex.golive.bean.AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(com.lorrivex.golive.bean.AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void handleAdClick(com.lorrivex.golive.bean.AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /** The signed-in user; null after logout. */
    private com.lorrivex.golive.bean.SubBean user;

    public void setUser(com.lorrivex.golive.bean.SubBean user) {
        this.user = user;
    }

    /** The signed-in user's idx (MoreMenuDFBtt). */
    public long getUserIdx() {
        return com.lorrivex.golive.bean.SubBean.get().getIdx();
    }

    /** The inviter sent to /api/Profile/AddInvitees when the install names none (SP "invite_id"): none. */
    public String getDefaultInviteId() {
        return "";
    }

    /** The room password the server sends at login is kept in the settings (SP "room_password"). */
    public boolean isRoomPasswordCacheDisabled() {
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getTopActivity() == activity) {
            topActivity = null;
        }
    }

    // room socket state
    /** The anchor of the room on screen: LiveRoomFt sets it, RoomSocketModel keeps likes and ranks for it. */
    private long anchorIdx;
    private com.lorrivex.golive.bean.BtVipExpired vipExpired;

    public long getAnchorIdx() {
        return anchorIdx;
    }

    public void setAnchorIdx(long anchorIdx) {
        this.anchorIdx = anchorIdx;
    }

    public void setVipExpired(com.lorrivex.golive.bean.BtVipExpired vipExpired) {
        this.vipExpired = vipExpired;
    }

    // live room
    /** The anchor being watched: the same value as getAnchorIdx. */
    public long getCurrentStarIdx() {
        return anchorIdx;
    }

    /** A web game is on screen: barrages then take the user nowhere. */
    public boolean isInGame() {
        return getTopActivity() instanceof com.lorrivex.golive.module.activity.WebGameActivity;
    }

    // ---- roomchain: the room on screen ----
    /** Set when the room server accepted the entry (20003), cleared when the room is left. */
    private boolean roomEntered;
    private boolean roomExited;
    /** The rooms this user was kicked out of, with the time of the kick. */
    private final java.util.List<com.lorrivex.golive.bean.BtKickedOutBean> kickedOut = new java.util.ArrayList<>();

    /** The anchor of the room being opened or watched: the same value as setCurrentAnchor. */
    public void setRoomPublisher(com.lorrivex.golive.bean.RoomPublisher anchor) {
        setCurrentAnchor(anchor);
    }

    public com.lorrivex.golive.bean.RoomPublisher getCurrentAnchor() {
        return currentAnchor;
    }

    /** The room anchor's online state (RoomPublisher.isOffline). */
    public com.lorrivex.golive.bean.RoomPublisher getUserState() {
        return currentAnchor;
    }

    /** The user is broadcasting (setLive): no likes to the own room, the own sticker is shown. */
    public boolean isLive() {
        return live;
    }

    public boolean isRoomEntered() {
        return roomEntered;
    }

    public void setRoomEntered(boolean entered) {
        roomEntered = entered;
    }

    /** The same value as isRoomEntered: the room server already has this user in a room. */
    public boolean isInRoom() {
        return roomEntered;
    }

    public void setRoomExited(boolean exited) {
        roomExited = exited;
    }

    public void addKickedOut(com.lorrivex.golive.bean.BtKickedOutBean bean) {
        kickedOut.add(bean);
    }

    /** The room's entry view is for users new to the app. */
    public boolean isEntryEnabled() {
        com.lorrivex.golive.bean.SubBean user = com.lorrivex.golive.bean.SubBean.get();
        return user != null && user.isNewUser();
    }

    /** Leaves the room screen: the activity on top that shows the live room (LiveRoomFt) finishes. */
    public void closeRoom() {
        Activity top = getTopActivity();
        if (top instanceof androidx.fragment.app.FragmentActivity && !top.isFinishing()
                && ((androidx.fragment.app.FragmentActivity) top).getSupportFragmentManager()
                .findFragmentByTag("LiveRoomFt") != null) {
            top.finish();
        }
    }

    // ---- roomparts: public chat ----
    /**
     * Love mode: the user is broadcasting (RoomBean.setLive), so the room's likes and chat are
     * addressed to them; the public chat then says "sent you a like" and highlights the lines.
     */
    public boolean isLoveMode() {
        return live;
    }

    // ---- social: chat list order, debug page ----
    /** The customer-service chat stays at the top of the private-chat list. */
    public boolean isPinnedChat(long otherIdx) {
        return isCustomerService(otherIdx);
    }

    /** The debug page's "app check": the hash of the certificate the app is signed with, 0 if none. */
    public int getAppCheck() {
        try {
            android.content.pm.Signature[] signatures = getPackageManager()
                    .getPackageInfo(getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES).signatures;
            return signatures == null || signatures.length == 0 ? 0 : signatures[0].hashCode();
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
