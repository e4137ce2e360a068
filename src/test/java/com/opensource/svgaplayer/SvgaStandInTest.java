package com.opensource.svgaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Deflater;

/**
 * Gift, mount and prize animations move their queue on when the player says it has finished, or
 * when the file cannot be read: both rest on these rules of the SVGA stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SvgaStandInTest {

    private static byte[] field(int number, int wireType, byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(number << 3 | wireType);
        if (wireType == 2) {
            out.write(payload.length);
        }
        out.write(payload, 0, payload.length);
        return out.toByteArray();
    }

    private static byte[] floatBits(float value) {
        int bits = Float.floatToIntBits(value);
        return new byte[] {(byte) bits, (byte) (bits >> 8), (byte) (bits >> 16), (byte) (bits >> 24)};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    @Test
    public void compressedMovieGivesItsSizeFrameRateFramesAndImageKeys() throws IOException {
        byte[] params = concat(field(1, 5, floatBits(750f)), field(2, 5, floatBits(1334f)),
                field(3, 0, new byte[] {20}), field(4, 0, new byte[] {40}));
        byte[] image = concat(field(1, 2, "righthead".getBytes(StandardCharsets.UTF_8)), field(2, 2, new byte[] {1, 2}));
        byte[] movie = concat(field(1, 2, "2.0".getBytes(StandardCharsets.UTF_8)), field(2, 2, params), field(3, 2, image));
        Deflater deflater = new Deflater();
        deflater.setInput(movie);
        deflater.finish();
        byte[] buffer = new byte[1024];
        byte[] file = Arrays.copyOf(buffer, deflater.deflate(buffer));

        SVGAVideoEntity entity = SVGAParser.decode(file);

        assertEquals(750, entity.getWidth(), 0);
        assertEquals(1334, entity.getHeight(), 0);
        assertEquals(20, entity.getFPS());
        assertEquals(40, entity.getFrames());
        assertEquals(2000, entity.getDurationMillis());
        assertEquals(Collections.singletonList("righthead"), entity.getImageKeys());
    }

    @Test
    public void fileThatIsNoMovieIsAnError() {
        assertThrows(IOException.class,
                () -> SVGAParser.decode("<html>not found</html>".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void oneLoopPlaysEveryFrameAndFinishesOnce() {
        SVGAImageView view = new SVGAImageView(RuntimeEnvironment.getApplication());
        int[] counts = new int[3];
        view.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                counts[0]++;
            }

            @Override
            public void onRepeat() {
                counts[1]++;
            }

            @Override
            public void onStep(int frame, double percentage) {
                counts[2] = frame;
            }
        });
        view.setVideoItem(new SVGAVideoEntity(100, 100, 20, 10, Collections.emptyList()));
        view.setLoops(1);

        view.startAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        assertEquals(1, counts[0]);
        assertEquals(0, counts[1]);
        assertEquals(9, counts[2]);
        assertTrue(!view.isAnimating());
        assertNull(view.getDrawable());
    }
}
