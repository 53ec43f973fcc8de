package com.miui.media.auto.android.host;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side (Robolectric): the application is created again for every test in one JVM, and
 * LeakCanary may be installed only once per process, so no leak watching runs on the host.
 */
@Implements(LeakCanary.class)
public class ShadowLeakCanary {

    @Implementation
    public static RefWatcher install(Application application) {
        return RefWatcher.DISABLED;
    }
}
