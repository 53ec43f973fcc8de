/*
 * Formats every message through "%s", so percent signs in the text print as they are and are not
 * read as a format.
 */
package com.miui.media.android.core.log;

import timber.log.Timber;

/**
 * Hands each message to Timber, so the trees planted by the application see it.
 */
public class SecondaryLogSink implements LogSink {

    @Override
    public void log(String msg) {
        Timber.d("%s", msg);
    }

    @Override
    public void log(String tag, String msg) {
        // Timber.tag applies only to the next log call, so it must come right before that call.
        Timber.tag(tag);
        Timber.d("%s", msg);
    }

    @Override
    public void logThrowable(String tag, Throwable th) {
        Timber.tag(tag);
        Timber.e(th);
    }
}
