/*
 * Builds the popup on a Robolectric-created FragmentActivity before each test, then taps its mute
 * row and its public-message filter row. The mute tap is checked through the EventLive events this
 * test object receives on the default EventBus, where it is registered only for that tap. The
 * filter tap is checked through the stored boolean it flips and the toast it leaves.
 */
package com.lorrivex.golive.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.busevent.EventLive;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.util.SpUtil;
import common.ClickGuardRule;

/** The anchor's live controls: mute goes to the stream as the mic switch, the filter narrows the public chat. */
@RunWith(RobolectricTestRunner.class)
public class LiveControllerPopupTest {
    /**
     * Events this instance received while it was registered; the mute check expects exactly one.
     */
    private final List<EventLive> posted = new ArrayList<>();
    private LiveControllerPopup controls;

    /**
     * EventBus finds this handler through the annotation once register(this) is called, and it
     * runs for every EventLive posted while registered.
     */
    @Subscribe
    public void onEvent(EventLive event) {
        posted.add(event);
    }

    @Rule
    public final ClickGuardRule clicks = new ClickGuardRule();

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        controls = new LiveControllerPopup(activity);
    }

    @Test
    public void muteSwitchesTheMicAndTheFilterNarrowsTheChat() {
        // The test is registered only around the tap and unregistered in finally, so a click that
        // throws does not leave this object on the process-wide default bus.
        EventBus.getDefault().register(this);
        try {
            controls.getContentView().findViewById(R.id.ll_mute).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, posted.size());
        assertEquals(EventLive.SWITCH_AUDIO, posted.get(0).getAction());
        assertFalse(posted.get(0).isSwitchLight());

        // The stored value is read first rather than assumed, so the check holds however the
        // filter was left: false must become true, and true must become false.
        boolean before = SpUtil.getBoolean("message_filter_live", false);
        clicks.allowNextClick();
        controls.getContentView().findViewById(R.id.ll_public_message_filter).performClick();
        assertEquals(!before, SpUtil.getBoolean("message_filter_live", false));
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }
}
