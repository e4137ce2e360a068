/*
 * Runs the settings screen. A row click opens a WebViewActivity page chosen by the "web_type"
 * extra, counts a tap on the version row, or asks to log out. onClick builds at most one intent
 * and starts it at the end, so a row that sets none starts nothing.
 */
package com.lorrivex.golive.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrivex.golive.R;
import com.lorrivex.golive.databinding.ActivitySettingBinding;
import com.lorrivex.golive.module.fragment.LogoutHelper;

import app.home.RapidTapDetector;

public class SettingActivity extends AppRootActivity implements View.OnClickListener {

    private ActivitySettingBinding binding;

    @Override
    public void onClick(View v) {
        Intent intent = null;
        int id = v.getId();
        if (id == R.id.layout_user) {
            intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("web_type", "web_user_agreement");

        } else if (id == R.id.layout_privacy) {
            intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("web_type", "web_user_privacy");

        } else if (id == R.id.layout_anchor) {
            intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("web_type", "web_anchor_spe");

        } else if (id == R.id.version) {
            // Taps on the version row are counted by RapidTapDetector, which opens the debug page
            // after 10 taps within 3 seconds.
            RapidTapDetector.testDebug(this, 1);
        } else if (id == R.id.logout) {
            // Logout is left to the dialog helper, so the method returns before the shared intent
            // step.
            LogoutHelper.showLogoutDialog(this);
            return;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindContentView inflates the layout and returns its binding; setClick then routes every
        // row's click to onClick.
        binding = (ActivitySettingBinding) bindContentView(R.layout.activity_setting);
        binding.setClick(this);

        setTitle(R.string.setting);
        binding.tvVersion.setText("V1.3.4");
    }
}
