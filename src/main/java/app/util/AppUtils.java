/*
 * Gathers app-wide helpers: looking up the app label and host addresses, opening the system
 * installer for an APK, null-safe emptiness checks, and restarting or killing the process.
 * restartApp passes the App instance to relaunchApp, and relaunchApp ends with System.exit, so
 * nothing after a successful restart call runs. Every method is static and keeps no state.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.lorrivex.golive.root.app.App;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /**
     * Reads the label resource id of the fixed package name and resolves it through ctx's
     * resources; any failure, such as the package not being found, is printed and yields null.
     */
    public static String getAppLabel(Context ctx) {
        PackageManager packageManager = ctx.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo("com.lorrivex.golive", 0);
            int id = packageInfo.applicationInfo.labelRes;
            return ctx.getResources().getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<String> resolveHostAddresses(String host) {
        List<String> list = new ArrayList<>();
        try {
            // getAllByName performs a blocking name lookup; an unknown host leaves the list empty
            // rather than throwing.
            InetAddress[] addrs = InetAddress.getAllByName(host);
            for (int i = 0; i < addrs.length; i++) {
                list.add(i, addrs[i].getHostAddress());
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 安装APK文件
     */
    public static void installApk(Context context, File file) {
        // Only an existing regular file is handed on; a missing path or a directory returns
        // without launching anything, as does any name not ending in .apk.
        if (file == null || !file.exists() || !file.isFile()) {
            return;
        }
        try {
            if (file.toString().endsWith(".apk")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets a non-Activity context start the installer screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri data;
                // 判断版本大于等于7.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 生成文件的Uri
                    data = FileProvider.getUriForFile(context, "com.lorrivex.golive.fileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    data = Uri.fromFile(file);
                }
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static <T> boolean isNotEmpty(List<T> list) {
        return !isEmpty(list);
    }

    public static void restartApp() {
        relaunchApp(App.getInstance());
    }

    public static void relaunchApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.lorrivex.golive");
        // Without a launch intent for the package the method returns and the process keeps
        // running.
        if (intent == null) {
            return;
        }
        // CLEAR_TASK with NEW_TASK discards the existing task so the launcher activity starts
        // fresh; System.exit then ends this process, and the relaunched activity comes up in a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
        System.exit(0);
    }

    public static void killCurrentProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
