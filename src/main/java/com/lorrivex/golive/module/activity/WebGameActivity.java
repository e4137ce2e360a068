package com.lorrivex.golive.module.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

/**
 * A web game or ad page (extra "web_url"): full screen without the title bar when extra
 * "web_full" is set, in landscape when extra "web_orientation" is 1.
 */
public class WebGameActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getIntExtra("web_orientation", 0) == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("web_full", false)) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
