/*
 * Reads and caches device and app facts: a device id, the app's version code and name, OS build
 * values, manufacturer checks, process names and Android system properties. The device id is
 * sought first in preferences, then in a file on external storage, then as the MD5 of the
 * telephony device id. A value found later is written back into preferences, and a freshly hashed
 * one into the file too. Static fields keep the id and version values for the process lifetime.
 * All lookups go through BaseApplication's instance, so it must exist first.
 */
package com.miui.media.android.core.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.miui.media.android.core.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 获取系统属性的工具类
 */
@SuppressLint("MissingPermission")
public class DeviceInfo {
	
	/**
	 * An empty value means not loaded yet, so an empty result is looked up again on the next call.
	 */
	private static String deviceId;
	private static int versionCode;
	private static String versionName;
	
	
	public static String getDeviceId2() {
		if (!TextUtils.isEmpty(deviceId)) {
			return deviceId;
		}
		deviceId = loadDeviceId(BaseApplication.getInstance().getApplicationContext());
		return deviceId;
	}
	
	private static String loadDeviceId(Context context) {
		String deviceId = PrefsHelper.getDeviceId(context);
		if (TextUtils.isEmpty(deviceId)) {
			//尝试从SDCard读取
			deviceId = FileUtil.readString("device_id");
			if (TextUtils.isEmpty(deviceId)) {
				String imei = readImei(context);
				// When the telephony id is null it becomes empty, and the id is still a
				// 32-character MD5 hex string.
				deviceId = Md5Util.md5(imei);
				PrefsHelper.setDeviceId(context, deviceId);
				FileUtil.saveString("device_id", deviceId);
			} else {
				PrefsHelper.setDeviceId(context, deviceId);
			}
		}
		return deviceId;
	}
	
	private static String readImei(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId needs the phone-state permission; the class-level annotation only silences
		// the lint warning.
		return StringUtil.nullToEmpty(telephonyManager.getDeviceId());
	}

	/**
	 * 获取版本号
	 */
	public static int getVersionCode() {
		// Zero means not loaded. A failed lookup leaves zero, so the next call tries again.
		if (versionCode != 0) return versionCode;
		try {
			versionCode = BaseApplication.getInstance().getPackageManager().
					getPackageInfo(BaseApplication.getInstance().getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}
		
	/**
	 * 获取版本名
	 */
	public static String getVersionName() {
		// On failure an empty string is returned without caching anything.
		if (!TextUtils.isEmpty(versionName)) return versionName;
		try {
			versionName = BaseApplication.getInstance().getPackageManager().
					getPackageInfo(BaseApplication.getInstance().getPackageName(), 0).versionName;
			return versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 获得安卓系统版本
	 */
	public static String getReleaseVersion() {
		return Build.VERSION.RELEASE;
	}
	/**
	 * 获得安卓系统API版本
	 */
	public static int getSdkInt() {
		return Build.VERSION.SDK_INT;
	}
	public static boolean isAtLeastM() {
		return getSdkInt() >= Build.VERSION_CODES.M;
	}

	/**
	 * 是否Lollipop以上的版本
	 */
	public static boolean isAtLeastLollipop() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	/**
	 * 是否KitKat以上的版本
	 */
	public static boolean isAtLeastKitKat() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean isXiaomi() {
		// nullToEmpty keeps the comparison from throwing when the manufacturer is null.
		return getManufacturer().equalsIgnoreCase("Xiaomi");
	}

	/**
	 * MIUI版本名
	 */
	public static String getMiuiVersionName() {
		return getSystemProperty("ro.miui.ui.version.name");
	}

	public static boolean isMeizu() {
		return getManufacturer().equalsIgnoreCase("Meizu");
	}
	
	/**
	 * 设备型号
	 */
	public static String getModel() {
		return StringUtil.nullToEmpty(Build.MODEL);
	}
	
	/**
	 * 设备生产商
	 */
	public static String getManufacturer() {
		return StringUtil.nullToEmpty(Build.MANUFACTURER);
	}

	/**
	 * 获取指定进程id对应的进程名
	 */
	public static String getProcessName(Context context, int pid) {

		// Returns null when the service or process list is missing, or when no running process has
		// this pid.
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return null;
		}
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		if (processInfos == null) {
			return null;
		}
		for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return null;
	}

	public static String getSystemProperty(String propName) {
		String line = "";
		BufferedReader input = null;
		try {
			int bufStringSize = 1024;
			// Runs the getprop command and keeps only its first output line. An IOException leaves
			// the empty default, and output with no line makes readLine return null.
			java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
			input = new BufferedReader(new InputStreamReader(p.getInputStream()), bufStringSize);
			if (input != null) {
				line = input.readLine();
				input.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			if (null != input) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		return line;
	}

	/**
	 * Whether outside content (the video tab, outside links) may be shown; it is on in this build.
	 */
	public static boolean isExternalContentEnabled() {
		return true;
	}

	/**
	 * Whether links may open in the system browser; it is on in this build.
	 */
	public static boolean isBrowserEnabled() {
		return true;
	}
}
