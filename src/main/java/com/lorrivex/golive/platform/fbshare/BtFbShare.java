package com.lorrivex.golive.platform.fbshare;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrivex.golive.bean.busevent.EventShare;

import org.greenrobot.eventbus.EventBus;

/**
 * Sharing a link to Facebook. Facebook's share service is outside this build, so this stand-in
 * shares nowhere: a request with a link counts as shared, one without a link as failed. The result
 * goes out as EventShare, as Facebook's answer would, and the screen closes.
 *
 * Extras: type (1 room, 2/4 web page), share_url, desc, and title + photo (room) or h5_title (page).
 */
public class BtFbShare extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventShare result = new EventShare();
        result.setSuccess(!TextUtils.isEmpty(getIntent().getStringExtra("share_url")));
        EventBus.getDefault().post(result);
        finish();
    }
}
