/*
 * Process-wide event bus. post pushes any object into one serialized PublishSubject. subscribe
 * attaches a TypedEventSubscriber that receives events on the Android main thread, and registers
 * the returned Disposable with SubscriptionManager so unsubscribe can dispose it later.
 * Subscribers see only events posted after they subscribe.
 */
package com.miui.media.android.core.event;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class EventBus {
    private final Subject<Object> subject;
    private static EventBus instance;

    public synchronized static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    private EventBus() {
        // toSerialized lets several threads call post at once while delivery still happens one
        // event at a time.
        subject = PublishSubject.create().toSerialized();
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public Observable<Object> getObservable() {
        return subject;
    }

    public Disposable subscribe(TypedEventSubscriber subscriber) {
        Disposable disposable = getObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        SubscriptionManager.getInstance().register(disposable);
        return disposable;
    }

    public void unsubscribe(Disposable disposable) {
        if (disposable != null) {
            SubscriptionManager.getInstance().unregister(disposable);
        }
    }
}
