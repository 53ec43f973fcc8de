// Stand-in for the maker's passport SDK (utils): sign-in statistics, handed to AccountStatistics.
package com.xiaomi.passport.utils;

import com.xiaomi.accountsdk.account.statistics.AccountStatistics;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void logBasic(String event, boolean provision, String source) {
        AccountStatistics.getInstance().trackEvent(event, source);
    }

    public static void logClick(String event, boolean provision, String source) {
        AccountStatistics.getInstance().trackEvent(event, source);
    }

    public static void logWithFlag(String event, boolean flag, boolean provision, String source) {
        AccountStatistics.getInstance().trackEvent(event, source);
    }

    public static void logEvent(String event, boolean upLink, boolean provision, String source) {
        AccountStatistics.getInstance().trackEvent(event, source);
    }

    public static void reportError(String errorType) {
        AccountStatistics.getInstance().trackEvent("error", errorType);
    }
}
