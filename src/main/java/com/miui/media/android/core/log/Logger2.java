/*
 * Level-based output with one method per Android log priority, each taking a tag and a message.
 */
package com.miui.media.android.core.log;

public interface Logger2 {

    void debug(String tag, String msg);

    void error(String tag, String msg);

    void warn(String tag, String msg);

    void info(String tag, String msg);

    void verbose(String tag, String msg);

    void wtf(String tag, String msg);
}
