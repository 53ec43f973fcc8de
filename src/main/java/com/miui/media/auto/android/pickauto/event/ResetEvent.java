/*
 * Event with no fields; its type alone is the signal.
 */
package com.miui.media.auto.android.pickauto.event;

import com.miui.media.android.core.event.model.BaseEvent;

public class ResetEvent extends BaseEvent {
}
