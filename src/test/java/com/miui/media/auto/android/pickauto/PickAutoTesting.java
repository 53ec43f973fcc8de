/*
 * Shared helpers for the pick-auto tests. One ApiServer per JVM is started lazily by each test
 * class's @BeforeClass. waitFor polls a condition: each round runs the main looper's due work over
 * 50ms, draws the activity window if one is given, checks the condition, and sleeps 20ms so
 * network threads can deliver, until it gives up after 200 rounds.
 */
package com.miui.media.auto.android.pickauto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.miui.media.auto.android.host.ApiServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The stand-in server for the pick-auto tests, and a wait that runs the main looper while the
 * app's requests come back.
 */
final class PickAutoTesting {

    /**
     * The field is static so the server outlives each test class; a test that stops it must start
     * it again.
     */
    static ApiServer server;

    private PickAutoTesting() {
    }

    /** Started once per JVM, before the app first reads the server's address. */
    static synchronized void startServer() throws IOException {
        // The synchronized null check makes every later call a no-op.
        if (server == null) {
            server = new ApiServer();
            server.start();
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(null, condition);
    }

    /**
     * Also draws the activity's window each round, as the screen would, so animations that step
     * on drawing (a drawer settling) move on.
     */
    static void waitFor(Activity activity, BooleanSupplier condition) throws InterruptedException {
        // Each failing round sleeps 20ms, so a condition that is never met costs at least 4
        // seconds of real time before the error.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (activity != null) {
                // Only the draw pass matters, so a 1×1 bitmap is enough as the target.
                activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            }
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }
}
