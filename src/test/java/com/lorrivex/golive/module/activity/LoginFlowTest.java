package com.lorrivex.golive.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.fragment.AlertDFBtt;
import com.lorrivex.golive.module.fragment.LoginPhoneFt;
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
        ReflectionHelpers.setStaticField(LocalStore.class, "instance", null);
        SpUtil.putBoolean("user_agreement", true);
    }

    /** Runs the main looper until condition holds (server answers arrive off it). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Intent nextStarted(Activity activity, Class<?> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).peekNextStartedActivity()) != null);
        shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent launchIntent() {
        android.app.Application context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void firstLoginByPhoneGoesHomeAndTheNextStartLogsInAgain() throws Exception {
        RoomServer.get().addUser(30001, "8613800000009", "secret9", "Nina");

        AppFirstActivity first = start(AppFirstActivity.class, launchIntent());
        Intent login = nextStarted(first, LoginActivity.class);
        assertFalse(login.getBooleanExtra("isFlagBack", true));
        assertTrue(first.isFinishing());

        LoginActivity loginActivity = start(LoginActivity.class, login);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        loginActivity.findViewById(R.id.layout_login_phone).performClick();
        MobileLoginActivity phone = start(MobileLoginActivity.class,
                nextStarted(loginActivity, MobileLoginActivity.class));
        ((TextView) phone.findViewById(R.id.et_mobile)).setText("13800000009");
        ((TextView) phone.findViewById(R.id.et_password)).setText("secret9");
        phone.findViewById(R.id.bt_login).performClick();
        nextStarted(phone, HomeActivity.class);
        assertEquals(30001, SubBean.get().getIdx());

        SubBean.get().logout();
        AppFirstActivity again = start(AppFirstActivity.class, launchIntent());
        assertTrue(nextStarted(again, HomeActivity.class).getBooleanExtra("isAutoLogin", false));
        assertEquals(30001, SubBean.get().getIdx());
        assertEquals("secret9", SubBean.get().getPassword());
    }

    @Test
    public void registeringThroughThePhoneScreenLogsTheNewUserIn() throws Exception {
        registerByPhone(app.server, "13900000001", "Remy");
        assertEquals("Remy", SubBean.get().getNickname());
        assertTrue(SubBean.get().isNewUser());
    }

    /** Registers a new account on the phone screen, as a user does; returns the home it opens. */
    public static Intent registerByPhone(GoliveServer server, String tel, String nickname) throws Exception {
        MobileLoginActivity phone = start(MobileLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileLoginActivity.class));
        phone.findViewById(R.id.tv_register_title).performClick();
        ShadowLooper.idleMainLooper();
        // The user reads the captcha picture of the screen's uuid.
        String uuid = ReflectionHelpers.getField(
                phone.getSupportFragmentManager().findFragmentByTag(LoginPhoneFt.class.getSimpleName()), "uuid");
        new OkHttpClient().newCall(new Request.Builder()
                .url(BtBaseUrl.getLives("/api/home/GetCaptcha?user=" + uuid)).build()).execute().close();
        ((TextView) phone.findViewById(R.id.et_mobile)).setText(tel);
        ((TextView) phone.findViewById(R.id.et_captcha)).setText(server.captchaFor(uuid));
        phone.findViewById(R.id.tv_send_code).performClick();
        idleUntil(() -> server.smsCodeFor(tel) != null);
        ((TextView) phone.findViewById(R.id.et_verify_code)).setText(server.smsCodeFor(tel));
        ((TextView) phone.findViewById(R.id.et_password)).setText("newpass1");
        phone.findViewById(R.id.bt_login).performClick();

        RegisterActivity register = start(RegisterActivity.class, nextStarted(phone, RegisterActivity.class));
        ((TextView) register.findViewById(R.id.et_user_name)).setText(nickname);
        register.findViewById(R.id.tv_complete).performClick();
        return nextStarted(register, HomeActivity.class);
    }

    @Test
    public void loggingOutForgetsTheStoredLoginAndOpensTheLoginScreen() throws Exception {
        RoomServer.get().addUser(30002, "8613800000008", "secret8", "Otto");
        SettingActivity host = start(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        LoginManager2.obtain(host).login("8613800000008", "secret8", 0, false, false);
        idleUntil(() -> LocalStore.getInstance(host).getLastLogin() != null);

        host.findViewById(R.id.logout).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(AlertDFBtt.class.getName());
        dialog.requireDialog().findViewById(R.id.tv_ok).performClick();

        nextStarted(host, LoginActivity.class);
        assertNull(LocalStore.getInstance(host).getLastLogin());
        assertEquals(-1, SubBean.get().getIdx());
    }
}
