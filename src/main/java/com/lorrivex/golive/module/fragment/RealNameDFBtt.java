/*
 * Centered dialog asking the user to verify their real name. Tapping verify opens phone login or
 * the real-name screen, and closes the dialog. Once the view exists it fetches the official
 * contacts and uses the matching one to show a customer-service line in the description view.
 */
package com.lorrivex.golive.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.CustomContact;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.activity.MobileLoginActivity;
import com.lorrivex.golive.module.activity.RealNameActivity;
import com.rxjava.rxlife.RxLife;

import app.util.DensityUtil;

import api.ApiService;

public class RealNameDFBtt extends BaseDFBtt implements View.OnClickListener {

    /**
     * Assigned in onViewCreated before the contact request starts; the null check in
     * showCustomerService guards the case where it was never set.
     */
    private TextView forceDescView;

    private void loadCustomerService() {
        // Keeps only the contact with id 2 and shows its WeiXin value. The request is bound
        // through RxLife.asOnMain(this).
        ApiService.fetchOfficialInfo()
                .filter(RealNameDFBtt::isServiceContact)
                .to(RxLife.asOnMain(this))
                .subscribe(this::showCustomerService);
    }

    private static boolean isServiceContact(CustomContact contact) throws Throwable {
        return contact.getId() == 2;
    }

    private void showCustomerService(CustomContact contact) throws Throwable {
        if (forceDescView != null) {
            forceDescView.setVisibility(View.VISIBLE);
            forceDescView.setText(getString(R.string.real_name_customer_service, contact.getWeiXin()));
        }
    }

    @Override
    public void onClick(View v) {
        // The phone check comes first: users without a bound phone go to MobileLoginActivity with
        // login_type 4 instead of the real-name screen.
        if (v.getId() == R.id.tv_go_verify) {
            if (!SubBean.get().isBindPhone()) {
                Intent intent = new Intent(requireActivity(), MobileLoginActivity.class);
                intent.putExtra("login_type", 4);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), RealNameActivity.class));
            }
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // For a dialog fragment the dialog already exists when onCreateView runs, so its window
        // can take the RealNameDialog animation style here.
        Window w = getDialog().getWindow();
        if (w != null) {
            WindowManager.LayoutParams params = w.getAttributes();
            params.windowAnimations = R.style.RealNameDialog;
        }
        return inflater.inflate(R.layout.dialog_real_name, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 270dp wide with the height wrapping the content, applied in onStart once the window
        // exists.
        applyWindowStyle(Gravity.CENTER, DensityUtil.dp2px(270), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.tv_go_verify).setOnClickListener(this);
        forceDescView = view.findViewById(R.id.tv_force_desc);
        TextView realDesc = view.findViewById(R.id.tv_auth_desc);
        realDesc.setText(R.string.real_name_desc);
        // Started last, after forceDescView is assigned, so the contact callback has a view to
        // fill.
        loadCustomerService();
    }

}
