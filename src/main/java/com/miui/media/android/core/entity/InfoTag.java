/*
 * Holds a tag's id and display name plus a selected flag. Only name and selected have setters, so
 * id is filled from outside this class or stays null.
 */
package com.miui.media.android.core.entity;

/**
 * A user tag; the tag page puts a selected "all" entry of its own first.
 */
public class InfoTag {

    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
