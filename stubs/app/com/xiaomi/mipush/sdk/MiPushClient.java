// Stand-in for the maker's push SDK (com.xiaomi.mipush.sdk): registering only logs; nothing is
// sent or stored.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        Log.i("MiPush", "registerPush " + context.getPackageName());
    }
}
