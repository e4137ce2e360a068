/*
 * Shows a modal loading dialog with a tip text and an endlessly spinning icon. onCreateDialog
 * builds the view, applies the text if it was set beforehand, dims the background by half, blocks
 * dismissal by back press and outside touch, and starts the rotation. onDismiss cancels the
 * rotation if it is still running, and the end listener then resets the icon to upright.
 */
package com.lorrivex.golive.module.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrivex.golive.R;

public class WaitingDialogBtt extends BaseDFBtt {

    private ObjectAnimator rotateAnimator ;

    /**
     * Optional tip text, read only in onCreateDialog, so it must hold its value before the dialog
     * is created; null or empty keeps the layout's own text.
     */
    private String text;
    private ImageView iconView;
    private TextView tipView;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(),R.style.dialog_style);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wait_loading_layout,null);
        iconView = view.findViewById(R.id.iv_icon);
        tipView = view.findViewById(R.id.tip);
        if (!TextUtils.isEmpty(text)){
            tipView.setText(text);
        }

        dialog.setContentView(view);


        Window window = dialog.getWindow();
        if(window != null){
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
        }

        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);


        //旋转动画
        rotateAnimator = ObjectAnimator.ofFloat(iconView,"rotation",0,360);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimator.setRepeatMode(RotateAnimation.RESTART);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        // Cancelling an animator also fires onAnimationEnd, so the icon returns to 0 degrees
        // whenever the spinner stops.
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                iconView.setRotation(0);
            }
        });
        rotateAnimator.start();

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (rotateAnimator != null && rotateAnimator.isRunning()){
            rotateAnimator.cancel();
        }

    }

}
