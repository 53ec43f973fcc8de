/*
 * Sends debug messages and throwables to the platform log. The one-argument log passes a null tag,
 * so its messages always go under the fallback tag.
 */
package com.miui.media.android.core.log;

import android.util.Log;

/**
 * Writes to Logcat; a null or empty tag becomes "Logger".
 */
public class DefaultLogSink implements LogSink {

    @Override
    public void log(String msg) {
        log(null, msg);
    }

    @Override
    public void log(String tag, String msg) {
        // String.valueOf writes a null message as the text "null".
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    @Override
    public void logThrowable(String tag, Throwable th) {
        // The message is the throwable's toString, and the stack trace follows it.
        Log.e(tagOf(tag), String.valueOf(th), th);
    }

    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? "Logger" : tag;
    }
}
