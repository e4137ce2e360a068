/*
 * Installs itself as the process-wide default uncaught-exception handler and, on a crash, writes
 * device details and the stack trace to a timestamped file before relaunching the app. init must
 * run first: it stores the context and the previous handler, and without a context every crash
 * goes to that previous handler instead. collectDeviceInfo fills a map held by the singleton,
 * which saveCrashLog then writes ahead of the trace.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import io.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance = new CrashHandler();
	private Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Map<String, String> deviceInfo = new HashMap<>();
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
	private File logDir;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	private boolean handleException(Throwable ex) {
		if (ex == null || this.context == null) {
			return false;
		}

		// Returns true even when the log could not be written, so any crash with a context leads
		// to a relaunch rather than to the previous handler.
		collectDeviceInfo(context);

		saveCrashLog(ex);

		return true;
	}

	private String saveCrashLog(Throwable ex) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key);
			sb.append("=");
			sb.append(value);
			sb.append("\n");
		}

		Writer writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		ex.printStackTrace(pw);
		Throwable causeThrowable = ex.getCause();

		// After the full trace, each cause in the chain is printed on its own, down to the
		// innermost.
		while (causeThrowable != null) {
			causeThrowable.printStackTrace(pw);

			causeThrowable = causeThrowable.getCause();
		}
		pw.close();
		sb.append(writer.toString());

		FileOutputStream fos = null;
		String fileName = null;

		try {
			logDir = FileUtils.getCacheFile(context, "fire_crash");
			// Returns null without writing when the directory is missing and cannot be created.
			if (!logDir.exists() && !logDir.mkdirs()) return null;

			// Names have one-second resolution, so two crashes within the same second use the same
			// file name and the later write replaces the earlier.
			fileName = "crash-" + dateFormat.format(new Date()) + ".txt";
			File crashFile = new File(logDir, fileName);

			fos = new FileOutputStream(crashFile);
			// getBytes uses the platform default charset.
			byte[] data = sb.toString().getBytes();
			fos.write(data);
		} catch (Exception e) {
			Log.e("CrashHandler", "Error while writing file...", e);
		} finally {
			IoUtils.closeQuietly(fos);
		}

		return fileName;
	}

	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo("com.lorrivex.golive", PackageManager.GET_ACTIVITIES);

			if (pi != null) {
				deviceInfo.put("versionName", pi.versionName);
				deviceInfo.put("versionCode", "" + pi.versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("CrashHandler", "Error while collect package info", e);
		}

		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				// Every static field of Build is read with a null receiver; a field whose value is
				// null fails in toString and is logged and skipped, as is any field that cannot be
				// read.
				deviceInfo.put(field.getName(), field.get(null).toString());
				Log.d("CrashHandler", field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Log.e("CrashHandler", "Error while collect crash info", e);
			}
		}
	}

	public void init(Context ctx) {
		context = ctx;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// relaunchApp ends with System.exit, so a handled crash never reaches the previous
		// handler.
		if (handleException(ex)) {
			AppUtils.restartApp();
		} else if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
