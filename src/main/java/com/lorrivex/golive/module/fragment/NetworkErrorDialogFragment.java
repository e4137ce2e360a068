/*
 * Shows an alert that the network is unavailable. Cancel ends the app process and OK opens the
 * system Wi-Fi settings. Neither the back key nor a touch outside closes it, so the user has to
 * choose one of the two buttons.
 */
package com.lorrivex.golive.module.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.lorrivex.golive.R;
import com.lorrivex.golive.root.app.App;

import app.util.AppUtils;

public class NetworkErrorDialogFragment extends BaseDFBtt {

    /**
     * Static because it needs no instance state; the explicit cast picks the listener type for the
     * method reference.
     */
    private static void onNegativeClick(DialogInterface dialog, int which) {
        AppUtils.killCurrentProcess();
    }

    private void openWifiSettings(DialogInterface dialog, int which) {
        // The activity may already be gone when the button is tapped; then nothing opens.
        ComponentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0x100);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built on the App's top activity rather than on this fragment's own context.
        Dialog dialog = new AlertDialog.Builder(App.getInstance().getTopActivity())
                .setMessage(R.string.network_unavailable)
                .setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener) NetworkErrorDialogFragment::onNegativeClick)
                .setPositiveButton(android.R.string.ok, this::openWifiSettings)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
