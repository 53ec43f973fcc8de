/*
 * Holds one theme row's display data and counters. Every field is read-only except position, which
 * stays 0 until a caller sets it. time is a long here, while the feed item keeps its time as text,
 * so the two kinds of cursor are not interchangeable.
 */
package com.miui.media.android.core.entity;

/**
 * One theme (topic) row; time is the cursor for the next page.
 */
public class TopicNewsModel {

    private String themeId;
    private int position;
    private String title;
    private String shortTitle;
    private String summary;
    private String img;
    private String icon;
    private String nickname;
    private long time;
    private int pv;
    private int replies;

    public String getThemeId() {
        return themeId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getImg() {
        return img;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public long getTime() {
        return time;
    }

    public int getPv() {
        return pv;
    }

    public int getReplies() {
        return replies;
    }
}
