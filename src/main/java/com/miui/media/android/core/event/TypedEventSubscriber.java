/*
 * Filters bus events by class. accept receives every posted object and passes only instances of
 * the given BaseEvent subtype to onEvent.
 */
package com.miui.media.android.core.event;

import io.reactivex.functions.Consumer;

import com.miui.media.android.core.event.model.BaseEvent;

public abstract class TypedEventSubscriber<T extends BaseEvent> implements Consumer<Object> {
    private Class<T> eventClass;

    public TypedEventSubscriber(Class<T> eventClass) {
        this.eventClass = eventClass;
    }

    @Override
    public void accept(Object o) throws Exception {
        // isInstance also lets subclasses of eventClass through; any other object is ignored.
        if (EventUtils.isInstanceOf(o, eventClass)) {
            T event = EventUtils.castEvent(o);
            onEvent(event);
        }
    }

    public abstract void onEvent(T event);
}
