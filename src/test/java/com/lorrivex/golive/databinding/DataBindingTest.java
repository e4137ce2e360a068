/*
 * Inflates the app's data-binding layouts into a plain activity and checks that bound listeners
 * and variables reach the views' clicks. setUp gives each test a fresh activity whose content is a
 * FrameLayout. Inflated roots are attached to a window there, so their pending bindings run once
 * nextFrame lets the main looper advance. The tests show that the listener and the position
 * variable are read when the click happens. They also show that a merge layout adds its children
 * straight to the parent.
 */
package com.lorrivex.golive.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorrivex.golive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import listener.ChatEventHandler;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private Activity activity;
    private FrameLayout content;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = new FrameLayout(activity);
        activity.setContentView(content);
    }

    /** Lets the frame pass in which the runtime runs the pending bindings of attached roots. */
    private void nextFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void dialogClickReachesBoundListener() {
        // The root is inflated detached and then added by hand, so it is attached before the frame
        // runs its bindings.
        AlertDfBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.alert_df,
                content, false);
        content.addView(binding.getRoot());
        List<View> clicks = new ArrayList<>();
        // The method reference records each clicked view, so the list's order is the click order.
        binding.setClickListener(clicks::add);
        nextFrame();

        // performClick returns true only when the view has a click listener, which the binding
        // sets during the frame.
        assertTrue(binding.confirmText.performClick());
        binding.tvCancel.performClick();
        assertEquals(List.of(binding.confirmText, binding.tvCancel), clicks);
        // The field confirmText is the view whose id is tv_ok.
        assertEquals(R.id.tv_ok, clicks.get(0).getId());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void clickIsDroppedUntilListenerIsBound() {
        AlertDfBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.alert_df,
                content, true);
        nextFrame();
        // This click comes before any listener is set; nothing is recorded and nothing throws.
        binding.confirmText.performClick();

        List<View> clicks = new ArrayList<>();
        binding.setClickListener(clicks::add);
        // No frame passes after setClickListener, yet the click is recorded, so the listener
        // variable is looked up at click time.
        binding.confirmText.performClick();
        assertEquals(List.of(binding.confirmText), clicks);
    }

    @Test
    public void listRowTapReportsViewAndPosition() {
        ChatDetailAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.chat_detail_adapter, content, false);
        content.addView(binding.getRoot());
        List<Object> taps = new ArrayList<>();
        binding.setListener(new ChatEventHandler() {
            @Override
            public void onItemClick(View view, int position) {
                taps.add(view.getId());
                taps.add(position);
            }
        });
        binding.setPosition(4);
        nextFrame();

        binding.headRight.performClick();
        // The position changes without a frame, and the next tap still reports 7, so the position
        // is also read at click time.
        binding.setPosition(7);
        binding.ivLeft.performClick();
        assertEquals(List.of(R.id.sd_right_head, 4, R.id.iv_left_photo, 7), taps);
    }

    @Test
    public void mergeLayoutBindsEveryAddedChild() {
        FrameLayout parent = new FrameLayout(activity);
        // A merge root has no view of its own, so it has to be inflated with a parent and
        // attachToParent true; its three children become the parent's children.
        AnchorLabelLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.anchor_label_layout, parent, true);
        assertEquals(3, parent.getChildCount());
        assertSame(parent.getChildAt(0), binding.getRoot());
        assertSame(parent.getChildAt(2), binding.rankView);
    }
}
