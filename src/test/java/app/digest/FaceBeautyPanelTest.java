/*
 * Drives the beauty dialog under Robolectric against a real FaceBeautyRenderer whose setParam is
 * the dialog's callback, then checks the renderer's beautyParams and the settings saved under
 * "face_beauty_param". Each test picks a tab and an item, acts on them, dismisses the dialog, and
 * rebuilds BeautyPresets from the saved JSON to see the choice carry over. The static
 * BeautyPresets state is reset after each test.
 */
package app.digest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorrivex.golive.R;
import com.lorrivex.golive.module.fragment.FaceBeautyDFBtt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;

import app.beauty.BeautyPresets;
import app.util.SpUtil;

/**
 * The anchor's face beauty panel: what it sets reaches the beauty renderer, and the settings it
 * saves come back for the next live.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceBeautyPanelTest {
    private FaceBeautyRenderer renderer;
    private FaceBeautyDFBtt dialog;

    @Before
    public void openPanel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        renderer = new FaceBeautyRenderer(null);
        // As the room opens it: shown first, then handed the beauty target.
        dialog = new FaceBeautyDFBtt();
        dialog.showIfNotShown(activity.getSupportFragmentManager());
        dialog.setSkinBeautyCallback(renderer::setParam);
        // Runs the transaction queued by showIfNotShown, so the dialog exists before requireDialog
        // is called.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Quits the renderer's loaderThr and clears the static presets, which would otherwise
        // carry into the next test.
        renderer.loaderThr.quit();
        BeautyPresets.setPresets(null);
    }

    private void click(int id) {
        dialog.requireDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void clickItem(int position) {
        RecyclerView items = dialog.requireDialog().findViewById(R.id.recycler_view);
        items.scrollToPosition(position);
        // Lets the scroll lay out; until it has, findViewHolderForAdapterPosition can return null
        // and the click below would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void skinLevelSetOnTheBarReachesTheRendererAndIsRestoredForTheNextLive() {
        click(R.id.rb_beauty_skin);
        clickItem(0); // smoothing, which spans 0..6
        SeekBar bar = dialog.requireDialog().findViewById(R.id.seek_bar);
        int progress = bar.getProgress();
        // A right d-pad key press moves the bar up by its key increment, as a drag would.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(bar.getProgress() > progress);
        // Progress 0..100 scales to 0..6; the int product is divided by 100.0, so progress 50
        // gives 300 / 100.0 = 3.0 with no truncation.
        double level = bar.getProgress() * 6 / 100.0;
        assertEquals(level, renderer.beautyParams.getBlurLevel(), 1e-9);

        // Dismissing writes the settings that SpUtil is read for next.
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        // The next live reads the saved settings back the way LiveFt does.
        String saved = SpUtil.getString("face_beauty_param", "");
        BeautyPresets.setPresets(JSON.parseObject(saved, LinkedHashMap.class));
        assertEquals(level, BeautyPresets.buildFilterParams().getBlurLevel(), 1e-9);
    }

    @Test
    public void filterAndStylePresetReachTheRendererWithEveryLevel() {
        click(R.id.rb_beauty_filter);
        clickItem(5);
        assertEquals("ziran5", renderer.beautyParams.getFilterName());
        // Filter item 5 arrives at level 0.4 and shows its name in a toast.
        assertEquals(0.4, renderer.beautyParams.getFilterLevel(), 1e-9);
        assertEquals("Natural 5", ShadowToast.getTextOfLatestToast());

        // "Qingyan" names its own filter and sets the levels it names.
        click(R.id.rb_beauty_style);
        clickItem(1);
        assertEquals("ziran3", renderer.beautyParams.getFilterName());
        assertEquals(0.3, renderer.beautyParams.getFilterLevel(), 1e-9);
        assertEquals(0.5, renderer.beautyParams.getEyeBright(), 1e-9);
        assertEquals(0.5, renderer.beautyParams.getIntensityNose(), 1e-9);

        // The saved settings keep the style's filter, not the earlier filter item 5.
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        BeautyPresets.setPresets(JSON.parseObject(SpUtil.getString("face_beauty_param", ""), LinkedHashMap.class));
        assertEquals("ziran3", BeautyPresets.buildFilterParams().getFilterName());
    }
}
