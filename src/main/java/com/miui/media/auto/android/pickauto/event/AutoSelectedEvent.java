/*
 * Event carrying a selected auto with its list position, plus optional indexes and a checked flag.
 */
package com.miui.media.auto.android.pickauto.event;

import com.miui.media.android.core.entity.Auto;
import com.miui.media.android.core.event.model.BaseEvent;

public class AutoSelectedEvent extends BaseEvent {
    public int position;
    public Auto auto;
    public int[] indexes;
    public boolean checked;

    public AutoSelectedEvent(int position, Auto auto, int[] indexes, boolean checked) {
        this.position = position;
        this.auto = auto;
        this.indexes = indexes;
        this.checked = checked;
    }

    public AutoSelectedEvent(int position, Auto auto) {
        // Short form: indexes is null and checked is false.
        this(position, auto, null, false);
    }
}
