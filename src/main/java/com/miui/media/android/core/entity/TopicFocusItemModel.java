/*
 * Read-only slide data except for position, which is the only writable field and stays 0 until a
 * caller sets it.
 */
package com.miui.media.android.core.entity;

/**
 * One theme carousel slide; forwardType picks the target and themeId is the id or address it opens.
 */
public class TopicFocusItemModel {

    private String themeId;
    private int forwardType;
    private String img;
    private String title;
    private int position;

    public String getThemeId() {
        return themeId;
    }

    public int getForwardType() {
        return forwardType;
    }

    public String getImg() {
        return img;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
