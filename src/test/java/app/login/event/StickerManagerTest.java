/*
 * Asks the sticker manager to load its home resources from the test app server, then polls until
 * the mask panel has filled. The poll helper is public and static because the stream tests reuse
 * it for their own asynchronous waits.
 */
package app.login.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

import sticker.PropSticker;

/** The prop sticker and AR mask panels list the server's stickers. */
@RunWith(RobolectricTestRunner.class)
public class StickerManagerTest {

    @Rule
    public final AppServerRule appServer = new AppServerRule();

    /**
     * Polls for up to 10 seconds, every 20 ms. After each sleep it idles the main looper so that
     * callbacks posted to the main thread can run and change the condition. On timeout it returns
     * without failing, so the caller's asserts report what went wrong.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void serverStickersListUnderTheirPanel() throws Exception {
        StickerManager stickers = StickerManager.Companion.getInstance();
        stickers.requestHomeResource();
        // The wait is for more than one entry because the remove item already fills the first slot
        // before the server answers.
        await(() -> stickers.getPropsByType(7).size() > 1);

        // Each panel starts with the "remove" item; face type 1 is a prop, face type 3 an AR mask.
        List<PropSticker> masks = stickers.getPropsByType(7);
        // The remove item plus one sticker from the server.
        assertEquals(2, masks.size());
        assertEquals(2, stickers.getPropsByType(3).size());
        PropSticker mask = masks.get(1);
        assertTrue("in the user's own list", mask.isAvailable());
        // A sticker that is listed but not yet fetched still has a local path under its own folder
        // and id.
        assertFalse(mask.isDownloaded());
        assertTrue(mask.getLocal().endsWith("fire_sticker/2.bundle"));
    }
}
