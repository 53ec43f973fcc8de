package com.miui.media.auto.android.host;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Host side (Robolectric): Retrofit takes its Android platform only on a Dalvik VM, so on the host
 * a Call's callbacks ran on OkHttp's threads and touched views off the main thread. As on a device,
 * they are posted to the main looper.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        // Main-looper executor on any platform, while Retrofit's base Platform returns null.
        return new Handler(Looper.getMainLooper())::post;
    }
}
