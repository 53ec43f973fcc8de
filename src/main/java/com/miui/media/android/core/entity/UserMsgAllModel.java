/*
 * A read-only summary filled from outside. redPoint holds the unread count as an int and stays 0
 * until set.
 */
package com.miui.media.android.core.entity;

/**
 * Summary of one message box: title, last message and unread count.
 */
public class UserMsgAllModel {

    private String title;
    private String summary;
    private int redPoint;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public int getRedPoint() {
        return redPoint;
    }
}
