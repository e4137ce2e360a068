/*
 * Writes a minimal .svga file into a JUnit temporary folder and queues a big win that points at it
 * on the activity's RoomVMBtt. It then adds SvgaFt over android.R.id.content with commitNow, so
 * the fragment's view exists at once. The main looper then runs in 100 ms steps until the fragment
 * is no longer added or 10 seconds pass. Finally the test checks the winner's line and that no
 * fragment is left under the class-name tag.
 */
package com.lorrivex.golive.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtLuckyWinBig;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The room's full-screen animation: a queued big win plays once with its line, then the overlay leaves. */
@RunWith(RobolectricTestRunner.class)
public class SvgaFtTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** An .svga animation of 20 frames at 20 fps. */
    private String animation() throws Exception {
        // A new file in the rule's folder, which the rule deletes after the test.
        File file = folder.newFile("win.svga");
        // The archive holds only movie.spec and no images. 20 frames at 20 fps is one second of
        // playback, so a single loop ends well inside the 10-second wait.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("movie.spec"));
            zip.write("{\"movie\":{\"viewBox\":{\"width\":300,\"height\":300},\"fps\":20,\"frames\":20}}"
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // Returns a file: URL, so the animation is read from local disk.
        return file.toURI().toURL().toString();
    }

    @Test
    public void aBigWinPlaysOnceWithItsLineThenTheOverlayLeaves() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomVMBtt room = new ViewModelProvider(activity).get(RoomVMBtt.class);
        BtLuckyWinBig win = new BtLuckyWinBig();
        win.setFromName("Ann");
        win.setContent("500 coins");
        win.setSvgaUrl(animation());
        // The win is queued before the fragment exists, so it is already waiting when the fragment
        // starts.
        room.addWinBigPrize(win);

        SvgaFt svga = SvgaFt.newInstance();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, svga, SvgaFt.class.getSimpleName()).commitNow();
        // The TextView is fetched before the loop because the fragment's view may be gone once the
        // fragment leaves; the held reference keeps its last text for the assert.
        TextView line = svga.requireView().findViewById(R.id.second_text_view);
        long end = System.currentTimeMillis() + 10_000;
        // The loop ends when the fragment is removed, or after 10 seconds of real time. Each round
        // sleeps 20 ms and advances the looper by 100 ms, so one second of animation takes about
        // ten rounds.
        while (svga.isAdded() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // the winner's line was shown while the animation played; one loop, and nothing else queued
        assertEquals("Ann won 500 coins", line.getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SvgaFt.class.getSimpleName()));
    }
}
