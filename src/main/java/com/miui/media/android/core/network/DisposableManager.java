/*
 * Keeps one process-wide CompositeDisposable that observers add their subscriptions to, so that
 * all of them can be cancelled in one call.
 */
package com.miui.media.android.core.network;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Rx请求管理类
 */
public class DisposableManager {

    private CompositeDisposable compositeDisposable;
    private static DisposableManager instance;
    private DisposableManager() {

    }
    public static synchronized DisposableManager getInstance() {
        if (instance == null) {
            instance = new DisposableManager();
        }
        return instance;
    }

    /**
     * 将订阅对象添加到集合
     */
    public void add(Disposable disposable) {
        getDisposables().add(disposable);
    }

    /**
     * 关闭所有订阅流
     */
    public void dispose() {
        getDisposables().dispose();
    }

    public void clear() {
        getDisposables().clear();
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is made
     * after dispose(). clear() cancels the members but keeps the same container.
     */
    private CompositeDisposable getDisposables() {
        if (this.compositeDisposable == null || this.compositeDisposable.isDisposed()) {
            this.compositeDisposable = new CompositeDisposable();
        }

        return this.compositeDisposable;
    }
}
