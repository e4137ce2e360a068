/*
 * Shows a confirmation dialog that seals or lifts a seal, depending on the "seal_is_seal"
 * argument. Pressing the positive button calls the registered SealCallback. The dialog cannot be
 * cancelled by back or by touching outside; only its two buttons close it.
 */
package com.lorrivex.golive.module.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lorrivex.golive.R;

import listener.SealCallback;

public class SealDialogFragment extends BaseDFBtt {

    private boolean isSealed;
    private SealCallback sealCallback;

    private void onConfirmClick(DialogInterface dialog, int which) {
        // setSealCallback must have been called before the button is pressed, or this call fails.
        sealCallback.onConfirm();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message;
        String buttonText;
        // The arguments bundle must be present. A missing flag reads as false, which shows the
        // seal text.
        isSealed = getArguments().getBoolean("seal_is_seal");
        if (!isSealed) {
            message = getString(R.string.seal_tips);
            buttonText = getString(R.string.seal);
        } else {
            message = getString(R.string.dispelling_tips);
            buttonText = getString(R.string.dispelling);
        }

        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog1, which) -> onConfirmClick(dialog1, which))
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void setSealCallback(SealCallback callback) {
        this.sealCallback = callback;
    }
}
