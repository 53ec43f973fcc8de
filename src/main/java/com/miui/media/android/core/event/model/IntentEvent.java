/*
 * Event that carries an Android Intent through the bus.
 */
package com.miui.media.android.core.event.model;

import android.content.Intent;

public class IntentEvent extends BaseEvent {
    public Intent intent;
    public IntentEvent(Intent i) { this.intent = i; }
}
