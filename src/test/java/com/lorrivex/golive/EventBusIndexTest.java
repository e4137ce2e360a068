package com.lorrivex.golive;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorrivex.golive.bean.BtFollowedUpPhone;
import com.lorrivex.golive.module.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's event bus is the one default bus that App installs with the app's subscriber index. */
@RunWith(RobolectricTestRunner.class)
public class EventBusIndexTest {

    @Test
    public void homeActivitysSubscribersAreFoundThroughTheIndex() {
        // HomeActivity's handlers are found through App's index.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View dot = home.findViewById(R.id.follow_dot);
        dot.setVisibility(View.GONE);
        EventBus.getDefault().post(new BtFollowedUpPhone());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dot.getVisibility());
    }
}
