/*
 * Fans each log call out to every registered sink in the order they were added, constructor
 * arguments first. A sink that throws stops delivery to the sinks after it.
 */
package com.miui.media.android.core.log;

import java.util.ArrayList;
import java.util.List;

public class CompositeLogSink implements LogSink {

    private List<LogSink> sinks = new ArrayList<>();

    public CompositeLogSink(LogSink... sinks) {
        for (LogSink sink : sinks) {
            addSink(sink);
        }
    }

    public void addSink(LogSink sink) {
        sinks.add(sink);
    }

    @Override
    public void log(String msg) {
        for (LogSink sink : sinks) {
            sink.log(msg);
        }
    }

    @Override
    public void log(String tag, String msg) {
        for (LogSink sink : sinks) {
            sink.log(tag, msg);
        }
    }

    @Override
    public void logThrowable(String tag, Throwable th) {
        for (LogSink sink : sinks) {
            sink.logThrowable(tag, th);
        }
    }
}
