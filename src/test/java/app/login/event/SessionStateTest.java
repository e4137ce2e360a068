/*
 * Checks three pieces of session state through their getInstance() objects. Each test first sets
 * the state it counts from, because the asserts expect exact totals and sizes, then changes it and
 * reads it back.
 */
package app.login.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The session state the home, room and profile screens read: unread counts per chat partner, who
 * the user follows, and whether the update offer is due.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStateTest {

    @Test
    public void unreadCountsAddUpAndClearPerPartner() {
        // Partners 11 and 12 are cleared before counting, so unread counts from earlier use cannot
        // raise the expected total of 3.
        UnreadCountManager unread = UnreadCountManager.getInstance();
        unread.clearUnread(11L);
        unread.clearUnread(12L);

        unread.incrementUnread(11L);
        unread.incrementUnread(11L);
        unread.incrementUnread(12L);
        // Two increments for partner 11 plus one for partner 12 give 3.
        assertEquals(3L, unread.getTotalUnread());
        // The live data maps each partner id to its own count, which here is 2 for partner 11.
        assertEquals(2L, (long) unread.getUnreadLiveData().getValue().get(11L));

        unread.clearUnread(11L);
        // Clearing partner 11 removes both of its messages, leaving only partner 12's 1.
        assertEquals(1L, unread.getTotalUnread());
        unread.clearUnread(12L);
    }

    @Test
    public void followSetFollowsFollowAndUnfollow() {
        FansManager fans = FansManager.getInstance();
        // The set is emptied first, since the count at the end must come back to 0.
        fans.setFans(null);

        fans.addFan(501L, 88L);
        assertTrue(fans.containsFan(501L));
        assertTrue(fans.getFansLiveData().getValue().contains(501L));

        fans.removeFan(501L);
        assertFalse(fans.containsFan(501L));
        assertEquals(0, fans.getFanCount());
    }

    @Test
    public void skippedUpdateIsNotOfferedAgainThatDay() {
        UpdateManager updates = UpdateManager.getInstance();
        // This only holds while no skip has been recorded for the day.
        assertTrue(updates.isUpdateDue());

        updates.ignoreUpdate();

        assertFalse(updates.isUpdateDue());
    }
}
