package com.lorrivex.golive.root.app;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorrivex.golive.bean.busevent.EventKickLogin;
import com.lorrivex.golive.module.fragment.LogoutHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base of the full-screen activities (login, home, search, chat, profile): window styling,
 * fragments restored by tag, subscriptions that end with the activity, and, for the screens that
 * register on the event bus, the room server's "kicked offline / banned" notice.
 */
public class BaseTopActivity extends AppCompatActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Called before super.onCreate: draws behind a transparent status bar with dark icons. */
    public void applyWindowStyle(Window window) {
        setStatusBarTransparent(window);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setStatusBarTransparent(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void register(Disposable disposable) {
        addDisposable(disposable);
    }

    /** Kicked offline or banned (RoomSocketModel): the screen in front logs out to the login screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventKickLogin event) {
        if (this == App.getInstance().getTopActivity()) {
            LogoutHelper.logout2(this);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
