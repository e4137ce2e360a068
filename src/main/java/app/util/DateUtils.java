/*
 * Converts between date strings, Date objects and epoch milliseconds, and formats second counts
 * and timestamps for display; each method is static and builds its own SimpleDateFormat or
 * Calendar.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils
{

	/**
	 * 格式化时间
	 *
	 * @param string 时间
	 * @param format 类型 "yyyy-MM-dd HH:mm:ss"
	 * @return 返回时间戳
	 */
	public static String date2Timestamp(String string, String format)
	{
		SimpleDateFormat date = new SimpleDateFormat(format, Locale.getDefault());
		String mills = null;
		try
		{
			// Parses in the default locale and time zone; a string that does not match the pattern
			// prints the error and returns null.
			mills = String.valueOf(date.parse(string).getTime());
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return mills;
	}

	/**
	 * Date 时间转毫秒
	 */
	public static long dateToMillis(Date date) {
		return date.getTime();
	}

	/**
	 * 格式化时间 02:45
	 */
	public static String formatDuration(long second) {
		int s = (int)(second % 60);
		// Minutes are not wrapped into hours: 165 gives "02:45" and 3700 gives "61:40".
		int m = (int)(second / 60);
		return String.format("%02d:%02d", m, s);
	}

	/**
	 * 格式化时间　毫秒
	 */
	public static String formatTimestamp(long time)
	{
		long currentTimeMillis = System.currentTimeMillis();
		TimeZone timeZone = Calendar.getInstance().getTimeZone();
		int offset = timeZone.getRawOffset();
		// Day numbers come from shifting epoch millis by the zone's raw offset and dividing by
		// 86,400,000, so only times on the current local day show as HH:mm and all others also
		// include month and day.
		int currentDays = (int) ((currentTimeMillis + offset) / (1000 * 60 * 60 * 24));
		int timeDays = (int) ((time + offset) / (1000 * 60 * 60 * 24));

		int interval = timeDays - currentDays;

		if (interval == 0)
		{
			return new SimpleDateFormat("HH:mm").format(time);
		}
		else
		{
			return new SimpleDateFormat("MM-dd HH:mm").format(time);
		}
	}

	/**
	 * 判断是否为当天
	 */
	public static boolean isToday(long time) {
		Date d = new Date(time);
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY , 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		// True for any time at or after local midnight today, including times in the future.
		return !d.before(today.getTime());
	}

	public static String formatDurationLocal(long dur) {
		long minutes = dur / 60;
		long seconds = dur % 60;
		return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
	}
}
