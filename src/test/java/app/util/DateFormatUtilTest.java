package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

/**
 * Chat messages carry their time as "yyyy-MM-dd HH:mm:ss"; the socket model turns it into the
 * millisecond stamp the chat lists sort and format by.
 */
public class DateFormatUtilTest {

    @Test
    public void parseTimeReadsTheServerPattern() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 5, 14, 7, 9);

        long millis = DateFormatUtil.parseTime("2024-03-05 14:07:09");

        assertEquals(calendar.getTimeInMillis(), millis);
        assertEquals("03-05 14:07", DateFormatUtil.formatTime(millis, "MM-dd HH:mm"));
    }

    @Test
    public void unreadableTimeCountsAsNow() {
        long before = System.currentTimeMillis();
        long parsed = DateFormatUtil.parseTime("yesterday");
        long missing = DateFormatUtil.parseTime(null);
        long after = System.currentTimeMillis();

        assertTrue(parsed >= before && parsed <= after);
        assertTrue(missing >= before && missing <= after);
    }
}
