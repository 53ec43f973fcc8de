/*
 * Sends each Logger2 level to the matching android.util.Log method with tag and message unchanged;
 * LogConfig creates one when no logger is set.
 */
package com.miui.media.android.core.log;

import android.util.Log;

public class LogcatLogger implements Logger2 {

    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void wtf(String tag, String message) {
        // Depending on system configuration, Log.wtf can terminate the process instead of only
        // writing a line.
        Log.wtf(tag, message);
    }
}
