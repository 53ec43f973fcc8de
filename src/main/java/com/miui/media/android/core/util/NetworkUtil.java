/*
 * Reports whether the active network is a connected Wi-Fi link, using ConnectivityManager from the
 * BaseApplication context.
 */
package com.miui.media.android.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.miui.media.android.core.BaseApplication;

/**
 * 检测网络连接类型的类
 */
public class NetworkUtil {
	public static NetworkInfo getActiveNetworkInfo2() {
		ConnectivityManager manager = (ConnectivityManager) BaseApplication.getInstance().
				getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no default network is active, which isWifiConnected turns into false.
		return manager.getActiveNetworkInfo();
	}
	
	public static boolean isWifiConnected() {
		NetworkInfo info = getActiveNetworkInfo2();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
