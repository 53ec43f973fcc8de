/*
 * Event carrying an enabled flag with a title and detail text, all set by the constructor.
 */
package com.miui.media.android.core.event.model;

public class StateChangeEvent extends BaseEvent {
    public boolean enabled;
    public String title;
    public String detail;

    public StateChangeEvent(boolean e, String t, String d) {
        this.enabled = e;
        this.title = t;
        this.detail = d;
    }
}
