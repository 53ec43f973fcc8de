/*
 * Pairs a list of items with a string key that is never null: a null or empty key is stored as "",
 * the key-less constructor uses "" too, and the list is kept as passed.
 */
package com.miui.media.auto.android.lib.feedlist.data;

import android.text.TextUtils;

import java.util.List;

public class FeedGroup<T> {

    public List<T> getItems() {
        return items;
    }

    public String getKey() {
        return key;
    }

    private String key;
    private List<T> items;

    public FeedGroup(String key, List<T> items) {
        this.key = TextUtils.isEmpty(key) ? "" : key;
        this.items = items;
    }

    public FeedGroup(List<T> items) {
        this.key = "";
        this.items = items;
    }

}
