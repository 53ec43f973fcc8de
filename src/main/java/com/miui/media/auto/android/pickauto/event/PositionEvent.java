/*
 * Event whose only payload is a single int position.
 */
package com.miui.media.auto.android.pickauto.event;

import com.miui.media.android.core.event.model.BaseEvent;

public class PositionEvent extends BaseEvent {
    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
