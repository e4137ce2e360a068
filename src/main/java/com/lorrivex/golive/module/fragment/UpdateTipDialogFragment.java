/*
 * Shows a non-cancelable alert with a downloading title and a tip, and no buttons, so only code
 * can dismiss it.
 */
package com.lorrivex.golive.module.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lorrivex.golive.R;

/**
 * 更新提示Dialog
 */
public class UpdateTipDialogFragment extends BaseDFBtt {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog	= new AlertDialog.Builder(getActivity())
                .setTitle(R.string.downloading)
                .setMessage(R.string.download_tip)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        // Setting both the dialog and the fragment non-cancelable blocks back presses and outside
        // taps.
        setCancelable(false);
        return dialog;
    }

}
