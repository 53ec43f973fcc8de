package com.miui.media.android.core.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResultSubscriber<T> implements Observer<T>
{
    private Disposable disposable;
    private ErrorListener errorListener;

    public ResultSubscriber(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Each item goes to onResult, which subclasses override; its default passes it on to
     * onSuccess, the name other subclasses override.
     */
    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public void onResult(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onComplete() {

    }

    /**
     * Every subscription is registered with the shared DisposableManager, so it can be cancelled
     * together with all other pending requests.
     */
    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        DisposableManager.getInstance().add(d);
    }

    /**
     * Errors reach the listener only when one was given; with a null listener they are silently
     * dropped. onNext is left to subclasses.
     */
    @Override
    public void onError(Throwable e) {
        if (errorListener != null) {
            errorListener.onError(e);
        }
    }
}
