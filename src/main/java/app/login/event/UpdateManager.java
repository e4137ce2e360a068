package app.login.event;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lorrivex.golive.module.fragment.UpdateDFBtt;
import com.lorrivex.golive.module.fragment.UpdateTipDialogFragment;
import com.lorrivex.golive.net.BtBaseUrl;
import com.lorrivex.golive.root.app.App;

import app.api.GoliveApi;
import app.util.SpUtil;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The app update: asks the server for the newest version (/api/Home/getAppVersion), offers it
 * in UpdateDFBtt, downloads the APK and remembers when an optional update was skipped.
 */
public class UpdateManager {

    /** An optional update the user skipped is offered again after a day. */
    private static final long IGNORE_PERIOD = 24 * 60 * 60 * 1000L;
    private static final String KEY_IGNORE_TIME = "update_ignore_time";

    private static volatile UpdateManager instance;

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    /** False while a skipped update is less than a day old. */
    public boolean isUpdateDue() {
        long ignored = SpUtil.getLong(KEY_IGNORE_TIME, 0L);
        return System.currentTimeMillis() - ignored >= IGNORE_PERIOD;
    }

    /** Fetches the version info and, when the server offers an APK, shows UpdateDFBtt on the top screen. */
    public void checkUpdate() {
        GoliveApi.fetchAppVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(update -> {
                    if (update == null || TextUtils.isEmpty(update.getAndroidUrl())) {
                        return;
                    }
                    Activity top = App.getInstance().getTopActivity();
                    if (!(top instanceof FragmentActivity) || top.isFinishing()) {
                        return;
                    }
                    Bundle args = new Bundle();
                    args.putInt("force_update", update.getIsForceUpdate());
                    args.putString("update_info", update.getUpdateInfo());
                    args.putString("update_url", update.getAndroidUrl());
                    UpdateDFBtt dialog = new UpdateDFBtt();
                    dialog.setArguments(args);
                    dialog.showIfNotShown(((FragmentActivity) top).getSupportFragmentManager());
                }, error -> {
                });
    }

    /** Hands the APK at url (a server path or a full address) to the system download manager. */
    public long startDownload(Activity activity, String url, String appName, String fileName) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return -1;
        }
        String address = url.startsWith("/") ? BtBaseUrl.getLives(url) : url;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(address))
                .setTitle(appName)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }

    /** A forced update: the blocking "downloading" tip stays over the screen. */
    public void showUpdateTip(Activity activity) {
        if (activity instanceof FragmentActivity) {
            new UpdateTipDialogFragment().showIfNotShown(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    public void ignoreUpdate() {
        SpUtil.putLong(KEY_IGNORE_TIME, System.currentTimeMillis());
    }
}
