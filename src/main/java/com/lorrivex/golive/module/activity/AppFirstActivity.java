package com.lorrivex.golive.module.activity;

import android.os.Bundle;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.busevent.EventFlow;
import com.lorrivex.golive.root.app.BaseTopActivity;

/**
 * The launcher screen: the app's logo while the start flow runs.
 */
public class AppFirstActivity extends BaseTopActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_first);
    }

    /** The splash ad has ended (posted by SplashAdDFBtt). */
    public void onEvent(EventFlow event) {
    }
}
