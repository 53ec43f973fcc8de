/*
 * Holds one ViewObject factory registry shared across the process, which
 * ChainedViewFactoryRegistry uses as its fallback. Because the constructor is private, getInstance
 * is the only way in, and the instance is created on the first call. Registration forwards to the
 * base class.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.view;

public class DefaultViewFactoryRegistry extends ViewObjectRegistry {
    private DefaultViewFactoryRegistry() {
        super();
    }

    @Override
    public <T, K> void registerWithKey(Class<T> dataType, Transformer<T, K> keyAction, K key, ItemFactory<T> factory) {
        super.registerWithKey(dataType, keyAction, key, factory);
    }

    @Override
    public <T> void register(Class<T> dataType, ItemFactory<T> factory) {
        super.register(dataType, factory);
    }

    private static class SingletonHolder {
        private static DefaultViewFactoryRegistry INSTANCE = new DefaultViewFactoryRegistry();
    }

    public static DefaultViewFactoryRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
