/*
 * String helpers for signing user URLs, trimming and cleaning text, character-class checks,
 * compact count formatting with K/M/B or localized units, and two-style spans on a TextView.
 */
package app.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.net.security.MD5;
import com.lorrivex.golive.root.app.App;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils
{
	public static String appendUserParams(String url, long starIdx) {
		// t is in seconds, and sign is the MD5 of that same seconds value followed by a fixed
		// salt; the user index and web token come from the SubBean singleton.
		long currentTimeMillis = System.currentTimeMillis() / 1000;
		StringBuilder sb = new StringBuilder();
		sb.append(url);
		sb.append(url.contains("?") ? "&" : "?");
		sb.append("useridx=");
		sb.append(SubBean.get().getIdx());
		sb.append("&staridx=");
		sb.append(starIdx);
		sb.append("&t=");
		sb.append(currentTimeMillis);
		sb.append("&sign=");
		sb.append(MD5.encrypt(currentTimeMillis + "your-sign-salt"));
		sb.append("&token=");
		sb.append(SubBean.get().getWebToken());
		return sb.toString();
	}

	/**
	 * Strips characters at or below U+0020 from both ends, as String.trim does: "  ab \n" stops i
	 * at 2 and count at 4, giving "ab". An all-whitespace string yields an empty string, and the
	 * same instance is returned when nothing is removed.
	 */
	public static String trimWhitespace(String origin) {
		int count = origin.length();
		char[] chars = origin.toCharArray();

		int i = 0;
		for (; i < count; i++) {
			char item = chars[0 + i];

			if (item <= 0x20) {
				continue;
			}

			break;
		}

		for (; i < count; count--) {
			char item = chars[0 + count - 1];

			if (item <= 0x20) {
				continue;
			}

			break;
		}

		if ((i > 0) || (count < origin.length())) {
			return origin.substring(i, count);
		}
		return origin;
	}

	public static String stripLineBreaks(String str) {
		if (str == null) {
			return "";
		}

		// Removes every newline and turns each ideographic space U+3000 into an ASCII space; null
		// becomes an empty string.
		return str.replace("\n", "").replace('\u3000', ' ');
	}

	public static String stripAllSpaces(String str) {
		if (str == null) {
			return "";
		}

		// The U+3000 conversion runs before spaces are removed, so ideographic spaces are dropped
		// as well.
		return str.replace("\n", "").replace('\u3000', ' ').replace(" ", "");
	}

	public static String removeNoncharacters(String str) {
		if (str == null) {
			return "";
		}

		return str.replace("\uFDFD", "");
	}

	public static String bytesToString(byte[] b) {
		if (b == null || b.length <= 0) {
			return "";
		}

		// Decodes with the platform default charset, then trims characters at or below U+0020 from
		// both ends.
		return new String(b).trim();
	}

	public static boolean isAllDigits(String str) {
		// An empty string counts as all digits, and Character.isDigit also accepts non-ASCII
		// Unicode digits.
		for (int i = 0; i < str.length(); i++) {
			System.out.println(str.charAt(i));
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static boolean isAlphaOrDigits(String str) {
		// True when the string is made only of ASCII letters or only of ASCII digits; mixed text
		// such as "a1" fails, and the empty string passes the digit pattern.
		String patternStr = "^[A-Za-z]+$";
		Pattern pattern = Pattern.compile(patternStr);
		Matcher matcher = pattern.matcher(str);

		if (matcher.find())
			return true;

		patternStr = "^[0-9]*$";

		pattern = Pattern.compile(patternStr);
		matcher = pattern.matcher(str);

		return matcher.find();
	}

	public static String formatCount(long value, String format) {
		// Values 0 to 9999 and all negatives are returned as plain numbers.
		if (value <= 9999 && value >= 0) {
			return String.valueOf(value);
		}

		if (App.getInstance().isEnglish()) {
			if (value > 9999 && value <= 999999) {
				// English scales by thousand, million and billion: 12345 with "##.0" becomes
				// 12.345 and prints as "12.3K".
				return new DecimalFormat(format).format(value / 1000f) + "K";
			} else if (value > 999999 && value <= 999999999) {
				return new DecimalFormat(format).format(value / 1000000f) + "M";
			} else if (value > 999999999) {
				return new DecimalFormat(format).format(value / 1000000000f) + "B";
			} else {
				return String.valueOf(value);
			}
		}

		// Other locales scale by 10,000 and 100,000,000 with suffixes from R.string.wan and
		// R.string.yi: 123456 becomes 12.3456 and, with "##.0", "12.3" plus the wan suffix.
		if (value > 9999 && value <= 99999999) {
			return new DecimalFormat(format).format(value / 10000f) + App.getInstance().getString(R.string.wan);
		} else if (value > 99999999) {
			return new DecimalFormat(format).format(value / 100000000f) + App.getInstance().getString(R.string.yi);
		} else {
			return String.valueOf(value);
		}
	}

	public static String formatCountOneDecimal(long value) {
		return formatCount(value, "##.0");
	}

	public static String formatCountTwoDecimals(long value) {
		return formatCount(value, "##.00");
	}

	public static void setTwoStyleText(TextView tv , String text , int len , int size , int color , int size2 , int color2) {
		int length = text.length();
		SpannableString span = new SpannableString(text);
		//设置字体大小和颜色
		span.setSpan(new AbsoluteSizeSpan(size,true), 0 , len, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		span.setSpan(new ForegroundColorSpan(color), 0 , len, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		span.setSpan(new AbsoluteSizeSpan(size2,true), len , length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		span.setSpan(new ForegroundColorSpan(color2), len , length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		tv.setText(span);
	}
}
