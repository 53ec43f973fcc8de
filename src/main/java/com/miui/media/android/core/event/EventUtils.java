/*
 * Helpers for a runtime class test and an unchecked cast to a BaseEvent subtype;
 * TypedEventSubscriber applies them in that order.
 */
package com.miui.media.android.core.event;

import com.miui.media.android.core.event.model.BaseEvent;

public class EventUtils {
    public static <T extends BaseEvent> T castEvent(Object o) {
        return (T)o;
    }
    public static boolean isInstanceOf(Object o, Class<?> clazz) { return clazz.isInstance(o); }
}
