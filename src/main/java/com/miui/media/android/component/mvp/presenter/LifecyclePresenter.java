/*
 * A Presenter subtype that adds no methods of its own.
 */
package com.miui.media.android.component.mvp.presenter;

public interface LifecyclePresenter extends Presenter {

}
