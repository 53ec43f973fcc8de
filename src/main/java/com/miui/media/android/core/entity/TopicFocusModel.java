/*
 * Wraps the slide list, which has no setter and stays null until filled from outside.
 */
package com.miui.media.android.core.entity;

import java.util.List;

/**
 * The theme carousel: its slides.
 */
public class TopicFocusModel {

    private List<TopicFocusItemModel> items;

    public List<TopicFocusItemModel> getItems() {
        return items;
    }
}
