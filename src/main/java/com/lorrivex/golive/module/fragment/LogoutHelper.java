/*
 * Asks for confirmation before logging out and then clears the signed-in session. showLogoutDialog
 * shows a dialog that cannot be cancelled, and its button result goes to handleLogoutResult, where
 * -1 runs logout2 and -2 only records a cancel event. logout2 resets the area preference to "0"
 * and deletes the stored login for the current user id. It then clears duties, the user bean and
 * the blocked users, tells the room socket to exit, and opens LoginActivity.
 */
package com.lorrivex.golive.module.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.activity.LoginActivity;
import com.lorrivex.golive.root.app.App;

import app.util.SpUtil;

import app.track.EventTracker;

import storage.LocalStore;

import app.login.event.BlackUserManager;
import app.login.event.DutyManager;

import callback.ResultConsumer;

public class LogoutHelper {


    private static ResultConsumer handleLogoutResult(FragmentActivity activity, Integer selected) {
        if (selected == -1) {
            logout2(activity);
        }
        if (selected == -2){
            EventTracker.onLogoutCancel();
        }
        return null;
    }

    public static void showLogoutDialog(FragmentActivity activity) {


        AlertDFBtt dialog = AlertDFBtt.forButtons(activity.getString(R.string.logout_tip),
                R.string.logout_cancel, R.string.user_out);
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(selected -> handleLogoutResult(activity, selected));
        dialog.showIfNotShown(activity.getSupportFragmentManager());
    }

    public static void logout2(Activity activity) {

        if (activity == null) return;

        EventTracker.onLogout();

        SpUtil.putString("area_id", "0");

        // The id is read before SubBean.get().logout() runs below, so the stored login that gets
        // deleted belongs to the user being logged out.
        long userId = SubBean.get().getIdx();
        LocalStore.getInstance(activity).deleteLogin(userId);

        DutyManager.getInstance().clearDuties();

        SubBean.get().logout();
        BlackUserManager.getInstance().clearBlackUsers();
        App.getInstance().setUser(null);

        RoomSocketModel.getInstance().exitLogin();

        activity.startActivity(new Intent(activity, LoginActivity.class));


    }
}
