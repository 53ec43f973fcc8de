/*
 * Process-wide dispatcher singleton, created lazily on the first getInstance; FallbackDispatcher
 * sends unmatched events here. Its overrides make the inherited register methods public.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.dispatch;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

public class DefaultDispatcher extends BaseDispatcher {
    private DefaultDispatcher() {
        super();
    }

    @Override
    public <T> void register(Class<? extends ViewObject> viewObjectType, Class<T> dataType, TypedHandler<T> handler) {
        super.register(viewObjectType, dataType, handler);
    }

    @Override
    public <T> void register(int eventId, Class<T> dataType, TypedHandler<T> handler) {
        super.register(eventId, dataType, handler);
    }

    private static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized, which the JVM does once.
         */
        private static DefaultDispatcher INSTANCE = new DefaultDispatcher();
    }

    public static DefaultDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
