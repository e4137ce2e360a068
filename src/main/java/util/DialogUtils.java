package util;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrivex.golive.module.fragment.RealNameDFBtt;

/**
 * Dialogs of the live room (LiveRoomFt).
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * The room server refused the user's live for want of a verified real name (error 150): the
     * real-name dialog that leads to the verification opens (derived from LiveRoomFt, which shows
     * the same dialog before a live when SubBean.isRealNameAuth is false).
     */
    public static void showDialog(FragmentManager manager, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new RealNameDFBtt().showIfNotShown(manager);
    }

    /** Closes every dialog of the manager (the end screen comes up). */
    public static void dismissAll(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
