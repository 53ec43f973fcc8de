// Stand-in for the maker's statistics SDK (com.xiaomi.mistatistic.sdk): records pages and events
// in the log instead of uploading them.
package com.xiaomi.mistatistic.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class c_2 {
    private static final String TAG = "MiStat";
    private static String channel;

    /** Initialises with the app id, app key and channel. */
    public static void a(Context context, String appId, String appKey, String channelId) throws g {
        if (context == null) {
            throw new g("context is null");
        }
        channel = channelId;
        Log.i(TAG, "init channel=" + channelId);
    }

    /** A switch the app turns on at start (its meaning is not known from the callers). */
    public static void b(boolean enabled) throws g {
        Log.i(TAG, "switch b " + enabled);
    }

    /** Turns on debug mode. */
    public static void a(boolean enabled) throws g {
        Log.i(TAG, "debug " + enabled);
    }

    /** Page start. */
    public static void a(Activity activity, String page) throws g {
        Log.i(TAG, "page start " + page);
    }

    /** Page end. */
    public static void b(Activity activity, String page) throws g {
        Log.i(TAG, "page end " + page);
    }

    /** An event. */
    public static void a(String category, String action) {
        Log.i(TAG, "event " + category + "/" + action + " channel=" + channel);
    }

    /** An event with parameters. */
    public static void a(String category, String action, Map<String, String> params) {
        Log.i(TAG, "event " + category + "/" + action + " " + params + " channel=" + channel);
    }
}
