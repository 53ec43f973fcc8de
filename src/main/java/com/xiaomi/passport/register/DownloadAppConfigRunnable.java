/*
 * Refreshes the app configuration at most once per 24 hours, using a timestamp kept in the
 * AppConfig prefs. The timestamp is written only after a successful download, so a failed attempt
 * is tried again on the next run. The listener, when set, is told before the timestamp is saved.
 */
package com.xiaomi.passport.register;

import android.app.Application;

import com.xiaomi.accountsdk.account.PassportNavigator;
import com.xiaomi.accountsdk.utils.AccountLog;
import com.xiaomi.passport.config.AppConfig;
import com.xiaomi.passport.utils.AccountResultHelper;
import com.xiaomi.passport.utils.Prefs;

public class DownloadAppConfigRunnable implements Runnable {

    private final Application application;
    private volatile OnDownloadListener listener;

    public DownloadAppConfigRunnable(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        // Set before reading the prefs because the helper and the AppConfig holder depend on the
        // navigator's context.
        PassportNavigator.setApplicationContext(application);
        Prefs prefs = AppConfig.getInstance().getPrefs();
        long lastDownloadTime = prefs.getLong("lastDownloadTime", (long) 0);
        long current = System.currentTimeMillis();
        // Math.abs also skips runs when the clock moved backwards by under a day; e.g. last=1000
        // and current=1000+3600000 (one hour later) gives a gap below 86400000, so it returns.
        if (Math.abs(current - lastDownloadTime) < 86400000) {
            AccountLog.i("DownLoadAppConfigRunnable", "not download twice within 24 hours");
            return;
        }
        try {
            AccountResultHelper.downloadAppConfig();
            if (listener != null) {
                listener.onDownloaded();
            }
            prefs.putLong("lastDownloadTime", System.currentTimeMillis());
        } catch (Exception e) {
            // Any failure, including one thrown by the listener, is only logged and leaves the
            // timestamp unchanged.
            AccountLog.w("DownLoadAppConfigRunnable", "failed to get app config", e);
        }

    }

    public interface OnDownloadListener {
        void onDownloaded();
    }
}
