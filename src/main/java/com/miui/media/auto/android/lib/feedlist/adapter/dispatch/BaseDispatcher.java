/*
 * Routes view events to handlers chosen by the class of the event's data. Handlers are stored per
 * data class in a HandlerRegistry, which keys them by ViewObject subclass and by event id.
 * getHandler picks the registry for the data's class, or for its nearest registered superclass. It
 * returns a ViewEventHandler that, when fired, runs that registry's matching handlers and then any
 * matching common handlers.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.dispatch;

import android.content.Context;
import android.support.annotation.Nullable;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.HashMap;
import java.util.Map;

abstract class BaseDispatcher implements Dispatcher {
    protected Map<Class, HandlerRegistry> handlersByType;
    /**
     * Consulted for every event after the data-specific registry, whatever the data class.
     */
    protected HandlerRegistry<Object> commonHandlers;

    public BaseDispatcher() {
        handlersByType = new HashMap<>();
        commonHandlers = new HandlerRegistry<>();
    }

    protected <T> void register(Class<? extends ViewObject> viewObjectType, Class<T> dataType, TypedHandler<T> handler) {
        // The cast is unchecked. One registry per data class is created on first use and shared by
        // both overloads, so registering the same key again replaces the earlier handler.
        HandlerRegistry<T> registry = (HandlerRegistry<T>) handlersByType.get(dataType);
        if (registry == null) {
            registry = new HandlerRegistry<T>();
            handlersByType.put(dataType, registry);
        }
        registry.putTypeHandler(viewObjectType, handler);
    }

    protected <T> void register(int eventId, Class<T> dataType, TypedHandler<T> handler) {
        HandlerRegistry<T> registry = (HandlerRegistry<T>) handlersByType.get(dataType);
        if (registry == null) {
            registry = new HandlerRegistry<T>();
            handlersByType.put(dataType, registry);
        }
        registry.putIdHandler(eventId, handler);
    }

    @Override
    public ViewEventHandler getHandler(@Nullable Object data) {
        // Null data looks up Void, whose superclass is Object, so null reaches handlers registered
        // for Void or Object.
        Class clazz = data == null ? Void.class : data.getClass();
        HandlerRegistry registry;

        // Only superclasses are walked, not interfaces: for String data, String is tried, then
        // Object.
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
        return (context, viewObjectType, eventId, eventData, eventSource) -> {
            // The registry is fixed when getHandler is called, but matching happens at each event.
            // hasTypeHandler runs first and caches inherited handlers, which handle depends on.
            if (finalRegistry != null && (finalRegistry.hasTypeHandler(viewObjectType) || finalRegistry.hasIdHandler(eventId))) {
                finalRegistry.handle(context, viewObjectType, eventId, eventData, eventSource);
            }
            if (commonHandlers.hasTypeHandler(viewObjectType) || commonHandlers.hasIdHandler(eventId)) {
                commonHandlers.handle(context, viewObjectType, eventId, eventData, eventSource);
            }
        };
    }

    static class HandlerRegistry<T> implements ViewEventHandler {
        private Map<Class<? extends ViewObject>, TypedHandler<T>> typeHandlers = new HashMap<>();
        private Map<Integer, TypedHandler<T>> idHandlers = new HashMap<>();

        public HandlerRegistry() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void handle(Context context, Class<? extends ViewObject> viewObjectType, int type, @Nullable Object data, ViewObject eventData) {
            // The lookup is exact, so an inherited handler is found only after hasTypeHandler
            // cached it. A type handler and an id handler can both fire for one event, type first.
            TypedHandler<T> handler = typeHandlers.get(viewObjectType);
            if (handler != null) {
                handler.handle(context, type, (T) data, eventData);
            }
            handler = idHandlers.get(type);
            if (handler != null) {
                handler.handle(context, type, (T) data, eventData);
            }
        }

        public final void putTypeHandler(Class<? extends ViewObject> viewObjectType, TypedHandler<T> handler) {
            typeHandlers.put(viewObjectType, handler);
        }

        public final void putIdHandler(int id, TypedHandler<T> handler) {
            idHandlers.put(id, handler);
        }

        public boolean hasTypeHandler(Class<? extends ViewObject> viewObjectType) {
            Class clazz = viewObjectType;
            do {
                TypedHandler<T> handler = typeHandlers.get(clazz);
                if (handler != null) {
                    // Caches a handler found on a superclass under the exact type so that handle's
                    // direct lookup finds it. An exact key already mapped to null is left
                    // unchanged.
                    if (!typeHandlers.containsKey(viewObjectType)) {
                        typeHandlers.put(viewObjectType, handler);
                    }
                    return true;
                }
                clazz = clazz.getSuperclass();
            } while (clazz != null);
            return false;
        }

        public boolean hasIdHandler(int id) {
            return idHandlers.get(id) != null;
        }
    }
}
