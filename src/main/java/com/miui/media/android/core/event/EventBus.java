package com.miui.media.android.core.event;

import b.a.e_2;
import b.a.b.b_2;
import b.a.j.a_2;
import b.a.j.d_2;

public class EventBus {
    private final d_2<Object> subject;
    private static EventBus instance;

    /**
     * Synchronized lazy init so concurrent first calls share one bus and one subject.
     */
    public synchronized static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    private EventBus() {
        subject = a_2.k().l();
    }

    public void post(Object event) {
        // Every subscriber to the subject receives each posted object; filtering by type happens
        // in TypedEventSubscriber.
        subject.a_(event);
    }

    public e_2<Object> getObservable() {
        return subject;
    }

    /**
     * Each subscription is recorded with SubscriptionManager so it can be removed through
     * unsubscribe.
     */
    public b_2 subscribe(TypedEventSubscriber subscriber) {
        b_2 disposable = getObservable().a(b.a.a.b.a_2.a())
                .c(subscriber);
        SubscriptionManager.getInstance().register(disposable);
        return disposable;
    }

    public void unsubscribe(b_2 disposable) {
        // Null disposables are ignored, so callers may unsubscribe before ever subscribing.
        if (disposable != null) {
            SubscriptionManager.getInstance().unregister(disposable);
        }
    }
}
