package com.lorrivex.golive.root.app;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

/**
 * The host's part that Robolectric leaves out: Android creates the manifest's content providers
 * (FirebaseInitProvider among them) after the App is attached and before its onCreate.
 * Robolectric runs every test under this class in place of App, as it is named "Test" + App.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider(
                        Class.forName(info.name).asSubclass(android.content.ContentProvider.class))
                        .create(info);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
