/*
 * Sets up app-wide services at process start, but only in the process whose name matches the main
 * package, and tracks whether any activity is visible. onCreate initialises the Logger, plants a
 * Timber tree, stores the static instance, registers lifecycle callbacks, then initialises ARouter
 * and analytics; the analytics setup reads the instance back through getInstance, so the instance
 * must be stored before it. A started-activity counter, raised on start and lowered on stop,
 * drives the foreground and background hooks.
 */
package com.miui.media.android.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.analytics.Analytics;
import com.miui.media.android.core.log.Logger;
import com.miui.media.android.core.util.DeviceInfo;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class BaseApplication extends Application {

    /**
     * getAndSet(true) returns false only on the first start after a background period, so the
     * foreground hook fires once per transition.
     */
    private AtomicBoolean isForeground = new AtomicBoolean();

    /**
     * Changed only from lifecycle callbacks, which Android runs on the main thread.
     */
    private int startedActivityCount;

    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        // Other processes skip all setup, so sInstance stays null there and App.getContext cannot
        // be used.
        if (!isMainProcess()) {
            return;
        }

        Logger.init("exampleAuto").setMethodCount(1);
        Timber.plant(new LogFilterTree());
        sInstance = this;
        registerLifecycleCallbacks();
        ARouter.init(sInstance);

        initPush();
    }

    public static synchronized BaseApplication getInstance() {
        return sInstance;
    }

    protected boolean isMainProcess() {
        String processName = DeviceInfo.getProcessName(this, android.os.Process.myPid());
        return TextUtils.equals(processName, "com.miui.media.auto.android");
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
                if (!isForeground.getAndSet(true)) {
                    onEnterForeground();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                // Example: A starts (count 1, foreground hook), B starts over it (2), A stops (1,
                // still foreground), B stops (0) and only then the background hook runs.
                if (startedActivityCount == 0 && isForeground.getAndSet(false)) {
                    onEnterBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void initPush() {
        String channelId = com.a.a.b.a_2.a(BaseApplication.getInstance().getApplicationContext());
        // TextUtils.isEmpty treats null and "" alike, so either result falls back to the fixed
        // channel name.
        if (TextUtils.isEmpty(channelId)) {
            channelId = "ExampleStore";
        }
        Analytics.initAnalytics(BaseApplication.getInstance().getApplicationContext(), "YOUR_APP_ID", "YOUR_APP_KEY", channelId, false);
    }

    private void onEnterForeground() {
    }

    private void onEnterBackground() {
    }

    private static final class LogFilterTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (priority != Log.VERBOSE && priority != Log.DEBUG) {
                return;
            }
        }
    }
}
