package com.miui.media.auto.android.host;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host side (Robolectric): the host makes a new application for every test in one process, while
 * LeakCanary allows one install per process; each new application installs it anew.
 */
@Implements(LeakCanary.class)
public class ShadowLeakCanary {

    @Implementation
    public static RefWatcher install(Application application) {
        // Cleared first, because LeakCanary alone throws when installing twice in one process.
        LeakCanaryInternals.installedRefWatcher = null;
        return Shadow.directlyOn(LeakCanary.class, "install", ClassParameter.from(Application.class, application));
    }
}
