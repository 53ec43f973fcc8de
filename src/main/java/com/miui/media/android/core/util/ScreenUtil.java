/*
 * Screen measurements and unit conversion through App's context. Width and height come from the
 * default display's metrics, then Display.getSize, then fixed fallbacks of 720 and 1280 pixels. dp
 * values convert with the current density, and the status bar height is read from the system
 * dimension resource. The WindowManager and the status bar height are cached in static fields
 * after the first successful lookup.
 */
package com.miui.media.android.core.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.miui.media.android.core.App;

/**
 * 屏幕尺寸相关工具类
 */
public class ScreenUtil {
	/**
	 * -1 means not loaded yet; a cached height of zero or more is returned without reading any
	 * Context.
	 */
	private static int statusBarHeight = -1;
	private static WindowManager windowManager;
	
	private static WindowManager getWindowManager() {
		if (windowManager == null) {
			windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
		}
		return windowManager;
	}
	
	/**
	 * 屏幕的宽度
	 */
	public static int getScreenWidth() {
		try {
			WindowManager windowManager = getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			if (dm.widthPixels > 0) {
				return dm.widthPixels;
			}
			
			Point size = new Point();
		    display.getSize(size);
			if (size.x > 0) {
				return size.x;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// 720 is used when both sources report zero or an exception occurs.
		return 720;
	}

	/**
	 * 屏幕的高度
	 */
	public static int getScreenHeight() {
		try {
			WindowManager windowManager = getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			if (dm.heightPixels > 0) {
				return dm.heightPixels;
			}

			Point size = new Point();
		    display.getSize(size);
			if (size.y > 0) {
				return size.y;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 1280;
	}

	/**
	 * dp转成px
	 */
	public static float dpToPx(float dp) {
		try {
			
			DisplayMetrics metrics = App.getContext().getResources().getDisplayMetrics();
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
			return px;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		// 0 is returned when the context or its resources cannot be reached.
		return 0;
	}
	
	/**
	 * dp转成px的整型值
	 */
	public static int dpToPixelInt(float dp) {
	  // Adding 0.5 before truncation rounds to the nearest pixel; for example, 1.5 dp at density 3
	  // is 4.5, which becomes 5.
	  return (int)(dpToPx(dp) + 0.5f);
	}
	
	/**
	 * 获取状态栏的高度
	 */
	public static int getStatusBarHeight(Context c) {
		// A null context or a missing resource leaves -1, which is returned and retried on the
		// next call.
		if (statusBarHeight >= 0) return statusBarHeight;
		
		if (c != null) {
			int resourceId = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				statusBarHeight = c.getResources().getDimensionPixelSize(resourceId);
			}
		}
		return statusBarHeight;
	}
}
