/*
 * A read-only points record filled from outside. Its three fields have getters only and stay null
 * or 0 until set.
 */
package com.miui.media.android.core.entity;

/**
 * One points record: what it was for, when, and the amount (negative when spent).
 */
public class UserExperienceModel {

    private String recordName;
    private long time;
    private int amount;

    public String getRecordName() {
        return recordName;
    }

    public long getTime() {
        return time;
    }

    public int getAmount() {
        return amount;
    }
}
