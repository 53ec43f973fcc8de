/*
 * Factory registry for ViewObjects that tries its own registrations first and asks the shared
 * DefaultViewFactoryRegistry when they produce nothing. The registration overrides only forward to
 * the base class.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.view;

import android.content.Context;
import android.support.annotation.Nullable;

import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;

public class ChainedViewFactoryRegistry extends ViewObjectRegistry {
    public ChainedViewFactoryRegistry() {
        super();
    }

    @Override
    public ViewObject create(@Nullable Object data, Context context, Dispatcher dispatcher) {
        ViewObject newObject = super.create(data, context, dispatcher);
        // Only a null local result sends the lookup to the shared registry, so any non-null local
        // result wins over the defaults.
        if (newObject != null) {
            return newObject;
        }

        return DefaultViewFactoryRegistry.getInstance().create(data, context, dispatcher);
    }

    @Override
    public <T, K> void registerWithKey(Class<T> dataType, Transformer<T, K> keyAction, K key, ItemFactory<T> factory) {
        super.registerWithKey(dataType, keyAction, key, factory);
    }

    @Override
    public <T> void register(Class<T> dataType, ItemFactory<T> factory) {
        super.register(dataType, factory);
    }
}
