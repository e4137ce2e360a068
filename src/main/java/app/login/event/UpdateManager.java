/*
 * Checks for an app update, offers it, downloads it and installs it. checkUpdate asks the server
 * and passes the answer to offerUpdate, which opens the update dialog on the current top activity.
 * isUpdateDue and ignoreUpdate share one stored timestamp under IGNORE_TIME. startDownload queues
 * the APK with the system DownloadManager and registers a receiver that waits for that download's
 * completion broadcast. It then checks the download's status and hands the file to the installer.
 */
package app.login.event;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lorrivex.golive.bean.BtUpdate;
import com.lorrivex.golive.module.fragment.UpdateDFBtt;
import com.lorrivex.golive.module.fragment.UpdateTipDialogFragment;
import com.lorrivex.golive.root.app.App;

import java.io.File;

import app.api.GoliveApi;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.SpUtil;

/**
 * The app update: asks the server whether a newer version exists, offers it, downloads the APK
 * and hands it to the installer. An optional update skipped by the user is not offered again
 * that day.
 */
public class UpdateManager {

    private static final String IGNORE_TIME = "update_ignore_time";

    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * The 0L default is read when no skip has been stored.
     */
    public boolean isUpdateDue() {
        return !DateUtils.isToday(SpUtil.getLong(IGNORE_TIME, 0L));
    }

    public void ignoreUpdate() {
        SpUtil.putLong(IGNORE_TIME, System.currentTimeMillis());
    }

    /**
     * Asks the server; an answer with a download address is offered in the update dialog.
     */
    public void checkUpdate() {
        GoliveApi.fetchAppVersion().subscribe(this::offerUpdate, Throwable::printStackTrace);
    }

    private void offerUpdate(BtUpdate update) {
        Activity top = App.getInstance().getTopActivity();
        // A FragmentActivity is needed because the dialog is shown through its support
        // FragmentManager; any other top activity gets no offer.
        if (update == null || TextUtils.isEmpty(update.getAndroidUrl()) || !(top instanceof FragmentActivity)) {
            return;
        }
        Bundle args = new Bundle();
        // The server's force flag is passed to the dialog as it came.
        args.putInt("force_update", update.getIsForceUpdate());
        args.putString("update_info", update.getUpdateInfo());
        args.putString("update_url", update.getAndroidUrl());
        UpdateDFBtt dialog = new UpdateDFBtt();
        dialog.setArguments(args);
        dialog.showIfNotShown(((FragmentActivity) top).getSupportFragmentManager());
    }

    /**
     * Downloads the APK with the system download manager and opens the installer once it is
     * complete.
     */
    public void startDownload(Activity activity, String url, String title, String fileName) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Context context = activity.getApplicationContext();
        // The APK goes in the app's own external downloads folder; a file left there under the
        // same name is deleted first, so the installer gets the fresh download.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (file.exists()) {
            file.delete();
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setDestinationUri(Uri.fromFile(file))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // ACTION_DOWNLOAD_COMPLETE is broadcast for every download, so the receiver compares the
        // broadcast's id with this one and ignores the rest.
        long downloadId = manager.enqueue(request);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering on the first matching broadcast, whether it succeeded or failed,
                // keeps the receiver one-shot. It is registered on the application context, so it
                // can outlive the activity.
                c.unregisterReceiver(this);
                if (!isDownloadSuccessful(manager, downloadId)) {
                    return;
                }
                AppUtils.installApk(c, file);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a flag is required, and the completion broadcast comes from the
            // system download provider, outside this app.
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private static boolean isDownloadSuccessful(DownloadManager manager, long id) {
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return false;
        }
        try {
            // A query with no row counts as a failure; the finally block closes the cursor on each
            // path.
            return cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    /**
     * Tells the user that the forced update is downloading; the dialog cannot be closed.
     */
    public void showUpdateTip(Activity activity) {
        if (activity instanceof FragmentActivity) {
            new UpdateTipDialogFragment().showIfNotShown(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }
}
