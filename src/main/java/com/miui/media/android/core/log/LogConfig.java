/*
 * Holds logging settings with fixed defaults; only the method count can be changed, through a
 * chained setter, and the Logger2 output is created on first request. tagPrefix is static, so all
 * instances share it.
 */
package com.miui.media.android.core.log;

public final class LogConfig {

    private int logLevel = 2;
    private boolean enabled = true;
    private int stackOffset = 0;
    static String tagPrefix = "";

    private int methodCount = 0;
    private Logger2 logger;


    public LogConfig() {
    }

    /**
     * Returns this so the call can be chained onto Logger.init, as BaseApplication does.
     */
    public LogConfig setMethodCount(int methodCount) {
        this.methodCount = methodCount;
        return this;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public int getStackOffset() {
        return stackOffset;
    }

    // Created on first use; defaults to logcat output.
    public Logger2 getLogger() {
        if (logger == null) {
            logger = new LogcatLogger();
        }
        return logger;
    }
}
