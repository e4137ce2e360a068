/*
 * Starts AppFirstActivity from the package's launch intent and follows its start flow: the user
 * agreement, the network check, the splash ad and the screen opened next. The agreement flag is
 * kept in SpUtil under "user_agreement", so tests that preset it skip the agreement dialog.
 * Connectivity is switched off through the ConnectivityManager shadow. Dialogs are looked up in
 * the fragment manager by their class names. AppServerRule is in place for every test; with the
 * network on, App's banner info holds start pages by the time the splash ad shows.
 */
package com.lorrivex.golive.module.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorrivex.golive.module.fragment.NetworkErrorDialogFragment;
import com.lorrivex.golive.module.fragment.SplashAdDFBtt;
import com.lorrivex.golive.module.fragment.UserAgreementDFBtt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.net.AppServerRule;
import com.lorrivex.golive.root.app.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.util.SpUtil;

/** The start flow of the launcher activity, started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppFirstActivityTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    private static ActivityController<AppFirstActivity> launch() {
        App app = (App) RuntimeEnvironment.getApplication();
        // This is the intent the launcher would send, so the activity sees the same action and
        // categories as on a real start.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume, and the idle after it lets posted steps of the
        // flow, such as showing dialogs, run.
        ActivityController<AppFirstActivity> controller =
                Robolectric.buildActivity(AppFirstActivity.class, launch).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static void disconnect() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app's connectivity check sees the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private static DialogFragment find(AppFirstActivity activity, Class<?> type) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // The tag is the dialog class's full name, so this finds only dialogs shown under that tag
        // and returns null once the dialog is dismissed.
        return (DialogFragment) fm.findFragmentByTag(type.getName());
    }

    /** Runs the main looper until condition holds (answers of the app server arrive off it). */
    private static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Runs up to 200 rounds 25 ms apart, about five seconds, and then the final assert fails
        // the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void firstStartShowsTheAgreementAndGoesOnOnceAgreed() {
        disconnect();
        AppFirstActivity activity = launch().get();

        DialogFragment agreement = find(activity, UserAgreementDFBtt.class);
        assertNotNull(agreement);
        // The agreement comes before the network check: although the device is offline, no network
        // dialog is shown yet.
        assertNull(find(activity, NetworkErrorDialogFragment.class));

        agreement.requireDialog().findViewById(R.id.tv_agree).performClick();
        ShadowLooper.idleMainLooper();

        // Agreeing stores the flag, so a later start skips this dialog.
        assertTrue(SpUtil.getBoolean("user_agreement", false));
        assertNull(find(activity, UserAgreementDFBtt.class));
        // After agreeing the flow goes on: here it reaches the network check.
        assertNotNull(find(activity, NetworkErrorDialogFragment.class));
    }

    @Test
    public void startWithNetworkShowsTheSplashAdAndSkippingItOpensLogin() throws Exception {
        SpUtil.putBoolean("user_agreement", true);
        App app = (App) RuntimeEnvironment.getApplication();
        AppFirstActivity activity = launch().get();

        // Robolectric's device has an active network by default, so the flow passes the network
        // check and the test waits for the ad.
        idleUntil(() -> find(activity, SplashAdDFBtt.class) != null);
        assertFalse(app.getBannerInfo().getStartPageList().isEmpty());
        assertNull(find(activity, NetworkErrorDialogFragment.class));
        find(activity, SplashAdDFBtt.class).requireDialog().findViewById(R.id.skip_layout).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(find(activity, SplashAdDFBtt.class));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreedStartWithoutNetworkOpensWifiSettingsAndChecksAgainOnReturn() {
        SpUtil.putBoolean("user_agreement", true);
        disconnect();
        AppFirstActivity activity = launch().get();

        DialogFragment networkError = find(activity, NetworkErrorDialogFragment.class);
        assertNotNull(networkError);
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) networkError.requireDialog();
        // The positive button opens the Wi-Fi settings for a result and dismisses the dialog.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent wifi = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIFI_SETTINGS, wifi.getAction());
        assertNull(find(activity, NetworkErrorDialogFragment.class));

        // Still offline when the settings come back: the dialog is shown again.
        shadowOf(activity).receiveResult(wifi, Activity.RESULT_CANCELED, null);
        // After the canceled result the check runs again while still offline, shows the dialog
        // anew, and leaves the activity open.
        ShadowLooper.idleMainLooper();
        assertNotNull(find(activity, NetworkErrorDialogFragment.class));
        assertFalse(activity.isFinishing());
    }
}
