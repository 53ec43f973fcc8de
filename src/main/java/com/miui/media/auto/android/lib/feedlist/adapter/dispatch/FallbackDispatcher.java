/*
 * Handles events with its own registrations and common handlers first, and hands an event to the
 * DefaultDispatcher singleton only when neither of them matched. The lookup by data class and
 * superclasses is the same as in the base class.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.dispatch;

import android.support.annotation.Nullable;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

public class FallbackDispatcher extends BaseDispatcher {
    public FallbackDispatcher() {
        super();
    }

    @Override
    public ViewEventHandler getHandler(@Nullable Object data) {
        Class clazz = data == null ? Void.class : data.getClass();
        HandlerRegistry registry;

        while (true) {
            registry = (HandlerRegistry) handlersByType.get(clazz);
            Class superClazz = clazz.getSuperclass();
            if (registry != null || superClazz == null) {
                break;
            } else {
                clazz = superClazz;
            }
        }
        final HandlerRegistry finalRegistry = registry;
        // Kept so the fallback can repeat the lookup in the default dispatcher with the same data.
        final Object finalData = data;
        return (context, viewObjectType, eventId, eventData, eventSource) -> {
            // A match in either registry sets found, so a common handler alone also stops the
            // fallback.
            boolean found = false;
            if (finalRegistry != null && (finalRegistry.hasTypeHandler(viewObjectType) || finalRegistry.hasIdHandler(eventId))) {
                found = true;
                finalRegistry.handle(context, viewObjectType, eventId, eventData, eventSource);
            }

            if (commonHandlers.hasTypeHandler(viewObjectType) || commonHandlers.hasIdHandler(eventId)) {
                found = true;
                commonHandlers.handle(context, viewObjectType, eventId, eventData, eventSource);
            }

            if (!found) {
                // The default dispatcher does its own lookup and runs its own common handlers.
                // Example: Foo data with no handler here for this ViewObject type or event id goes
                // to the handlers registered in the default dispatcher.
                ViewEventHandler handler = DefaultDispatcher.getInstance().getHandler(finalData);
                if (handler == null) {
                    return;
                }
                handler.handle(context, viewObjectType, eventId, eventData, eventSource);
            }
        };
    }

    @Override
    public <T> void register(Class<? extends ViewObject> viewObjectType, Class<T> dataType, TypedHandler<T> handler) {
        super.register(viewObjectType, dataType, handler);
    }

    @Override
    public <T> void register(int eventId, Class<T> dataType, TypedHandler<T> handler) {
        super.register(eventId, dataType, handler);
    }
}
