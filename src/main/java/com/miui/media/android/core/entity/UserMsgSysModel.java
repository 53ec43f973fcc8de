/*
 * Read-only holder of a notice's title, body text and time; it declares no setters, so only the
 * three getters expose its fields.
 */
package com.miui.media.android.core.entity;

/**
 * One system notice.
 */
public class UserMsgSysModel {

    private String title;
    private String content;
    private long time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
