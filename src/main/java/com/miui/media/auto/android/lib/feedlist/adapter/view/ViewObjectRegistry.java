/*
 * Turns a data object into a ViewObject in two steps: it finds a TypedHandler by the data's exact
 * runtime class, and the handler then picks a factory by a key taken from the data, or uses its
 * default factory. Subclasses fill the table through register or registerWithKey before create is
 * called. create returns null when nothing matches or the chosen factory throws.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.view;

import android.content.Context;

import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;

import java.util.HashMap;
import java.util.Map;

abstract class ViewObjectRegistry implements ItemCreator {

    /**
     * One TypedHandler per registered class, shared by every register and registerWithKey call for
     * that class.
     */
    private Map<Class, TypedHandler> handlers = new HashMap<>();

    @Override
    public ViewObject create(Object data, Context context, Dispatcher dispatcher) {
        // Lookup uses getClass, so a subclass of a registered type finds no handler, and null data
        // gives null.
        TypedHandler handler = data == null ? null : handlers.get(data.getClass());
        if (handler == null) {
            return null;
        } else {
            return handler.create(data, context, dispatcher);
        }
    }

    protected <T, K> void registerWithKey(Class<T> dataType, Transformer<T, K> keyTransformer,
                                          K key, ItemFactory<T> factory) {
        // The transformer is stored only by the call that creates the handler, so the first
        // registration for a class decides whether its lookups are keyed.
        TypedHandler<T, K> handler = handlers.get(dataType);
        if (handler == null) {
            handler = new TypedHandler<>();
            handler.keyExtractor = keyTransformer;
            handlers.put(dataType, handler);
        }
        handler.addHandler(key, factory);
    }

    protected <T> void register(Class<T> dataType, ItemFactory<T> factory) {
        TypedHandler<T, Object> handler = handlers.get(dataType);
        if (handler == null) {
            handler = new TypedHandler<>();
            handlers.put(dataType, handler);
        }
        // The default factory sits under the null key and is used only while the handler has no
        // key extractor.
        handler.addDefaultHandler(factory);
    }

    class TypedHandler<T, K> implements ItemCreator {

        // The null key holds the factory used when no key extractor is set.
        private Map<Object, ItemFactory<T>> handlers = new HashMap<>();
        private Transformer<T, K> keyExtractor = null;

        @SuppressWarnings("unchecked")
        @Override
        public final ViewObject create(Object data, Context context, Dispatcher dispatcher) {
            try {
                if (keyExtractor != null) {
                    // A null key or an unregistered key gives null; for example, with keys
                    // {"video"} registered, data whose key is "video" uses that factory and
                    // "audio" returns null.
                    return ((keyExtractor.transform((T) data) == null) || (!handlers.containsKey(keyExtractor.transform((T) data)))) ? null :
                            handlers.get(keyExtractor.transform((T) data)).create((T) data, context, dispatcher,
                                    ViewObjectRegistry.this);

                } else {
                    // If no default factory was registered, get(null) is null and the resulting
                    // exception is caught below, so the result is null.
                    return handlers.get(null).create((T) data, context, dispatcher, ViewObjectRegistry.this);
                }
            } catch (Throwable e) {
                return null;
            }
        }

        protected final void addHandler(K key, ItemFactory<T> handler) {
            // Registering the same key again replaces the earlier factory.
            handlers.put(key, handler);
        }

        protected final void addDefaultHandler(ItemFactory<T> handle) {
            handlers.put(null, handle);
        }
    }
}
