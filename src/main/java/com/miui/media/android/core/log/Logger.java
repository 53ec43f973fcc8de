/*
 * Static logging facade: init builds a composite of a DefaultLogSink and a SecondaryLogSink and
 * returns a fresh LogConfig for the caller to tune. Every other method routes to that stored sink,
 * so init must run before any log call, or the static sink is still null. Untagged messages go out
 * with a null tag, and untagged throwables with an empty tag.
 */
package com.miui.media.android.core.log;

public final class Logger {

    private static LogConfig config;
    private static LogSink sink;

    private Logger() {
    }

    public static LogConfig init(String tag) {
        CompositeLogSink compositeSink = new CompositeLogSink(new DefaultLogSink(), new SecondaryLogSink());
        sink = compositeSink;
        // The tag passed to init is written once, as a plain message, through every sink.
        compositeSink.log(tag);
        config = new LogConfig();
        return config;
    }

    public static LogConfig getConfig() {
        return config;
    }

    public static void logMessage(String msg) {
        log(null, msg);
    }

    public static void log(String tag, String msg) {
        sink.log(tag, msg);
    }

    public static void log(String msg) {
        logMessage(msg);
    }

    /**
     * Two plain strings bind to log(tag, msg), not to this overload, so Logger.log("%s", "x") logs
     * "x" under tag "%s" and does no formatting.
     */
    public static void log(String format, Object... args) {
        logMessage(String.format(format, args));
    }

    public static void log(Throwable throwable) {
        logThrowable(throwable);
    }

    /**
     * Both e and debug take the same tagged path; the level is not passed on to the sink.
     */
    public static void e(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void logThrowable(String tag, Throwable throwable) {
        sink.logThrowable(tag, throwable);
    }

    public static void logThrowable(Throwable throwable) {
        logThrowable("", throwable);
    }
}
