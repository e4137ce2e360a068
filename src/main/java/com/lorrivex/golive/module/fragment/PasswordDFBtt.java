/*
 * Dialog that reads a numeric password and hands it to a PasswordListener, which also receives
 * consult taps and a dismissal callback. Confirm rejects empty input, input starting with 0 and
 * input that does not parse as an int, and stays open in each case. passwordSet records whether
 * confirm succeeded, so onDismissed reports every other way of closing as a cancel. setHideDetail
 * only takes effect if called before the view is created.
 */
package com.lorrivex.golive.module.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lorrivex.golive.R;
import com.lorrivex.golive.databinding.PasswordDfBinding;

import app.toast.ToastUtil;

public class PasswordDFBtt extends BaseDFBtt implements View.OnClickListener {

    private PasswordListener listener;
    private PasswordDfBinding binding;

    /**
     * Read only in onCreateView, when the help text's visibility is set.
     */
    private boolean hideDetail = false;
    private boolean passwordSet = false;

    public void setHideDetail(boolean hideDetail) {
        this.hideDetail = hideDetail;
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_confirm:
                Editable editable = binding.etInput.getText();
                if (editable == null || editable.length() == 0) {
                    return;
                }
                // Leading zeros are refused; 0123 would otherwise parse to 123 and lose a digit.
                if (editable.toString().startsWith("0")) {
                    ToastUtil.show("密码不能以0开头");
                    return;
                }
                // -1 marks a failed parse. Integer.parseInt throws for non-digits or anything past
                // the int range, e.g. 3000000000 is above 2147483647, so the value stays -1.
                int pass = -1;
                try {
                    pass = Integer.parseInt(editable.toString());
                } catch (Exception ignored) {
                }
                if (pass == -1) {
                    ToastUtil.show("密码设置过长,建议设置8位数密码");
                    return;
                }
                listener.onPasswordEntered(pass);
                // Set before dismiss so that onDismiss sees the success.
                passwordSet = true;
                dismiss();
                break;
            case R.id.tv_consult:
                listener.onConsultClick();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.password_df, container, false);
        binding.setClickListener(this);
        binding.tvHelp.setVisibility(hideDetail ? View.GONE : View.VISIBLE);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // fromCancel is true for the close button, the back key or any dismissal without a
            // valid confirm.
            listener.onDismissed(!passwordSet);
        }
    }

    public interface PasswordListener {
        void onPasswordEntered(int password);
        void onConsultClick();
        void onDismissed(boolean fromCancel);
    }

}
