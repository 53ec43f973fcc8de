/*
 * Destination for log output: plain messages, tagged messages, and throwables under a tag.
 */
package com.miui.media.android.core.log;

public interface LogSink {

    void log(String msg);

    void log(String tag, String msg);

    void logThrowable(String tag, Throwable th);
}
