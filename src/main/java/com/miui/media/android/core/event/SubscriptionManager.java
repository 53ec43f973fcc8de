/*
 * Singleton that holds event-bus Disposables in one CompositeDisposable.
 */
package com.miui.media.android.core.event;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SubscriptionManager {
    private CompositeDisposable dispatcher;
    private static SubscriptionManager instance;
    private HashMap<Class<?>, CompositeDisposable> subscriptions = new HashMap<>();

    private SubscriptionManager() {
        dispatcher = new CompositeDisposable();
    }

    public synchronized static SubscriptionManager getInstance() {
        if (instance == null) {
            instance = new SubscriptionManager();
        }
        return instance;
    }

    public void register(Disposable disposable) {
        // Added disposables stay held here until unregister removes them.
        dispatcher.add(disposable);
    }

    public void unregister(Disposable disposable) {
        // CompositeDisposable.remove also disposes the subscription, which is what stops event
        // delivery for EventBus.unsubscribe.
        dispatcher.remove(disposable);
    }
}
