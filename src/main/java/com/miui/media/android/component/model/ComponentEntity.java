/*
 * Two event models without members, ComponentEntity and its nested ComponentItem, both extending
 * BaseEvent.
 */
package com.miui.media.android.component.model;

import com.miui.media.android.core.event.model.BaseEvent;

public class ComponentEntity extends BaseEvent {

    public static class ComponentItem extends BaseEvent {

    }

}
