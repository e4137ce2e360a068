package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Chat times: the server writes them as "yyyy-MM-dd HH:mm:ss"; the lists show them by pattern.
 */
public class DateFormatUtil {

    public static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Milliseconds of a server time string. A missing or unreadable time counts as now, the
     * moment the message arrived.
     */
    public static long parseTime(String time) {
        if (time == null) {
            return System.currentTimeMillis();
        }
        try {
            return new SimpleDateFormat(SERVER_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getCurrentTime(String pattern) {
        return formatTime(System.currentTimeMillis(), pattern);
    }
}
