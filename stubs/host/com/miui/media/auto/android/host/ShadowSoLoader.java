package com.miui.media.auto.android.host;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side (Robolectric): the JVM has no native library folder for the app, so Fresco's native
 * loader runs in its test mode instead of scanning one.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
        // Ignores context and flags and scans nothing, unlike SoLoader.init.
        SoLoader.setInTestMode();
    }
}
