package com.miui.media.android.core.event;

import b.a.b.a_2;
import b.a.b.b_2;

import java.util.HashMap;

/**
 * Process-wide holder for event-bus subscriptions.
 */
public class SubscriptionManager {
    private a_2 dispatcher;
    private static SubscriptionManager instance;
    /**
     * Never read or written by the methods here.
     */
    private HashMap<Class<?>, a_2> subscriptions = new HashMap<>();

    private SubscriptionManager() {
        dispatcher = new a_2();
    }

    /**
     * Synchronized so only one manager and one dispatcher exist per process.
     */
    public synchronized static SubscriptionManager getInstance() {
        if (instance == null) {
            instance = new SubscriptionManager();
        }
        return instance;
    }

    /**
     * Called by EventBus.subscribe for every new subscription.
     */
    public void register(b_2 disposable) {
        dispatcher.a(disposable);
    }

    /**
     * Called by EventBus.unsubscribe; the argument is never null there.
     */
    public void unregister(b_2 disposable) {
        dispatcher.b(disposable);
    }
}
