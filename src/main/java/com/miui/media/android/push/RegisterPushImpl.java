/*
 * Push-registration delegate. init must run before registerPush, because registration uses the
 * context that init stores.
 */
package com.miui.media.android.push;

import android.content.Context;

import com.miui.media.android.core.router.service.RegisterPushDelegate;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Provider of /push/delegate_register: registers the app with the maker's push service.
 */
public class RegisterPushImpl implements RegisterPushDelegate {
    private Context context;

    @Override
    public void init(Context context) {
        // Keeping the application context, rather than the caller's, avoids holding an activity
        // for this object's lifetime.
        this.context = context.getApplicationContext();
    }

    @Override
    public void registerPush() {
        MiPushClient.registerPush(context, "YOUR_APP_ID", "YOUR_APP_KEY");
    }
}
