package com.lorrivex.golive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorrivex.golive.bean.BtFollowedUpPhone;
import com.lorrivex.golive.module.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** Every spelling of the event bus in the app reaches the one default bus that App installs. */
@RunWith(RobolectricTestRunner.class)
public class EventBusSpellingsTest {

    public static class Ping {
        final String from;

        Ping(String from) {
            this.from = from;
        }
    }

    public static class Listener {
        final List<String> received = new ArrayList<>();

        @Subscribe
        public void onEvent(Ping ping) {
            received.add(ping.from);
        }
    }

    public static class StickyListener {
        Ping last;

        @Subscribe(sticky = true)
        public void onEvent(Ping ping) {
            last = ping;
        }
    }

    private static final class Spelling {
        final String name;
        final Consumer<Object> register;
        final Consumer<Object> unregister;
        final Consumer<Object> post;

        Spelling(String name, Consumer<Object> register, Consumer<Object> unregister, Consumer<Object> post) {
            this.name = name;
            this.register = register;
            this.unregister = unregister;
            this.post = post;
        }
    }

    private static final List<Spelling> SPELLINGS = Arrays.asList(
            new Spelling("ke.c_2", o -> ke.c_2.d().s(o), o -> ke.c_2.d().v(o), o -> ke.c_2.d().n(o)),
            new Spelling("org.greenrobot", o -> EventBus.getDefault().register(o),
                    o -> EventBus.getDefault().unregister(o), o -> EventBus.getDefault().post(o)),
            new Spelling("ke.EventBus", o -> ke.EventBus.getDefault().register(o),
                    o -> ke.EventBus.getDefault().unregister(o), o -> ke.EventBus.getDefault().post(o)),
            new Spelling("eventbus.EventBus", o -> eventbus.EventBus.getDefault().register(o),
                    o -> eventbus.EventBus.getDefault().unregister(o), o -> eventbus.EventBus.getDefault().post(o)),
            new Spelling("event.EventBus", o -> event.EventBus.getDefault().register(o),
                    o -> event.EventBus.getDefault().unregister(o), o -> event.EventBus.getDefault().post(o)),
            new Spelling("bus.EventHub", o -> bus.EventHub.getDefault().register(o),
                    o -> bus.EventHub.getDefault().unregister(o), o -> bus.EventHub.getDefault().post(o)),
            new Spelling("bus.EventDispatcher", o -> bus.EventDispatcher.getDefault().register(o),
                    o -> bus.EventDispatcher.getDefault().unregister(o), o -> bus.EventDispatcher.getDefault().post(o)));

    @Test
    public void eventPostedThroughOneSpellingReachesSubscriberRegisteredThroughAnother() {
        for (int i = 0; i < SPELLINGS.size(); i++) {
            Spelling registrar = SPELLINGS.get(i);
            Spelling poster = SPELLINGS.get((i + 1) % SPELLINGS.size());
            Listener listener = new Listener();

            registrar.register.accept(listener);
            assertTrue(registrar.name, ke.c_2.d().l(listener));
            poster.post.accept(new Ping(poster.name));
            registrar.unregister.accept(listener);
            poster.post.accept(new Ping(poster.name));

            assertEquals(registrar.name + " <- " + poster.name,
                    Arrays.asList(poster.name), listener.received);
            assertFalse(registrar.name, EventBus.getDefault().isRegistered(listener));
        }
    }

    @Test
    public void stickyEventPostedBeforeRegisteringIsDelivered() {
        // The socket posts the VPN-limit notice sticky before the home screen registers.
        ke.c_2.d().q(new Ping("sticky"));
        StickyListener listener = new StickyListener();
        event.EventBus.getDefault().register(listener);
        try {
            assertEquals("sticky", listener.last.from);
        } finally {
            event.EventBus.getDefault().unregister(listener);
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Test
    public void subscribersMarkedOnlyWithTheAppsOwnAnnotationAreFoundThroughTheIndex() {
        // HomeActivity's handlers carry only @ke.m_2, which EventBus finds through App's index.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View dot = home.findViewById(R.id.follow_dot);
        dot.setVisibility(View.GONE);
        EventBus.getDefault().post(new BtFollowedUpPhone());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dot.getVisibility());
    }
}
