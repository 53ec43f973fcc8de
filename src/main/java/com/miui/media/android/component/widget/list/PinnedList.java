/*
 * Declares the callback by which an adapter tells which view types are section header rows.
 */
package com.miui.media.android.component.widget.list;

/**
 * Types shared by lists whose section header rows are told apart by view type.
 */
public final class PinnedList {

    private PinnedList() {
    }

    public interface SectionAdapter {
        boolean isSection(int viewType);
    }
}
