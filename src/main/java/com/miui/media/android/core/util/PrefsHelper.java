/*
 * Static accessors over one private SharedPreferences file, opened on demand from the given
 * context. A string read returns "" when the key is missing, never null, and booleans default to
 * false. Writes use apply, so a read in the same process right after a write already sees the new
 * value.
 */
package com.miui.media.android.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences: device id, account cookie and tokens, login state and the update choice.
 */
public class PrefsHelper {

    /**
     * Every key lives in this one file, so renaming it loses all stored values.
     */
    private static final String PREFS_NAME = "auto_prefs";

    private static SharedPreferences prefs(Context context) {
        // The platform caches preference files by name, so calling this on each access reads from
        // memory after the first load.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        // A missing key gives "", so callers such as CommonParamsInterceptor test for emptiness,
        // not for null.
        return prefs(context).getString(key, "");
    }

    private static void putString(Context context, String key, String value) {
        // apply returns at once and does not report whether the disk write succeeded.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getDeviceId(Context context) {
        return getString(context, "device_id");
    }

    public static void setDeviceId(Context context, String deviceId) {
        putString(context, "device_id", deviceId);
    }

    public static String getCookie(Context context) {
        return getString(context, "cookie");
    }

    public static void saveCookie(Context context, String cookie) {
        putString(context, "cookie", cookie);
    }

    public static String getServiceToken(Context context) {
        return getString(context, "service_token");
    }

    public static void saveServiceToken(Context context, String serviceToken) {
        putString(context, "service_token", serviceToken);
    }

    public static String getCUserId(Context context) {
        return getString(context, "c_user_id");
    }

    public static void saveCUserId(Context context, String cUserId) {
        putString(context, "c_user_id", cUserId);
    }

    public static String getUserId(Context context) {
        return getString(context, "user_id");
    }

    public static void saveUserId(Context context, String userId) {
        putString(context, "user_id", userId);
    }

    /**
     * This class has no setter for the nickname; it only reads the "nickname" key.
     */
    public static String getNickname(Context context) {
        return getString(context, "nickname");
    }

    /**
     * False until setLoginState(true) is called. It is stored apart from the cookie and tokens,
     * and nothing here keeps them in step.
     */
    public static boolean getLoginState(Context context) {
        return prefs(context).getBoolean("login_state", false);
    }

    public static void setLoginState(Context context, boolean state) {
        prefs(context).edit().putBoolean("login_state", state).apply();
    }

    /**
     * False when it has never been set.
     */
    public static boolean isUpdateIgnored(Context context) {
        return prefs(context).getBoolean("update_ignored", false);
    }

    public static void setUpdateIgnored(Context context, boolean ignored) {
        prefs(context).edit().putBoolean("update_ignored", ignored).apply();
    }
}
