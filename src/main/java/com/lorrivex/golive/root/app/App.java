package com.lorrivex.golive.root.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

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

    // ---- follow state (http) ----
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
    // ---- end follow state ----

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
}
