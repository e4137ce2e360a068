/*
 * Adjusts a window's status bar, covering its background color, dark or light icons and content
 * drawn behind it, plus the window's gravity and size. setLightStatusBar adds MIUI's own dark-mode
 * extra flag when build.prop shows MIUI properties, then sets the standard light-status-bar flag;
 * setWhiteStatusBar and setTranslucentStatusBar combine these with setStatusBarColor. Each public
 * method returns at once for a null window.
 */
package app.util;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.lang.reflect.Method;

public class StatusBarUtils {

	private static boolean isMiuiRom() {
		try {
			final BuildProperties buildProperties = BuildProperties.getInstance();

			// Any one of three MIUI properties in build.prop is enough; the file is re-read on
			// every call, and a read failure counts as not MIUI.
			return buildProperties.getProperty("ro.miui.ui.version.code", null) != null
					|| buildProperties.getProperty("ro.miui.ui.version.name", null) != null
					|| buildProperties.getProperty("ro.miui.internal.storage", null) != null;
		}
		catch (IOException e) {
			return false;
		}
	}

	private static boolean setMiuiDarkStatusBar(Window window, boolean isDark) {
		Class<? extends Window> clazz = window.getClass();
		try {
			Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
			// The flag comes from a static field, and setExtraFlags takes a value and a mask;
			// passing the flag as mask with either the flag or 0 sets or clears only that bit.
			int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
			Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);

			//这里主要判断是否是深色模式，来改变黑色字符的颜色。
			extraFlagField.invoke(window, isDark ? darkModeFlag : 0, darkModeFlag);
			return true;
		}
		catch (Exception e) {
			// On ROMs without these classes or methods the lookup throws and the method reports
			// false.
			e.printStackTrace();
			return false;
		}
	}

	public static void setStatusBarColor(Window window, int color) {
		if (window == null) {
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.setStatusBarColor(color);
		}
	}

	public static void setLightStatusBar(Window window) {
		if (window == null) {
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (isMiuiRom()) {
				setMiuiDarkStatusBar(window, true);
			}
			View decor = window.getDecorView();
			// The flag is OR'd into the existing visibility bits so other system UI flags are
			// kept; it gives dark status bar icons and exists only from API 23.
			decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	/** 设置状态栏透明 */
	public static void setTranslucentStatusBar(Window window) {
		if (window == null) {
			return;
		}

		// 5.0以上可完全显示：包含statusbar背景
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View decorView = window.getDecorView();
			// LAYOUT_STABLE and LAYOUT_FULLSCREEN let content extend under the status bar, and
			// DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent color set next to take
			// effect.
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			setStatusBarColor(window, Color.TRANSPARENT);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 4.4以上使用半透明状态栏
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}


	/** 窗口顶部全屏适配白色状态栏和黑字 */
	public static void setWhiteStatusBar(Window window) {
		// Limited to API 23 and later because dark icons are unavailable earlier, and a white bar
		// with white icons would be unreadable.
		if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			setStatusBarColor(window, Color.WHITE);
			setLightStatusBar(window);
		}
	}

	/** 设置Window的位置 */
	public static void setWindowGravity(Window window, int gravity) {
		if (window == null) {
			return;
		}
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = gravity;
		// Changing the params object alone does nothing; setAttributes applies it to the window.
		window.setAttributes(params);
	}

	public static void setWindowSize(Window window, int width, int height) {
		if (window == null) {
			return;
		}
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = width;
		params.height = height;
		window.setAttributes(params);
	}
}
