/*
 * Event naming a tag by its group and its tag number, both plain ints.
 */
package com.miui.media.auto.android.pickauto.event;

import com.miui.media.android.core.event.model.BaseEvent;

public class TagSelectEvent extends BaseEvent {
    public int group;
    public int tag;

    public TagSelectEvent(int group, int tag) {
        this.group = group;
        this.tag = tag;
    }
}
