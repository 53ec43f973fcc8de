/*
 * Static entry points that pass app setup, page resume and pause, and event tracking on to classes
 * in the imported statistics SDK package. The setup and page calls catch the SDK's g exception and
 * only print its stack trace, so a failure there never reaches the activity. BaseActivity calls
 * the page methods from its own onResume and onPause.
 */
package com.miui.media.android.analytics;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.mistatistic.sdk.c_2;
import com.xiaomi.mistatistic.sdk.d_2;
import com.xiaomi.mistatistic.sdk.g;

import java.util.Map;

public class Analytics {
    public static void initAnalytics(Context context, String appId,
                                     String appKey, String channelId, boolean debugAble) {
        try {
            c_2.a(context, appId, appKey, channelId);
            c_2.b(true);
            d_2.b();
            // The debug call is made only when debugAble is true; passing false leaves that
            // setting as the SDK has it.
            if (debugAble) {
                c_2.a(true);
            }
        } catch (g e) {
            e.printStackTrace();
        }
    }
    public static void onPageResume(Activity activity, String pageName) {
        try {
            c_2.a(activity, pageName);
        } catch (g e) {
            e.printStackTrace();
        }
    }

    public static void onPagePause(Activity activity, String pageName) {
        try {
            c_2.b(activity, pageName);
        } catch (g e) {
            e.printStackTrace();
        }
    }

    public static void trackEvent(String category,String action) {
        // Unlike the setup and page calls, nothing is caught here, so anything thrown reaches the
        // caller.
        c_2.a(category, action);
    }
    
    public static void trackEventWithParams(String category,String action, Map<String, String> params) {
        c_2.a(category, action, params);
    }
}
