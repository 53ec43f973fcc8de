package com.miui.media.auto.android.lib.feedlist.title;

public interface TitleProvider {
    /**
     * Supplies a title string.
     */
    String getTitle();
}
