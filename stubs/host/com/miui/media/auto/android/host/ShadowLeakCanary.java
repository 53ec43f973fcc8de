package com.miui.media.auto.android.host;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side (Robolectric): every test creates the application anew in the same class loader, and
 * LeakCanary allows one install per process; on the JVM it watches nothing.
 */
@Implements(LeakCanary.class)
public class ShadowLeakCanary {

    @Implementation
    public static RefWatcher install(Application application) {
        return RefWatcher.DISABLED;
    }
}
