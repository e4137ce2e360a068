/*
 * Walks through login, saved logins, registration, logout, being kicked offline and phone binding
 * in the app's real activities, tapping as a user would. Before each test the room server is
 * reset, LocalStore's static instance is cleared and the agreement is marked as accepted. The
 * start flow therefore goes straight to the network check and the splash ad. The framework does
 * not chain screens: nextStarted takes the intent a screen started, and start builds that activity
 * from it. In this way one test follows the app from screen to screen, with waits for answers
 * polled through idleUntil.
 */
package com.lorrivex.golive.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.AsUser;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.fragment.AlertDFBtt;
import com.lorrivex.golive.module.fragment.LoginPhoneFt;
import com.lorrivex.golive.module.fragment.SplashAdDFBtt;
import com.lorrivex.golive.module.fragment.WaitingDialogBtt;
import com.lorrivex.golive.net.AppServerRule;
import com.lorrivex.golive.net.BtBaseUrl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.login.event.LoginManager2;
import app.util.SpUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import roomserver.RoomServer;
import standin.server.GoliveServer;
import storage.LocalStore;

/**
 * Login, registration and logout through the app's screens, against the app server stand-in
 * and the room server behind the socket shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    @Before
    public void setUp() {
        RoomServer.reset();
        // Clearing the static field means no store object is shared with an earlier test.
        ReflectionHelpers.setStaticField(LocalStore.class, "instance", null);
        // The agreement is preset so that no agreement dialog interrupts the start.
        SpUtil.putBoolean("user_agreement", true);
    }

    /** Runs the main looper until condition holds (server answers arrive off it). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 200 rounds 25 ms apart, about five seconds, before the final assert fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The next screen started (the home's permission request, which has no component, passes). */
    private static Intent nextStarted(Activity activity, Class<?> type) throws InterruptedException {
        // A one-element array lets the lambda hand the intent it found back out.
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            // Intents without a component are popped and dropped. The loop stops at the first
            // intent with a component or when none is left, and idleUntil retries until one
            // arrives.
            while ((next[0] = shadowOf(activity).peekNextStartedActivity()) != null && next[0].getComponent() == null) {
                shadowOf(activity).getNextStartedActivity();
            }
            return next[0] != null;
        });
        // The intent was only peeked, so it is popped now and the next call sees the one after it.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume, and the idle then runs the work those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The start: the splash ad of the app server's start pages, skipped as the user does. */
    private static AppFirstActivity startApp() throws InterruptedException {
        AppFirstActivity first = start(AppFirstActivity.class, launchIntent());
        DialogFragment[] splash = new DialogFragment[1];
        idleUntil(() -> (splash[0] = (DialogFragment) first.getSupportFragmentManager()
                .findFragmentByTag(SplashAdDFBtt.class.getName())) != null);
        // There is no idle after the skip; the caller's nextStarted idles while it waits for the
        // next screen.
        splash[0].requireDialog().findViewById(R.id.skip_layout).performClick();
        return first;
    }

    private static Intent launchIntent() {
        android.app.Application context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void firstLoginByPhoneGoesHomeAndTheNextStartLogsInAgain() throws Exception {
        // The account is stored with 86 in front of the eleven digits that are typed later on the
        // phone screen.
        RoomServer.get().addUser(30001, "8613800000009", "secret9", "Nina");

        AppFirstActivity first = startApp();
        Intent login = nextStarted(first, LoginActivity.class);
        // The first start opens the login screen with isFlagBack false, and the start activity
        // finishes.
        assertFalse(login.getBooleanExtra("isFlagBack", true));
        assertTrue(first.isFinishing());

        LoginActivity loginActivity = start(LoginActivity.class, login);
        // One more second of looper time lets delayed steps of the login screen run before the
        // tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        loginActivity.findViewById(R.id.layout_login_phone).performClick();
        MobileLoginActivity phone = start(MobileLoginActivity.class,
                nextStarted(loginActivity, MobileLoginActivity.class));
        ((TextView) phone.findViewById(R.id.et_mobile)).setText("13800000009");
        // a wrong password: the failure closes the loading dialog, so the user can try again
        ((TextView) phone.findViewById(R.id.et_password)).setText("wrong9");
        phone.findViewById(R.id.bt_login).performClick();
        // The loading dialog is up right after the tap, and idleUntil waits until the failed
        // answer closes it.
        assertTrue(loading(phone));
        idleUntil(() -> !loading(phone));
        ((TextView) phone.findViewById(R.id.et_password)).setText("secret9");
        // Remember-password is ticked before the second try, so this login is saved under
        // "login_user".
        AsUser.tap(phone.findViewById(R.id.iv_remeber));
        phone.findViewById(R.id.bt_login).performClick();
        nextStarted(phone, HomeActivity.class);
        assertEquals(30001, SubBean.get().getIdx());
        // the remembered password is not stored as written, and the saved-login picker fills it in
        String stored = SpUtil.getString("login_user", "");
        // stored is the assertion's message, so a failure shows what was saved; it must hold the
        // number and not the plain password.
        assertTrue(stored, stored.contains("13800000009") && !stored.contains("secret9"));
        ((TextView) phone.findViewById(R.id.et_password)).setText("");
        // Choosing the saved entry in the picker fills the cleared field with "secret9", so the
        // saved form can be turned back into the password.
        AsUser.tap(phone.findViewById(R.id.iv_input_select));
        AsUser.tap(savedLoginRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.login_list), "13800000009"));
        assertEquals("secret9", ((TextView) phone.findViewById(R.id.et_password)).getText().toString());

        // After a logout the next start goes straight to HomeActivity with isAutoLogin, and the
        // same user and password are restored from the stored login.
        SubBean.get().logout();
        AppFirstActivity again = startApp();
        assertTrue(nextStarted(again, HomeActivity.class).getBooleanExtra("isAutoLogin", false));
        assertEquals(30001, SubBean.get().getIdx());
        assertEquals("secret9", SubBean.get().getPassword());
    }

    @Test
    public void deletingSavedLoginsFromThePickerKeepsTheRestInTheirStoredOrder() throws Exception {
        // Three logins are saved, oldest first and all with the same password, through a manager
        // obtained with a null host.
        LoginManager2 manager = LoginManager2.obtain(null);
        for (String user : new String[] {"13800000001", "13800000002", "13800000003"}) {
            manager.saveLoginUser(true, user, "pw");
        }
        MobileLoginActivity phone = start(MobileLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileLoginActivity.class));
        AsUser.tap(phone.findViewById(R.id.iv_input_select));
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.login_list);

        // the newest login is listed first
        AsUser.tap(savedLoginRow(list, "13800000003").findViewById(R.id.iv_delete));
        String stored = SpUtil.getString("login_user", "");
        // After the newest is removed, the other two keep their stored order.
        assertTrue(stored, stored.indexOf("13800000001") < stored.indexOf("13800000002"));
        AsUser.tap(savedLoginRow(list, "13800000001").findViewById(R.id.iv_delete));
        stored = SpUtil.getString("login_user", "");
        // After the oldest is removed too, only the middle one is left.
        assertFalse(stored, stored.contains("13800000001") || stored.contains("13800000003"));
        assertTrue(stored, stored.contains("13800000002"));
    }

    /** The picker's row showing user. */
    private static View savedLoginRow(RecyclerView list, String user) {
        // One second of looper time lets the popup's list lay out its rows before a row is
        // searched for by its text.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return AsUser.row(AsUser.text(list, user));
    }

    private static boolean loading(MobileLoginActivity phone) {
        // Pending transactions are run first, so a dialog fragment that was just shown is already
        // in the fragment list.
        phone.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : phone.getSupportFragmentManager().getFragments()) {
            // A WaitingDialogBtt counts only while its dialog is showing.
            if (f instanceof WaitingDialogBtt && ((WaitingDialogBtt) f).isDialogShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The code of the captcha picture on the phone screen, as the user reads it. */
    private static String captchaOnScreen(GoliveServer server, MobileLoginActivity phone) throws Exception {
        // The screen's LoginPhoneFt is found with its simple name as tag, and its private uuid is
        // read by reflection.
        String uuid = ReflectionHelpers.getField(
                phone.getSupportFragmentManager().findFragmentByTag(LoginPhoneFt.class.getSimpleName()), "uuid");
        // Fetches the picture for this uuid from the app server and closes it unread; captchaFor
        // then gives the code for that uuid.
        new OkHttpClient().newCall(new Request.Builder()
                .url(BtBaseUrl.getLives("/api/home/GetCaptcha?user=" + uuid)).build()).execute().close();
        return server.captchaFor(uuid);
    }

    private static MobileLoginActivity openRegistration() {
        MobileLoginActivity phone = start(MobileLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileLoginActivity.class));
        // Tapping the register title switches the phone screen to registration.
        phone.findViewById(R.id.tv_register_title).performClick();
        ShadowLooper.idleMainLooper();
        return phone;
    }

    /** Registers tel on the phone screen as a user does (captcha, SMS code, nickname); returns the home it opens. */
    private static Intent register(GoliveServer server, MobileLoginActivity phone, String tel, String nickname)
            throws Exception {
        ((TextView) phone.findViewById(R.id.et_mobile)).setText(tel);
        ((TextView) phone.findViewById(R.id.et_captcha)).setText(captchaOnScreen(server, phone));
        // Sending the code needs the right captcha, and the wait lasts until the server has issued
        // an SMS code for tel.
        phone.findViewById(R.id.tv_send_code).performClick();
        idleUntil(() -> server.smsCodeFor(tel) != null);
        ((TextView) phone.findViewById(R.id.et_verify_code)).setText(server.smsCodeFor(tel));
        ((TextView) phone.findViewById(R.id.et_password)).setText("newpass1");
        // Submitting with the verified code opens RegisterActivity for the nickname, and
        // completing that screen opens the home.
        phone.findViewById(R.id.bt_login).performClick();

        RegisterActivity register = start(RegisterActivity.class, nextStarted(phone, RegisterActivity.class));
        ((TextView) register.findViewById(R.id.et_user_name)).setText(nickname);
        register.findViewById(R.id.tv_complete).performClick();
        return nextStarted(register, HomeActivity.class);
    }

    /** A new account registered by phone, as a user does; returns the home it opens. */
    public static Intent registerByPhone(GoliveServer server, String tel, String nickname) throws Exception {
        return register(server, openRegistration(), tel, nickname);
    }

    @Test
    public void registeringThroughThePhoneScreenLogsTheNewUserIn() throws Exception {
        MobileLoginActivity phone = openRegistration();
        ((TextView) phone.findViewById(R.id.et_mobile)).setText("13900000001");
        // a wrong captcha: its failure shows and a new captcha comes
        String first = captchaOnScreen(app.server, phone);
        ((TextView) phone.findViewById(R.id.et_captcha)).setText(first.equals("0000") ? "0001" : "0000");
        // The guess differs from the real captcha whatever the real one is, so sending fails. The
        // test waits for the retry toast, and afterwards the server holds no SMS code for the
        // number.
        phone.findViewById(R.id.tv_send_code).performClick();
        idleUntil(() -> phone.getString(R.string.send_fail_please_retry).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(app.server.smsCodeFor("13900000001"));

        // The second try reads the captcha from the screen again.
        register(app.server, phone, "13900000001", "Remy");
        assertEquals("Remy", SubBean.get().getNickname());
        // Registration leaves the new user logged in and marked as new.
        assertTrue(SubBean.get().isNewUser());
    }

    @Test
    public void loggingOutForgetsTheStoredLoginAndOpensTheLoginScreen() throws Exception {
        RoomServer.get().addUser(30002, "8613800000008", "secret8", "Otto");
        SettingActivity host = start(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // Logs in directly through LoginManager2 with SettingActivity as host, then waits until
        // LocalStore has a last login for the logout to clear.
        LoginManager2.obtain(host).login("8613800000008", "secret8", 0, false, false);
        idleUntil(() -> LocalStore.getInstance(host).getLastLogin() != null);

        // Logout first asks in an AlertDFBtt, found by its class name as tag, and only tv_ok goes
        // on.
        host.findViewById(R.id.logout).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(AlertDFBtt.class.getName());
        dialog.requireDialog().findViewById(R.id.tv_ok).performClick();

        nextStarted(host, LoginActivity.class);
        assertNull(LocalStore.getInstance(host).getLastLogin());
        // Logging out clears the stored login and sets SubBean's idx back to -1.
        assertEquals(-1, SubBean.get().getIdx());
    }

    @Test
    public void beingKickedOfflineLogsOutToTheLoginScreen() throws Exception {
        RoomServer.get().addUser(30003, "8613800000007", "secret7", "Pia");
        SettingActivity host = start(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // This is the same login call as above but with its last argument true, and a HomeActivity
        // is then started from the host.
        LoginManager2.obtain(host).login("8613800000007", "secret7", 0, false, true);
        HomeActivity home = start(HomeActivity.class, nextStarted(host, HomeActivity.class));

        // The server ends the session from its side, and the home then opens the login screen and
        // clears the same state as a logout does.
        RoomServer.get().kickLogin(30003);
        nextStarted(home, LoginActivity.class);
        assertNull(LocalStore.getInstance(home).getLastLogin());
        assertEquals(-1, SubBean.get().getIdx());
    }

    @Test
    public void aSocialSignInAccountBindsAPhone() throws Exception {
        // The property is set just around the sign-in and cleared in finally even when the sign-in
        // fails, so no later test sees it.
        System.setProperty("golive.signin", "fb1|fb-token-1|Faye");
        try {
            LoginActivity login = start(LoginActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            login.findViewById(R.id.image_btn_facebook).performClick();
            nextStarted(login, HomeActivity.class);
        } finally {
            System.clearProperty("golive.signin");
        }
        // The signed-in account's idx, used below to ask the server which phone number it got.
        long idx = SubBean.get().getIdx();

        // as edit profile opens it: bind mode, with the password field shown
        MobileLoginActivity bind = start(MobileLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileLoginActivity.class).putExtra("login_type", 4));
        // The extra login_type 4 is what selects that mode.
        assertTrue(bind.findViewById(R.id.et_password).isShown());
        ((TextView) bind.findViewById(R.id.et_mobile)).setText("13700000007");
        ((TextView) bind.findViewById(R.id.et_captcha)).setText(captchaOnScreen(app.server, bind));
        bind.findViewById(R.id.tv_send_code).performClick();
        idleUntil(() -> app.server.smsCodeFor("13700000007") != null);
        ((TextView) bind.findViewById(R.id.et_verify_code)).setText(app.server.smsCodeFor("13700000007"));
        ((TextView) bind.findViewById(R.id.et_password)).setText("anything");
        bind.findViewById(R.id.bt_login).performClick();
        // Binding finishes the phone screen, and the server then holds the number, as typed
        // without 86, for this account.
        idleUntil(bind::isFinishing);
        assertEquals("13700000007", app.server.phoneOf(idx));
    }
}
