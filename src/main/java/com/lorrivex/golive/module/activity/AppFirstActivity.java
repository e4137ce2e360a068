package com.lorrivex.golive.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.AdInfo;
import com.lorrivex.golive.bean.BannerInfo;
import com.lorrivex.golive.bean.SimpleSub;
import com.lorrivex.golive.bean.busevent.EventFlow;
import com.lorrivex.golive.module.fragment.NetworkErrorDialogFragment;
import com.lorrivex.golive.module.fragment.SplashAdDFBtt;
import com.lorrivex.golive.module.fragment.UserAgreementDFBtt;
import com.lorrivex.golive.net.security.Encrypt;
import com.lorrivex.golive.root.app.App;
import com.lorrivex.golive.root.app.BaseTopActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.api.GoliveApi;
import app.login.event.AppConfigManager;
import app.login.event.LoginManager2;
import app.util.SpUtil;
import common.NetworkUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import listener.FragmentDismissListener;
import storage.LocalStore;

/**
 * The launcher screen: the app's logo while the start flow runs. On first start the user
 * agreement (UserAgreementDFBtt) must be accepted. Without a network
 * NetworkErrorDialogFragment blocks until the Wi-Fi settings (request 0x100) come back with one.
 * Then the app configuration (AppConfigManager) and the banners (App's bannerInfo) are loaded;
 * a non-empty start-page list shows SplashAdDFBtt, which posts EventFlow when it ends. Then the
 * stored login logs in again, or the login screen opens.
 */
public class AppFirstActivity extends BaseTopActivity implements FragmentDismissListener {

    /** Request code of the Wi-Fi settings opened by NetworkErrorDialogFragment. */
    private static final int REQUEST_WIFI_SETTINGS = 0x100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_first);
        EventBus.getDefault().register(this);
        if (savedInstanceState == null) {
            if (SpUtil.getBoolean("user_agreement", false)) {
                checkNetwork();
            } else {
                new UserAgreementDFBtt().showIfNotShown(getSupportFragmentManager());
            }
        }
    }

    /** The agreement closes only when accepted (declining ends the process). */
    @Override
    public void onFragmentDismissed(String fragmentName) {
        if (UserAgreementDFBtt.class.getSimpleName().equals(fragmentName)
                && SpUtil.getBoolean("user_agreement", false)) {
            checkNetwork();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WIFI_SETTINGS) {
            checkNetwork();
        }
    }

    private void checkNetwork() {
        if (!NetworkUtils.isConnected(this)) {
            new NetworkErrorDialogFragment().showIfNotShown(getSupportFragmentManager());
            return;
        }
        loadStartData();
    }

    /** The app configuration and the banners, then the splash ad when there is one. */
    private void loadStartData() {
        addDisposable(GoliveApi.fetchAppConfig().subscribe(config -> {
            AppConfigManager.getInstance().setAppConfig(config);
            loadBanners();
        }, error -> loadBanners()));
    }

    private void loadBanners() {
        addDisposable(GoliveApi.fetchBanners()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bannerInfo -> {
                    App.getInstance().setBannerInfo(bannerInfo);
                    List<AdInfo> startPages = bannerInfo.getStartPageList();
                    if (startPages != null && !startPages.isEmpty()) {
                        showSplashAd(bannerInfo);
                    } else {
                        startLogin();
                    }
                }, error -> startLogin()));
    }

    private void showSplashAd(BannerInfo bannerInfo) {
        Bundle args = new Bundle();
        args.putParcelable("splash_ad_list", bannerInfo);
        SplashAdDFBtt splashAd = new SplashAdDFBtt();
        splashAd.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .add(splashAd, SplashAdDFBtt.class.getName())
                .commitAllowingStateLoss();
    }

    /** The splash ad has ended (posted by SplashAdDFBtt). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFlow event) {
        startLogin();
    }

    /** Logs in again with the stored login (LoginManager2 goes home), else opens the login screen. */
    private void startLogin() {
        SimpleSub last = LocalStore.getInstance(this).getLastLogin();
        if (last != null) {
            LoginManager2 loginManager = LoginManager2.obtain(this);
            loginManager.setLoginPending(true);
            loginManager.loginQuick(last.getUid(), storedPassword(last.getPassword()), last.getLoginType());
            return;
        }
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isFlagBack", false);
        startActivity(intent);
        finish();
    }

    /**
     * The password LoginManager2 stored (in the login store or the saved-login list): Base64 of its
     * encryption under the app key, or the plain password when the key was empty.
     */
    public static String storedPassword(String saved) {
        String key = AppConfigManager.getInstance().getAppDefultKey();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(saved)) {
            return saved;
        }
        try {
            String password = Encrypt.getInstance().decrypt(key.getBytes(StandardCharsets.UTF_8),
                    Base64.decode(saved, Base64.NO_WRAP));
            return password == null ? saved : password;
        } catch (IllegalArgumentException notBase64) {
            return saved;
        }
    }
}
